/*
 * Holds a staff member's identity, auth and registration tokens, and shop and group names.
 */
package shop.randian.bean

data class StaffBean(val staff_id: Int, val staff_auth_token: String, val staff_name: String, val staff_mobile: String, val staff_isfounder: Int, val shop_name: String, val group_name: String,val reg_token: String)
