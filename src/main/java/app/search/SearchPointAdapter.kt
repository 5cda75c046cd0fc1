/*
 * Supplies the rows for a list of search point results. Each row is inflated through data binding,
 * and a recycled row is reused by keeping its binding in the root view's tag. For each position
 * the adapter binds the result and marks the row selected when the result came from history. It
 * chooses expansion and icon from the result's mode and point type, then wires two click listeners
 * that report back to the parent list as item clicks.
 */
package app.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import app.ui.binding.SearchPointItemBinding
import jp.elvorio.emot.R
import jp.elvorio.maasjapan.model.search.point.PointType
import jp.elvorio.maasjapan.model.search.point.SearchPointMode
import jp.elvorio.maasjapan.model.search.point.SearchPointResult

class SearchPointAdapter(
    private val context: Context?,
    private val items: ArrayList<SearchPointResult>
) :
    BaseAdapter() {

    override fun getCount(): Int = items.size
    override fun getItem(position: Int) = items[position]
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        val inflater = LayoutInflater.from(context)

        // A recycled view already holds its binding in its tag, so only a null view inflates a new
        // row. The lambda after the elvis is invoked at once to produce that binding.
        val sb = view
            ?.let { view.tag as SearchPointItemBinding }
            ?: {
                val sb = DataBindingUtil.inflate<SearchPointItemBinding>(
                    inflater,
                    R.layout.item_search_point_result,
                    parent,
                    false
                )
                // 再利用のためにバインディングをルートViewのタグに保持する。
                sb.root.tag = sb
                sb
            }()

        val result = getItem(position) as SearchPointResult
        sb.mPointResult = result
        sb.mSelected = result.isHistory
        // every value is bound again on the next pass (setExpanded asks for it)
        sb.mDirtyFlags = sb.mDirtyFlags or 0x8L
        // Only PLACE rows expand. MIXWAY and WORD rows stay collapsed.
        when (result.type) {
            // MIXWAY rows get a gray icon for each transport type. Any other point type sets no
            // icon here.
            SearchPointMode.MIXWAY -> {
                sb.setExpanded(false)
                when (result.pointType) {
                    PointType.TRAIN -> sb.iconView.setImageResource(R.drawable.i_gray_train)
                    PointType.PLANE -> sb.iconView.setImageResource(R.drawable.i_gray_airplane)
                    PointType.SHIP -> sb.iconView.setImageResource(R.drawable.i_gray_ship)
                    PointType.BUS -> sb.iconView.setImageResource(R.drawable.i_gray_bus)
                    PointType.SHARE_CYCLE_PORT -> sb.iconView.setImageResource(R.drawable.i_gray_share_cycle)
                    PointType.ON_DEMAND_PORT -> sb.iconView.setImageResource(R.drawable.i_gray_demand)
                    else -> {
                    }
                }
            }
            SearchPointMode.WORD -> {
                sb.setExpanded(false)
                sb.iconView.setImageResource(R.drawable.i_gray_serarch)
            }
            SearchPointMode.PLACE -> {
                sb.setExpanded(true)
                sb.iconView.setImageResource(R.drawable.i_gray_pin)
            }
            else -> {
                sb.F()
            }
        }

        // 詳細ボタンを押した時の処理
        sb.detailButton.setOnClickListener(ItemClickListener(parent, position, 0))
        // The detail button reports kind 0 and the whole row kind 1, so the list's item-click
        // handler can tell them apart by the id it receives.
        sb.rootLayout.setOnClickListener(ItemClickListener(parent, position, 1))
        return sb.getRoot()
    }
}
