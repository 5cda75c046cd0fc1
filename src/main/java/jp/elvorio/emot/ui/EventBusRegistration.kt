package jp.elvorio.emot.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus

/**
 * EventBusLifecycleObserver on the real EventBus (org.greenrobot.eventbus), which the app posts to.
 * The first commit's EventBusLifecycleObserver.kt inlines EventBus's own registration through its
 * package-private internals under lost names, which cannot be reached from here; it stays out of the build.
 */
class EventBusLifecycleObserver : DefaultLifecycleObserver {

    // Registers the owner's subscriber methods with the default event bus. EventBus finds them by
    // reflection and caches them per subscriber class; a class with no @Subscribe method throws.
    override fun onCreate(owner: LifecycleOwner) {
        EventBus.getDefault().register(owner)
    }

    // Removes every subscription the owner holds on the default event bus
    override fun onDestroy(owner: LifecycleOwner) {
        EventBus.getDefault().unregister(owner)
    }
}
