/*
 * Collects a shop name, a contact and a staff password, posts them to the server, and then opens
 * MainActivity; btnJump opens MainActivity without saving anything. initView fills the
 * customer-service phone line, styles the system bars and wires the three clickable views.
 * editShopInfo validates with checkFields first. Only a successful response reports registration
 * events, stores the shop and contact names through SPStaticUtils and leaves the screen.
 */
package shop.randian.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.PhoneUtils
import com.bytedance.applog.GameReportHelper
import com.gyf.immersionbar.ImmersionBar
import com.kwai.monitor.log.TurboAgent
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import es.dmoral.toasty.Toasty

import shop.randian.R
import shop.randian.base.BaseActivity
import shop.randian.bean.CommonResponse
import shop.randian.callback.DialogCallback
import shop.randian.databinding.ActivityShopInfoBinding
import shop.randian.utils.FuncHelper
import shop.randian.utils.SPStaticUtils

/**
 * 完善门店信息
 */
class ShopInfoActivity : BaseActivity<ActivityShopInfoBinding>() {

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        // Uses the configured number when one exists, and the bundled string resource when the
        // config returns null.
        var tel = FuncHelper.getConfig("app_telephone")
        if (tel == null)
            tel = this.getString(R.string.consultant_tel)
        // The same "客服电话：" prefix is stripped again before dialing, so both places must change
        // together.
        mBinding.includeLoginBottom.tvConsultant.text = "客服电话：$tel"
        ImmersionBar.with(this)
            .statusBarColor(R.color.colorGrayBg)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.colorWhite)
            .navigationBarDarkIcon(true)
            .fitsSystemWindows(true)
            .init()
        applyDebouncingClickListener(
            mBinding.btnReg,
            mBinding.btnJump,
            mBinding.includeLoginBottom.tvConsultant
        )
    }

    override fun onDebouncingClick(v: View?) {
        // Clicks are routed by view id rather than by view reference.
        when (v?.id) {
            R.id.btn_reg -> {
                editShopInfo()
            }
            R.id.btn_jump -> {
                goHome()
            }
            shop.randian.car.R.id.tv_consultant -> {
                // Dials the displayed text minus its prefix. For example, "客服电话：12345" dials
                // "12345".
                PhoneUtils.dial(mBinding.includeLoginBottom.tvConsultant.text.toString().removePrefix("客服电话："))
            }
        }
    }

    override fun initData(bundle: Bundle?) {}

    override fun doBusiness() {}

    private fun editShopInfo() {
        // Returns before any request when a field is empty; checkFields has already shown the
        // warning.
        if (!checkFields())
            return
        OkGo.post<CommonResponse<Void?>>("https://api.store-service.example/api/account/editshop")
            .params("shop_name", mBinding.editShop.text.toString())
            .params("shop_contact", mBinding.editContact.text.toString())
            .params("staff_pwd", mBinding.editSetPwd.text.toString())
            .execute(object : DialogCallback<CommonResponse<Void?>>(this) {
                override fun onSuccess(response: Response<CommonResponse<Void?>>) {
                    GameReportHelper.onEventRegister("wechat", true)
                    TurboAgent.onRegister()
                    SPStaticUtils.put("shop_name", mBinding.editShop.text.toString())
                    // The contact field is stored under the group_name key.
                    SPStaticUtils.put("group_name", mBinding.editContact.text.toString())
                    goHome()
                }
            })
    }

    private fun checkFields(): Boolean {
        // Fields are checked in form order. Only the first empty field's hint is shown as the
        // warning, and the method stops there.
        if (mBinding.editShop.text.isEmpty()) {
            Toasty.warning(this, mBinding.editShop.hint).show()
            return false
        }
        if (mBinding.editContact.text.isEmpty()) {
            Toasty.warning(this, mBinding.editContact.hint).show()
            return false
        }
        if (mBinding.editSetPwd.text.isEmpty()) {
            Toasty.warning(this, mBinding.editSetPwd.hint).show()
            return false
        }
        return true
    }

    private fun goHome() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes this screen, so pressing back from MainActivity does not return to the
        // form.
        finish()
    }
}
