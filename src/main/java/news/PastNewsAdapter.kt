/*
 * Adapts a list of PastNewsModel entries to a list widget, showing each entry's title and date in
 * an inflated row. Rows are recycled: a newly inflated row keeps its binding in its tag, so later
 * calls reuse the row without inflating or looking up views again.
 */
package news

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import databinding.ItemPastNewsBinding
import jp.elvorio.emot.model.account.PastNewsModel

class PastNewsAdapter(
    context: Context,
    newsList: ArrayList<PastNewsModel>,
) : BaseAdapter() {

    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Refers to the passed list itself, not a copy.
     */
    val items: List<PastNewsModel> = newsList

    override fun getItem(position: Int): Any = items[position]
    /**
     * Ids are just positions, so they change when entries move.
     */
    override fun getItemId(position: Int): Long = position.toLong()
    override fun getCount(): Int = items.size
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding: ItemPastNewsBinding
        if (convertView == null) {
            binding = ItemPastNewsBinding.inflate(inflater, parent, false)
            binding.root.tag = binding
        } else {
            binding = convertView.tag as ItemPastNewsBinding
        }
        binding.titleText.text = items[position].title
        binding.timeText.text = items[position].date
        return binding.root
    }
}
