// Stand-in for the carrier one-key login (a sign-in service that is not rebuilt): one-key login reports that it is not available.
package shop.randian.activity

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import es.dmoral.toasty.Toasty

import shop.randian.base.BaseActivity
import shop.randian.utils.FuncHelper

/**
 * Base of the login screen. mCheckRet tells whether the carrier's one-key login can run; here it
 * never can, so the screen offers its SMS code, password and sub-account forms only. The agreement
 * and privacy URLs come from the cached config.
 */
abstract class AliPhoneActivity<DB : ViewBinding> : BaseActivity<DB>() {
    var mLoginType: String = "verifycode"
    val mCheckRet: Boolean = false
    var mAliToken: String = ""
    var mAgreement: String = ""
    var mSecretUrl: String = ""

    override fun initData(bundle: Bundle?) {
        mAgreement = (FuncHelper.getConfig("agreement_url") ?: "http://www.protocol.example/docs/agreement").toString()
        mSecretUrl = (FuncHelper.getConfig("secrecy_url") ?: "http://www.protocol.example/docs/secrecy").toString()
    }

    /**
     * Would ask the carrier for a token and then call accessByToken. Without the service no token
     * comes: the user is told so (unless showTip is false) and the current form stays.
     */
    fun getLoginToken(showTip: Boolean = true) {
        if (showTip) Toasty.warning(this, "一键登录不可用，请用其他方式登录").show()
        showFormByLoginType()
    }

    /** Signs in with mAliToken. */
    abstract fun accessByToken()

    /** Shows the form of the given login type, or of mLoginType when type is null. */
    abstract fun showFormByLoginType(type: String? = null)
}
