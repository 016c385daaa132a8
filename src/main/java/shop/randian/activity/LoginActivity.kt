/*
 * Runs a login screen with three forms: SMS code, mobile plus password, and sub-account plus
 * password. It also sends a one-key token through the inherited one-key flow. showFormByLoginType
 * shows the rows for the current mLoginType and binds mAccountEdit, mSecretEdit and the two POST
 * parameter names that login() later reads. Form login and accessByToken both post to the same
 * login endpoint and share mLoginCallback. That callback caches the staff data and opens
 * MainActivity on success. When the server answers with code 201, it offers registration through
 * register(), which opens ShopInfoActivity instead.
 */
package shop.randian.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SpanUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.Callback
import com.lzy.okgo.model.Response
import es.dmoral.toasty.Toasty
import shop.randian.R
import shop.randian.bean.CommonResponse
import shop.randian.bean.ErrCodeException
import shop.randian.bean.StaffBean
import shop.randian.callback.DialogCallback
import shop.randian.databinding.ActivityLoginBinding
import shop.randian.utils.CountDownTimerUtils
import shop.randian.utils.FuncHelper
import shop.randian.utils.SPStaticUtils
import shop.randian.view.ConfirmDialog
import shop.randian.view.LoginTypePopup

/**
 * initData must run before any login request, because it sets mLoginType and creates
 * mLoginCallback, and both login() and accessByToken reuse that callback.
 */
class LoginActivity : AliPhoneActivity<ActivityLoginBinding>() {
    private val TAG: String = javaClass.simpleName
    override val layoutId = R.layout.activity_login
    lateinit var mAccountEdit: EditText
    lateinit var mSecretEdit: EditText
    lateinit var mAccountParamKey: String
    lateinit var mSecretParamKey: String
    lateinit var mCountDownTimer: CountDownTimerUtils
    lateinit var mLoginCallback: Callback<CommonResponse<StaffBean>>
    /**
     * Holds either "textPassword" or "text", mirroring the input type that the eye icon last set
     * on mSecretEdit.
     */
    var inputtype: String = "textPassword"


    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        // A null bundle or a missing key falls back to "verifycode". Any value other than
        // "password" or "subacc" also ends up on the SMS-code form in showFormByLoginType.
        val loginType = bundle?.getString("login_type") ?: "verifycode"
        mLoginType = loginType
        mLoginCallback =
            object : DialogCallback<CommonResponse<StaffBean>>(this@LoginActivity) {
                override fun onSuccess(response: Response<CommonResponse<StaffBean>>) {
                    // The staff object in the body is cached before MainActivity starts.
                    val staff = response.body().data
                    FuncHelper.cacheStaffInfo(staff)
                    startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                    // After a successful login the "firsttisp" preference is stored as false;
                    // register() does not write it.
                    SPStaticUtils.put("firsttisp", false)
                    finish()
                }

                override fun onError(response: Response<CommonResponse<StaffBean>>) {
                    // The parent handler runs first. Only ErrCodeException failures get extra
                    // handling here, and every other error is left to the parent.
                    super.onError(response)
                    val exception: Throwable? = response.exception
                    if (exception is ErrCodeException) {
                        //返回体
                        val errBean = exception.response as CommonResponse<StaffBean>
                        //如果是201表示手机号没注册
                        if (errBean.code == 201) {
                            //去弹窗提示还没注册
                            ConfirmDialog(this@LoginActivity, object : ConfirmDialog.OnClickListener {
                                override fun onClick(dialog: Dialog) {
                                    // For code 201, the error body's data is a StaffBean that
                                    // carries the staff_mobile and reg_token that register()
                                    // posts.
                                    val reg = errBean.data
                                    register(reg);
                                }
                            })
                                .setTitle("手机号未注册")
                                .setContent(errBean.msg)
                                .setPositiveButton("立即注册")
                                .setNegativeButton("取消")
                                .show()
                        } else {
                            // Any ErrCodeException code other than 201 shows the server message as
                            // an error toast.
                            Toasty.error(context, errBean.msg).show()
                        }
                    }

                }
            }
    }


    override fun setImmersionBar() {
        super.setImmersionBar()
        // Colours the status bar with colorPrimary and light icons. initView applies a separate
        // ImmersionBar setup with the loginbg colour and dark icons.
        ImmersionBar.with(this)
            .statusBarColor(R.color.colorPrimary)
            .statusBarDarkFont(false, 0.2f)
            .init()
    }

    override fun initView(
        savedInstanceState: Bundle?,
        contentView: View
    ) {
        // The phone number shown comes from the app_telephone config value, or from the
        // consultant_tel string resource when that config returns null.
        var consultantTel: Any? = FuncHelper.getConfig("app_telephone")
        if (consultantTel == null) {
            consultantTel = getString(R.string.consultant_tel)
        }
        // The "客服电话：" prefix written here is stripped again in onDebouncingClick before dialing,
        // so both strings must stay identical.
        findViewById<TextView>(R.id.tv_consultant).text = "客服电话：$consultantTel"
        //选择框自身不响应点击，由外层 ll_check 切换
        findViewById<CheckBox>(R.id.cb_check).apply {
            this.isEnabled = false
            this.isFocusable = false
            this.isClickable = false
        }
        // This must run before the click listeners are attached, because login() and checkFields()
        // read the lateinit mAccountEdit, mSecretEdit and param keys it sets.
        showFormByLoginType()
        // The timer is bound to btn_get_code with 60000 and 1000; read as milliseconds, that is a
        // 60-second countdown in one-second steps. It starts only after a code request succeeds.
        mCountDownTimer = CountDownTimerUtils(this@LoginActivity,findViewById<Button>(R.id.btn_get_code),60000,1000)
        initProtocolView()
        ImmersionBar.with(this)
            .statusBarColor(R.color.loginbg)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.loginbg)
            .navigationBarDarkIcon(true)
            .fitsSystemWindows(true)
            .init()
        // Clicks on these six views are handled by id in onDebouncingClick. Each view must be
        // listed here for its case there to run.
        applyDebouncingClickListener(
            findViewById<Button>(R.id.btn_get_code),
            findViewById<TextView>(R.id.btn_login),
            findViewById<TextView>(R.id.btn_login_type),
            findViewById<TextView>(R.id.tv_consultant),
            findViewById<ImageView>(R.id.iv_looktype),
            findViewById<LinearLayout>(R.id.ll_check))
    }

    override fun doBusiness() {
        super.doBusiness()
        // When mCheckRet is true, the screen starts getLoginToken(false) right away instead of
        // waiting for the user to choose one-key login.
        if (mCheckRet) {
            getLoginToken(false)
        }
    }

    override fun onDebouncingClick(view: View?) {
        when(view?.id){
            R.id.btn_get_code->{
                getMobileCode()
            }
            R.id.btn_login-> {
                login()
            }
            R.id.tv_consultant->{
                // Dials whatever the label shows after the prefix, so it is the configured number
                // or the string-resource fallback.
                PhoneUtils.dial(findViewById<TextView>(R.id.tv_consultant).text.toString().removePrefix("客服电话："))
            }
            R.id.btn_login_type-> {
                popupLoginType()
            }
            R.id.iv_looktype->{
               // The inputtype string tracks the current state because the input type is switched
               // by hand, and the toggle acts on mSecretEdit.
               if(inputtype =="textPassword"){
                   findViewById<ImageView>(R.id.iv_looktype).setImageResource(R.mipmap.icon_open)
                   // TYPE_CLASS_TEXT alone shows the characters in plain text.
                   mSecretEdit.inputType = InputType.TYPE_CLASS_TEXT
                   inputtype = "text"
               }else{
                   findViewById<ImageView>(R.id.iv_looktype).setImageResource(R.mipmap.icon_colse)
                   // Adding TYPE_TEXT_VARIATION_PASSWORD masks the characters again. In both
                   // password modes mSecretEdit is edit_pwd, so this toggle affects that field.
                   mSecretEdit.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                   inputtype = "textPassword"
               }
            }
            R.id.ll_check->{
                //更新选择框的同时修改图标不要去监听选择
                if(findViewById<CheckBox>(R.id.cb_check).isChecked){
                    findViewById<CheckBox>(R.id.cb_check).isChecked = false
                    findViewById<CheckBox>(R.id.cb_check).setBackgroundResource(R.mipmap.check)
                }else{
                    findViewById<CheckBox>(R.id.cb_check).isChecked = true
                    findViewById<CheckBox>(R.id.cb_check).setBackgroundResource(R.mipmap.sel_check)
                }
            }
        }
    }


    private fun initProtocolView() {
        // Each setClickSpan call applies to the segment appended just before it. Only the two
        // bracketed titles are clickable: the first opens mAgreement and the second opens
        // mSecretUrl in WebActivity.
        SpanUtils.with(findViewById<TextView>(R.id.tv_protocol))
            .append("请阅读并同意")
            .append("${getString(R.string.app_name)}软件的")
            .append("《${getString(R.string.label_license_agreement)}》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.run(this@LoginActivity, mAgreement, getString(R.string.label_license_agreement))
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Overrides the default link look: blue text with no underline.
                    ds.color = ColorUtils.getColor(R.color.colorBlue)
                    ds.isUnderlineText = false
                }
            })
            .append("和")
            .append("《${getString(R.string.label_privacy_policy)}》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.run(
                        this@LoginActivity,
                        mSecretUrl,
                        getString(R.string.label_privacy_policy)
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ColorUtils.getColor(R.color.colorBlue)
                    ds.isUnderlineText = false
                }
            })
            .create()
    }

    override fun showFormByLoginType(type: String?) {
        // A null type keeps the current mLoginType, which is how initView shows the form chosen in
        // initData.
        if (type != null) {
            mLoginType = type
        }
        if (mLoginType == "password") {
            findViewById<TextView>(R.id.tv_title).text = getString(R.string.title_login)
            findViewById<LinearLayout>(R.id.ll_mobile).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.ll_pwd).visibility = View.VISIBLE
            //将剩下的两个表单项隐藏
            findViewById<LinearLayout>(R.id.ll_sub_username).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_code).visibility = View.GONE
            mAccountEdit = findViewById<EditText>(R.id.edit_mobile)
            mSecretEdit = findViewById<EditText>(R.id.edit_pwd)
            // These names become POST parameter keys in login(). For example, in password mode the
            // request carries mobile=<edit_mobile>, password=<edit_pwd> and type=password.
            mAccountParamKey = "mobile"
            mSecretParamKey = "password"
        } else if (mLoginType == "subacc") {
            findViewById<TextView>(R.id.tv_title).text = getString(R.string.title_sub_login)
            //显示子账号表单项和密码表单项，将剩下的两个表单项隐藏
            findViewById<LinearLayout>(R.id.ll_sub_username).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.ll_pwd).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_mobile).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_code).visibility = View.GONE
            // Sub-account mode reuses edit_pwd for the secret but reads the account from
            // edit_sub_username, posted as sub_account and sub_account_password.
            mAccountEdit = findViewById<EditText>(R.id.edit_sub_username)
            mSecretEdit = findViewById<EditText>(R.id.edit_pwd)
            mAccountParamKey = "sub_account"
            mSecretParamKey = "sub_account_password"
        }else{
            findViewById<TextView>(R.id.tv_title).text = getString(R.string.title_login)
            findViewById<LinearLayout>(R.id.ll_mobile).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_code).visibility = View.VISIBLE
            //然后剩下的对应帐号表单项静默
            findViewById<LinearLayout>(R.id.ll_sub_username).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.ll_pwd).visibility = View.GONE
            // In SMS-code mode the secret is edit_code, posted as mobile_verify_code.
            mAccountEdit = findViewById<EditText>(R.id.edit_mobile)
            mSecretEdit = findViewById<EditText>(R.id.edit_code)
            mAccountParamKey = "mobile"
            mSecretParamKey = "mobile_verify_code"
        }
    }

    /**
     * 获取手机验证码
     */
    private fun getMobileCode() {
        // This reads edit_mobile directly rather than mAccountEdit, and only checks for empty input.
        val mobile = findViewById<EditText>(R.id.edit_mobile).text
        // An empty field shows the mobile hint as a warning and sends no request. Nothing else
        // about the number is checked.
        if (mobile.isEmpty()) {
            Toasty.warning(this@LoginActivity,getString(R.string.hint_mobile)).show()
            return
        }
        // Requests an SMS code with type "login" for the number in edit_mobile, whatever form is
        // currently showing.
        OkGo.post<CommonResponse<String>>("https://api.store.example/api/account/verifycode")
            .params("mobile", findViewById<EditText>(R.id.edit_mobile).text.toString())
            .params("type", "login")
            .execute(object : DialogCallback<CommonResponse<String>>(this@LoginActivity) {
                override fun onSuccess(response: Response<CommonResponse<String>>) {
                    Toasty.success(this@LoginActivity,response.body().msg).show()
                    // The countdown starts and focus moves to edit_code only after the server
                    // confirms the code was sent.
                    mCountDownTimer.start()
                    KeyboardUtils.showSoftInput(findViewById<EditText>(R.id.edit_code))
                }
            })
    }

    private fun login() {
        // Validation happens before the keyboard is hidden, so a failed check leaves the keyboard
        // open for correction.
        if (!checkFields()) {
            return
        }
        KeyboardUtils.hideSoftInput(this@LoginActivity)
        val request = OkGo.post<CommonResponse<StaffBean>>("https://api.store.example/api/account/login")
            .params(mAccountParamKey, mAccountEdit.text.toString())
            .params(mSecretParamKey, mSecretEdit.text.toString())
            .params("type", mLoginType)
        // The shared callback handles the response, including the 201 registration prompt.
        request.execute(mLoginCallback)
    }
     /**
      * Registers with the data returned in the 201 error: the mobile and reg_token, type
      * "reg_token", app 2 and the CHANNEL metadata value. On success it caches the staff data,
      * opens ShopInfoActivity and closes this screen.
      */
     fun register(reg:StaffBean) {
        OkGo.post<CommonResponse<StaffBean>>("https://api.store.example/api/account/regist")
            .params("mobile", reg.staff_mobile)
            .params("reg_token", reg.reg_token)
            .params("type", "reg_token")
            .params("app", 2)
            //获取渠道号
            .params("channel", FuncHelper.getMetaData(this@LoginActivity, "CHANNEL"))
            .execute(object : DialogCallback<CommonResponse<StaffBean>>(this@LoginActivity) {
                override fun onSuccess(response: Response<CommonResponse<StaffBean>>) {
                    val staff = response.body().data
                    FuncHelper.cacheStaffInfo(staff)
                    startActivity(Intent(this@LoginActivity, ShopInfoActivity::class.java))
                    finish()
                }
            })
    }


    /**
     * 阿里一键登录后执行
     */
    override fun accessByToken() {
        // Posts the token in mAliToken with type "onekey" to the same endpoint as form login.
        // Because it shares mLoginCallback, an unregistered number also leads to the registration
        // dialog.
        val request = OkGo.post<CommonResponse<StaffBean>>("https://api.store.example/api/account/login")
            .params("onekey_token", mAliToken)
            .params("type", "onekey")
        request.execute(mLoginCallback)
    }


    private fun checkFields(): Boolean {
        // Checks run in order: account, then secret, then agreement. The first failure shows that
        // field's own hint or the agreement notice, and returns false.
        if (mAccountEdit.text.isEmpty()) {
            Toasty.warning(this@LoginActivity,mAccountEdit.hint).show()
            return false
        }
        if (mSecretEdit.text.isEmpty()) {
            Toasty.warning(this@LoginActivity, mSecretEdit.hint).show()
            return false
        }
        if (!findViewById<CheckBox>(R.id.cb_check).isChecked) {
            Toasty.warning(this@LoginActivity,"请您阅读并同意服务条款").show()
            return false
        }
        return true
    }

    private fun popupLoginType() {
        // Collects the option ids handed to LoginTypePopup. For example, with mCheckRet false in
        // password mode the list is [stv_login_aliphone, stv_login_pwd], and with mCheckRet true
        // in SMS mode it is [stv_login_sms].
        val list = mutableListOf<Int>()
        // The one-key option is offered only when mCheckRet is true (one-key login can run).
        if (!mCheckRet) {
            list.add(R.id.stv_login_aliphone)
        }
        // Only the id matching the current mode is added. An unknown mLoginType adds nothing.
        when (mLoginType) {
            "verifycode" -> {
                list.add(R.id.stv_login_sms)
            }
            "password" -> {
                list.add(R.id.stv_login_pwd)
            }
            "subacc" -> {
                list.add(R.id.stv_login_sub)
            }
            else -> {
            }
        }
        XPopup.Builder(this@LoginActivity)
            .asCustom(LoginTypePopup(this, list, object : LoginTypePopup.OnClickListener {
                override fun onClick(view: View) {
                    when (view.id) {
                        R.id.stv_login_aliphone -> {
                            // Restarts the inherited one-key login flow. Its result is sent by
                            // accessByToken.
                            getLoginToken()
                        }
                        R.id.stv_login_sms -> {
                            // Switching the mode rebinds mAccountEdit, mSecretEdit and the param keys, but
                            // the text already typed into the fields stays as it is.
                            showFormByLoginType("verifycode")
                        }
                        R.id.stv_login_pwd -> {
                            // Switching to password mode shows ll_mobile and ll_pwd and binds the
                            // mobile and password keys for the next login().
                            showFormByLoginType("password")
                        }
                        R.id.stv_login_sub -> {
                            showFormByLoginType("subacc")
                        }
                    }
                }
            }))
            .show()
    }
}
