package shop.randian.event

import shop.randian.bean.SelectAccountModelBean

/**
 * A card picked as the account to recharge; type 1 is a card of the member.
 */
data class AddMoneyEvent(val type: Int, val card: SelectAccountModelBean.Cards)
