package drawer

import androidx.fragment.app.Fragment
import jp.elvorio.emot.R

/** The APP_INFO section: its navigation host (info_navigation), inflated from fragment_info. */
class InfoFragment : Fragment(R.layout.fragment_info)
