package app.util

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import jp.elvorio.emot.R

/**
 * Names the tabs of a TabLayoutMediator; [kind] picks the screen: 20 is MyTicketFragment, whose
 * pages are the ongoing, scheduled and past tickets (TabPagerAdapter's order).
 */
class FailureCallback(private val kind: Int, private val target: Any?) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = target as Fragment
        tab.text = fragment.getString(
            when (position) {
                0 -> R.string.ongoing_my_ticket_tab_title
                1 -> R.string.future_my_ticket_tab_title
                else -> R.string.past_my_ticket_tab_title
            }
        )
    }
}
