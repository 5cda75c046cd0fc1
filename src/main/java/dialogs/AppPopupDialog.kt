package dialogs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import jp.elvorio.emot.R

/**
 * The popup shown after a ticket purchase: the page at [url], a button that opens [buttonLink] in
 * the browser (shown only with both a text and a link) and a close button.
 */
class AppPopupDialog() : DialogFragment() {

    constructor(url: String, buttonText: String?, buttonLink: String?) : this() {
        arguments = bundleOf("url" to url, "buttonText" to buttonText, "buttonLink" to buttonLink)
    }

    // Kept in the arguments, so the framework can recreate the popup after a rotation or restore.
    val url: String get() = requireArguments().getString("url")!!
    val buttonText: String? get() = requireArguments().getString("buttonText")
    val buttonLink: String? get() = requireArguments().getString("buttonLink")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_purchase_popup, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<WebView>(R.id.web_view).loadUrl(url)
        val linkButton = view.requireViewById<Button>(R.id.button_link)
        if (buttonText.isNullOrBlank() || buttonLink.isNullOrBlank()) {
            linkButton.visibility = View.GONE
        } else {
            linkButton.text = buttonText
            linkButton.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(buttonLink)))
                dismiss()
            }
        }
        view.requireViewById<Button>(R.id.button_close).setOnClickListener { dismiss() }
    }
}
