package jp.elvorio.emot.ui.contact

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import api.DynamicPathApi
import app.api.callback.ApiCallback
import app.api.callback.BookingRequest
import network.ServiceType
import jp.elvorio.maasjapan.model.contact.Contact
import jp.elvorio.maasjapan.model.contact.ContactKeyValue
import json.JsonSerializer
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.drawer.DrawerFragment
import preference.PreferenceStore

/**
 * A page opened from the contact screen: the URL [pageUrl] picks from the contact information
 * cached under "contactInfo", or read from the server when nothing is cached.
 */
abstract class ContactWebViewFragment : Fragment() {

    lateinit var webView: WebView

    abstract fun pageUrl(keyValue: ContactKeyValue): String?

    open fun keyValue(): ContactKeyValue? =
        JsonSerializer().fromJson(Contact::class.java, PreferenceStore(requireContext()).preferences.getString("contactInfo", null))?.keyValue

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        webView = WebView(requireContext())
        webView.webViewClient = WebViewClient()
        webView.settings.domStorageEnabled = true
        val cached = keyValue()
        if (cached != null) {
            pageUrl(cached)?.let(webView::loadUrl)
        } else {
            // Nothing cached yet: the contact information is read from the server, as the contact
            // screen does.
            val handler = Handler(Looper.getMainLooper())
            BookingRequest.createRetrofit(ServiceType.BLOB).create(DynamicPathApi::class.java)
                .getContact("config/contact_information.json")
                .enqueue(ApiCallback({ contact: Any? ->
                    handler.post { (contact as Contact).keyValue?.let(::pageUrl)?.let(webView::loadUrl) }
                }, BookingRequest.getInstance(requireContext()), 3))
        }
        // Back returns to the screen before (the contact screen), as the other sections' pages do.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, findNavController().previousBackStackEntry != null) {
            findNavController().popBackStack()
        }
        return webView
    }
}

/**
 * The frequently asked questions page (faq_url); also the first screen of the QUESTION section, so
 * the page sits under a toolbar whose menu button opens the drawer, as the other sections' first screens.
 */
class FaqTopFragment : ContactWebViewFragment() {
    override fun pageUrl(keyValue: ContactKeyValue) = keyValue.faqUrl

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_faq_top, container, false)
        root.findViewById<ViewGroup>(R.id.faq_page)!!.addView(super.onCreateView(inflater, container, savedInstanceState))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val drawerLayout = view.findViewById<DrawerLayout>(R.id.drawer_layout)!!
        val drawer = childFragmentManager.findFragmentById(R.id.fragment_navigation_drawer) as DrawerFragment
        drawer.setupDrawer(drawerLayout, view.findViewById<Toolbar>(R.id.toolbar)!!)
        view.findViewById<View>(R.id.image_button_header_menu)!!.setOnClickListener { drawerLayout.openDrawer(GravityCompat.START) }
    }
}

/** Feedback: a mail to the contact address (mail), written in the mail app. */
class FeedbackTopFragment : ContactWebViewFragment() {
    override fun pageUrl(keyValue: ContactKeyValue): String? {
        keyValue.mail?.let { startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$it"))) }
        return null
    }
}

/** The mail form: the inquiry page (inquiry_url). */
class MailWebViewFragment : ContactWebViewFragment() {
    override fun pageUrl(keyValue: ContactKeyValue) = keyValue.inquiryUrl
}

/** The refund page (refund_url) of the contact information it was opened with. */
class RefundMainFragment : ContactWebViewFragment() {
    override fun pageUrl(keyValue: ContactKeyValue) = keyValue.refundUrl

    override fun keyValue(): ContactKeyValue? = requireArguments().getSerializable("contact") as ContactKeyValue?

    companion object {
        @JvmStatic
        fun newInstance(contact: Contact) = RefundMainFragment().apply {
            arguments = Bundle().apply { putSerializable("contact", contact.keyValue) }
        }
    }
}
