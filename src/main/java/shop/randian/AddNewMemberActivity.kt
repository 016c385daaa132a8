/*
 * Collects a new member's name, phone, optional birthday, gender, remark and chosen coupons, then
 * posts them to the member-add endpoint. On start, initData builds the birthday picker and
 * doBusiness fetches the valid coupons into couponListBeans, which the coupon popup offers. Each
 * pick is appended to selcouponList and redrawn as a removable row in llCoupon. Birthday and
 * gender live only as label text until sub() validates the form, reads those labels back into
 * fields and sends everything. A successful add opens a popup that leads to recharge, card
 * opening, or a refresh event and closing.
 */
package shop.randian

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.alibaba.fastjson.JSON
import com.lxj.xpopup.XPopup
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

import org.greenrobot.eventbus.EventBus

import shop.randian.activity.RechargeSmsTips
import shop.randian.activity.member.MemberRechargeActivity
import shop.randian.activity.member.OpenCardActivity
import shop.randian.base.BaseActivity
import shop.randian.bean.HttpParamsBean
import shop.randian.bean.head.ResultHead
import shop.randian.bean.member.CouponBean
import shop.randian.bean.member.CouponListBean
import shop.randian.bean.member.NewAddMemberBean
import shop.randian.databinding.ActivityAddNewMemberBinding
import shop.randian.datepicker.CustomDatePicker
import shop.randian.datepicker.DateFormatUtils
import shop.randian.event.RefreshEvent
import shop.randian.utils.ErrorCodeUtil
import shop.randian.utils.StringUtil
import shop.randian.utils.SupportMultipleScreensUtil
import shop.randian.utils.TimeUtil
import shop.randian.view.ConfirmDialog
import shop.randian.view.CouponPop
import shop.randian.view.DepositPop
import shop.randian.view.Sexpop

class AddNewMemberActivity : BaseActivity<ActivityAddNewMemberBinding>() {

    /**
     * Created once in initTimerPicker and null before that, so the click handler reaches it
     * through a safe call.
     */
    var mTimerPicker: CustomDatePicker? = null
    /**
     * Coupons offered by the coupon popup. Only getcoupon's success path fills it, so it stays
     * empty when the request fails or returns a nonzero code or empty data.
     */
    val couponListBeans = ArrayList<CouponListBean>()
    /**
     * Coupons the user picked, in pick order. Both the rows in llCoupon and the ids that sub()
     * sends are built from this list.
     */
    val selcouponList = ArrayList<CouponListBean>()
    /**
     * Rewritten from the birthday label on every sub() call, so its value between submits has no
     * effect.
     */
    var birthday = ""

    /**
     * Gender code sent as vip_gender. It is set only inside sub(), from the label text and not
     * from the popup's code.
     */
    var sex = 1

    override fun initData(savedInstanceState: Bundle?) {

        initTimerPicker()

    }

    private fun initTimerPicker(){

        val now = DateFormatUtils.long2Str(System.currentTimeMillis(), true)
        // The picker's lower bound is January 1 of the year 100 years back. If the current year is
        // Y, the string is "(Y-100)-01-01 00:00", and the upper bound is the current time.
        val thenTime = "${TimeUtil.getTimeInt("yyyy") -100}-01-01 00:00"

        //初始化自定义时间选择器
        mTimerPicker = CustomDatePicker(this, object :
            CustomDatePicker.Callback {
            override fun onTimeSelected(timeStamp: Long) {
                // The chosen date is stored only as label text, and sub() reads it back from the
                // label.
                mBinding.tvBirthday.text = DateFormatUtils.long2Str(timeStamp,false)

            }
        }, thenTime, now)
        // The picker is set to dismiss on cancel, show dates without hours and minutes, loop its
        // wheels and animate.
        mTimerPicker!!.setCancelable(true)
        //    不显示时和分
        mTimerPicker!!.setCanShowPreciseTime(false)
        //      // 允许循环滚动
        mTimerPicker!!.setScrollLoop(true)
        //      // 允许滚动动画
        mTimerPicker!!.setCanShowAnim(true)

    }

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        mActivity = this@AddNewMemberActivity
        mBinding.addTop.tvMenuname.text = "新开会员"
        mBinding.addTop.tvRight.text = "批量导入"
        mBinding.addTop.tvRight.setTextColor(Color.parseColor("#6666FF"))
        // onDebouncingClick dispatches by identity among exactly these six views, so a clickable
        // view missing from this list gets no handler.
        applyDebouncingClickListener(mBinding.addTop.llBack,mBinding.rlBirthday,mBinding.rlSex,mBinding.addTop.rlRight,
            mBinding.tvCoupon,mBinding.tvSave)


    }

    override fun doBusiness() {
        getcoupon()
    }

    private fun getcoupon() {
        OkGo.post<String>("https://api.vendor.example/api/coupon/get_ios_valid_list")
            .params(HttpParamsBean.params())
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    // The response is a ResultHead envelope whose data field is itself a JSON
                    // string, which is parsed again as a CouponBean.
                    val baseBean = JSON.parseObject(response.body(), ResultHead::class.java)
                    if (baseBean.code == 0){
                        if (baseBean.data !=null && baseBean.data.isNotEmpty()){
                             val couponBean = JSON.parseObject(baseBean.data,CouponBean::class.java)
                             // addAll appends, so calling getcoupon a second time would list every
                             // coupon twice. doBusiness calls it once.
                             couponListBeans.addAll(couponBean.list)

                        }
                    }

                }

                override fun onError(response: Response<String>) {
                    super.onError(response)
                }
            })
    }

    override fun onDebouncingClick(view: View?) {
        if (view == mBinding.addTop.llBack){
             finish()
        }else if (view == mBinding.addTop.rlRight){
              showAllInPop()
        }else if (view == mBinding.rlBirthday){
             // The current label text is handed to the picker when it opens.
             mTimerPicker?.show(mBinding.tvBirthday.text.toString())
        }else if (view == mBinding.rlSex){
              selectSexpop()
        }else if (view == mBinding.tvCoupon){
             selectCouponPop()
        }else if (view == mBinding.tvSave){
             sub()
        }

    }

    private fun selectCouponPop(){
        XPopup.Builder(this)
            .asCustom(CouponPop(this,couponListBeans).setSelectCoupon(object : CouponPop.setCouponListener{
                override fun select(bean: CouponListBean) {
                    // There is no duplicate check. Picking the same coupon twice shows two rows
                    // and sends its id twice.
                    selcouponList.add(bean)
                    showSelectedCoupons()
                }

            })).show()
    }

    private fun selectSexpop(){
        XPopup.Builder(this)
            .asCustom(Sexpop(this).setSexSelListener(object : Sexpop.SexSelListener{
                // Code 1 shows "男" and any other code shows "女". Only the label changes here, and
                // sub() later maps that text to 1 or 2.
                override fun select(sex_code: Int) {
                    if(sex_code ==1){
                        mBinding.tvSex.text = "男"
                    }else{
                        mBinding.tvSex.text = "女"
                    }
                }

            })).show()
    }

    fun showAllInPop(){
        // The dialog is informational only. Its dismiss callback is empty and the negative button
        // is hidden, leaving a single acknowledge button.
        ConfirmDialog(this, null)
            .setDissMissDialog(object : ConfirmDialog.dissMissDialog{
                override fun onClick() {

                }
            }).setTitle("提示").setContent("因每家门店的会员数据格式不统一，批量导入需联系客服为你手动导入，此项服务是免费的，请在“我的”页面联系客服操作！").setPositiveButton("我知道了")
            .setHideNegative()
            .show()

    }

    /**
     * Checks run in order and stop at the first failure. With an empty name and a bad phone, only
     * the name toast appears.
     */
    fun isSave():Boolean{
        if (mBinding.etName.text.toString().isEmpty()){
            Toast.makeText(this,"请填写会员姓名", Toast.LENGTH_LONG).show()
            return false
        }
        if (!StringUtil.isMobilephone(mBinding.etPhone.text.toString())){
            Toast.makeText(this,"请正确输入手机号", Toast.LENGTH_LONG).show()
            return false
        }

        return true
    }

    fun showSelectedCoupons(){
          // All rows are cleared before the rebuild, so the rows always match selcouponList
          // one-to-one.
          mBinding.llCoupon.removeAllViews()
          for (i in 0 until selcouponList.size){
               val view =  LayoutInflater.from(this).inflate(R.layout.item_coupon,null,false)
              val tvMoney = view.findViewById<TextView>(R.id.tv_money)
              val tvName = view.findViewById<TextView>(R.id.tv_name)
              val tvUse = view.findViewById<TextView>(R.id.tv_use)
              val ivDel = view.findViewById<ImageView>(R.id.iv_del)
              val bean = selcouponList[i]
              // A coupon with coupon_val 10 is shown as "￥10元".
              tvMoney.text = "￥"+bean.coupon_val +"元"
              tvName.text = bean.coupon_type_cn
              tvUse.text = bean.coupon_minimum_cn

              ivDel.setOnClickListener(object : View.OnClickListener{
                  override fun onClick(v: View?) {
                      // Removing by the captured index stays correct only because
                      // showSelectedCoupons() immediately rebuilds every row with fresh indices.
                      selcouponList.removeAt(i)
                      showSelectedCoupons()
                  }

              })
              // Each inflated row is scaled for the screen before it is attached, because it was
              // inflated without a parent.
              SupportMultipleScreensUtil.scale(view)

              mBinding.llCoupon.addView(view)

          }
    }

    fun sub(){
        // The request is sent only when the name is non-empty and the phone passes
        // StringUtil.isMobilephone.
        if (isSave()){
             val list = ArrayList<String>()
            for (bean in selcouponList){
                // Each coupon id goes through toInt before being turned into a string, so the ids
                // are sent as plain integer text.
                list.add(bean.coupon_id.toInt().toString())
            }
            // A label still showing the literal "选填" counts as no birthday chosen, and an empty
            // birthday is sent.
            if (mBinding.tvBirthday.text.toString() != "选填"){
                birthday = mBinding.tvBirthday.text.toString()
            }else{
                birthday = ""
            }

            // "男" maps to 1, and any other label text, including an unchosen one, maps to 2.
            if (mBinding.tvSex.text.toString() == "男"){
                sex = 1
            }else{
                sex = 2
            }

            // The shared params from HttpParamsBean come first, then the member fields. The coupon
            // ids are added to the URL as one repeated vip_coupon_ids[] key, so ids 3 and 7 become
            // two entries.
            OkGo.post<String>("https://api.vendor.example/api/vip/add")
                .params(HttpParamsBean.params())
                .params("api_version", 2)
                .params("vip_name", mBinding.etName.text.toString())
                .params("vip_mobile", mBinding.etPhone.text.toString())
                .params("vip_birthday", birthday)
                .params("vip_gender", sex)
                .addUrlParams("vip_coupon_ids[]",list)
                .params("vip_note", mBinding.etRemark.text.toString())
                .execute(object : StringCallback(){
                    override fun onSuccess(response: Response<String>?) {
                        val baseBean = JSON.parseObject(response?.body(), ResultHead::class.java)
                        // Code 0 is a successful add, 105 gets its own SMS tips dialog, and every
                        // other code goes to the shared error handler.
                        when(baseBean.code){
                            0-> {
                                // The data string is parsed into a NewAddMemberBean, whose id,
                                // name and mobile are passed to whichever follow-up screen is
                                // chosen.
                                val newAddMemberBean = JSON.parseObject(baseBean.data,NewAddMemberBean::class.java)
                                XPopup.Builder(this@AddNewMemberActivity)
                                    .asCustom(DepositPop(this@AddNewMemberActivity).setSelectMemberRechargeListener(object : DepositPop.selectMemberRechargeListener{
                                        override fun selectMemberRecharge() {
                                            val intent = Intent(this@AddNewMemberActivity,MemberRechargeActivity::class.java)
                                            // vip_id is converted with toInt, so the receiving
                                            // screen must read it as an Int extra.
                                            intent.putExtra("vip_id",newAddMemberBean.vip_id.toInt())
                                            intent.putExtra("vip_name",newAddMemberBean.vip_name)
                                            intent.putExtra("vip_mobile",newAddMemberBean.vip_mobile)
                                            startActivity(intent)
                                            // This screen finishes after launching recharge, so
                                            // back navigation does not return to the filled-in
                                            // form.
                                            finish()

                                        }

                                    }).setSelectMemberOpenCardListener(object : DepositPop.selectMemberOpenCardListener{
                                        override fun selectOpenCard() {
                                            val intent = Intent(this@AddNewMemberActivity,OpenCardActivity::class.java)
                                            intent.putExtra("vip_id",newAddMemberBean.vip_id.toInt())
                                            intent.putExtra("vip_name",newAddMemberBean.vip_name)
                                            intent.putExtra("vip_mobile",newAddMemberBean.vip_mobile)
                                            startActivity(intent)
                                            finish()
                                        }

                                    }).setcloseListener(object : DepositPop.closeListener{
                                        override fun close() {
                                            // Only the close path posts RefreshEvent("addMember").
                                            // The recharge and open-card paths finish without
                                            // posting it.
                                            EventBus.getDefault().post(RefreshEvent("addMember"))
                                            finish()
                                        }

                                    })).show()
                            }
                            105-> {
                                // Code 105 shows the server message through RechargeSmsTips
                                // instead of the generic error handling.
                                RechargeSmsTips.tipsDialog(this@AddNewMemberActivity,baseBean.msg)
                            }
                            else->{
                                ErrorCodeUtil.handleErrorCode(this@AddNewMemberActivity,baseBean.code,baseBean.msg)
                            }
                        }
                    }

                    override fun onError(response: Response<String>?) {
                        // The response message is logged before the base callback runs, and the
                        // form stays open so the user can submit again.
                        Log.e("ssss",response?.message().toString())
                        super.onError(response)
                    }

                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // mActivity was set to this activity in initView, so this call unregisters this same
        // instance from the default EventBus.
        EventBus.getDefault().unregister(mActivity)
    }
}
