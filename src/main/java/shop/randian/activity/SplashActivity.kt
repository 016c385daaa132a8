/*
 * Runs when the app launches. doBusiness starts a config request, whose result is only cached, and
 * checks a stored privacy-consent flag without waiting for that request. If consent is missing, a
 * dialog asks for it: agreeing stores the flag and calls init, and refusing finishes the activity.
 * init sets up Bugly crash reporting, the QbSdk web environment, AppLog, MdidSdkHelper and
 * TurboAgent. It then schedules goActivity, which picks the next screen from stored values and
 * closes the splash. Because goActivity is only scheduled from init, the app never leaves this
 * screen without consent.
 */
package shop.randian.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View

import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.bytedance.applog.AppLog
import com.bytedance.applog.ILogger
import com.bytedance.applog.InitConfig
import com.kwai.monitor.log.TurboAgent
import com.kwai.monitor.log.TurboConfig
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.orhanobut.logger.Logger
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.smtt.sdk.QbSdk

import shop.randian.R
import shop.randian.base.BaseActivity
import shop.randian.bean.CommonResponse
import shop.randian.bean.ConfigBean
import shop.randian.bean.HttpParamsBean
import shop.randian.callback.JsonCallback
import shop.randian.databinding.ActivitySplashBinding
import shop.randian.utils.FuncHelper
import shop.randian.utils.SPStaticUtils
import shop.randian.view.AgreeDialog

/**
 * 闪屏页
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun doBusiness() {

        // Config is requested before the consent check and is not waited on, so its response may
        // arrive after navigation has already happened.
        getConfig()
        checkAgreement()

    }

    fun getConfig() {
        OkGo.get<CommonResponse<ConfigBean>>("https://api.store.example/api/config/getconfig")
            .params(HttpParamsBean.params())
            .execute(object : JsonCallback<CommonResponse<ConfigBean>>(this) {
                override fun onSuccess(response: Response<CommonResponse<ConfigBean>>) {
                    // The body's data is passed to FuncHelper for caching; nothing on this screen
                    // depends on it.
                    var data = response.body().data
                    FuncHelper.cacheConfigInfo(data)
                }
            })
    }

    /**
     * 检查隐私协议
     */
    private fun checkAgreement() {

        // The flag defaults to false, so the dialog appears on the first launch and on every
        // launch until the user agrees.
        if (!isAgreePrivacy()) {
            AgreeDialog.Builder(this).setOnConfirmClickListener(
                "同意",
                object : AgreeDialog.onConfirmClickListener {
                    override fun onClick(view: View) {
                        // The flag is stored before init runs, so later launches take the else
                        // branch and skip the dialog.
                        SPStaticUtils.put("agreePrivacy", true)
                        init()
                    }
                }).setOnCancelClickListener("不同意", object : AgreeDialog.onCancelClickListener {
                override fun onClick(view: View) {
                    // Refusing finishes without calling init, so no SDK is set up and no
                    // navigation is scheduled.
                    finish()
                }
            }).build()
                .shown()
        } else {
            init()
        }
    }

    private fun init() {

        Beta.upgradeDialogLayoutId = R.layout.dialog_upgrade

        // init Bugly
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false)
        // staff_id defaults to 0, so a user with no stored id is reported to CrashReport as "0".
        CrashReport.setUserId(SPStaticUtils.getInt("staff_id", 0).toString())
        // init crashReport
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false)

        QbSdk.initX5Environment(this, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
            }

            override fun onViewInitFinished(arg0: Boolean) {
                Logger.t("QbSdk").d("onViewInitFinished is $arg0")
            }
        })

        //头条初始化
        val config = InitConfig("YOUR_APPLOG_APP_ID", "tuiguang")
        config.setUriConfig(0)
        config.setLogger(ILogger { s, throwable ->
            Logger.t("头条sdk初始化").v(s)
        })
        config.setEnablePlay(true)
        config.setAbEnable(true)
        config.setAutoStart(true)
        AppLog.init(this, config);


        // The listener only logs the identifiers; if the supplier is null it returns without
        // logging anything.
        MdidSdkHelper.InitSdk(this, true, object : IIdentifierListener {
            override fun OnSupport(isSupport: Boolean, supplier: IdSupplier?) {
                if (supplier == null) {
                    return
                }
                var oaid = supplier.oaid
                var vaid = supplier.vaid
                var aaid = supplier.aaid
                var msg = StringBuilder()
                    .append("support: ").append(if (isSupport) "true" else "false")
                    .append("\n").append("OAID: ").append(oaid)
                    .append("\n").append("VAID: ").append(vaid)
                    .append("\n").append("AAID: ").append(aaid)
                    .append("\n").toString()
                // All three identifiers and the support flag are logged together in one entry at
                // error level.
                Logger.t("MdidSdkHelper").e(msg)

            }
        })

        val turboConfig = TurboConfig.TurboConfigBuilder.create(this)
            .setAppId("YOUR_KWAI_APP_ID")
            .setAppName("shopapp")
            .setAppChannel("kuaishou")
            .setEnableDebug(false)
            .build()
        TurboAgent.init(turboConfig)

        // The no-argument Handler posts to the current thread's looper, which is the main thread
        // here. Navigation happens 2000 ms later whether or not the SDK callbacks above have
        // fired.
        Handler().postDelayed(Runnable { goActivity() }, 2000)
    }

    private fun goActivity() {
        var intent = Intent()
        // firstStart defaults to true, and nothing in this activity sets it to false.
        if (isFirstStart()) {
            intent.setClass(this, GuideActivity::class.java)
        } else {
            var id: Int =
                SPStaticUtils.getInt("staff_id", 0)
            var token: String =
                SPStaticUtils.getString("staff_auth_token")
            Logger.t(javaClass.simpleName).d("staff_id:$id")
            // For example, staff_id 0 goes to LoginActivity. staff_id 12 with a null or empty
            // token also goes to LoginActivity, and staff_id 12 with a token goes to MainActivity.
            if (id != 0) {
                if (token.isNullOrEmpty()) {
                    intent.setClass(this, LoginActivity::class.java)
                } else {
                    intent.setClass(this, MainActivity::class.java)
                }
            } else {
                intent.setClass(this, LoginActivity::class.java)
            }
        }
        startActivity(intent)
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }

    private fun isFirstStart(): Boolean {
        return SPStaticUtils.getBoolean("firstStart", true)
    }

    private fun isAgreePrivacy(): Boolean {
        return SPStaticUtils.getBoolean("agreePrivacy", false)
    }
}
