package jp.elvorio.emot.shell

import android.os.Looper
import app.account.CreditCardUrlCoroutine
import app.state.ErrorResult
import app.ticket.web.TicketLoadCoroutine
import jp.elvorio.emot.ui.account.AccountViewModel
import jp.elvorio.emot.ui.ticket.TicketViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StubServer
import java.nio.file.Paths

/**
^ * When the app's server cannot be reached, the card-URL request and the after-purchase ticket load
 * hand an ErrorResult to their view models (ViewModelErrorEmitter kinds 0 and 1), which the screens show as an error.
 */
@RunWith(RobolectricTestRunner::class)
class FlowErrorsTest {

    @Before
    fun serverGone() {
        // The address of a server stand-in that has stopped: nothing answers there.
        val server = StubServer(Paths.get("stubs/server/data.json"), 0)
        System.setProperty("emot.server", server.start())
        server.stop()
    }

    @After
    fun clear() {
        System.clearProperty("emot.server")
    }

    @Test
    fun cardUrlRequestThatFailsPostsAnError() {
        val model = AccountViewModel()
        runBlocking { CreditCardUrlCoroutine(model).invoke(this) }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(model.eventChannel.value is ErrorResult)
    }

    @Test
    fun ticketLoadThatFailsSetsAnError() {
        val model = TicketViewModel()
        runBlocking { TicketLoadCoroutine(model, 1).run() }
        assertTrue(model.detailData.value is ErrorResult)
    }
}
