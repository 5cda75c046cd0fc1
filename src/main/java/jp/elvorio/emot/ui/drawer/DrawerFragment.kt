/*
 * Shows the navigation drawer menu as a vertical list with one row per DrawerMenuItem, and fills
 * the account row from the signed-in user when there is one. buildDrawerItems turns the enum into
 * DrawerMenuData rows. onCreateView hands those rows to a DrawerMenuAdapter and attaches a
 * DrawerTouchListener. onResume rebuilds the rows and the adapter so that sign-in changes appear.
 * The host calls setupDrawer with its DrawerLayout and Toolbar after the view exists, because the
 * refresh it posts reads binding.
 */
package jp.elvorio.emot.ui.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import api.UserManager2
import app.ui.binding.RecyclerBinding
import drawer.DrawerFragmentHolder
import drawer.DrawerMenuAdapter
import drawer.DrawerMenuData
import drawer.DrawerMenuItem
import drawer.DrawerToggle
import drawer.DrawerTouchListener
import jp.elvorio.emot.R
import jp.elvorio.maasjapan.model.user.User
import app.navigation.DispatchLambda

class DrawerFragment : Fragment() {
    companion object {
        const val NO_FLAG = 0
    }

    /**
     * Resolved on first read in buildDrawerItems, where the value is used as the UserManager2 that
     * holds the sign-in flag and the current user.
     */
    val lazySession = lazy(DispatchLambda(20, this))

    lateinit var binding: RecyclerBinding
    lateinit var drawerToggle: DrawerToggle
    lateinit var drawerLayout: DrawerLayout
    var drawerView: View? = null
    /**
     * Rows follow the enum's declaration order, so list order is set by DrawerMenuItem; each row
     * takes its title from the item's string resource, and hasBadge is copied from
     * getShouldShowBorderLine.
     */
    fun buildDrawerItems(): ArrayList<DrawerMenuData> {
        val drawerItems = ArrayList<DrawerMenuData>()
        for (menuItem in DrawerMenuItem.values()) {
            val data = DrawerMenuData()
            menuItem.getPosition()
            data.hasBadge = menuItem.getShouldShowBorderLine()
            data.title = getString(menuItem.getTitle())
            if (menuItem == DrawerMenuItem.ACCOUNT) {

                val session = lazySession.value as UserManager2
                // Both must hold: the stored isSignedIn flag (false when absent) and a non-null
                // current user; otherwise the account row keeps its default title with no
                // description or badge text.
                if (session.preferences.getBoolean("isSignedIn", false) && session.getCurrentUser() != null) {
                    data.title = getString(R.string.logged_in_account_title_label)
                    // getCurrentUser is called a second time here, so the non-null assertion
                    // relies on it returning the same user the check above saw.
                    val user: User = session.getCurrentUser()!!
                    data.description = user.email
                    data.badgeText = getString(R.string.logged_in_account_sub_title_label)
                }

            }
            drawerItems.add(data)
        }
        return drawerItems
    }

    fun setupDrawer(drawerLayout: DrawerLayout, toolbar: Toolbar) {
        drawerView = activity?.findViewById(R.id.fragment_navigation_drawer)
        this.drawerLayout = drawerLayout

        drawerToggle = DrawerToggle(
            toolbar,
            this,
            getActivity(),
            this.drawerLayout
        )
        drawerLayout.addDrawerListener(drawerToggle)
        // Posted so the adapter refresh runs on a later pass of the main message queue rather than
        // during setup; binding is read at that point, so it must already be set by onCreateView.
        drawerLayout.post { binding.recyclerView.getAdapter()?.notifyDataSetChanged() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_drawer, container, false)
        val items = buildDrawerItems()

        val adapter = DrawerMenuAdapter(items)
        binding.recyclerView.setAdapter(adapter)

        binding.recyclerView.setLayoutManager(LinearLayoutManager(getActivity()))

        // Row touches go through DrawerTouchListener, with this fragment passed inside a
        // DrawerFragmentHolder; the adapter receives only the row data.
        binding.recyclerView.addOnItemTouchListener(DrawerTouchListener(requireActivity(), binding.recyclerView, DrawerFragmentHolder(this@DrawerFragment)))

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A fresh list and adapter are built on each resume, so an account row built before a
        // sign-in or sign-out is replaced with the current state.
        val items = buildDrawerItems()
        val adapter = DrawerMenuAdapter(items)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.getAdapter()?.notifyDataSetChanged()
    }
}
