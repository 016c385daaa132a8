/*
 * An event that holds a page number, an optional member list bean and a bill_id.
 */
package shop.randian.event

import shop.randian.bean.member.MemberListBean

data class SwitchEvent(val page: Int, val bean: MemberListBean?, val bill_id: Int)
