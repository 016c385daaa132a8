package shop.randian.utils

import android.content.Context
import android.content.pm.PackageManager
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.orhanobut.logger.Logger
import es.dmoral.toasty.Toasty
import shop.randian.bean.ConfigBean
import shop.randian.bean.ErrCodeException
import shop.randian.bean.StaffBean
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Keeps what the server hands the app: the config (in memory, under its JSON names such as
 * "app_telephone") and the logged-in staff member (in the settings the requests read).
 */
object FuncHelper {

    private val config = HashMap<String, String>()

    /**
     * Replaces the cached config. A field the server left out reads as null afterwards.
     */
    @JvmStatic
    fun cacheConfigInfo(configBean: ConfigBean?) {
        if (configBean == null) return
        config.clear()
        for ((key, value) in Gson().toJsonTree(configBean).asJsonObject.entrySet()) {
            if (!value.isJsonNull) config[key] = value.asString
        }
    }

    /**
     * The config value under its JSON name, or null before the config has arrived.
     */
    @JvmStatic
    fun getConfig(key: String): Any? = config[key]

    /**
     * Stores the staff member that just logged in or registered; every later request and page
     * sends staff_id and staff_auth_token, and staff_isfounder picks the founder's pages.
     */
    @JvmStatic
    fun cacheStaffInfo(staff: StaffBean?) {
        if (staff == null) return
        SPStaticUtils.put("staff_id", staff.staff_id)
        SPStaticUtils.put("staff_auth_token", staff.staff_auth_token)
        SPStaticUtils.put("staff_isfounder", staff.staff_isfounder)
    }

    /**
     * A meta-data value of the application in the manifest, such as the channel, or null.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getMetaData(context: Context, key: String): String? {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get(key)?.toString()
    }

    /**
     * Tells the user why a request failed: a server code goes through ErrorCodeUtil, a code-100
     * message is shown as it is, and a network or parse failure gets its own text. With showToast
     * false the failure is only logged.
     */
    @JvmStatic
    fun handleExceptions(context: Context?, throwable: Throwable?, showToast: Boolean) {
        Logger.t("FuncHelper").e(throwable, "request failed")
        if (!showToast || context == null) return
        if (throwable is ErrCodeException) {
            ErrorCodeUtil.handleErrorCode(context, throwable.response.code, throwable.response.msg)
            return
        }
        val msg = when (throwable) {
            is UnknownHostException, is ConnectException -> "网络连接失败，请检查网络"
            is SocketTimeoutException -> "网络连接超时，请稍后重试"
            is JsonParseException -> "数据解析错误"
            else -> throwable?.message ?: "请求失败"
        }
        Toasty.error(context, msg).show()
    }
}
