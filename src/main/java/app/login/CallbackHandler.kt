/*
 * Packs many unrelated callbacks into one function object: the constructor stores three untyped
 * slots and an integer kind, and invoke casts the argument and the slots to whatever the chosen
 * branch needs. The branches cover scroll consumption, placing offset, padded and row/column
 * children, graphics-layer values, navigating to a back-stack entry, fragment view lifecycle
 * observers, login and registration results, a user-info request, and undelivered channel
 * elements. A kind paired with slots of other types fails at the first cast. The Throwable
 * overload gives a direct path to the two undelivered-element branches.
 */
package app.login

import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import api.ApiService
import api.ErrorCode
import callbacks.NodeCallback
import channels.ChannelCore
import channels.ChannelSymbols
import com.amplifyframework.core.Action
import com.amplifyframework.core.Consumer
import com.google.android.gms.internal.measurement.o3_2
import coroutines.CoroutineHelpers
import emaillogin.EmailLoginViewModel
import emaillogin.LoginEmailTask
import fragmentnav.FragmentDestinationNavigator
import fragmentnav.ObserverAdapter
import graphics.GraphicsLayerScope
import graphics.TransformOrigin
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import jp.elvorio.emot.R
import jp.elvorio.emot.model.firebase.Event
import jp.elvorio.emot.ui.login.LoginEmailFragment
import jp.elvorio.emot.ui.login.RegisterViewModel
import jp.elvorio.maasjapan.model.Error
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import layout.MeasureScope
import layout.Placeable
import layout.PlacementScope
import layoutmodifiers.LayoutOrientation
import layoutmodifiers.OffsetNode
import layoutmodifiers.PaddingValuesNode
import layoutmodifiers.RowColumnHelper
import layoutmodifiers.RowColumnParentData
import layoutmodifiers.RowColumnResult
import logging.LoggerHolder
import navigation.BackStackEntry
import navigation.BaseNavigator
import navigation.Destination
import navigation.NavigationOptions
import network.ApiCallback
import observers.FragmentObserverCallback
import preferences.AppPreferences
import runtime.MutableState
import runtime.State
import selects.SelectImplementation
import session.UserSession
import units.LayoutDirection

/**
 * Function object that runs one of several callbacks, chosen by [kind].
 */
class CallbackHandler(
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
    @JvmField val payload: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    /**
     * Casts p1 to the argument type of the chosen branch; any kind not listed, such as 4, falls to
     * invokeIndex12, so its slots must hold a handler function, an element and a CoroutineContext.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> invokeIndex0(p1)
            1 -> invokeIndex1(p1 as PlacementScope)
            2 -> invokeIndex2(p1 as PlacementScope)
            3 -> invokeIndex3(p1 as PlacementScope)
            5 -> invokeIndex5(p1 as GraphicsLayerScope)
            6 -> return invokeIndex6(p1 as BackStackEntry)
            7 -> invokeIndex7(p1 as LifecycleOwner?)
            8 -> invokeIndex8(p1 as Error?)
            9 -> invokeIndex9(p1 as Error?)
            10 -> invokeIndex10(p1 as Error?)
            11 -> invokeIndex11(p1 as Throwable?)
            else -> invokeIndex12(p1 as Throwable?)
        }
        // Every branch except kind 6 yields Unit; kind 6 returns its back-stack entry or null
        // above.
        return Unit
    }

    /**
     * Typed overload for callers that hold a Throwable: kind 11 goes to the select branch and
     * every other kind to invokeIndex12.
     */
    operator fun invoke(p1: Throwable?) {
        when (kind) {
            11 -> invokeIndex11(p1)
            else -> invokeIndex12(p1)
        }
    }

    /**
     * Kind 0: target is the ContentInViewNode, extra the ScrollScope and payload the animation
     * Job.
     */
    private fun invokeIndex0(p1: Any?) {
        val j: Float = (p1 as Number).toFloat()
        // k maps the requested amount into scroll direction and back. Example: with
        // reverseDirection false, k is -1, so j = 10 scrolls by -10; if scrollBy returns -4,
        // consumed is 4, which is below 10, and the Job is cancelled.
        val k: Float = if ((target as ContentInViewNode).reverseDirection) 1.0f else -1.0f
        val needConsume: Float = k * j
        val consumed: Float = (extra as ScrollScope).scrollBy(needConsume) * k
        if (consumed < j) {
            (payload as Job).cancel(
                CancellationException(
                    "Scroll animation cancelled because scroll was not consumed ($consumed < " +
                            "$j)",
                    null
                )
            )
        }
    }

    /**
     * Places the child at the node's x/y offsets, converted to pixels by the MeasureScope;
     * rtlAware chooses placeRelative, which mirrors the position in right-to-left layouts, over
     * plain place.
     */
    private fun invokeIndex1(p1: PlacementScope) {
        val offsetNode = target as OffsetNode
        if (offsetNode.rtlAware) {
            val placeable = extra as Placeable
            val density = payload as MeasureScope
            p1.placeRelative(
                placeable,
                density.roundToPx(offsetNode.x),
                density.roundToPx(offsetNode.y)
            )
        } else {
            val placeable = extra as Placeable
            val density = payload as MeasureScope
            p1.place(
                placeable,
                density.roundToPx(offsetNode.x),
                density.roundToPx(offsetNode.y)
            )
        }
    }

    /**
     * Places the child at the left and top padding in pixels; the left padding is resolved against
     * the layout direction, so start and end padding land on the correct side.
     */
    private fun invokeIndex2(p1: PlacementScope) {
        val placeable = target as Placeable
        val measureScope = extra as MeasureScope
        val paddingNode = payload as PaddingValuesNode
        p1.place(
            placeable,
            measureScope.roundToPx(paddingNode.paddingValues.calculateLeftPadding(measureScope.layoutDirection)),
            measureScope.roundToPx(paddingNode.paddingValues.calculateTopPadding())
        )
    }

    /**
     * Places children startIndex until endIndex, each at its main-axis position and at a
     * cross-axis offset taken from its alignment.
     */
    private fun invokeIndex3(p1: PlacementScope) {
        val sign = 0
        val it0: RowColumnHelper = target as RowColumnHelper
        val it1: RowColumnResult = extra as RowColumnResult
        val layoutDirection = (payload as MeasureScope).layoutDirection
        val beforeAlignment = it1.startIndex
        for (i in beforeAlignment until it1.endIndex) {
            val key = it0.placeables[i]!!
            val aligner = it0.measurables[i].parentData
            // A child's own RowColumnParentData alignment overrides the helper's
            // crossAxisAlignment.
            val align: o3_2 = (aligner as? RowColumnParentData)?.crossAxisAlignment ?: it0.crossAxisAlignment
            val columnWidth = it0.crossAxisSize(key)
            val columnHeight = it0.orientation
            // The free cross-axis space goes to align.f; for example, crossAxisSize 100 and a
            // 40-pixel child give 60. Horizontal layouts pass Ltr here instead of the layout
            // direction.
            val xOffset = align.f(
                it1.crossAxisSize - columnWidth,
                if (columnHeight == LayoutOrientation.Horizontal) LayoutDirection.Ltr else layoutDirection,
                key
            ) + sign
            // mainAxisPositions is indexed from startIndex, so with startIndex 2 the child at
            // index 3 reads position 1.
            val yOffset = it1.mainAxisPositions[i - beforeAlignment]
            // In horizontal orientation the main axis is x, so the two offsets swap places.
            if (columnHeight == LayoutOrientation.Horizontal) {
                p1.place(key, yOffset, xOffset)
            } else {
                p1.place(key, xOffset, yOffset)
            }
        }
    }

    /**
     * Copies state values into the layer on each call: extra supplies both scales, payload the
     * alpha and target the transform origin.
     */
    private fun invokeIndex5(p1: GraphicsLayerScope) {
        val scale = extra as State<*>
        p1.scaleX = (scale.value as Number).toFloat()
        p1.scaleY = (scale.value as Number).toFloat()
        p1.alpha = ((payload as State<*>).value as Number).toFloat()
        p1.transformOrigin = ((target as MutableState<*>).value as TransformOrigin).packedValue
    }

    /**
     * Returns p1 when the navigator lands on the same destination, a new entry whose arguments
     * have the defaults merged in when it lands elsewhere, and null when it does not navigate.
     */
    private fun invokeIndex6(p1: BackStackEntry): BackStackEntry? {
        var destination: Destination? = p1.destination
        if (destination !is Destination) {
            destination = null
        }
        if (destination != null) {
            val navigator = target as BaseNavigator
            val arguments = p1.arguments
            val options = extra as NavigationOptions?
            android.support.v4.media.c_2.w(payload)
            val navigated = navigator.navigate(destination, arguments, options)
            if (navigated != null) {
                return if (navigated == destination) {
                    p1
                } else {
                    navigator.state.createBackStackEntry(navigated, navigated.addInDefaultArgs(p1.arguments))
                }
            }
        }
        return null
    }

    /**
     * Besides the pending-pop check, the observer for the payload entry is added only for a
     * non-null owner and only once the view lifecycle has reached CREATED.
     */
    private fun invokeIndex7(p1: LifecycleOwner?) {
        val navigator = target as FragmentDestinationNavigator
        val fragment = extra as Fragment
        // Skip fragments that are waiting to be popped.
        val isPendingPop = navigator.pendingOps.any { it.first == fragment.tag }
        if (p1 != null && !isPendingPop) {
            val lifecycle = fragment.viewLifecycleOwner.lifecycle
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                lifecycle.addObserver(
                    navigator.fragmentViewObserver(payload as BackStackEntry) as LifecycleObserver
                )
            }
        }
    }

    /**
     * Email login result: extra holds the preferences, and payload is an IntRef failure counter
     * that carries over between calls.
     */
    private fun invokeIndex8(p1: Error?) {
        val fragment: LoginEmailFragment = target as LoginEmailFragment
        // Loading is cleared first, on success and on failure alike.
        fragment.hostActivity().setLoading(false)
        // A null error means the login succeeded.
        if (p1 == null) {
            LoggerHolder.logger.w()
            fragment.logEvent(Bundle(), Event.LOGIN.value)
            val ret: EmailLoginViewModel = fragment.viewModel
            LoggerHolder.logger.w()

            val prefs: AppPreferences = extra as AppPreferences
            // Success resets the stored failure count and removes the saved confirm-code date.
            prefs.setFailureCount(0)
            prefs.remove("emailConfirmCodeDate")
            val activity: FragmentActivity = fragment.requireActivity()
            val liveData = UserSession.getInstance(activity).userLiveData()
            val viewLifecycleOwner = fragment.viewLifecycleOwner
            val callback = FragmentObserverCallback(2, fragment)
            // Observes the user LiveData with the view lifecycle owner, so observation ends when
            // the view is destroyed.
            liveData.observe(viewLifecycleOwner, ObserverAdapter(13, callback))
        } else {
            // A missing account posts task 0 and leaves the count unchanged; any other error posts
            // task 1, counts the failure and then posts task 2.
            val result =
                p1.code == ErrorCode.ACCOUNT_NOT_EXISTED.value
            val handler: Handler = fragment.handler
            if (result) {
                handler.post(LoginEmailTask(fragment, 0))
            } else {
                p1.message
                LoggerHolder.logger.logError()
                handler.post(LoginEmailTask(fragment, 1))
                val failures = payload as Ref.IntRef
                // Example: 4 earlier failures become 5, which reaches the limit below and stores
                // the current time, formatted with sdf_ISO8601, under emailConfirmCodeDate.
                val count = ++failures.element
                val prefs: AppPreferences = extra as AppPreferences
                prefs.setFailureCount(count)
                if (failures.element >= 5) {
                    prefs.putString(
                        "emailConfirmCodeDate",
                        SimpleDateFormat(
                            fragment.getString(R.string.sdf_ISO8601),
                            Locale.getDefault(),
                        )
                            .format(Date())
                    )
                }
                handler.post(LoginEmailTask(fragment, 2))
            }
        }
    }

    /**
     * Runs the auth client with a success action that calls onRegisterSuccess, and passes
     * payload's Consumer through b_2.
     */
    private fun invokeIndex9(p1: Error?) {
        val registerViewModel = target as RegisterViewModel
        val authClient = registerViewModel.authClient
        val action = extra as Action
        val onSuccess = Action { onRegisterSuccess(registerViewModel, action) }
        val consumer = payload as Consumer<*>
        authClient.execute(onSuccess, com.amplifyframework.auth.b_2(consumer, 2))
    }

    /**
     * Requests user info with the session's member id, device id and access token, and handles the
     * reply through an ApiCallback of kind 2 that holds payload's listener and the session.
     */
    private fun invokeIndex10(p1: Error?) {
        val service = target as ApiService
        val session = extra as UserSession
        val listener = payload as androidx.lifecycle.h0_2
        service.requestUserInfo(session.memberId(), session.deviceId(), session.accessToken())
            .enqueue(ApiCallback(listener, 2, session))
    }

    /**
     * Select cleanup: target is the element, extra the ChannelCore, and payload the
     * SelectImplementation whose context is used.
     */
    private fun invokeIndex11(p1: Throwable?) {
        val tag = target
        // The noValue sentinel is never passed to onUndeliveredElement.
        if (tag !== ChannelSymbols.noValue) {
            CoroutineHelpers.callUndeliveredElement(
                (extra as ChannelCore).onUndeliveredElement,
                tag,
                (payload as SelectImplementation).context
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun invokeIndex12(p1: Throwable?) {
        // Here target is the handler function, extra the element, and payload the context the
        // handler runs in.
        CoroutineHelpers.callUndeliveredElement(
            target as (Any?) -> Unit,
            extra,
            payload as CoroutineContext
        )
    }

    companion object {
        /**
         * The repository refresh is called before the caller's action.
         */
        @JvmStatic
        fun onRegisterSuccess(p0: RegisterViewModel, p1: Action) {
            p0.userRepository.refresh()
            p1.call()
            LoggerHolder.logger.w()
        }
    }
}
