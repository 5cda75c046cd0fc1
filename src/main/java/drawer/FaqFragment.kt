package drawer

import androidx.fragment.app.Fragment
import jp.elvorio.emot.R

/** The QUESTION section: its navigation host (faq_navigation), inflated from fragment_faq. */
class FaqFragment : Fragment(R.layout.fragment_faq)
