/*
 * Holds immutable String fields for a payment request, including nonceStr and sign.
 */
package shop.randian.bean

data class WxPayBean(val appId: String, val partnerId: String, val prepayId: String, val nonceStr: String, val timestamp: String, val packageValue: String, val sign: String)
