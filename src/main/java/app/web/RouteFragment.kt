/*
 * Shows a button bar, fetches the activity-scoped app.search SearchViewModel through its factory,
 * and gives the new-routes button a RouteClickListener. The listener gets a fresh empty object
 * reference, this fragment and index 1.
 */
package app.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.dialog.BaseFragment2
import app.dialog.RouteClickListener
import app.map.bridge.FavoriteViewModel
import app.search.SearchListViewModelFactory
import app.search.SearchViewModel
import app.ui.binding.ButtonBarBinding
import jp.elvorio.emot.R
import kotlin.jvm.internal.Ref

class RouteFragment : BaseFragment2() {

    lateinit var binding: ButtonBarBinding
    /**
     * lateinit, assigned in onViewCreated. A read before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activityViewModel: SearchViewModel

    /**
     * The FavoriteViewModel comes from the activity, so its state is shared with other fragments
     * that ask for the same type.
     */
    private val routeViewModel: FavoriteViewModel by activityViewModels()

    companion object {
        const val NONE = 0

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_route, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same activity-keyed provider as in the other fragments, so this is the same
        // SearchViewModel instance they receive.
        activityViewModel = ViewModelProvider(
            requireActivity(),
            SearchListViewModelFactory(requireActivity().application)
        )[SearchViewModel::class.java]

        // Ref.ObjectRef is Kotlin's mutable box, and its element starts as null. A new one is made
        // per click listener, so each listener holds its own reference. The index is NONE + 1,
        // which is 1.
        binding.newRoutesButton.setOnClickListener(RouteClickListener(
                Ref.ObjectRef<Any?>(),
                this,
            NONE + 1
        ))

    }
}
