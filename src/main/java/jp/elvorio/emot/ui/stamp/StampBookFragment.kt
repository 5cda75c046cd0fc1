/*
 * Hosts a web page under a toolbar with a back arrow. The url is read from the fragment's
 * arguments and handed to a TicketWebViewFragment, which is placed in the container as a child
 * fragment. The toolbar arrow goes through onBackPressed, which pops the navigation back stack.
 * Arguments must be set before the view is created.
 */
package jp.elvorio.emot.ui.stamp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.dialog.BaseFragment
import app.ui.binding.ToolbarProgressBinding
import jp.elvorio.emot.R
import jp.elvorio.emot.ui.ticket.TicketWebViewFragment
import androidx.navigation.NavArgsLazy
import app.interop.FragmentNavigation
import app.ticket.web.TicketWebViewDetailDialogFragmentArgs
import ticketweb.TicketWebViewFragmentArgs

class StampBookFragment : BaseFragment() {

    private lateinit var binding: ToolbarProgressBinding
    /**
     * Parsed lazily on first access, which is in onViewCreated. requireArguments throws
     * IllegalStateException if no arguments were set.
     */
    private val viewModel by NavArgsLazy(TicketWebViewDetailDialogFragmentArgs::class) { requireArguments() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stamp_book, container, false)
        binding.toolbar.setNavigationIcon(R.drawable.b_return)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page URL is the url argument; the child web fragment loads it.
        val url = viewModel.url
        // toBundle turns the args into the Bundle form that the child reads back with its own args
        // class.
        val args = TicketWebViewFragmentArgs(url, true).toBundle()
        val fragment: Fragment = TicketWebViewFragment()
        fragment.arguments = args
        // Using replace rather than add means that when the view is rebuilt, a child restored into
        // the container is swapped for the new one and not stacked under it.
        childFragmentManager.commit {
            replace(R.id.container, fragment)
        }
    }

    override fun onBackPressed() {
        // Returns to the previous destination. If the back stack is empty, popBackStack returns
        // false and the result is ignored.
        FragmentNavigation.findNavController(this).popBackStack()
    }

    companion object

}
