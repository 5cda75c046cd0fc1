/*
 * Opens APP_INFO, navigates its host to the info web view screen with a blank page, and runs a
 * TaskRunnable for that screen with kind 19 and an idToken JSON. The single WebView under the
 * screen must then have evaluated a jcReturnTokens call carrying that JSON.
 */
package jp.elvorio.emot.shell

import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.tasks.TaskRunnable
import drawer.DrawerMenuItem
import jp.elvorio.emot.MainActivity
import jp.elvorio.emot.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The token hand-off kinds reach the page of whichever web screen they are posted for. */
@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {

    @Test
    fun tokensGoToTheScreensPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.showMenuScreen(DrawerMenuItem.APP_INFO, null)
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.container)!!
            .childFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        host.navController.navigate(R.id.infoWebViewFragment, bundleOf("title" to "Terms", "url" to "about:blank"))
        shadowOf(Looper.getMainLooper()).idle()
        val page = host.childFragmentManager.primaryNavigationFragment!!

        // run is called on the test thread and no idle follows, so the evaluation must happen
        // inside run itself.
        TaskRunnable(page, 19, JSONObject().put("idToken", "t1")).run()

        // Walks the view tree breadth-first, one level per step, and ends at the first empty
        // level; single requires exactly one WebView.
        val webView = generateSequence(listOf(page.requireView())) { views -> views.flatMap { (it as? ViewGroup)?.children ?: emptySequence() }.takeIf { it.isNotEmpty() } }
            .flatten().filterIsInstance<WebView>().single()
        assertEquals("window.jcReturnTokens({\"idToken\":\"t1\"});", shadowOf(webView).lastEvaluatedJavascript)
    }
}
