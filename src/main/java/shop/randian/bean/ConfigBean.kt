/*
 * Holds configuration that Gson reads from JSON by the SerializedName keys.
 */
package shop.randian.bean

import com.google.gson.annotations.SerializedName

/**
 * Key app_telephone fills consultant.
 */
data class ConfigBean(@SerializedName("domain_name")val  domain: String, @SerializedName("app_telephone")val  consultant: String,
                      @SerializedName("secrecy_url")val secrecyUrl:String, @SerializedName("agreement_url") val agreementUrl:String)
