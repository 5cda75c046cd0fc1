package jp.elvorio.emot.ui.account.credit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import credit.CreditCardUrlContinuation
import jp.elvorio.emot.R

/**
 * Holds the card-entry page (CreditWebViewFragment) for the URL it was started with.
 */
class CreditActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.container })
        if (savedInstanceState == null) {
            val fragment = CreditWebViewFragment().apply {
                arguments = CreditCardUrlContinuation(intent.getStringExtra(EXTRA_URL)!!).toBundle()
            }
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        }
    }

    companion object {
        const val EXTRA_URL = "url"

        @JvmStatic
        fun intent(context: Context, url: String) = Intent(context, CreditActivity::class.java).putExtra(EXTRA_URL, url)
    }
}
