/*
 * Supplies the rows for a list of ticket search results, with the same tag-based binding reuse as
 * the point adapter. Each row binds its ticket, flags history entries as selected, loads the
 * ticket image with Picasso and reports clicks to the parent list.
 */
package app.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import app.ui.binding.TicketItemBinding
import com.squareup.picasso.Picasso
import jp.elvorio.emot.R
import jp.elvorio.maasjapan.model.search.ticket.SearchWordMasterBook

class SearchTicketAdapter(
    private val context: Context?,
    private val items: ArrayList<SearchWordMasterBook>
) :
    BaseAdapter() {

    override fun getCount(): Int = items.size
    override fun getItem(position: Int) = items[position]
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        val inflater = LayoutInflater.from(context)

        val sb = view
            ?.let { view.tag as TicketItemBinding }
            ?: {
                val sb = DataBindingUtil.inflate<TicketItemBinding>(
                    inflater,
                    R.layout.item_search_ticket_result,
                    parent,
                    false
                )
                // 再利用のためにバインディングをルートViewのタグに保持する。
                sb.root.tag = sb
                sb
            }()

        val result = getItem(position) as SearchWordMasterBook
        sb.searchWordMasterBook = result
        sb.selected = result.isHistory
        // every value is bound again on the next pass
        sb.mDirtyFlags = sb.mDirtyFlags or 0x4L
        sb.F()
        // With content, Picasso loads the ticket image scaled to fill the view. Without it, any
        // pending load for this recycled view is cancelled and the image is cleared, so an earlier
        // row's picture does not stay.
        result.content?.let {
            Picasso.get().load(it.ticket_image_url).fit().centerCrop().into(sb.imageView)
        } ?: run {
            Picasso.get().cancelRequest(sb.imageView)
            sb.imageView.setImageDrawable(null)
        }

        // 詳細ボタンを押した時の処理
        sb.imageButton.setOnClickListener(ItemClickListener(parent, position, 2))
        // Kinds 2 and 3 map to the same ids as kinds 0 and 1 in the point adapter.
        sb.layout.setOnClickListener(ItemClickListener(parent, position, 3))
        return sb.getRoot()
    }
}
