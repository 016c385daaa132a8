package shop.randian.utils

import android.content.Context
import android.content.Intent
import android.text.Html
import es.dmoral.toasty.Toasty
import shop.randian.activity.LoginActivity

/**
 * Shows a server error code to the user. A login that is no longer valid logs the staff member
 * out to the login screen; any other code shows the server's message, which may hold HTML tags.
 */
object ErrorCodeUtil {

    /**
     * The code of a request whose login_auth_token the server no longer accepts.
     */
    private const val CODE_TOKEN_INVALID = 101

    @JvmStatic
    fun handleErrorCode(context: Context?, code: Int, msg: String?) {
        if (context == null) return
        if (code == CODE_TOKEN_INVALID) {
            SPStaticUtils.clearExceptWhiteList()
            Toasty.warning(context, if (msg.isNullOrEmpty()) "登录已失效，请重新登录" else Html.fromHtml(msg)).show()
            val intent = Intent(context, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
            return
        }
        Toasty.normal(context, if (msg.isNullOrEmpty()) "请求失败($code)" else Html.fromHtml(msg)).show()
    }
}
