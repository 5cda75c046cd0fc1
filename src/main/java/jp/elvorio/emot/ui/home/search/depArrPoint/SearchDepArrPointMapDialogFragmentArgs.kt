package jp.elvorio.emot.ui.home.search.depArrPoint

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the select-on-map dialog: whether the point chosen is the departure (else the arrival). */
data class SearchDepArrPointMapDialogFragmentArgs(val isDepartPoint: Boolean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchDepArrPointMapDialogFragmentArgs =
            SearchDepArrPointMapDialogFragmentArgs(bundle.getBoolean("isDepartPoint"))
    }
}
