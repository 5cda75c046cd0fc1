/*
 * Shows the ticket section as tabs in a ViewPager2 under a TabLayout, with a drawer menu and a
 * back button. Tab titles come from the position: past, future, coupon, then club for every later
 * page. An argument can open the coupon tab. Once the navigation listener is in place, the drawer
 * is locked closed and the back button is shown. The back button goes to the managed ticket graph,
 * and the header QR button opens the scanner dialog.
 */
package jp.elvorio.emot.ui.pastMyTicket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import api.UserManager2
import app.dialog.BaseFragment2
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.binding.MainBinding
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.drawer.DrawerFragment
import app.interop.FragmentNavigation
import app.web.TabPagerAdapter

class PastMyTicketTopFragment : BaseFragment2() {

    lateinit var binding: MainBinding

    /**
     * Kept on the fragment, not the view, so the listener is added to the NavController once per
     * instance; later view creations lock the drawer directly.
     */
    private var destinationListenerAdded = false

    private val signInHelper by lazy { UserManager2.getInstance(requireActivity()) }

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_past_my_ticket_top, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewPager.isUserInputEnabled = false // 横スワイプ無効
        binding.viewPager.adapter = TabPagerAdapter(this, this)


        val bundle = arguments
        // Null arguments or a missing key fall through; post defers the switch until the pager has
        // laid out, then selects page 2, the coupon tab.
        if (bundle?.getBoolean("shouldOpenCouponTab") == true) {
            binding.viewPager.post {
                binding.viewPager.currentItem = 2
            }
        }

        with(binding) {
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                val title = when (position) {
                    0 -> getString(R.string.past_my_ticket_tab_title)
                    1 -> getString(R.string.future_my_ticket_tab_title)
                    2 -> getString(R.string.my_coupon_tab_title)
                    else -> getString(R.string.my_club_tab_title)
                }
                tab.text = title
            }.attach()
        }

        val navController = FragmentNavigation.findNavController(this)
        // The cast throws if the drawer container holds no DrawerFragment.
        val drawerFragment =
            childFragmentManager.findFragmentById(R.id.fragment_navigation_drawer) as DrawerFragment
        drawerFragment.setupDrawer(binding.drawerLayout, binding.toolbar)

        binding.menuButton.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
        if (!destinationListenerAdded) {
            // lockDrawerAndShowBack reads binding when called, so a listener added for an earlier
            // view still acts on the current one.
            navController.addOnDestinationChangedListener { _, _, _ ->
                lockDrawerAndShowBack()
            }
            destinationListenerAdded = true
        } else {
            lockDrawerAndShowBack()
        }
        binding.backButton.setOnClickListener {
            navController.navigate(R.id.managed_ticket_graph)
        }
        // The header's QR button opens the scanner, as the other sections' QR buttons do.
        binding.headerQrButton.setOnClickListener {
            navController.navigate(R.id.qrCodeScannerDialogFragment, Bundle())
        }
    }

    private fun lockDrawerAndShowBack() {
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.backButton.visibility = View.VISIBLE
    }
}
