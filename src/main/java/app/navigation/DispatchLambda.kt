package app.navigation

import android.os.Handler
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import api.UserManager2
import app.chain.ChainHolder
import app.chain.ChainSource
import app.chain.ChainSourceAdapter
import app.chain.ContextLookup
import app.compose.util.DateFormats
import app.credentials.RequestConfig
import app.credentials.RequestTemplate
import app.credentials.TokenProviderHolder
import app.http.ProxyUrl
import app.identity.IdentitySource
import app.lambdas.BuilderLambda
import app.navruntime.NavBackStackEntryState
import app.navruntime.NavController
import app.navruntime.NavControllerImpl
import app.navruntime.NavViewModel
import app.profile.ProfileLoader
import app.providers.CredentialHolder
import app.providers.IdentityChain
import app.region.RegionSource
import app.resolution.EndpointInfo
import app.resolution.ResolutionFailure
import app.role.RoleAssumer
import app.signing.CanonicalRequest
import events.EventType
import imds.ImdsClient
import imds.ImdsClientConfig
import imds.StatusError
import jp.elvorio.emot.DebugTokenViewActivity
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.account.UnsubscribeFragment
import jp.elvorio.emot.ui.account.profile.RegisterProfileFragment
import jp.elvorio.emot.ui.contact.ContactTopFragment
import jp.elvorio.emot.ui.drawer.DrawerFragment
import jp.elvorio.emot.ui.login.LoginEmailFragment
import jp.elvorio.emot.ui.login.RegisterFragment
import jp.elvorio.emot.ui.login.SocialLoginActivity
import jp.elvorio.emot.ui.pastMyTicket.PastMyTicketTopFragment
import jp.elvorio.emot.ui.ticket.TicketWebViewDetailDialogFragment

/**
 * Function object whose behaviour is selected by [caseIndex] and which works on [payload].
 */
class DispatchLambda(
    val caseIndex: Int,
    val payload: Any?,
) : Function0<Any?> {
    /**
     * Every case casts the payload to the type it expects, so a mismatched payload throws
     * ClassCastException.
     */
    override operator fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // Builds the host fragment's NavController and restores its saved state.
                val fragment = payload as NavHostFragment
                // This throws if the fragment is not yet attached.
                val context = fragment.context
                    ?: error("NavController cannot be created before the fragment is attached")
                val navController: NavController = NavControllerImpl(context)
                // The observer is detached from any earlier host before it is attached to this
                // one, so only one fragment's lifecycle drives the controller.
                if (fragment != navController.hostFragment) {
                    val observer = navController.lifecycleObserver
                    navController.hostFragment?.lifecycle?.removeObserver(observer)
                    navController.hostFragment = fragment
                    fragment.lifecycle.addObserver(observer)
                }
                val viewModelStore = fragment.viewModelStore
                if (navController.viewModelHolder != android.support.v4.media.session.j_2(viewModelStore, NavViewModel.FACTORY, 0).q(NavViewModel::class.java) as NavViewModel) {
                    // The view model holder may only be replaced while the back queue is empty;
                    // once a graph has been set, a different holder is rejected with an error.
                    if (!navController.backQueue.isEmpty()) {
                        error("ViewModelStore should be set before setGraph call")
                    }
                    navController.viewModelHolder = android.support.v4.media.session.j_2(viewModelStore, NavViewModel.FACTORY, 0).q(NavViewModel::class.java) as NavViewModel
                }
                navController.navigatorProvider.addNavigator(DialogFragmentNavigator(fragment.requireContext(), fragment.childFragmentManager))
                // A fragment id of 0 or -1 means the fragment has no id, so the default container
                // id is used instead.
                fragment.requireContext().let { ctx -> navController.navigatorProvider.addNavigator(FragmentNavigator(ctx, fragment.childFragmentManager, fragment.id.takeIf { it != 0 && it != -1 } ?: R.id.nav_host_fragment_container)) }
                // Restored state is consumed before the provider for the same key is registered
                // below. On first creation nothing was saved, so this block is skipped.
                fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")?.let { saved ->
                    saved.classLoader = context.classLoader
                    navController.navigatorState = saved.getBundle("android-support-nav:controller:navigatorState")
                    navController.backStackParcels = saved.getParcelableArray("android-support-nav:controller:backStack")
                    navController.backStackStates.clear()
                    // The destination ids and the id strings are paired by index, so both lists
                    // must have the same length. If either one is missing, no ids are restored.
                    saved.getIntArray("android-support-nav:controller:backStackDestIds")?.let { idArr ->
                        saved.getStringArrayList("android-support-nav:controller:backStackIds")?.let { idList ->
                            idArr.forEachIndexed { i, id -> navController.backStackIds[id] = idList[i] }
                        }
                    }
                    // Each name in this list keys its own parcelable array. For example, the name
                    // "a" reads "android-support-nav:controller:backStackStates:a".
                    saved.getStringArrayList("android-support-nav:controller:backStackStates")?.forEach { cls ->
                        saved.getParcelableArray("android-support-nav:controller:backStackStates:$cls")?.let { parc ->
                            ArrayDeque<NavBackStackEntryState>(parc.size).also { dq -> parc.forEach { dq.add(it as NavBackStackEntryState) }; navController.backStackStates[cls] = dq }
                        }
                    }
                    navController.deepLinkHandled = saved.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                fragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState", androidx.activity.f_2(3, navController))
                // A saved graph id takes priority over the one in the fragment arguments when the
                // host is recreated.
                fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")?.let { fragment.graphId = it.getInt("android-support-nav:fragment:graphId") }
                fragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId", androidx.activity.f_2(4, fragment))
                val graphId = fragment.graphId
                // A graph id of 0 means none. If neither the saved state nor the arguments hold
                // one, setGraph is never called here.
                if (graphId != 0) {
                    navController.setGraph(navController.graphLazy.value.inflate(graphId), null)
                } else {
                    val arguments = fragment.arguments
                    val argumentGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                    // Start destination arguments are only applied when the graph comes from the
                    // fragment arguments.
                    val startDestinationArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (argumentGraphId != 0) {
                        navController.setGraph(navController.graphLazy.value.inflate(argumentGraphId), startDestinationArgs)
                    }
                }
                return navController
            }
            1 -> return createImdsClient()
            2 -> return message()
            3 -> return createImdsClient()
            // Grouped cases are dispatched again by caseIndex inside the helper, so a new case
            // must be added in both places.
            4, 5, 6, 7, 8, 9, 10, 11, 12, 13 -> return message()
            14 -> return ResolutionFailure("No identity could be resolved from the chain: " + (payload as IdentityChain), 0)
            15, 16, 17, 18 -> return resolveUserManager()
            19 -> {
                runAction()
                return Unit
            }
            20, 21, 22, 23, 24 -> return resolveUserManager()
            25 -> {
                runAction()
                return Unit
            }
            26 -> return (payload as Array<*>).iterator()
            27 -> return (payload as Iterable<*>).iterator()
            28 -> return ContextLookup.resolve((payload as ChainHolder).context())
            else -> return ChainSourceAdapter(payload as ChainSource)
        }
    }

    fun runAction() {
        when (caseIndex) {
            19 -> {
                val fragment = payload as ContactTopFragment
                val user = fragment.userManager.currentUser()
                if (user?.id != null) {
                    fragment.needsRefresh = fragment.userManager.currentUser()!!.id!!
                    // The follow-up work is posted to the main looper instead of running inline.
                    Handler(Looper.getMainLooper()).post(androidx.activity.d_2(19, fragment))
                } else if (!fragment.needsRefreshFlag) {
                    fragment.needsRefreshFlag = true
                    fragment.userManager.onUserLoaded(DispatchLambda(19, fragment), EventType.ANDROID_DETECTED)
                }
            }
            else -> (payload as TicketWebViewDetailDialogFragment).binding.setLoading(false)
        }
    }

    /**
     * Cases 1 and 3 differ only in the payload type and the builder case. Each call builds a fresh
     * config.
     */
    fun createImdsClient(): ImdsClient {
        when (caseIndex) {
            1 -> {
                val source = payload as RequestConfig
                val configure = BuilderLambda(4, source)
                val config = ImdsClientConfig()
                configure.invoke(config)
                return ImdsClient(config)
            }
            else -> {
                val template = payload as RequestTemplate
                val configure = BuilderLambda(5, template)
                val config = ImdsClientConfig()
                configure.invoke(config)
                return ImdsClient(config)
            }
        }
    }

    fun resolveUserManager(): UserManager2 {
        return when (caseIndex) {
            15 -> UserManager2.resolve(payload as DebugTokenViewActivity)
            16 -> UserManager2.resolve(payload as MainActivity)
            17 -> UserManager2.resolve((payload as UnsubscribeFragment).requireActivity())
            18 -> UserManager2.resolve((payload as RegisterProfileFragment).requireActivity())
            20 -> UserManager2.resolve((payload as DrawerFragment).requireActivity())
            21 -> UserManager2.resolve((payload as LoginEmailFragment).requireActivity())
            22 -> UserManager2.resolve((payload as RegisterFragment).requireActivity())
            23 -> UserManager2.resolve(payload as SocialLoginActivity)
            else -> UserManager2.resolve((payload as PastMyTicketTopFragment).requireActivity())
        }
    }

    fun message(): String {
        return when (caseIndex) {
            // A null expiration is rendered as "expiration=null".
            2 -> "obtained credentials from container metadata service; expiration=" + (payload as CredentialHolder).expiration?.format(DateFormats.ISO_8601)
            4 -> "Loading credentials from profile `" + (payload as ProfileLoader).load().name + "`"
            5 -> "Assuming role `" + (payload as RoleAssumer).roleName + "`"
            6 -> "Attempting to load token using token provider for sso-session: `" + (payload as TokenProviderHolder).ssoSession + "`"
            7 -> {
                val error = payload as Throwable
                "Non retryable IMDS error: statusCode=" + (error as StatusError).statusCode + "; " + error.message
            }
            8 -> "failed to resolve region from " + (payload as RegionSource)
            9 -> "Canonical request:\n" + (payload as CanonicalRequest).body
            10 -> "proxy select start: url=" + (payload as ProxyUrl)
            11 -> "retrying request, attempt " + (payload as kotlin.jvm.internal.u_2).a
            12 -> "resolved endpoint: " + (payload as EndpointInfo)
            else -> "Attempting to resolve identity from " + (payload as IdentitySource)
        }
    }
}
