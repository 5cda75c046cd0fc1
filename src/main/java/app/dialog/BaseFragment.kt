package app.dialog

import android.os.Bundle
import androidx.activity.OnBackPressedCallback

/**
 * A screen that handles the back button itself: each subclass says where back leads
 * (goBackOrExit, navigateBack, navigateUp and onBackNavigation are this member under other names).
 */
abstract class BaseFragment : BaseFragment2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackPressed()
        })
    }

    abstract fun onBackPressed()
}
