/*
 * Loads one member's record from the server using the vip_id passed in the launching Intent, fills
 * the screen's views with it, and then turns taps into navigation. initData reads the id,
 * doBusiness calls getInfo, and getInfo's success callback stores bean. Every click path except
 * back reads bean, so the required order is id, then request, then user actions. Most summary
 * views start another activity carrying bean's vip_id. A drop-down popup offers editing, recharge,
 * coupons, refund pages and deletion, and a separate button dials the member's phone after a
 * runtime permission request.
 */
package shop.randian.activity.member

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.tbruyelle.rxpermissions2.RxPermissions

import es.dmoral.toasty.Toasty

import shop.randian.R
import shop.randian.activity.RechargeSmsTips
import shop.randian.activity.WebActivity
import shop.randian.base.BaseActivity
import shop.randian.bean.CommonResponse
import shop.randian.bean.HttpParamsBean
import shop.randian.bean.head.ResultHead
import shop.randian.bean.member.MemberDetailsBean
import shop.randian.callback.DialogCallback
import shop.randian.databinding.ActivityMemberInfoBinding
import shop.randian.view.ConfirmDialog

class MemberInfoActivity : BaseActivity<ActivityMemberInfoBinding>() {

    /**
     * Read from the "vip_id" extra, falling back to 0 when the extra is absent; only getInfo sends
     * this value, and every later action uses bean's vip_id instead.
     */
    var vipid = 0
    /**
     * A new window is assigned on each showPop call; the item listeners dismiss whichever window
     * the field holds when they run.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Stays null until getInfo receives code 0 with non-empty data. Every handler below
     * dereferences it with !!; onDebouncingClick lets only the back button through until then.
     */
    var bean: MemberDetailsBean? = null

    override fun initData(bundle: Bundle?) {
        vipid = intent.getIntExtra("vip_id", 0)
    }

    override fun setImmersionBar() {
        ImmersionBar.with(this)
            .titleBar(mBinding.toolbar)
            .statusBarColor(R.color.colorTransparent)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        // Registers the back button, the two header actions and the eight summary or entry views,
        // whose taps all arrive in onDebouncingClick.
        applyDebouncingClickListener(
            mBinding.llBack,
            mBinding.llAction,
            mBinding.llActionone,
            mBinding.balance,
            mBinding.cardNum,
            mBinding.couponNum,
            mBinding.pointNum,
            mBinding.billInfo,
            mBinding.addmoneyInfo,
            mBinding.buyshopInfo,
            mBinding.backMoneyInfo
        )
    }

    override fun doBusiness() {
        // Nothing beyond the back button responds until this single request succeeds, and no retry
        // is made on failure.
        getInfo()
    }

    override fun onDebouncingClick(view: View) {
        // Views are matched by identity, and back is tested before the bean check so the screen
        // can be left before the details load.
        if (view === mBinding.llBack) {
            finish()
        } else if (bean == null) {
            // Every other view needs the member's details, so it does nothing until they have loaded.
            return
        } else if (view === mBinding.llActionone) {
            callphone()
        } else if (view === mBinding.llAction) {
            showPop(view)
        } else if (view === mBinding.balance) {
            intentBalance()
        } else if (view === mBinding.cardNum) {
            intentCard()
        } else if (view === mBinding.couponNum) {
            intentCoupon()
        } else if (view === mBinding.pointNum) {
            intentPoint()
        } else if (view === mBinding.billInfo) {
            intentBill()
        } else if (view === mBinding.addmoneyInfo) {
            intentAddMoney()
        } else if (view === mBinding.buyshopInfo) {
            intentBuyshop()
        } else if (view === mBinding.backMoneyInfo) {
            intentBackMoney()
        }
    }

    /**
     * Each intent helper sends the loaded member's id under "vip_id" and relies on
     * onDebouncingClick having already confirmed that bean is set.
     */
    private fun intentBackMoney() {
        val intent = Intent(mActivity, PointActivity::class.java)
        intent.putExtra("vip_id", bean!!.vip_id)
        startActivity(intent)
    }

    private fun intentBuyshop() {
        val intent = Intent(mActivity, DuihuanActivity::class.java)
        intent.putExtra("vip_id", bean!!.vip_id)
        startActivity(intent)
    }

    /**
     * This shares RechargeActivity with intentBalance; only the "name" extra, "yue" here and
     * "chongzhi" there, tells the two launches apart.
     */
    private fun intentAddMoney() {
        val intent = Intent(mActivity, RechargeActivity::class.java)
        intent.putExtra("vip_id", bean!!.vip_id)
        intent.putExtra("name", "yue")
        startActivity(intent)
    }

    private fun intentBill() {
        val intent = Intent(mActivity, BalanceActivity::class.java)
        intent.putExtra("vip_id", bean!!.vip_id)
        startActivity(intent)
    }

    private fun intentPoint() {
        val intent = Intent(mActivity, BackMoneyActivity::class.java)
        intent.putExtra("vip_id", bean!!.vip_id)
        startActivity(intent)
    }

    private fun intentCoupon() {
        val intent = Intent(mActivity, MemberCouponActivity::class.java)
        intent.putExtra("vip_id", bean!!.vip_id)
        startActivity(intent)
    }

    private fun intentCard() {
        val intent = Intent(mActivity, CardNumActivity::class.java)
        intent.putExtra("vip_id", bean!!.vip_id)
        startActivity(intent)
    }

    private fun intentBalance() {
        val intent = Intent(mActivity, RechargeActivity::class.java)
        intent.putExtra("vip_id", bean!!.vip_id)
        intent.putExtra("name", "chongzhi")
        startActivity(intent)
    }

    private fun showPop(view: View) {
        // The content is inflated again on every tap without a parent, so nothing from an earlier
        // opening carries over.
        val contentView = LayoutInflater.from(this).inflate(R.layout.dialog_memberright, null, false)
        // The final true makes the window focusable, so it takes key input such as back while it
        // is shown.
        popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // A background is set alongside isOutsideTouchable so that a tap outside the window
        // dismisses it.
        popupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow?.isOutsideTouchable = true
        popupWindow?.isTouchable = true
        val updinfo = contentView.findViewById<TextView>(R.id.tv_updinfo)
        val recharge = contentView.findViewById<TextView>(R.id.tv_recharge)
        val getcoupon = contentView.findViewById<TextView>(shop.randian.car.R.id.tv_coupon)
        val accountrefund = contentView.findViewById<TextView>(R.id.tv_accountRefund)
        val cardrefund = contentView.findViewById<TextView>(R.id.tv_cardRefund)
        val delmember = contentView.findViewById<TextView>(R.id.tv_delmember)
        val reargerefund = contentView.findViewById<TextView>(R.id.tv_reargeRefund)
        updinfo.setOnClickListener(View.OnClickListener { //修改会员资料
            // Every item dismisses the popup before acting, so the popup never stays over the
            // screen or dialog it opens.
            popupWindow?.dismiss()
            val intent = Intent(mActivity, EditMemberActivity::class.java)
            intent.putExtra("vip_id", bean!!.vip_id)
            startActivity(intent)
        })
        recharge.setOnClickListener(View.OnClickListener {
            popupWindow?.dismiss()
            val intent = Intent(mActivity, MemberRechargeActivity::class.java)
            // Unlike the other targets, the recharge screen also receives the member's name and
            // mobile number, copied from bean at tap time.
            intent.putExtra("vip_id", bean!!.vip_id)
            intent.putExtra("vip_name", bean!!.vip_name)
            intent.putExtra("vip_mobile", bean!!.vip_mobile)
            startActivity(intent)
        })
        //领取优惠券
        getcoupon.setOnClickListener(View.OnClickListener {
            popupWindow?.dismiss()
            val intent = Intent(mActivity, GetCouponActivity::class.java)
            intent.putExtra("vip_id", bean!!.vip_id)
            startActivity(intent)
        })
        //余额退款
        accountrefund.setOnClickListener(View.OnClickListener {
            popupWindow?.dismiss()
            // Each refund item opens a fixed web page with the member id appended as the vip_id
            // query parameter; this screen is not refreshed when the page closes.
            WebActivity.run(mActivity, "https://api.member-shop.example/html5/vip/refund_account.html?vip_id=" + bean!!.vip_id, "")
        })
        //次卡退款
        cardrefund.setOnClickListener(View.OnClickListener {
            popupWindow?.dismiss()
            WebActivity.run(mActivity, "https://api.member-shop.example/html5/vip/refund_card.html?vip_id=" + bean!!.vip_id, "")
        })
        //删除会员
        delmember.setOnClickListener(View.OnClickListener {
            popupWindow?.dismiss()
            // Deletion takes two steps: the popup item only builds this confirmation dialog, and
            // delMember runs from the dialog's listener.
            val confirmDialog = ConfirmDialog(mActivity, ConfirmDialog.OnClickListener { dialog: Dialog? -> delMember() })
            confirmDialog.setTitle("提示")
            confirmDialog.setContent("请确保已为该会员清空了余额、次卡等资产，删除会员不会核减营收，也不可恢复,确定要删除吗？")
            confirmDialog.setPositiveButton("确定")
            confirmDialog.setNegativeButton("取消")
            confirmDialog.show()
        })
        //充值卡退款
        reargerefund.setOnClickListener(View.OnClickListener {
            popupWindow?.dismiss()
            WebActivity.run(
                mActivity,
                "https://api.member-shop.example/html5/vip/refund_rechargecard.html?vip_id=" + bean!!.vip_id,
                ""
            )
        })
        // The popup is anchored directly below the tapped action view.
        popupWindow?.showAsDropDown(view)
    }

    /**
     * 删除会员
     */
    internal fun delMember() {
        // Only vip_id is posted. On success the server's msg is shown and this screen closes,
        // because the member it displays no longer exists.
        OkGo.post<CommonResponse<Void>>("https://api.member-shop.example/api/vip/del_vip")
                .params("vip_id", bean!!.vip_id)
                .execute(object : DialogCallback<CommonResponse<Void>>(mActivity) {
                    public override fun onSuccess(response: Response<CommonResponse<Void>>?) {
                        super.onSuccess(response)
                        Toasty.success(mActivity, response!!.body().msg).show()
                        finish()
                    }

                    public override fun onError(response: Response<CommonResponse<Void>>?) {
                        // Errors get only the base callback's handling, so the screen stays open
                        // with the member still shown.
                        super.onError(response)
                    }
                })
    }

    private fun callphone() {
        // The call intent is built only after the permission result arrives, because ACTION_CALL
        // dials directly and needs CALL_PHONE to be granted.
        RxPermissions(mActivity).request(Manifest.permission.CALL_PHONE).subscribe { granted: Boolean ->
            if (granted) { //拿到了打电话的权限
                //如果电话号码存在我们就开始拨打电话
                val intent = Intent()
                intent.action = Intent.ACTION_CALL
                val mobile = bean!!.vip_mobile
                // A null or empty number shows a tip instead of launching a call with an empty
                // tel: URI.
                if (mobile != null && mobile.isNotEmpty()) {
                    intent.data = Uri.parse("tel:$mobile")
                    startActivity(intent)
                } else {
                    RechargeSmsTips.tipsDialog(mActivity, "此会员没有联系方式哦")
                }
            } else { //申请电话权限失败
                // If the permission is refused, a tip is shown and nothing is dialed.
                RechargeSmsTips.tipsDialog(mActivity, "请开启app拨打电话权限")
            }
        }
    }

    /**
     * 获取会员详情
     */
    private fun getInfo() {
        // The request sends the shared parameters from HttpParamsBean.params() plus vipid. The
        // body is parsed by hand in two stages: first into ResultHead, then its data string into
        // MemberDetailsBean.
        OkGo.post<String>("https://api.member-shop.example/api/vip/info")
                .params(HttpParamsBean.params())
                .params("vip_id", vipid)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        val head = JSON.parseObject(response.body(), ResultHead::class.java)
                        // Only a reply with code 0 and non-empty data fills the views. Any other
                        // reply leaves bean null and the layout's defaults in place, with no
                        // message shown.
                        if (null != head.data) {
                            if (head.code == 0 && head.data!!.isNotEmpty()) {
                                bean = JSON.parseObject(head.data, MemberDetailsBean::class.java)
                                val sex = bean?.vip_gender
                                // Gender values 1 and 2 each pick an icon; any other value,
                                // including a missing one, hides the icon entirely.
                                if (sex == 1) {
                                    mBinding.vipSex.setImageResource(R.mipmap.smallboy)
                                } else if (sex == 2) {
                                    mBinding.vipSex.setImageResource(R.mipmap.smallgirl)
                                } else {
                                    mBinding.vipSex.visibility = View.GONE
                                }
                                mBinding.tvName.text = bean?.vip_name
                                mBinding.tvViptype.text = bean?.vip_rank_cn
                                mBinding.tvMobile.text = bean?.vip_mobile
                                // A null or empty note shows the placeholder text; otherwise the
                                // note is appended after the label prefix.
                                mBinding.tvNote.text = if (bean?.vip_note.isNullOrEmpty()) "备注：无备注信息~" else "备注：" + bean?.vip_note
                                // Each number is shown with a unit suffix appended to its string
                                // form, so vip_funds 12.5 reads as 12.5元.
                                mBinding.tvMoney.text = bean?.vip_funds.toString() + "元"
                                mBinding.tvCard.text = bean?.vip_cards.toString() + "张"
                                mBinding.tvPoints.text = bean?.vip_points.toString() + "点"
                                mBinding.tvCoupon.text = bean?.vip_coupon.toString() + "张"
                                mBinding.tvAllmoney.text = bean?.vip_funds_sum.toString() + "元"
                                mBinding.tvBirthday.text = bean?.vip_birthday
                                mBinding.tvStaff.text = bean?.vip_last_consumption_time_cn
                                mBinding.tvAddtime.text = bean?.vip_addtime
                                mBinding.tvAddstaff.text = bean?.vip_add_staff_name
                                mBinding.tvLastpay.text = bean?.vip_last_pay_time
                            }
                        }
                    }

                    // Only the base handling runs, so bean stays null and all taps except back
                    // continue to be ignored.
                    override fun onError(response: Response<String>) {
                        super.onError(response)
                    }
                })
    }
}
