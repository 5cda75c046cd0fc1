package jp.elvorio.emot.ui.home

import androidx.fragment.app.Fragment
import jp.elvorio.emot.R

/** The home screen: the start of the home navigation graph. */
class HomeTopFragment : Fragment(R.layout.fragment_home_top)
