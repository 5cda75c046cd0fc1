/*
 * Empty home fragment that only inflates the fragment_home layout.
 */
package app.home

import androidx.fragment.app.Fragment

import jp.elvorio.emot.R

class HomeFragment: Fragment(R.layout.fragment_home)
