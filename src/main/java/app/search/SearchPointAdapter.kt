package app.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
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

        // Reuses the binding kept in the recycled view's tag. Otherwise it inflates a new binding
        // without attaching it to the parent, because the list attaches the row itself.
        val sb = view
            ?.let { view.tag as SearchPointItemBinding }
            ?: {
                val sb = SearchPointItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                // 再利用のためにバインディングをルートViewのタグに保持する。
                sb.root.tag = sb
                sb
            }()

        val result = getItem(position) as SearchPointResult
        sb.pointResult = result
        // History entries are drawn as selected.
        sb.selected = result.isHistory
        // Only MAP rows expand. POINT and SEARCH rows stay collapsed.
        when (result.type) {
            SearchPointMode.POINT -> {
                sb.expand = false
                // The icon follows the point's transport type. Other types leave the icon
                // unchanged.
                when (result.pointType) {
                    PointType.RAIL -> sb.iconView.setImageResource(R.drawable.i_gray_train)
                    PointType.AIR -> sb.iconView.setImageResource(R.drawable.i_gray_airplane)
                    PointType.FERRY -> sb.iconView.setImageResource(R.drawable.i_gray_ship)
                    PointType.BUS -> sb.iconView.setImageResource(R.drawable.i_gray_bus)
                    PointType.SHARE_CYCLE -> sb.iconView.setImageResource(R.drawable.i_gray_share_cycle)
                    PointType.ONDEMAND -> sb.iconView.setImageResource(R.drawable.i_gray_demand)
                    else -> {
                    }
                }
            }
            SearchPointMode.SEARCH -> {
                sb.expand = false
                sb.iconView.setImageResource(R.drawable.i_gray_serarch)
            }
            SearchPointMode.MAP -> {
                sb.expand = true
                sb.iconView.setImageResource(R.drawable.i_gray_pin)
            }
            else -> {
            }
        }

        // 詳細ボタンを押した時の処理
        sb.detailButton.setOnClickListener(ItemClickListener(parent, position, 0))
        // Both listeners are rebound on every call, since a recycled view still carries the
        // listeners for its previous position.
        sb.rootLayout.setOnClickListener(ItemClickListener(parent, position, 1))
        return sb.root
    }
}
