/*
 * Drives the share-cycle page from the home screen. After signIn, clicking speedOption8 on
 * HomeTopFragment adds one ShareCycleWebViewFragment, and its web view loads the dbs index URL.
 * The test then calls the page's bridge directly, as the page's script would, and reads each reply
 * from the last evaluated script.
 */
package app.web

import app.api.callback.BookingRequest
import jp.elvorio.emot.model.token.TokenKey
import jp.elvorio.emot.search.SearchScreens
import jp.elvorio.emot.ui.cycle.CycleQrCodeScannerDialogFragment
import jp.elvorio.emot.ui.home.HomeTopFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareCyclePageTest : SearchScreens() {

    @Test
    fun theShareCyclePageGetsTheTokensAndOpensTheBikeShareScanner() {
        signIn()
        val top = current() as HomeTopFragment
        top.binding.speedOption8.performClick()
        idle()
        val page = top.childFragmentManager.fragments.filterIsInstance<ShareCycleWebViewFragment>().single()
        assertTrue(shadowOf(page.webView).lastLoadedUrl.startsWith("https://webview.example/index.html#/dbs/index?"))

        val bridge = ActivityJsBridge(page)
        bridge.ncRequestTokens()
        // The token reply is evaluated asynchronously, so the test waits until it appears.
        // Stripping the call prefix and the trailing ");" leaves the JSON object.
        idleUntil { shadowOf(page.webView).lastEvaluatedJavascript?.startsWith("window.jcReturnTokens(") == true }
        val tokens = JSONObject(shadowOf(page.webView).lastEvaluatedJavascript.removePrefix("window.jcReturnTokens(").removeSuffix(");"))
        // The ID token handed to the page must equal the one BookingRequest holds for this
        // activity.
        assertEquals(BookingRequest.getInstance(activity).idToken, tokens.getString(TokenKey.ID_TOKEN.value))

        bridge.ncDbsOpenWebview("https://webview.example/index.html#/dbs/qr")
        idle()
        val scanner = current() as CycleQrCodeScannerDialogFragment
        assertEquals("https://webview.example/index.html#/dbs/qr", shadowOf(scanner.webView).lastLoadedUrl)
    }
}
