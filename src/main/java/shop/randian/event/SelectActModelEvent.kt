package shop.randian.event

import shop.randian.bean.SelectAccountModelBean

/**
 * A card picked at checkout: id is its index in selectAccountModelBean.cards.
 */
data class SelectActModelEvent(val id: Int, val selectAccountModelBean: SelectAccountModelBean)
