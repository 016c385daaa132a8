/*
 * Runs a checkout screen where a bill is built for a walk-in customer or a chosen member, and is
 * then settled or put on hold through HTTP requests. The fragment fields hold all bill state
 * (member, goods, coupon, card, play, useStoredValueCard, bill_id, the staff JSON strings). The
 * click handler, three activity-result launchers, EventBus subscribers and network callbacks all
 * change these fields, and every request reads them again when it is built. Totals always come
 * from the server: showproject redraws the goods rows and then calls discount, which fills the
 * amount labels and et_money. play.id decides which requests settle and hold use: 7 goes to the
 * punch-card requests and any other id goes to the normal ones. One popupwindow field is shared by
 * every picker, and the EventBus registration made in initView is undone in onDestroy.
 */
package shop.randian.fragment

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.lxj.xpopup.XPopup
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response

import es.dmoral.toasty.Toasty

import shop.randian.R
import shop.randian.activity.RechargeSmsTips
import shop.randian.activity.WebActivity
import shop.randian.activity.settleaccounts.SelDetailsActivity
import shop.randian.activity.settleaccounts.SelVipActivity
import shop.randian.activity.settleaccounts.SelectGoodsActivity
import shop.randian.adapter.member.CouponTwoAdapter
import shop.randian.adapter.settle.PayTypeAdapter
import shop.randian.adapter.settle.SelCardsAdapter
import shop.randian.base.BaseImmersionFragment
import shop.randian.bean.HttpParamsBean
import shop.randian.bean.SelectAccountModelBean
import shop.randian.bean.head.ResultHead
import shop.randian.bean.member.CouponBean
import shop.randian.bean.member.CouponListBean
import shop.randian.bean.member.MemberCardsListBean
import shop.randian.bean.member.MemberListBean
import shop.randian.bean.member.PlayModeBean
import shop.randian.bean.member.PlayModeListBean
import shop.randian.bean.settele.BillDetailsBean
import shop.randian.bean.settele.CategoryGoodsBean
import shop.randian.bean.settele.SelCardBean
import shop.randian.bean.settele.SelCountBean
import shop.randian.bean.settele.SelModeListBean
import shop.randian.databinding.FragmentSettleaccountsBinding
import shop.randian.event.EventBusData
import shop.randian.event.FoodSwitchEvent
import shop.randian.event.SelectActModelEvent
import shop.randian.event.SwitchEvent
import shop.randian.utils.ErrorCodeUtil
import shop.randian.view.LoadingDialog
import shop.randian.view.SelectAccountModelPop

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Comment:结算
 */
class SettleAccountsFragment : BaseImmersionFragment<FragmentSettleaccountsBinding>() {

    /**
     * Used only as the log tag for the edit-permission reply in getisupd.
     */
    val TAG = javaClass.simpleName

    override val layoutId: Int = R.layout.fragment_settleaccounts

    override var statusBarColor: Int = R.color.colorPrimary


    /**
     * Set from the bill or from the selected stored-value card. It is sent only while
     * useStoredValueCard is true.
     */
    var bill_card_id = 0//会员卡片id
    /**
     * Created on first use by getLoadingDialog and then reused, so it stays tied to the context it
     * was first built with.
     */
    var loadingDialog: LoadingDialog? = null//加载对话框
    /**
     * When true, discount and getcoupon add bill_card_type/bill_card_id, and settle and entry add
     * bill_settle_type/bill_vip_cards_id. billdetails and selectModelAct set it to true.
     * cleandata, memberPicker and selectyue set it back to false.
     */
    var useStoredValueCard = false//是否是储值卡余额，默认不是
    /**
     * Sent as bill_id by discount, settle, entry and both card requests. Picking a member and
     * cleandata reset it to 0. switcheventbus sets it to the id of an existing bill.
     */
    var bill_id: Int = 0//账单id，0新开台，非0查看
    /**
     * Only stored-value paths set it, always to 2, and cleandata does not reset it. It is only
     * read while useStoredValueCard is true.
     */
    var bill_settle_type=0//2，储值卡扣除
    /**
     * null means a walk-in customer. In that case no vip id is sent, showproject keeps the
     * discount and coupon rows hidden, and rl_play fetches the full payment list.
     */
    var member: MemberListBean? = null//账单详情会员信息
    /**
     * Each entry's goods_sum is its quantity. goodsPicker merges repeated picks of the same
     * goods_id into one entry, and every request sends the list as
     * bill_goods_ids[goods_id]=goods_sum.
     */
    val goods = ArrayList<CategoryGoodsBean>()//账单商品列表
    /**
     * Sent as bill_coupon by discount. settle and entry send it only after discount has written
     * the coupon label.
     */
    var coupon: CouponListBean? = null//选择优惠卷
    /**
     * Holds the last successful amount reply from discount. Only that callback reads it.
     */
    var count: SelCountBean? = null//选择折扣
    /**
     * The punch card used by cardsettle, cardentry and the +/- buttons. Its usage_times is kept
     * equal to cardUses whenever those buttons change the count.
     */
    var card: MemberCardsListBean? = null//选择的次卡
    /**
     * JSON array text from the bonus web page or from a loaded bill. It is passed back to that
     * page when reopened and sent as bill_staff_id_bonus.
     */
    var bonus_json = ""//员工提成
    /**
     * JSON object text naming the staff member who gets credit for the sale. It is handled the
     * same way as bonus_json and sent as bill_staff_id_sales.
     */
    var sales_json = ""//员工业绩
    /**
     * Every picker (settlemode, coupondiv, carddiv, playdiv) dismisses the window held here before
     * it builds and stores its own, so at most one is shown at a time.
     */
    var popupwindow: PopupWindow? = null
    /**
     * Time of the last accepted settle-type click, used for the two-second throttle in
     * onDebouncingClick.
     */
    var lastSettleTypeClick: Long = 0//点击的当前时间
    /**
     * The current payment method. Its id is sent as bill_pay_type. getplay and playdiv replace it
     * with an object from playModes, so the in-place edits made elsewhere (alias/id/name) also
     * change that list entry.
     */
    var play: PlayModeListBean = PlayModeListBean()
    /**
     * Filled by getcard before carddiv builds its list from it.
     */
    private val cardsList: ArrayList<MemberCardsListBean> = ArrayList()
    /**
     * The list behind playdiv's adapter. getplay fills it, and rl_play replaces it with one built
     * entry when a member is set.
     */
    private val playModes: ArrayList<PlayModeListBean> = ArrayList()
    /**
     * Read only in showproject: "1" keeps et_money editable, and any other value sets its input
     * type to TYPE_NULL. getisupd refreshes it.
     */
    var isupd = "1"//1可以改价，其他不可以
    /**
     * Replaced by each successful getcoupon reply and shown by coupondiv.
     */
    val couponListBeans = ArrayList<CouponListBean>()//优惠卷
    /**
     * Punch-card uses for this bill. The +/- buttons keep it between 1 and card.remaining_times,
     * and opening the settle-type picker sets it back to 1.
     */
    var cardUses = 1//次卡，选择的次数

    companion object{
        /**
         * Creates the fragment and stores the title in the base class's mTitle.
         */
        @JvmStatic
        fun newInstance(title:String):SettleAccountsFragment{
            return SettleAccountsFragment().apply {
                mTitle =title
            }
        }
    }

    /**
     * Runs only once the root view exists. Each time the page becomes visible it reloads business
     * data, the price-edit permission and the SMS count.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (mRootView != null && isVisibleToUser) {
             doBusiness()
             getisupd()
            RechargeSmsTips.getSmsNum(context)
        }
    }

    /**
     * Refreshes isupd on every resume. Rows already drawn keep their input type until showproject
     * runs again.
     */
    override fun onResume() {
        super.onResume()
        getisupd()
    }

    /**
     * Handles the member picker result: the member is parsed from the "bean" extra. The screen
     * then switches to member mode with account deduction (play id 1), stored-value mode off, the
     * amount cleared, and the goods list and its rows emptied.
     */
    val memberPicker: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
              member= JSON.parseObject(result.data?.getStringExtra("bean"), MemberListBean::class.java)
              requireView().findViewById<TextView>(R.id.tv_name).text = member!!.vip_name
              requireView().findViewById<TextView>(R.id.tv_mobile).text = member!!.vip_mobile
              requireView().findViewById<TextView>(R.id.tv_state).text="设为散客"
            requireView().findViewById<LinearLayout>(R.id.ll_settlemode).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_money).text = "账户余额" + member!!.vip_funds + "元"
            // These edits change the current play object in place, which may be the first entry of
            // playModes.
            play.alias="acc"
            play.id = 1
            play.name ="账户扣除"
            requireView().findViewById<TextView>(R.id.tv_paymode).text= play.name
            // Turns off stored-value mode so later requests no longer carry the previous card id
            // or settle type.
            useStoredValueCard =false
            requireView().findViewById<EditText>(R.id.et_money).setText("")
            // Goods are cleared so items from an earlier customer are not priced or sent for the
            // new member.
            goods.clear()
            requireView().findViewById<LinearLayout>(R.id.ll_tjbox).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_projectbox).removeAllViews()
            // rl_play is hidden, so for a member the payment method comes from the settle-type
            // picker, not from the payment list.
            requireView().findViewById<RelativeLayout>(R.id.rl_play).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_accbox).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_cardbox).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.card_num).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.select_card).visibility = View.GONE
              if (goods.size>0) {
                discount(0)//单项目折扣
                requireView().findViewById<TextView>(R.id.tv_discountname).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_discount).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_coupon).visibility = View.VISIBLE
            }


        }
    }

    /**
     * TO添加项目
     */
    val goodsPicker: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            //有返回
           val goodsbean= JSON.parseObject(result.data?.getStringExtra("bean"), CategoryGoodsBean::class.java)
            // A fresh pick counts as one unit. If the goods_id is already listed, that entry's
            // count goes up and the new bean is dropped. For example, an entry for id 5 with sum 2
            // becomes 3 and the list size stays the same.
            goodsbean.goods_sum = 1
            var add = true
            goods.forEach {
                if (it.goods_id ==goodsbean.goods_id) {
                    it.goods_sum = it.goods_sum!! +1
                    add = false
                }
            }
            if (add){
                goods.add(goodsbean)
            }
            // Redraws all rows and asks the server for new totals.
            showproject(0)
        }
    }

    /**
     * Takes "bonus" (a JSON array) and "sales" (a JSON object) from the bonus web page. tv_bonus
     * is rebuilt as "name(value unit)" entries separated by commas, followed by the sales person.
     */
    val bonusPicker: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            //bill_staff_bonus
            bonus_json = result.data?.getStringExtra("bonus").toString()
            Log.d("bonus_json",bonus_json)
            sales_json = result.data?.getStringExtra("sales").toString()
            requireView().findViewById<TextView>(R.id.tv_bonus).text = ""
            if (bonus_json.isNotEmpty()){
                var ja =  JSONArray.parseArray(bonus_json)
                for (a in ja.indices){
                    var jb = JSONObject.parseObject(ja[a].toString())
                    // type 1 or 3 means a fixed amount in yuan, and a missing or any other type
                    // means a percentage. For example, {"staff_name":"A","bonus":"10","type":1}
                    // gives A(10元), and type 2 with bonus 5 gives A(5%).
                    val type = if (jb.getInteger("type")==null){
                        "%"
                    }else {
                        when(jb.getInteger("type")){
                            1 ->{"元"}
                            3 ->{"元"}
                            else -> {"%"}
                        }
                    }

                    // Only the last entry has no trailing comma. Two entries produce
                    // "A(10元),B(5%)".
                    if (a==ja.size-1){
                        requireView().findViewById<TextView>(R.id.tv_bonus).text = requireView().findViewById<TextView>(R.id.tv_bonus).text.toString() + jb.getString("staff_name")+"("+jb.getString("bonus")+type+")"
                    }else{
                        requireView().findViewById<TextView>(R.id.tv_bonus).text = requireView().findViewById<TextView>(R.id.tv_bonus).text.toString() + jb.getString("staff_name")+"("+jb.getString("bonus")+type+"),"
                    }
                }
            }
            // The sales label is added only when the object has at least one key.
            val sales = JSONObject.parseObject(sales_json)
            if ( !sales.isEmpty()){
                requireView().findViewById<TextView>(R.id.tv_bonus).text = requireView().findViewById<TextView>(R.id.tv_bonus).text.toString() + ",业绩归[" + sales.getString("staff_name")+"]"
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        // Registers this fragment for the @Subscribe methods below. onDestroy undoes it.
        EventBus.getDefault().register(this@SettleAccountsFragment)
        // Starts in walk-in layout: the settle-mode row, coupon label, punch-card boxes and goods
        // box are hidden until a member, bill or card is set.
        requireView().findViewById<LinearLayout>(R.id.ll_settlemode).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_coupon).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_cardbox).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_tjbox).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.ll_cardtwo).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_tjboxtwo).visibility = View.GONE
        // The + and - texts are set here for the punch-card usage buttons handled in
        // onDebouncingClick.
        requireView().findViewById<TextView>(R.id.tv_add).text = "+"
        requireView().findViewById<TextView>(R.id.tv_reduce).text = "-"
        // These views send their clicks through the base class's debounce to onDebouncingClick.
        // et_money is left out and gets a plain listener below.
        applyDebouncingClickListener(
            requireView().findViewById<RelativeLayout>(R.id.rl_vipname),
            requireView().findViewById<TextView>(R.id.tv_state),
            requireView().findViewById<RelativeLayout>(R.id.ll_settletype),
            requireView().findViewById<LinearLayout>(R.id.ll_project),
            requireView().findViewById<TextView>(R.id.tv_coupon),
            requireView().findViewById<RelativeLayout>(R.id.ll_card),
            requireView().findViewById<TextView>(R.id.tv_bonus),
            requireView().findViewById<RelativeLayout>(R.id.rl_play),
            requireView().findViewById<TextView>(R.id.tv_settle),
            requireView().findViewById<TextView>(R.id.tv_entry),
            requireView().findViewById<TextView>(R.id.tv_reduce),
            requireView().findViewById<TextView>(R.id.tv_add),
            )
        // Clicking the amount only shows a hint when showproject has locked it (TYPE_NULL because
        // isupd is not "1"). An editable field does nothing extra here.
        requireView().findViewById<EditText>(R.id.et_money).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (requireView().findViewById<EditText>(R.id.et_money).inputType==InputType.TYPE_NULL) {
                    context?.let { Toasty.normal(it, "不允许修改结账金额").show() }
                }
            }
        })
        // Loads the payment methods and selects the first one without opening the popup (type 0).
        getplay(0)
        RechargeSmsTips.getSmsNum(context)
    }
    /**
     * 清空列表数据
     */
    fun cleandata(){
        bill_id = 0
        member = null
        goods.clear()
        coupon = null
        requireView().findViewById<TextView>(R.id.tv_coupon).text = "选择优惠券>"
        card = null
        bonus_json = ""
        sales_json = ""
        requireView().findViewById<TextView>(R.id.tv_bonus).text = ""
        requireView().findViewById<EditText>(R.id.et_note).setText("")
        useStoredValueCard = false
    }
    /**
     * 账单转换成功后把账单置空重新开台
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun foodswitchbus(foodsEvent: FoodSwitchEvent) {
        bill_id = 0
        cleandata()
        member =null
        requireView().findViewById<TextView>(R.id.tv_name).text = "散客"
        requireView().findViewById<TextView>(R.id.tv_mobile).text = ""
        requireView().findViewById<TextView>(R.id.tv_state).text="选择会员"
        requireView().findViewById<LinearLayout>(R.id.ll_settlemode).visibility = View.GONE
        // getplay replies later. The next line shows the current play name right away, and the
        // callback then replaces it with the first returned mode.
        getplay(0)
        requireView().findViewById<TextView>(R.id.tv_paymode).text= play.name
        requireView().findViewById<RelativeLayout>(R.id.rl_play).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.ll_accbox).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.ll_cardbox).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.ll_cardtwo).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_tjboxtwo).visibility = View.GONE
        goods.clear()
        // With goods empty, this hides the goods rows and still asks for totals, which resets the
        // amount labels.
        showproject(0)

    }
    /**
     * 旧账单切换操作
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun switcheventbus(switchEvent: SwitchEvent) {

        cleandata()
        // This mirrors memberPicker's member layout, except the balance label reads only "余额" and
        // there is no activity result.
        if (switchEvent.bill_id==0 && switchEvent.bean!=null){
            member = switchEvent.bean
            requireView().findViewById<TextView>(R.id.tv_name).text = member!!.vip_name
            requireView().findViewById<TextView>(R.id.tv_mobile).text = member!!.vip_mobile
            requireView().findViewById<TextView>(R.id.tv_state).text="设为散客"
            requireView().findViewById<LinearLayout>(R.id.ll_settlemode).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_money).text = "余额" + member!!.vip_funds + "元"
            play.alias="acc"
            play.id = 1
            play.name ="账户扣除"
            requireView().findViewById<TextView>(R.id.tv_paymode).text= play.name
            requireView().findViewById<RelativeLayout>(R.id.rl_play).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_accbox).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_cardbox).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.select_card).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.card_num).visibility = View.GONE
            if (goods.size>0) {
                discount(0)//单项目折扣
                requireView().findViewById<TextView>(R.id.tv_discountname).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_discount).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_coupon).visibility = View.VISIBLE
            }
            // Redraws rows and asks for totals, now sending this member's vip id.
            showproject(0)
        }else{
            // bill_id is set before loading so later discount, settle and entry calls refer to
            // this bill.
            bill_id = switchEvent.bill_id
            billdetails(switchEvent.bill_id)
        }
    }
    @SuppressLint("SetTextI18n")
    fun showproject(type: Int) {
        requireView().findViewById<TextView>(R.id.tv_discountname).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_discount).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_coupon).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_tjbox).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_projectbox).removeAllViews()
        // Editable by default, so with no goods the amount can be typed freely whatever isupd
        // says.
        requireView().findViewById<EditText>(R.id.et_money).inputType = InputType.TYPE_CLASS_TEXT
        for (i in goods.indices) {
            if (isupd=="1"){
                requireView().findViewById<EditText>(R.id.et_money).inputType = InputType.TYPE_CLASS_TEXT
            }else{
                requireView().findViewById<EditText>(R.id.et_money).inputType = InputType.TYPE_NULL
            }
            // The discount and coupon rows show only for a member with at least one item.
            if (member!=null){
                requireView().findViewById<TextView>(R.id.tv_discountname).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_discount).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_coupon).visibility = View.VISIBLE
            }
            requireView().findViewById<LinearLayout>(R.id.ll_tjbox).visibility = View.VISIBLE
            val view: View =
                LayoutInflater.from(context).inflate(R.layout.view_selprojectgoods, null, false)
            val tv_name = view.findViewById<TextView>(R.id.tv_name)
            val ll_del =  view.findViewById<LinearLayout>(R.id.ll_del)
            val tv_note =  view.findViewById<TextView>(R.id.tv_note)
            tv_name!!.text = goods[i].goods_name
            val quantity=goods[i].goods_sum
            val price=goods[i].goods_price.toString()
            // Row total is price × quantity as a float. Price 12.5 with quantity 3 shows 总价37.5元.
            tv_note!!.text="数量X"+ quantity+ "，单价"+ price +"元，总价"+goods[i].goods_price!!.toFloat()*goods[i].goods_sum!!.toInt()+"元"
            // Each delete listener keeps its row's index. Removing an item rebuilds every row, so
            // the remaining listeners get new indices.
            ll_del.setOnClickListener {
                goods.removeAt(i)
                showproject(type)
            }
            requireView().findViewById<LinearLayout>(R.id.ll_projectbox).addView(view)
        }
        // Totals, amount and coupon label come back from the server asynchronously.
        discount(type)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onDebouncingClick(view: View?) {
        when (view?.id) {
            // A new member starts a new bill, so the coupon and bill id are cleared before the
            // picker opens.
            R.id.rl_vipname ->{//选择会员
                requireView().findViewById<TextView>(R.id.tv_coupon).text = "选择优惠券>"
                coupon = null
                bill_id = 0
                memberPicker.launch(Intent(context, SelVipActivity::class.java))
            }
            // The action depends on the label's own text. After a member is set it reads "设为散客",
            // and tapping returns to walk-in. Otherwise it opens the member picker.
            R.id.tv_state ->{//选择会员
                bill_id = 0
                if (requireView().findViewById<TextView>(R.id.tv_state).text == "设为散客"){
                    cleandata()
                    member =null
                    requireView().findViewById<TextView>(R.id.tv_name).text = "散客"
                    requireView().findViewById<TextView>(R.id.tv_mobile).text = ""
                    requireView().findViewById<TextView>(R.id.tv_state).text="选择会员"
                    requireView().findViewById<LinearLayout>(R.id.ll_settlemode).visibility = View.GONE
                    getplay(0)
                    requireView().findViewById<TextView>(R.id.tv_paymode).text= play.name
                    requireView().findViewById<RelativeLayout>(R.id.rl_play).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.ll_accbox).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.ll_cardbox).visibility = View.GONE
                    requireView().findViewById<RelativeLayout>(R.id.ll_cardtwo).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.ll_tjboxtwo).visibility = View.GONE
                    goods.clear()
                    showproject(0)
                }else{
                    requireView().findViewById<TextView>(R.id.tv_coupon).text = "选择优惠券>"
                    coupon = null
                    memberPicker.launch(Intent(context, SelVipActivity::class.java))
                }
            }
            R.id.ll_settletype -> {//结算方式
                 // Accepts at most one click every 2000 ms. For example, a second tap 1500 ms
                 // later is ignored. The loading dialog is shown here and dismissed by
                 // getsettmode's callback.
                 if (System.currentTimeMillis() - lastSettleTypeClick > 2000) {
                    getsettmode("")
                    context?.let { getLoadingDialog(it).text("加载中") }
                    context?.let { getLoadingDialog(it).show() }
                    // Usage resets to 1 to match the usage_times of 1 that selectModelAct gives a
                    // newly chosen punch card.
                    cardUses = 1
                    lastSettleTypeClick=System.currentTimeMillis()
                }

            }
            R.id.ll_project -> {//选择项目
                goodsPicker.launch(Intent(context, SelectGoodsActivity::class.java))
            }
            R.id.tv_coupon ->{//选择优惠卷
                getcoupon()
            }
            R.id.ll_card -> {//选择次卡
                getcard()
            }
            // The web page gets the current bonus and sales JSON as query values so it can show
            // what is already set. Its result comes back through bonusPicker.
            R.id.tv_bonus -> {//设置员工提成
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra(
                    "url",
                    "https://api.cashier.example/html5/bill/setBonus.html?bill_bonus=" +bonus_json+ "&bill_sales="+ sales_json
                )
                intent.putExtra("title", "选择业绩提成")
                intent.putExtra("islink", false)
                bonusPicker.launch(intent)
            }
            // With a member, the popup offers one built entry: account deduction (id 1) if the
            // account box is visible, otherwise punch-card deduction (id 7). A walk-in fetches the
            // full list, and getplay(1) opens the popup in its callback.
            R.id.rl_play -> {//选择收款方式
                if (member!=null){
                    val playmode = PlayModeListBean()
                    if (requireView().findViewById<LinearLayout>(R.id.ll_accbox).visibility==View.VISIBLE){
                        playmode.alias = "acc"
                        playmode.id = 1
                        playmode.name = "账户扣除"
                    }else{
                        playmode.alias = "card"
                        playmode.id = 7
                        playmode.name = "次卡扣除"
                    }
                    playModes.clear()
                    playModes.add(playmode)
                    playdiv()
                    popupwindow!!.showAtLocation(view, Gravity.BOTTOM, 0, 0)
                }else{
                    playModes.clear()
                    getplay(1)
                }
            }
            // Only play id 7 uses the punch-card requests. Every other id, including 8 for
            // stored-value cards, goes through settle.
            R.id.tv_settle ->{
                //结算
                if (play.id!=7){
                    settle()
                }else{
                    cardsettle()
                }
            }
            // Holding the bill follows the same split as settling: id 7 uses cardentry, and any
            // other id uses entry.
            R.id.tv_entry ->{
                //挂单
                if (play.id!=7) {
                    entry()
                } else {
                    cardentry()
                }
            }
            // Usage cannot go below 1. With remaining_times 5 and 3 uses, one tap gives 2 uses and
            // 3 left. The card's usage_times follows, so cardsettle sends the new count.
            R.id.tv_reduce ->{
                //次卡减少
                if (cardUses<=1){
                    context?.let { Toasty.normal(it, "不能再减少了").show() }
                }else{
                    cardUses--
                    requireView().findViewById<TextView>(R.id.tv_usagenum).text = "$cardUses "
                    requireView().findViewById<TextView>(R.id.tv_cardnum).text = "${cardUses}次"
                    requireView().findViewById<TextView>(R.id.tv_surplusnum).text = "${card!!.remaining_times!!.toInt() - cardUses}次"
                    card!!.usage_times = cardUses
                }
            }
            // Usage cannot go above remaining_times. card must already be set, or the !! throws.
            // With 3 remaining and 3 uses, a tap only shows a hint.
            R.id.tv_add ->{
                //次卡增加
                if (cardUses>=card!!.remaining_times!!.toInt()){
                    context?.let { Toasty.normal(it, "不能再增加了").show() }
                }else{
                    cardUses++
                    requireView().findViewById<TextView>(R.id.tv_usagenum).text = "$cardUses "
                    requireView().findViewById<TextView>(R.id.tv_cardnum).text = "${cardUses}次"
                    requireView().findViewById<TextView>(R.id.tv_surplusnum).text = "${card!!.remaining_times!!.toInt() - cardUses}次"
                    card!!.usage_times = cardUses
                }
            }
        }
    }

    /**
     * 收款方式选择
     */
    fun settlemode(selmode:List<SelModeListBean>) {
        if (popupwindow != null) {
            popupwindow!!.dismiss()
        }
        val view: View = layoutInflater.inflate(R.layout.popu_settlemode, null, false)
        // Unlike the dialog_ownertwo popups below, this one is created without the focusable flag.
        popupwindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popupwindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val backView = view.findViewById<View>(R.id.view)
        val background = backView.background
        // Sets the alpha on the backdrop view's drawable to dim what lies behind the popup.
        background.alpha = 90
        backView.setOnClickListener { popupwindow!!.dismiss() }
        val ll_box = view.findViewById<LinearLayout>(R.id.ll_box)
        // 拦截弹窗内容区域的点击
        ll_box.setOnClickListener { }
        val iv_close = view.findViewById<ImageView>(R.id.iv_close)
        iv_close.setOnClickListener { popupwindow!!.dismiss() }
        val rl_acc = view.findViewById<RelativeLayout>(R.id.rl_acc)
        val rl_card = view.findViewById<RelativeLayout>(R.id.rl_card)
        val tv_money = view.findViewById<TextView>(R.id.tv_money)
        val tv_mum = view.findViewById<TextView>(R.id.tv_mum)
        rl_acc.visibility =View.GONE
        rl_card.visibility =View.GONE
        // Each matching entry writes its name into the row label and into the fragment's tv_money,
        // so a later matching entry in the list replaces an earlier one.
        for (selbean in selmode) {
            if (selbean.id ==7){
                rl_acc.visibility =View.VISIBLE
                tv_money.text = selbean.name
                rl_acc.setOnClickListener{
                    //账户结账
                    requireView().findViewById<TextView>(R.id.tv_money).text =selbean.name
                    requireView().findViewById<LinearLayout>(R.id.ll_accbox).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.ll_cardbox).visibility = View.GONE
                    play.alias = "acc"
                    play.id = 1
                    play.name ="账户扣除"
                    requireView().findViewById<TextView>(R.id.tv_paymode).text= play.name
                    requireView().findViewById<RelativeLayout>(R.id.rl_play).visibility = View.GONE
                    popupwindow!!.dismiss()
                }
            }
            if (selbean.id ==8){
                rl_card.visibility =View.VISIBLE
                tv_mum.text = selbean.name
                rl_card.setOnClickListener{
                    //次卡结账
                    requireView().findViewById<TextView>(R.id.tv_money).text =selbean.name
                    requireView().findViewById<LinearLayout>(R.id.ll_accbox).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.ll_cardbox).visibility = View.VISIBLE
                    play.alias = "card"
                    play.id = 7
                    play.name ="次卡扣除"
                    requireView().findViewById<TextView>(R.id.tv_paymode).text= play.name
                    requireView().findViewById<RelativeLayout>(R.id.rl_play).visibility = View.GONE
                    popupwindow!!.dismiss()
                }
            }
        }
    }

    /**
     * 优惠卷展示
     */
    @SuppressLint("NotifyDataSetChanged")
    fun coupondiv( ) {
        if (popupwindow != null) {
            popupwindow!!.dismiss()
        }
        val view: View = layoutInflater.inflate(R.layout.dialog_ownertwo, null, false)
        popupwindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        popupwindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val backView = view.findViewById<View>(R.id.view)
        val backgroundOne = backView.background
        backgroundOne.alpha = 80

        val tv_title = view.findViewById<TextView>(R.id.tv_title)
        val iv_close = view.findViewById<ImageView>(R.id.iv_close)
        tv_title!!.text = "添加优惠券"

        backView.setOnClickListener { popupwindow!!.dismiss() }
        iv_close.setOnClickListener { popupwindow!!.dismiss() }

        val rlv_data = view.findViewById<RecyclerView>(R.id.rlv_data)
        val mLayoutManager = GridLayoutManager(context, 1)
        mLayoutManager.orientation = GridLayoutManager.VERTICAL
        rlv_data.layoutManager = mLayoutManager
        val adapter = CouponTwoAdapter(context, couponListBeans)
        rlv_data.adapter = adapter
        adapter.setOnItemClickListener(object : CouponTwoAdapter.MyItemClickListener {
            @SuppressLint("SetTextI18n")
            override fun onItemClick(view: View?, couponListBean: CouponListBean?) {
                coupon=couponListBean
                showproject(1)
                popupwindow!!.dismiss()
            }
        })
        val ll_datanull = view.findViewById<LinearLayout>(R.id.ll_datanull)
        val tv_tisp = view.findViewById<TextView>(R.id.tv_tisp)
        // An empty list hides the RecyclerView and shows the "no coupons" placeholder instead.
        if (couponListBeans.size == 0) {
            rlv_data.visibility = View.GONE
            ll_datanull.visibility = View.VISIBLE
            tv_tisp.text = "~暂无优惠券~"
        }
    }

    /**
     * 选择次卡
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    fun carddiv() {
        if (popupwindow != null) {
            popupwindow!!.dismiss()
        }
        val view: View = layoutInflater.inflate(R.layout.dialog_ownertwo, null, false)
        popupwindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        popupwindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val backView = view.findViewById<View>(R.id.view)
        val backgroundOne = backView.background
        backgroundOne.alpha = 80
        backView.setOnClickListener { popupwindow!!.dismiss() }

        val tv_title = view.findViewById<TextView>(R.id.tv_title)
        val iv_close = view.findViewById<ImageView>(R.id.iv_close)
        val rlv_data = view.findViewById<RecyclerView>(R.id.rlv_data)
        tv_title!!.text = "选择次卡"

        iv_close.setOnClickListener { popupwindow!!.dismiss() }

        val mLayoutManager = GridLayoutManager(context, 1)
        mLayoutManager.orientation = GridLayoutManager.VERTICAL
        rlv_data.layoutManager = mLayoutManager
        val adapter = SelCardsAdapter(context, cardsList)
        rlv_data.adapter = adapter
        adapter.setOnItemClickListener(object : SelCardsAdapter.MyItemClickListener {
            @SuppressLint("SetTextI18n")
            override fun onItemClick(view: View?, itembean: MemberCardsListBean) {
                //选择的次卡信息
                card = itembean
                requireView().findViewById<RelativeLayout>(R.id.ll_cardtwo).visibility =View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_tjboxtwo).visibility =View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_cardname).text ="${itembean.cardsname}(${itembean.remaining_times})"
                // A card with uses left starts at 1 use. For example, 4 remaining gives 1 use and
                // 3 left. A card with 0 remaining starts at 0 uses and 0 left, and then both the +
                // and - buttons only show hints.
                val leftTimes = if (itembean.remaining_times!!.toInt()>0){
                    card!!.usage_times =1
                    itembean.remaining_times!!.toInt()-1
                }else{
                    card!!.usage_times =0
                    itembean.remaining_times!!.toInt()
                }
                // cardUses is synced to the card so the +/- buttons start from the shown value.
                cardUses = card!!.usage_times!!
                requireView().findViewById<TextView>(R.id.tv_usagenum).text = "${card!!.usage_times}"
                requireView().findViewById<TextView>(R.id.tv_cardnum).text = "${card!!.usage_times}次"
                requireView().findViewById<TextView>(R.id.tv_surplusnum).text = "${leftTimes}次"
                popupwindow!!.dismiss()


            }
        })
        val ll_datanull = view.findViewById<LinearLayout>(R.id.ll_datanull)
        val tv_tisp = view.findViewById<TextView>(R.id.tv_tisp)
        if (cardsList.size == 0) {
            rlv_data.visibility = View.GONE
            ll_datanull.visibility = View.VISIBLE
            tv_tisp.text = "~暂无次卡~"
        }
    }

    /**
     * 选择收款方式
     */
    @SuppressLint("NotifyDataSetChanged")
    fun playdiv() {
        if (popupwindow != null) {
            popupwindow!!.dismiss()
        }
        val view: View = layoutInflater.inflate(R.layout.dialog_ownertwo, null, false)
        popupwindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        popupwindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val backView = view.findViewById<View>(R.id.view)
        val backgroundOne = backView.background
        backgroundOne.alpha = 80

        val tv_title = view.findViewById<TextView>(R.id.tv_title)
        val iv_close = view.findViewById<ImageView>(R.id.iv_close)
        val rlv_data = view.findViewById<RecyclerView>(R.id.rlv_data)
        tv_title!!.text = "选择收款方式"

        backView.setOnClickListener { popupwindow!!.dismiss() }
        iv_close.setOnClickListener { popupwindow!!.dismiss() }

        val mLayoutManager = GridLayoutManager(context, 3)
        mLayoutManager.orientation = GridLayoutManager.VERTICAL
        rlv_data.layoutManager = mLayoutManager
        val adapter = PayTypeAdapter(context, playModes)
        rlv_data.adapter = adapter
        adapter.setOnItemClickListener(object : PayTypeAdapter.MyItemClickListener {
            override fun onItemClick(view: View?, playMode: PlayModeListBean) {
                play = playMode
                requireView().findViewById<TextView>(R.id.tv_paymode).text =play.name
                popupwindow!!.dismiss()
            }
        })
    }

    /**
     * 查询订单详情
     */
    fun billdetails(billid: Int) {
        OkGo.post<String?>("https://api.cashier.example/api/bill/info")
            .params(HttpParamsBean.params())//公共参数
            .params("bill_id", billid)//订单id
            .execute(object : StringCallback() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(response: Response<String?>) {
                    val head = JSON.parseObject(response.body(), ResultHead::class.java)
                    if (head.code == 0 && head.data != null && head.data.isNotEmpty()) {
                        val resultBean =JSON.parseObject(head.data, BillDetailsBean::class.java)
                        // Both conditions are needed: vip id 0 and the walk-in name. Any other
                        // bill is treated as a member bill.
                        if (resultBean.bill_vip_id ==0 && resultBean.bill_vip_name =="散客"){
                            requireView().findViewById<TextView>(R.id.tv_name).text = "散客"
                            requireView().findViewById<TextView>(R.id.tv_mobile).text = ""
                            requireView().findViewById<TextView>(R.id.tv_state).text="选择会员"
                            requireView().findViewById<LinearLayout>(R.id.ll_settlemode).visibility = View.GONE
                            getplay(0)
                            requireView().findViewById<TextView>(R.id.tv_paymode).text= play.name
                            requireView().findViewById<RelativeLayout>(R.id.rl_play).visibility = View.VISIBLE
                            requireView().findViewById<LinearLayout>(R.id.ll_accbox).visibility = View.VISIBLE
                            requireView().findViewById<LinearLayout>(R.id.ll_cardbox).visibility = View.GONE
                            requireView().findViewById<RelativeLayout>(R.id.ll_cardtwo).visibility = View.GONE
                            requireView().findViewById<LinearLayout>(R.id.ll_tjboxtwo).visibility = View.GONE
                        }else{
                            // A MemberListBean is assembled from the bill fields, since the bill
                            // has no member object. vip_funds comes from bill_funds.
                            val memberListBean = MemberListBean()
                            memberListBean.vip_id = resultBean.bill_vip_id
                            memberListBean.vip_name = resultBean.bill_vip_name
                            memberListBean.vip_mobile = resultBean.bill_vip_mobile
                            memberListBean.vip_funds = resultBean.bill_funds
                            memberListBean.bill_real_funds = resultBean.bill_real_funds
                            member = memberListBean
                            requireView().findViewById<TextView>(R.id.tv_name).text = member!!.vip_name
                            requireView().findViewById<TextView>(R.id.tv_mobile).text = member!!.vip_mobile
                            requireView().findViewById<TextView>(R.id.tv_state).text="设为散客"
                            requireView().findViewById<LinearLayout>(R.id.ll_settlemode).visibility = View.VISIBLE
                            // bill_type_cn chooses the mode: account billing, stored-value card
                            // billing, or (any other value) punch card.
                            if (resultBean.bill_type_cn=="账户结账"){
                                requireView().findViewById<LinearLayout>(R.id.ll_accbox).visibility = View.VISIBLE
                                requireView().findViewById<LinearLayout>(R.id.ll_cardbox).visibility = View.GONE
                                play.alias = "acc"
                                play.id = 1
                                play.name ="账户扣除"
                                requireView().findViewById<RelativeLayout>(R.id.rl_play).visibility = View.GONE
                                requireView().findViewById<RelativeLayout>(R.id.select_card).visibility = View.GONE
                                requireView().findViewById<LinearLayout>(R.id.card_num).visibility = View.GONE
                                requireView().findViewById<TextView>(R.id.tv_money).text = "账户余额" + resultBean.bill_real_funds + "元"
                            }else if (resultBean.bill_type_cn=="储值卡结账"){
                                // Stored-value bills turn on stored-value mode with the bill's
                                // card id and settle type 2. Later discount, coupon, settle and
                                // entry calls then send that card.
                                useStoredValueCard =true
                                bill_card_id =resultBean.bill_vip_cards_id
                                bill_settle_type=2
                                requireView().findViewById<LinearLayout>(R.id.ll_accbox).visibility = View.VISIBLE
                                requireView().findViewById<LinearLayout>(R.id.ll_cardbox).visibility = View.GONE
                                play.alias = "acc"
                                // A stored-value card bill uses play id 8 with an empty name;
                                // useStoredValueCard and bill_settle_type 2 make settle, entry,
                                // discount and getcoupon send the card id and settle type.
                                play.id = 8
                                play.name =""
                                requireView().findViewById<RelativeLayout>(R.id.rl_play).visibility = View.GONE
                                requireView().findViewById<RelativeLayout>(R.id.select_card).visibility = View.GONE
                                requireView().findViewById<LinearLayout>(R.id.card_num).visibility = View.GONE
                                requireView().findViewById<TextView>(R.id.tv_money).text = "${resultBean.bill_vip_cards_name}余额(${resultBean.bill_real_funds}元)"
                            }else {
                                requireView().findViewById<RelativeLayout>(R.id.rl_play).visibility = View.GONE
                                requireView().findViewById<LinearLayout>(R.id.ll_accbox).visibility = View.GONE
                                requireView().findViewById<LinearLayout>(R.id.ll_cardbox).visibility = View.VISIBLE
                                play.alias = "card"
                                play.id = 7
                                play.name ="次卡扣除"
                                val card = MemberCardsListBean()
                                card.id = resultBean.bill_vip_cards_id
                                card.cardsname = resultBean.bill_vip_cards_name
                                card.usage_times = resultBean.bill_vip_cards_usage_times
                                card.remaining_times = resultBean.bill_vip_cards_remaining_times
                                // The local card hides the field with the same name, so the field
                                // is set through the qualified this.
                                this@SettleAccountsFragment.card = card
                                //次卡信息
                                requireView().findViewById<RelativeLayout>(R.id.ll_cardtwo).visibility =View.VISIBLE
                                requireView().findViewById<LinearLayout>(R.id.ll_tjboxtwo).visibility =View.VISIBLE
                                cardUses = card!!.usage_times!!
                                requireView().findViewById<TextView>(R.id.tv_money).text ="${card.cardsname}(${card.remaining_times!!.toInt()})"
                                requireView().findViewById<TextView>(R.id.tv_usagenum).text = "${card.usage_times}"
                                requireView().findViewById<TextView>(R.id.tv_cardnum).text = "${card.usage_times}次"
                                // Left = remaining − usage. For example, 5 remaining with 2 used
                                // shows 3次.
                                requireView().findViewById<TextView>(R.id.tv_surplusnum).text = "${card.remaining_times!!.toInt() - card.usage_times!!.toInt()}次"
                                requireView().findViewById<RelativeLayout>(R.id.select_card).visibility = View.VISIBLE
                                requireView().findViewById<LinearLayout>(R.id.ll_tjboxtwo).visibility = View.VISIBLE
                                requireView().findViewById<LinearLayout>(R.id.card_num).visibility = View.VISIBLE
                            }
                            requireView().findViewById<TextView>(R.id.tv_paymode).text= play.name
                        }
                        //商品列表
                        goods.clear()
                        if (resultBean.bill_service!=null){
                            goods.addAll(resultBean.bill_service)
                        }
                        if (resultBean.bill_goods!=null){
                            goods.addAll(resultBean.bill_goods)
                        }
                        // The coupon label is reset before restoring the bill's coupon. discount
                        // rewrites it once the server accepts that coupon.
                        coupon = null
                        requireView().findViewById<TextView>(R.id.tv_coupon).text = "选择优惠券>"
                        //已选择优惠券信息
                        if (resultBean.bill_coupon != null) {
                            coupon = resultBean.bill_coupon
                        }
                        // With items, showproject redraws them and discount replaces et_money.
                        // With none, the bill's stored real amount is shown, or the field is left
                        // blank when that amount is 0 or less.
                        if (goods.size>0){
                            showproject(1)
                        }else{
                            if (resultBean.bill_amount_real!!.toFloat()>0){
                                requireView().findViewById<EditText>(R.id.et_money).setText(resultBean.bill_amount_real)
                            }else{
                                requireView().findViewById<EditText>(R.id.et_money).setText("")
                            }
                        }
                        //员工提成
                        requireView().findViewById<TextView>(R.id.tv_bonus).text = ""
                        // The bonus text is built the same way as in bonusPicker. bonus_json is
                        // serialized again from the parsed array so the next settle or entry sends
                        // it.
                        if (resultBean.bill_staff_bonus!!.isNotEmpty()) {
                            var ja =  JSONArray.parseArray(resultBean.bill_staff_bonus)
                            bonus_json =JSON.toJSONString(ja)
                            for (a in ja.indices){
                                var jb = JSONObject.parseObject(ja[a].toString())
                                val type = if (jb.getInteger("type")==null){
                                    "%"
                                }else {
                                    when(jb.getInteger("type")){
                                        1 ->{"元"}
                                        3 ->{"元"}
                                        else -> {"%"}
                                    }
                                }

                                if (a==ja.size-1){
                                    requireView().findViewById<TextView>(R.id.tv_bonus).text = requireView().findViewById<TextView>(R.id.tv_bonus).text.toString() + jb.getString("staff_name")+"("+jb.getString("bonus")+type+")"
                                }else{
                                    requireView().findViewById<TextView>(R.id.tv_bonus).text = requireView().findViewById<TextView>(R.id.tv_bonus).text.toString() + jb.getString("staff_name")+"("+jb.getString("bonus")+type+"),"
                                }
                            }
                        }
                        // Any failure here is swallowed, including a missing or unparsable sales
                        // object or a missing staff_name. The sales label and sales_json are then
                        // left as cleandata set them.
                        try {
                            //员工业绩
                            val sales = JSONObject.parseObject(resultBean.bill_staff_sales)
                            if (sales.getString("staff_name").isNotEmpty()) {
                                sales_json = JSON.toJSONString(sales)
                                requireView().findViewById<TextView>(R.id.tv_bonus).text = requireView().findViewById<TextView>(R.id.tv_bonus).text.toString() + ",业绩归[" +sales.getString("staff_name")+"]"
                            }
                        } catch (e: Exception) { }
                        requireView().findViewById<EditText>(R.id.et_note).setText(resultBean.bill_note)
                    }
                }

                // Only the default error handling runs, so a failed load leaves the cleared screen
                // in place.
                override fun onError(response: Response<String?>) {
                    super.onError(response)
                }
            })
    }
    /**
     * 获取加载对话框
     */
    private fun getLoadingDialog(context: Context): LoadingDialog {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(context)
            loadingDialog!!.setCanceledOnTouchOutside(false)
        }
        return loadingDialog!!
    }

    /**
     * Asks the server for the settle options of the current member (vip_id is sent only when a
     * member is set, and scene is always 0). It then shows them in a SelectAccountModelPop.
     * selectModelAct and selectyue handle events that carry the same SelectAccountModelBean type.
     */
    fun getsettmode(type:String) {
        val params = HttpParams()
        if (member!=null){
            params.put("vip_id", member!!.vip_id!!)
        }
        OkGo.post<String?>("https://api.cashier.example/api/bills/settle_type")
            .params(HttpParamsBean.params())//公共参数
            .params("scene", 0)
            .params(params)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String?>) {
                    // The loading dialog is dismissed before the reply is checked, and onError
                    // also dismisses it, so it does not stay up after any reply.
                    context?.let { getLoadingDialog(it).dismiss() }
                    val bean = JSON.parseObject(response.body(), ResultHead::class.java)
                    if (bean.code == 0 && bean.data != null && bean.data.isNotEmpty()) {
                        val resultBean =JSON.parseObject(bean.data, SelectAccountModelBean::class.java)
                        XPopup.Builder(mActivity)
                            .asCustom(SelectAccountModelPop(mActivity,resultBean )).show()
                    }
                }
                override fun onError(response: Response<String?>) {
                    super.onError(response)
                    context?.let { getLoadingDialog(it).dismiss() }
                }
            })

    }
    /**
     * 折扣计算
     */
    @SuppressLint("SetTextI18n")
    fun discount(type: Int) {
        val params = HttpParams()
        params.put("bill_id", bill_id)
        // The stored-value card id and type are sent only while useStoredValueCard is true.
        if (useStoredValueCard){
            params.put("bill_card_type", bill_settle_type)
            params.put("bill_card_id", bill_card_id)
        }
        if (member != null) {
            params.put("bill_vip_id", member!!.vip_id!!)
        }
        if (coupon != null) {//优惠卡
            params.put("bill_coupon", coupon!!.coupon_id!!)
        }
        for (i in goods) {
            params.put("bill_goods_ids[${i.goods_id}]", i.goods_sum!!)
        }
        OkGo.post<String?>("https://api.cashier.example/api/bill/get_amount")
            .params(HttpParamsBean.params())//公共参数
            .params(params)
            .execute(object : StringCallback() {
                // On success it fills the item count, original total and amount due. et_money
                // receives the receivable amount when it is positive and is blanked otherwise,
                // which replaces any amount typed earlier.
                override fun onSuccess(response: Response<String?>) {
                    val bean = JSON.parseObject(response.body(), ResultHead::class.java)
                    if (bean.code == 0 && bean.data != null && bean.data.isNotEmpty()) {
                        count = JSONObject.parseObject(bean.data, SelCountBean::class.java)
                        requireView().findViewById<TextView>(R.id.tv_projectnum).text ="${count!!.bill_total_sum}项"
                        requireView().findViewById<TextView>(R.id.tv_allmoney).text ="${count!!.bill_amount_original}元"
                        requireView().findViewById<TextView>(R.id.tv_discount).text = "${count!!.bill_amount_should}元"
                        if (count!!.bill_amount_receivable>0) {
                            requireView().findViewById<EditText>(R.id.et_money).setText(count!!.bill_amount_receivable.toString())
                        }else{
                            requireView().findViewById<EditText>(R.id.et_money).setText("")
                        }
                        // Writing this label is what lets settle and entry send the coupon. They
                        // skip it while the label still shows the placeholder.
                        if (coupon != null){
                            requireView().findViewById<TextView>(R.id.tv_coupon).text = "-"+coupon!!.coupon_val +"元 已使用一张优惠卷(满"+coupon!!.coupon_minimum+"可用)"
                        }
                    } else {
                        // Any rejected or empty reply drops the coupon and resets its label,
                        // whichever input caused the rejection, and shows the server's message.
                        coupon =null
                        requireView().findViewById<TextView>(R.id.tv_coupon).text = "选择优惠券>"
                        context?.let { Toasty.normal(it, bean.msg).show() }
                    }
                }

                override fun onError(response: Response<String?>) {
                    super.onError(response)
                }
            })
    }
    /**
     * 是否允许修改结账金额
     */
    @SuppressLint("SetTextI18n")
    fun getisupd() {
        OkGo.post<String?>("https://api.cashier.example/api/bill/goods_status")
            .params(HttpParamsBean.params())//公共参数
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String?>) {
                    val bean = JSON.parseObject(response.body(), ResultHead::class.java)
                    if (bean.code == 0 && bean.data != null && bean.data.isNotEmpty()) {
                        Log.d(TAG,bean.data)
                        val result = JSONObject.parseObject(bean.data)
                        isupd =result.getString("is_edit_bill_price")
                    }
                }
                override fun onError(response: Response<String?>) {
                    super.onError(response)
                }
            })
    }
    /**
     * 获取适用优惠券
     */
    @SuppressLint("SetTextI18n")
    fun getcoupon() {
        val params = HttpParams()
        if (member != null) {
            params.put("vip_id", member!!.vip_id!!)
        }
        if (useStoredValueCard){
            params.put("bill_card_type", bill_settle_type)
            params.put("bill_card_id", bill_card_id)
        }
        for (i in goods) {
            params.put("bill_goods_ids[${i.goods_id}]", i.goods_sum!!)
        }
        OkGo.post<String?>("https://api.cashier.example/api/bill/coupon_list")
            .params(HttpParamsBean.params())//公共参数
            .params(params)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String?>) {
                    val bean = JSON.parseObject(response.body(), ResultHead::class.java)
                    if (bean.code == 0 && bean.data != null && bean.data.isNotEmpty()) {
                        couponListBeans.clear()
                        val resultBean =JSON.parseObject(bean.data, CouponBean::class.java)
                        couponListBeans.addAll(resultBean.list)
                        coupondiv()
                        // coupondiv has just put its popup in popupwindow, so this shows the
                        // coupon list.
                        popupwindow!!.showAtLocation(this@SettleAccountsFragment.requireView(), Gravity.BOTTOM, 0, 0)
                    }
                }
                override fun onError(response: Response<String?>) {
                    super.onError(response)
                }
            })
    }
    /**
     * 获取次卡
     */
    fun getcard() {
        val params = HttpParams()
        if (member != null) {
            params.put("vip_id", member!!.vip_id!!)
        }

        OkGo.post<String?>("https://api.cashier.example/api/bill/vip_cards_list")
            .params(HttpParamsBean.params())//公共参数
            .params(params)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String?>) {
                    val bean = JSON.parseObject(response.body(), SelCardBean::class.java)
                    if (bean.code == 0 ) {
                        cardsList.clear()
                        cardsList.addAll(bean.data)
                        carddiv()
                        popupwindow!!.showAtLocation(this@SettleAccountsFragment.requireView(), Gravity.BOTTOM, 0, 0)
                    }
                }
                override fun onError(response: Response<String?>) {
                    super.onError(response)
                }
            })
    }
    /**
     * 获取收款方式
     */
    fun getplay(type : Int){
         OkGo.post<String?>("https://api.cashier.example/api/vip/pay_type")
            .params(HttpParamsBean.params())  //公共参数
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String?>) {
                    val bean = JSON.parseObject(response.body(), ResultHead::class.java)
                    playModes.clear()
                    if (bean.code == 0 && bean.data != null && bean.data.isNotEmpty()) {
                        val resultBean =JSON.parseObject(bean.data, PlayModeBean::class.java)
                        playModes.addAll(resultBean.list)
                        play =playModes[0]
                        requireView().findViewById<TextView>(R.id.tv_paymode).text= play.name
                    }
                    if (type ==1){
                        playdiv()
                        popupwindow!!.showAtLocation(this@SettleAccountsFragment.requireView(), Gravity.BOTTOM, 0, 0)
                    }
                }
                override fun onError(response: Response<String?>) {
                    super.onError(response)
                }
            })
    }

    /**
     * 普通结账
     */
    fun settle() {
        val params = HttpParams()
        params.put("bill_id", bill_id)
        if (member!=null){
            params.put("bill_vip_id", member!!.vip_id!!)
        }
        if (useStoredValueCard) {
            params.put("bill_settle_type", bill_settle_type)
            params.put("bill_vip_cards_id", bill_card_id)
        }
        params.put("bill_amount_real", requireView().findViewById<EditText>(R.id.et_money).text.toString()) //修改实收金额
        params.put("bill_staff_id_bonus", bonus_json) //绩效员工
        params.put("bill_staff_id_sales", sales_json) //业绩员工
        params.put("bill_note", requireView().findViewById<EditText>(R.id.et_note).text.toString()) //备注
        // The coupon is sent only once discount has accepted it and written the label. A coupon
        // chosen while discount has not replied, or was rejected, is left out.
        if (requireView().findViewById<TextView>(R.id.tv_coupon).text.toString() != "选择优惠券>" && coupon != null){
            params.put("bill_coupon", coupon!!.coupon_id !!) //优惠券id
        }
        params.put("bill_pay_type", play.id ) //收款方式id

        for (i in goods){
            params.put("bill_goods_ids[${i.goods_id}]",i.goods_sum!!)
        }
        OkGo.post<String?>("https://api.cashier.example/api/bill/settle")
            .params(HttpParamsBean.params())//公共参数
            .params(params)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String?>) {
                    val bean = JSON.parseObject(response.body(), ResultHead::class.java)
                    when (bean.code) {
                        0 -> {
                            startActivity(Intent(context, SelDetailsActivity::class.java).putExtra("bean",bean.data))
                        }
                        105 -> {
                            RechargeSmsTips.tipsDialog(context,bean.msg)
                        }
                        else -> {
                            ErrorCodeUtil.handleErrorCode(context, bean.code, bean.msg)
                        }
                    }
                }

                override fun onError(response: Response<String?>) {
                    super.onError(response)
                }
            })
    }

    /**
     * 普通挂单
     */
    fun entry() {

        val params = HttpParams()

        params.put("bill_id", bill_id)

        if (member!=null){
            params.put("bill_vip_id", member!!.vip_id!!)
        }
        if (useStoredValueCard) {
            params.put("bill_settle_type", bill_settle_type)
            params.put("bill_vip_cards_id", bill_card_id)
        }
        params.put("bill_amount_real", requireView().findViewById<EditText>(R.id.et_money).text.toString()) //修改实收金额
        params.put("bill_staff_id_bonus", bonus_json) //绩效员工
        params.put("bill_staff_id_sales", sales_json) //业绩员工
        params.put("bill_note", requireView().findViewById<EditText>(R.id.et_note).text.toString()) //备注
        if (requireView().findViewById<TextView>(R.id.tv_coupon).text.toString() != "选择优惠券>" && coupon != null){
            params.put("bill_coupon", coupon!!.coupon_id !!) //优惠券id
        }
        params.put("bill_pay_type", play.id ) //收款方式id

        for (i in goods){
            params.put("bill_goods_ids[${i.goods_id}]",i.goods_sum!!)
        }
        OkGo.post<String?>("https://api.cashier.example/api/bill/entry")
            .params(HttpParamsBean.params())//公共参数
            .params(params)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String?>) {
                    val bean = JSON.parseObject(response.body(), ResultHead::class.java)
                    if (bean.code == 0) {
                        EventBus.getDefault().post(SwitchEvent(1, null, 0))

                    } else {
                        context?.let { Toasty.normal(it, bean.msg).show() }
                    }
                }

                override fun onError(response: Response<String?>) {
                    super.onError(response)
                }
            })
    }

    /**
     * 次卡结账
     */
    fun cardsettle() {
        val params = HttpParams()
        params.put("bill_id", bill_id)
        if (member!=null){
            params.put("bill_vip_id", member!!.vip_id!!) //会员
        }
        if (card!=null){
            params.put("bill_vip_cards_id", card!!.id!!) //次卡id
            params.put("bill_vip_cards_times", card!!.usage_times!!)
        }
        params.put("bill_staff_id_bonus", bonus_json) //绩效员工
        params.put("bill_staff_id_sales", sales_json) //业绩员工
        params.put("bill_note", requireView().findViewById<EditText>(R.id.et_note).text.toString())
        params.put("bill_pay_type", play.id ) //收款方式id
        OkGo.post<String?>("https://api.cashier.example/api/bill/swipe_cards")
            .params(HttpParamsBean.params())//公共参数
            .params(params)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String?>) {
                    val bean = JSON.parseObject(response.body(), ResultHead::class.java)
                    if (bean.code == 0) {
                        startActivity(Intent(context, SelDetailsActivity::class.java).putExtra("bean",bean.data))
                    }else if (bean.code == 105) {
                        RechargeSmsTips.tipsDialog(context,bean.msg)
                    } else {
                        ErrorCodeUtil.handleErrorCode(context, bean.code, bean.msg)
                    }
                }

                override fun onError(response: Response<String?>) {
                    super.onError(response)
                }
            })
    }

    /**
     * 次卡挂单
     */
    fun cardentry() {
        val params = HttpParams()
        params.put("bill_id", bill_id)
        if (member != null) {
            params.put("bill_vip_id", member!!.vip_id!!) //会员
        }
        if (card != null) {
            params.put("bill_vip_cards_id", card!!.id!!) //次卡id
            params.put("bill_vip_cards_times", card!!.usage_times!!)
        }
        params.put("bill_staff_id_bonus", bonus_json) //绩效员工
        params.put("bill_staff_id_sales", sales_json) //业绩员工
        params.put("bill_note", requireView().findViewById<EditText>(R.id.et_note).text.toString())
        params.put("bill_pay_type", play.id ) //收款方式id
        OkGo.post<String?>("https://api.cashier.example/api/bill/entry_swipe_cards")
            .params(HttpParamsBean.params())//公共参数
            .params(params)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String?>) {
                    val bean = JSON.parseObject(response.body(), ResultHead::class.java)
                    if (bean.code == 0) {
                        EventBus.getDefault().post(SwitchEvent(1, null, 0))
                    } else {
                        context?.let { Toasty.normal(it, bean.msg).show() }
                    }
                }

                override fun onError(response: Response<String?>) {
                    super.onError(response)
                }
            })
    }

    /**
     * Unregisters from EventBus, undoing the registration made in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Uses the event's id as an index into the bean's cards list. card_type 1 sets up a punch
     * card, and any type other than 1 or 2 changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    @SuppressLint("SetTextI18n")
    fun selectModelAct(selectActModelEvent: SelectActModelEvent) {
        // card_type 2 is a stored-value card: useStoredValueCard becomes true and bill_settle_type
        // 2, so later requests send bill_card_id, and play.id 8 keeps tv_settle on the normal
        // settle path.
        if (selectActModelEvent.selectAccountModelBean.cards[selectActModelEvent.id].card_type == 2) {
            // Switching the payment source empties the amount, goods and rows, so items priced
            // before are not sent with the new card.
            requireView().findViewById<EditText>(R.id.et_money).setText("")
            goods.clear()
            requireView().findViewById<LinearLayout>(R.id.ll_tjbox).visibility=View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_projectbox).removeAllViews()
            useStoredValueCard =true
            coupon = null
            requireView().findViewById<TextView>(R.id.tv_coupon).text = "选择优惠券>"
            requireView().findViewById<TextView>(R.id.tv_coupon).visibility=View.GONE
            play.id= 8
            bill_card_id= selectActModelEvent.selectAccountModelBean.cards[selectActModelEvent.id].id
            requireView().findViewById<TextView>(R.id.tv_money).text ="${selectActModelEvent.selectAccountModelBean.cards[selectActModelEvent.id].cardsname}"
            requireView().findViewById<LinearLayout>(R.id.ll_accbox).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.select_card).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.card_num).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_tjboxtwo).visibility =View.GONE

            bill_settle_type =2
        }else if (selectActModelEvent.selectAccountModelBean.cards[selectActModelEvent.id].card_type == 1){
            requireView().findViewById<EditText>(R.id.et_money).setText("")
            goods.clear()
            requireView().findViewById<LinearLayout>(R.id.ll_tjbox).visibility=View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_projectbox).removeAllViews()
            play.id= 7
            requireView().findViewById<TextView>(R.id.tv_money).text = selectActModelEvent.selectAccountModelBean.cards[selectActModelEvent.id].cardsname
            requireView().findViewById<LinearLayout>(R.id.ll_accbox).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.select_card).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.card_num).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_tjboxtwo).visibility =View.VISIBLE
            val memberCardsListBean = MemberCardsListBean()
            // times and remaining_times are stored as strings. The left count below parses
            // remaining_times again: 6 remaining gives 5次.
            memberCardsListBean.times = "${selectActModelEvent.selectAccountModelBean.cards[selectActModelEvent.id].times}"
            memberCardsListBean.remaining_times = "${selectActModelEvent.selectAccountModelBean.cards[selectActModelEvent.id].remaining_times}"
            memberCardsListBean.usage_times =1
            memberCardsListBean.id = selectActModelEvent.selectAccountModelBean.cards[selectActModelEvent.id].id
            card =memberCardsListBean
            requireView().findViewById<TextView>(R.id.tv_usagenum).text="1 "
            requireView().findViewById<TextView>(R.id.tv_cardnum).text="1次"
            requireView().findViewById<TextView>(R.id.tv_surplusnum).text="${memberCardsListBean.remaining_times!!.toInt()-1}次"

        }
    }
    @Subscribe(threadMode = ThreadMode.POSTING)
    @SuppressLint("SetTextI18n")
    fun selectyue(eventbus: EventBusData<Any>) {
        if (eventbus.eventId == 0) {
           // Only the id changes. play's alias and name keep whatever values they had before.
           play.id = 1
            useStoredValueCard =false
            requireView().findViewById<EditText>(R.id.et_money).setText("")
            goods.clear()
            coupon = null
            requireView().findViewById<TextView>(R.id.tv_coupon).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_coupon).text = "选择优惠券>"
            requireView().findViewById<LinearLayout>(R.id.ll_tjbox).visibility=View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_projectbox).removeAllViews()
                // The event data must be a SelectAccountModelBean, or this cast throws. Its funds
                // value fills the balance label.
                val bean = eventbus.data as SelectAccountModelBean
                requireView().findViewById<TextView>(R.id.tv_money).text = "账户余额" +bean.funds + "元"
                requireView().findViewById<LinearLayout>(R.id.ll_accbox).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.select_card).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.card_num).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_tjboxtwo).visibility =View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_tjbox).visibility=View.GONE
        }
    }
}
