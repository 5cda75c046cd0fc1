/*
 * Registers a lifecycle owner's @Subscribe methods on the default event bus in d and removes all
 * of that owner's subscriptions in g. d finds the methods by reflection over the owner's class and
 * its superclasses, and keeps the result per class in m_2.a so each class is scanned once. The
 * scratch object (a_2) used for a scan is borrowed from the four-slot array m_2.b and put back
 * under that array's lock. Both methods hold the bus's monitor while they change its maps, so g
 * finds the owner only after d has run; for an owner that was never registered, g logs a warning.
 */
package jp.elvorio.emot.ui

import android.support.v4.media.c_2
import androidx.fragment.app.z_2
import androidx.lifecycle.a0_2
import androidx.lifecycle.g_2
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.logging.Level
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.android.AndroidComponentsImpl
import pk.d_2
import pk.l_2
import pk.m_2
import pk.n_2
import ra.a_2

class EventBusLifecycleObserver : g_2 {

    // Registers the owner's subscriber methods with the default event bus
    override fun d(owner: a0_2) {
        // This is the same bus instance that g uses, so both methods lock and edit one set of
        // maps.
        val eventBus = d_2.b()
        // Android is detected through the presence of a main looper
        val isLooper = try {
            // A non-null main looper, read through reflection, means Android; any of the four
            // reflection failures counts as not Android.
            Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper").invoke(null) != null
        } catch (e: ClassNotFoundException) {
            false
        } catch (e: NoSuchMethodException) {
            false
        } catch (e: IllegalAccessException) {
            false
        } catch (e: InvocationTargetException) {
            false
        }
        if (isLooper) {
            val androidComponentsAvailable = try {
                // Reading this field works only when AndroidComponentsImpl can be loaded; if that
                // throws ClassNotFoundException on Android, registration stops with the
                // RuntimeException below.
                AndroidComponentsImpl.c
                true
            } catch (e: ClassNotFoundException) {
                false
            }
            if (!androidComponentsAvailable) {
                throw RuntimeException(
                    "It looks like you are using EventBus on Android, " +
                            "make sure to add the \"eventbus\" Android library to your dependencies."
                )
            }
        }

        // The runtime class is the cache key, so each subclass is scanned and cached on its own.
        val subClass = owner::class.java

        val methodCache = m_2.a
        // A cache hit skips the whole scan and goes straight to subscribing.
        var subscriberMethods: List<l_2>? = methodCache[subClass] as List<l_2>?
        if (subscriberMethods == null) {
            // Takes a pooled find state, or a new one when the pool is empty
            val findState = synchronized(m_2.b) {
                val pool = m_2.b
                // Takes the first occupied slot of 0..3 and clears it, so two threads never share
                // one scratch object.
                val index = (0 until 4).firstOrNull { pool[it] != null }
                if (index != null) {
                    pool[index].also { pool[index] = null }
                } else {
                    null
                }
            } ?: a_2(1)
            val subscriberMethodList = findState.b as MutableList<l_2>
            val anyMethodByEventType = findState.c as MutableMap<Any?, Any?>
            // g is the class being scanned and f the class where the scan started; a becomes true
            // only on the public-methods fallback below.
            findState.g = subClass
            findState.f = subClass
            findState.a = false
            findState.h = null

            while (findState.g != null) {
                c_2.w(findState.h)
                findState.h = null

                val methods = try {
                    // declaredMethods gives this class's own methods, non-public ones included; if
                    // it throws, methods (public, inherited included) is used, and a is set so the
                    // superclass walk stops after this class.
                    findState.g!!.declaredMethods
                } catch (th: Throwable) {
                    val publicMethods = try {
                        findState.g!!.methods
                    } catch (th2: LinkageError) {
                        val message = c_2.j(
                            "Could not inspect methods of " + findState.g!!.name,
                            ". Please make this class visible to EventBus annotation processor to avoid reflection."
                        )
                        // If even the public methods cannot be read, registration fails with this
                        // message.
                        throw z_2(12, message, th2)
                    }
                    findState.a = true
                    publicMethods
                }

                for (method in methods) {
                    val mods = method.modifiers
                    // 0x1448 covers abstract, static, bridge and synthetic methods
                    if ((mods and Modifier.PUBLIC) == 0 || (mods and 0x1448) != 0
                        || (method.parameterTypes.size != 1)
                    ) {
                        continue
                    }
                    method.getAnnotation(Subscribe::class.java)?.let { subscribeAnnotation ->
                        val eventType = method.parameterTypes[0]
                        var isAdded = true
                        // The first method for an event type is stored as a Method; on a second
                        // method for that type, the earlier one is checked by findState.b and the
                        // entry is replaced with findState itself, so later methods only go
                        // through findState.b.
                        val existing = anyMethodByEventType.put(eventType, method)
                        if (existing != null) {
                            if (existing is Method) {
                                if (!findState.b(existing, eventType)) {
                                    throw IllegalStateException()
                                }
                                anyMethodByEventType[eventType] = findState
                            }
                            isAdded = findState.b(method, eventType)
                        }
                        // The method joins the list only when the check above returned true.
                        if (isAdded) {
                            subscriberMethodList.add(
                                l_2(
                                    method, eventType,
                                    subscribeAnnotation.threadMode, subscribeAnnotation.priority, subscribeAnnotation.sticky
                                )
                            )
                        }
                    }

                }

                // The walk goes up one superclass per pass and stops after a fallback pass, or
                // when the superclass name starts with java., javax., android. or androidx., so
                // framework base classes are never scanned.
                if (findState.a) {
                    findState.g = null
                } else {
                    findState.g = findState.g!!.superclass
                    val superclassName = findState.g!!.name
                    if (superclassName.startsWith("java.") || superclassName.startsWith("javax.") || superclassName.startsWith(
                            "android."
                        )
                        || superclassName.startsWith("androidx.")
                    ) {
                        findState.g = null
                    }
                }
            }

            // The result is copied before clearing because the list belongs to the scratch object
            // that goes back into the pool.
            val methods = ArrayList(subscriberMethodList)
            subscriberMethodList.clear()
            anyMethodByEventType.clear()
            (findState.d as MutableMap<*, *>).clear()
            (findState.e as StringBuilder).setLength(0)
            findState.f = null
            findState.g = null
            findState.a = false
            findState.h = null

            // Returns the find state to the first free pool slot
            synchronized(m_2.b) {
                val pool = m_2.b
                // Returns the object to the first empty slot; if all four slots are full, the
                // object is dropped.
                val index = (0 until 4).firstOrNull { pool[it] == null }
                if (index != null) {
                    pool[index] = findState
                }
            }

            subscriberMethods = methods
            if (methods.isEmpty()) {
                // Nothing is cached for a class without subscribers, so each later d for it scans
                // again and throws again.
                throw z_2("Subscriber $subClass and its super classes have no public methods with the @Subscribe annotation", 12)
            }
            methodCache.put(subClass, methods)
        }

        // All methods are subscribed under the bus lock, so a concurrent g cannot interleave with
        // them.
        synchronized(eventBus) {
            for (subscriberMethod in subscriberMethods) {
                eventBus.i(owner, subscriberMethod)
            }
        }
    }

    // Removes every subscription the owner holds on the default event bus
    override fun g(owner: a0_2) {
        val eventBus = d_2.b()
        synchronized(eventBus) {
            // eventBus.b maps the owner to the event types it subscribed to; each of those types
            // keys a subscription list in eventBus.a.
            val subscribedEvents = eventBus.b[owner] as List<*>?
            if (subscribedEvents != null) {
                for (subscribedEvent in subscribedEvents) {
                    val subscriptions = eventBus.a[subscribedEvent] as MutableList<*>?
                    if (subscriptions != null) {
                        var size = subscriptions.size
                        var i = 0
                        while (i < size) {
                            val subscription = subscriptions[i] as n_2
                            // Only subscriptions of this exact owner object are removed; their c
                            // is set to false before removal.
                            if (subscription.a === owner) {
                                subscription.c = false
                                subscriptions.removeAt(i)
                                // Stepping i back and shrinking size keeps the loop on the element
                                // that shifted into slot i: with [owner, other], slot 0 is
                                // removed, i returns to 0, and other is checked next.
                                i--
                                size--
                            }
                            i++
                        }
                    }
                }
                // The owner's key is dropped only after every event type has been cleaned.
                eventBus.b.remove(owner)
            } else {
                // Unregistering twice ends here and only logs.
                eventBus.p.a(Level.WARNING, "Subscriber to unregister was not registered before: ${owner.javaClass}")
            }
        }
    }
}
