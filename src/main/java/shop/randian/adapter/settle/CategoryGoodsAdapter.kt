/*
 * Fills one goods cell with the goods name and its price, prefixed by the yuan sign. It keeps no
 * selection or listener of its own; SelectGoodsAdapter builds one per category row and attaches
 * the click handling.
 */
package shop.randian.adapter.settle

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import shop.randian.R
import shop.randian.bean.settele.CategoryGoodsBean

class CategoryGoodsAdapter(data: List<CategoryGoodsBean>?) : BaseQuickAdapter<CategoryGoodsBean, BaseViewHolder>(R.layout.item_category_goods, data) {
    private val TAG = javaClass.simpleName

    override fun convert(baseViewHolder: BaseViewHolder, model: CategoryGoodsBean) {
        baseViewHolder
                .setText(shop.randian.car.R.id.tv_name, model.goods_name)
                .setText(shop.randian.car.R.id.tv_money, "￥" + model.goods_price)
    }

}
