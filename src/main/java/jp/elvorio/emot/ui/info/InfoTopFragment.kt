/*
 * Builds the app info screen from a layout with a drawer and a toolbar, and hooks up the shared
 * navigation drawer and its menu button. Taps on the terms and privacy rows open the in-app web
 * page destination with a title and an address. The provider row opens the providers list.
 * DrawerLockListener keeps the drawer lock in step with the current navigation destination.
 */
package jp.elvorio.emot.ui.info

import app.account.DrawerLockListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.dialog.BaseFragment2
import app.ui.binding.NavigationDrawerBaseBinding
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.drawer.DrawerFragment

/**
 * App info screen (APP_INFO section): terms and privacy pages, the information providers and the
 * copyright line.
 */
class InfoTopFragment : BaseFragment2() {

    companion object {
        const val initialIndex = 0
        const val TERMS_URL = "https://www.service.example/terms_ja.html"
        const val PRIVACY_URL = "https://www.service.example/privacy_ja.html"
    }

    lateinit var binding: NavigationDrawerBaseBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_info_top, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The drawer fragment is declared inside this layout, so it is looked up in the child
        // fragment manager. The cast fails if that id holds anything else.
        val drawer = childFragmentManager.findFragmentById(R.id.fragment_navigation_drawer) as DrawerFragment
        drawer.setupDrawer(binding.drawerLayout, binding.toolbar)
        binding.menuButton.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }

        // The drawer is usable only on the graph's start destination; every other destination locks it.
        DrawerLockListener.follow(this, 5)

        binding.termsText.setOnClickListener { openPage(getString(R.string.terms_of_use), TERMS_URL) }
        binding.privacyText.setOnClickListener { openPage(getString(R.string.privacy_policy), PRIVACY_URL) }
        binding.providerText.setOnClickListener { findNavController().navigate(R.id.infoProvidedFragment) }
    }

    /**
     * Both arguments go under the keys "title" and "url", which the web page screen reads back.
     * Renaming either side breaks the page.
     */
    private fun openPage(title: String, url: String) {
        findNavController().navigate(R.id.infoWebViewFragment, Bundle().apply {
            putString("title", title)
            putString("url", url)
        })
    }
}
