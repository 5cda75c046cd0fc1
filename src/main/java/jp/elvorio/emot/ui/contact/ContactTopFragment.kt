/*
 * Shows the contact screen inside a drawer layout, with header buttons for the drawer and a QR
 * scanner, links to the FAQ, feedback, refund and mail screens, and fixed version text. On view
 * creation it reads a cached contact and its save time from PreferenceStore. A fresh enough cache
 * goes straight to showContact; otherwise fetchContactInfo downloads the contact, stores both keys
 * and then calls showContact. The refund and mail links are bound only inside showContact, so they
 * do nothing until a contact is shown, and tempText records the last chosen destination.
 */
package jp.elvorio.emot.ui.contact

import app.account.DrawerLockListener
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import api.DynamicPathApi
import api.UserManager2
import app.dialog.BaseFragment2
import app.ui.binding.DrawerContentBinding
import app.interop.FragmentNavigation
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.drawer.DrawerFragment
import com.journeyapps.barcodescanner.CaptureActivity
import jp.elvorio.maasjapan.model.contact.Contact
import json.JsonSerializer
import logging.LoggerHolder
import app.api.callback.ApiCallback
import app.api.callback.BookingRequest
import network.ServiceType
import preference.PreferenceStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ContactTopFragment : BaseFragment2() {

    companion object { const val INITIAL_VALUE: Int = 0 }
    lateinit var binding: DrawerContentBinding
    /**
     * Created in onViewCreated and null until then, which the safe calls on it tolerate.
     */
    var prefs: PreferenceStore? = null
    /**
     * Assigned in onViewCreated, which the fragment lifecycle runs before onResume, so onResume
     * can rely on it.
     */
    lateinit var userManager: UserManager2
    var needsRefresh: Boolean = false
    var tempText: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact_top, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each resume checks login again; when the user is logged out, needsRefresh is raised and
        // tempText is reset to "top".
        userManager.checkLogin({ loggedIn ->
            if (!loggedIn) {
                needsRefresh = true
                tempText = "top"
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefs = PreferenceStore(requireContext())
        userManager = UserManager2.getInstance(requireActivity())

        val navigation = FragmentNavigation.findNavController(this)

        val drawer = childFragmentManager.findFragmentById(R.id.fragment_navigation_drawer) as DrawerFragment
        drawer.setupDrawer(binding.drawerLayout, binding.toolbar)
        binding.headerMenuButton.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }

        DrawerLockListener.follow(this, 2)

        binding.headerQrButton.setOnClickListener {
            val intent = Intent(requireContext(), CaptureActivity::class.java)
            startActivity(intent)
        }

        // A missing contactInfo key gives null here, which sends control to fetchContactInfo
        // below.
        val json: Contact? = JsonSerializer().fromJson(Contact::class.java, prefs?.preferences?.getString("contactInfo", null))
        val dateStr = prefs?.preferences?.getString("contactInfoDate", null)

        if (json != null) {
            val currentTimeMillis = System.currentTimeMillis()
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            // Assumes the date key exists whenever the JSON does, because a fetch always writes
            // both together.
            val date: Date = simpleDateFormat.parse(dateStr!!)
            val contactTimeMillis: Long = date.time
            val diffTimeMillis: Long = (contactTimeMillis - currentTimeMillis)
            // contactTimeMillis is the save time, so the difference is minus the cache age, and
            // integer division truncates toward zero. Example: a contact saved 90.5 minutes ago
            // gives -90, which fails against a cacheExpiration of 60 (-90 < -60) and triggers a
            // fetch, while one saved 30 minutes ago gives -30 and the cache is reused.
            val diffTimeMinutes: Long = (diffTimeMillis / 1000 / 60)

            LoggerHolder.logger.log()
            // The cached contact info is reused while its age in minutes is within cacheExpiration
            if (diffTimeMinutes >= -json.cacheExpiration!!) {
                LoggerHolder.logger.log()
                showContact(json)
            } else {
                LoggerHolder.logger.log()
                fetchContactInfo()
            }
        } else {
            LoggerHolder.logger.log()
            fetchContactInfo()
        }

        binding.faqText.setOnClickListener {
            tempText = "faq"
            navigation.navigate(R.id.faqTopFragment)
        }

        binding.feedbackText.setOnClickListener {
            tempText = "feedback"
            navigation.navigate(R.id.feedbackTopFragment)
        }

        binding.appVersionText.setText("2.8.10")
        binding.buildNumberText.setText("619")
    }

    fun fetchContactInfo() {
        val apiService = BookingRequest.getInstance(requireContext())

        LoggerHolder.logger.log()
        // Loads the contact JSON from the BLOB service by a relative path; ApiCallback receives
        // the success lambda, the BookingRequest instance and the value 3.
        BookingRequest.createRetrofit(ServiceType.BLOB).create(DynamicPathApi::class.java).getContact("config/contact_information.json").enqueue(ApiCallback(
            { contact: Any? ->
                if (isAdded && view != null) {
                    val nowStr = SimpleDateFormat(getString(R.string.sdf_ISO8601), Locale.getDefault()).format(Date())
                    // Both keys are written together here, which the parse of contactInfoDate in
                    // onViewCreated depends on.
                    prefs?.putString("contactInfo", JsonSerializer().toJson(contact as Contact))
                    prefs?.putString("contactInfoDate", nowStr)
                    showContact(contact as Contact)
                }
            },
            apiService,
            3
        ))
    }

    /**
     * Runs for both cached and freshly fetched contacts; the saved date is written only when a
     * contact is fetched.
     */
    fun showContact(contact: Contact) {

        binding.contactRefundText.setOnClickListener {
            tempText = "refund"
            // Each call to showContact replaces these listeners, so the most recently shown
            // contact is the one passed on, inside the arguments built by
            // RefundMainFragment.newInstance.
            FragmentNavigation.findNavController(this).navigate(R.id.refundMainFragment, RefundMainFragment.newInstance(contact).arguments)
        }

        binding.contactMailText.setOnClickListener {
            tempText = "sendMail"
            FragmentNavigation.findNavController(this).navigate(R.id.mailWebViewFragment)
        }
    }
}
