/*
 * Shows goods grouped by category. Each outer row binds the category name and gives its own inner
 * RecyclerView a two-column vertical grid with a fresh CategoryGoodsAdapter over that category's
 * goods. A tap on an inner cell goes to the single registered ItemChildClickListener, along with
 * the outer category and the tapped goods bean, so the listener sees both levels.
 */
package shop.randian.adapter.settle

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import shop.randian.R
import shop.randian.bean.settele.CategoryGoodsBean
import shop.randian.bean.settele.SelectGoodsBean

class SelectGoodsAdapter(data: List<SelectGoodsBean>?) : BaseQuickAdapter<SelectGoodsBean, BaseViewHolder>(R.layout.item_category, data) {
    private val TAG = javaClass.simpleName
    private var mListener: ItemChildClickListener? = null
    override fun convert(baseViewHolder: BaseViewHolder, model: SelectGoodsBean) {
        baseViewHolder.setText(shop.randian.car.R.id.tv_name, model.category_name)
        val recyclerView = baseViewHolder.getView<RecyclerView>(shop.randian.car.R.id.rlv_data)
        val layoutManager = GridLayoutManager(mContext, 2)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager
        val goodsAdapter = CategoryGoodsAdapter(model.goods_list)
        // The lambda captures this row's model, so each inner adapter reports its own category;
        // with no listener set, the tap is ignored.
        goodsAdapter.setOnItemClickListener { adapter, view, position -> if (mListener != null) mListener!!.onItemChildClick(view, model, adapter.getItem(position) as CategoryGoodsBean) }
        recyclerView.adapter = goodsAdapter
    }

    fun setItemChildClickListener(listener: ItemChildClickListener) {
        mListener = listener
    }

    interface ItemChildClickListener {
        fun onItemChildClick(child: View, category: SelectGoodsBean, goods: CategoryGoodsBean)
    }
}
