/*
 * A fragment whose only behavior is inflating the account layout.
 */
package app.account

import androidx.fragment.app.Fragment
import jp.elvorio.emot.R

class AccountFragment : Fragment(R.layout.fragment_account) {
}
