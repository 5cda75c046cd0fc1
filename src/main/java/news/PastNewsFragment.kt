/*
 * Shows the fragment_past_news layout and adds no behaviour of its own.
 */
package news

import androidx.fragment.app.Fragment
import jp.elvorio.emot.R

class PastNewsFragment : Fragment(R.layout.fragment_past_news)
