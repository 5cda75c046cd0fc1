package drawer

import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.ui.drawer.DrawerFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched on the drawer's lifecycle scope when a row is tapped: shows that row's section.
 * [completion] is the caller's continuation slot and is always null here.
 */
class DrawerMenuContinuation(
    private val fragment: DrawerFragment,
    private val item: DrawerMenuItem,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.requireActivity() as MainActivity).showMenuScreen(item, null)
    }
}
