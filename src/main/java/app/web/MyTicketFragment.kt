/*
 * Builds a tabbed pager screen. It inflates the layout, observes HomeTopViewModel's resultState
 * through ObserverCallback wrapping MyTicketReloadHandler, installs a TabPagerAdapter, and links
 * tabs to pages with TabLayoutMediator. The adapter must be set before attach, which the order in
 * onCreateView keeps.
 */
package app.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.home.HomeTopViewModel
import app.navigation.ObserverCallback
import app.ui.binding.TabPagerBinding
import app.util.FailureCallback
import com.google.android.material.tabs.TabLayoutMediator
import jp.elvorio.emot.R

class MyTicketFragment : Fragment() {
    lateinit var binding: TabPagerBinding

    val viewModel: HomeTopViewModel by activityViewModels()
    companion object {
        const val NONE = 0

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned first, since every later step in this method reads its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_ticket, container, false)

        viewModel.resultState.observe(viewLifecycleOwner, ObserverCallback(
                7,
                MyTicketReloadHandler(
                        this
                )
        ))

        // Users cannot swipe between pages, so pages change only through the tabs or from code.
        binding.viewPager.isUserInputEnabled = false
        // Both arguments are this fragment. `this` inside the argument list is not in a lambda, so
        // it is the same object as this@MyTicketFragment.
        binding.viewPager.adapter = TabPagerAdapter(
                this, this@MyTicketFragment)

        // The third argument sits in the TabConfigurationStrategy slot, which the mediator calls
        // for each tab position. attach throws IllegalStateException if the ViewPager2 has no
        // adapter yet, so this must stay after the adapter is set.
        TabLayoutMediator(
                binding.tabLayout, binding.viewPager, FailureCallback(
                20,
                this
        )).attach()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
