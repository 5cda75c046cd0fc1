package drawer

import androidx.fragment.app.Fragment
import jp.elvorio.emot.R

/** The CONTACT section: its navigation host (contact_navigation), inflated from fragment_contact. */
class ContactFragment : Fragment(R.layout.fragment_contact)
