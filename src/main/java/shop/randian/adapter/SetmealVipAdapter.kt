/*
 * Binds each meal-plan entry into a list row and tracks one selected row by position: the row
 * whose adapter position equals mCheckedPos gets its container marked selected, and both getters
 * read that entry's id or name. Changing mCheckedPos redraws nothing, so the caller must refresh
 * the rows for the highlight to move.
 */
package shop.randian.adapter

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import shop.randian.R
import shop.randian.bean.SetmealBean

class SetmealVipAdapter(data: List<SetmealBean>?) : BaseQuickAdapter<SetmealBean, BaseViewHolder>(R.layout.item_list_vip_setmeal, data) {
    private val TAG = javaClass.simpleName
    /**
     * Starts at the first row. Both getters index data with it, so it must stay within the list,
     * and on an empty list they throw.
     */
    var mCheckedPos = 0

    override fun convert(baseViewHolder: BaseViewHolder, model: SetmealBean) {
        val checked = (baseViewHolder.adapterPosition == mCheckedPos)
        val cl_setmeal = baseViewHolder.getView<ConstraintLayout>(R.id.cl_setmeal)
        cl_setmeal.isSelected = checked
        baseViewHolder.setText(R.id.tv_setmeal_name, model.name)
                .setText(R.id.tv_setmeal_price, model.price.toString() + "元")
                .setText(R.id.tv_setmeal_remark, model.note)
    }

    val checkedSetmealId: Int get() {
        return data[mCheckedPos].id
    }

    val checkedSetmealName: String get() {
        return data[mCheckedPos].name
    }
}
