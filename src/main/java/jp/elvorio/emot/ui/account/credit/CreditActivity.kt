/*
 * Started through intent(), which puts the URL under EXTRA_URL. onCreate builds a bare container
 * and, on a fresh start, turns that URL into the page's arguments.
 */
package jp.elvorio.emot.ui.account.credit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import credit.CreditCardUrlContinuation
import dagger.hilt.internal.GeneratedComponentManager
import jp.elvorio.emot.CustomApplication_HiltComponents
import jp.elvorio.emot.R

/**
 * Holds the card-entry page (CreditWebViewFragment) for the URL it was started with.
 */
class CreditActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    /** The activity's Hilt component, which the page (a Hilt fragment) is attached through. */
    private val component = CustomApplication_HiltComponents.ActivityC()

    override fun generatedComponent(): Any = component

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is given R.id.container because the transaction below replaces into that id.
        setContentView(FrameLayout(this).apply { id = R.id.container })
        // After a restore, the fragment manager brings back the existing page, so adding one here
        // would stack a second.
        if (savedInstanceState == null) {
            val fragment = CreditWebViewFragment().apply {
                // The !! throws when the activity is started without EXTRA_URL, so start it
                // through intent().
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
