/*
 * Shows the details of a finished bill passed in as JSON, picks one of four layouts from the
 * bill's type text and member id, and then fetches the shop's QR code in the background. init
 * parses the bill, binds the views and calls showBill, which fills the amount, member and card
 * rows and ends by calling getQrCode. For member bills showMemberLinks sets up protocolString, and
 * the follow link needs both it and qrbean, which only a successful QR request sets. The confirm
 * button posts a FoodSwitchEvent on EventBus before closing the screen.
 */
package shop.randian.activity.settleaccounts;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import shop.randian.R;
import shop.randian.base.BaseTwoActivity;
import shop.randian.bean.HttpParamsBean;
import shop.randian.bean.head.ResultHead;
import shop.randian.bean.settele.BillDetailsBean;
import shop.randian.bean.settele.QRCodeBean;
import shop.randian.event.FoodSwitchEvent;
import shop.randian.utils.ProtocolString;

@SuppressLint("SetTextI18n")
public class SelDetailsActivity extends BaseTwoActivity {
    private LinearLayout ll_back;//菜单返回按钮
    private TextView tv_menuname;//菜单名
    private RelativeLayout rl_right;

    private TextView tv_tisp, tv_money, tv_vipname, tv_paymode, tv_one, tv_usagemoney, tv_two,
            tv_point, tv_phonetisp, tv_follow, btn_ok, pay_type;
    private LinearLayout ll_vipbox, ll_vipboxtwo;

    /**
     * Set once in init from the "bean" extra and then read by showBill and showMemberLinks.
     */
    private BillDetailsBean bean;//账单详情
    /**
     * Stays null until the QR request succeeds with data; the follow tap checks it before use.
     */
    private QRCodeBean qrbean;//获取二维码
    private ProtocolString protocolString;

    @Override
    public void initVariable() {
        setContentView(R.layout.activity_seldetails);
        mApplication.addActivity(this);
        menu();
        init();
    }

    private void menu() {
        ll_back = findViewById(shop.randian.car.R.id.ll_back);
        tv_menuname = findViewById(R.id.tv_menuname);
        tv_menuname.setVisibility(View.VISIBLE);
        rl_right = findViewById(R.id.rl_right);
        rl_right.setVisibility(View.GONE);
        tv_menuname.setText("结账详情");
        ll_back.setOnClickListener(this);
        rl_right.setOnClickListener(this);
    }

    private void init() {
        // The "bean" extra is required. Every branch in showBill dereferences it.
        bean = JSON.parseObject(getIntent().getStringExtra("bean"), BillDetailsBean.class);

        ll_vipbox = findViewById(R.id.ll_vipbox);
        ll_vipboxtwo = findViewById(R.id.ll_vipboxtwo);
        tv_tisp = findViewById(R.id.tv_tisp);
        tv_money = findViewById(shop.randian.car.R.id.tv_money);
        tv_vipname = findViewById(R.id.tv_vipname);
        tv_paymode = findViewById(shop.randian.car.R.id.tv_paymode);
        tv_one = findViewById(R.id.tv_one);
        tv_usagemoney = findViewById(R.id.tv_usagemoney);
        tv_two = findViewById(R.id.tv_two);
        tv_point = findViewById(R.id.tv_point);
        tv_phonetisp = findViewById(R.id.tv_phonetisp);
        tv_follow = findViewById(R.id.tv_follow);
        btn_ok = findViewById(R.id.btn_ok);
        pay_type = findViewById(R.id.pay_type);
        tv_follow.setOnClickListener(this);
        btn_ok.setOnClickListener(this);
        showBill();
    }

    private void showBill() {
        // The walk-in layout needs both the walk-in type text and member id 0. A bill whose type
        // text has the walk-in text but whose member id is 5 falls through to the later checks
        // and, unless its type names a card, gets the general member layout.
        if (bean.getBill_type_cn().contains("散客") && bean.getBill_vip_id() == 0) {
            tv_tisp.setText("实收金额(元)");
            tv_money.setText(bean.getBill_amount_real() + "");
            ll_vipbox.setVisibility(View.GONE);
            ll_vipboxtwo.setVisibility(View.GONE);
        } else if (bean.getBill_type_cn().contains("次卡")) {
            tv_tisp.setText("次卡扣除(次)");
            tv_money.setText(bean.getBill_vip_cards_usage_times() + "");
            ll_vipbox.setVisibility(View.VISIBLE);
            tv_vipname.setText(bean.getBill_vip_name());
            tv_paymode.setText(bean.getBill_pay_type_cn());
            tv_one.setText("次卡名称");
            tv_usagemoney.setText(bean.getBill_vip_cards_name());
            tv_two.setText("剩余次数");
            tv_point.setText(bean.getBill_vip_cards_remaining_times());
            ll_vipboxtwo.setVisibility(View.VISIBLE);

            // showMemberLinks runs only for member bills. For walk-in bills protocolString stays
            // null, so tapping tv_follow does nothing.
            showMemberLinks();
        } else if (bean.getBill_type_cn().contains("储值卡结账")) {
            tv_tisp.setText("实收金额(元)");
            tv_money.setText(bean.getBill_amount_real() + "");
            // Only this branch relabels pay_type, because here tv_paymode shows the card name
            // instead of the pay type.
            pay_type.setText("卡项名称");
            ll_vipbox.setVisibility(View.VISIBLE);
            tv_vipname.setText(bean.getBill_vip_name());
            tv_paymode.setText(bean.getBill_vip_cards_name());
            tv_one.setText("储值卡余额");
            tv_usagemoney.setText(bean.getBill_funds() + "元");
            tv_two.setText("获得积分");
            tv_point.setText("+" + bean.getBill_points() + "积分");
            ll_vipboxtwo.setVisibility(View.VISIBLE);

            showMemberLinks();
        } else {
            tv_tisp.setText("实收金额(元)");
            tv_money.setText(bean.getBill_amount_real() + "");
            ll_vipbox.setVisibility(View.VISIBLE);
            tv_vipname.setText(bean.getBill_vip_name());
            tv_paymode.setText(bean.getBill_pay_type_cn());
            tv_one.setText("账户余额");
            tv_usagemoney.setText(bean.getBill_funds() + "元");
            tv_two.setText("获得积分");
            tv_point.setText("+" + bean.getBill_points() + "积分");
            ll_vipboxtwo.setVisibility(View.VISIBLE);

            showMemberLinks();
        }
        // Requested for every layout, including walk-in bills where protocolString stays null and
        // the follow link cannot use the result.
        getQrCode();
    }


    /**
     * Builds a new ProtocolString and binds the member's mobile number and the share link text.
     * showBill calls it at most once.
     */
    public void showMemberLinks() {
        //接口协议
        protocolString = new ProtocolString();
        //个人信息
        protocolString.initSmsNoticeView(tv_phonetisp, bean.getBill_vip_mobile());
        //消费分享记录
        protocolString.initFollowHintView(tv_follow);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case shop.randian.car.R.id.ll_back:
                finish();
                break;
            case R.id.tv_follow:
                // the QR code arrives asynchronously and may be missing
                if (protocolString != null && qrbean != null) {
                    // The QR image and shop name are handed to protocolString first, then its
                    // popup is shown centred in the window of the tapped view.
                    protocolString.follow(this, qrbean.getWx_img(), qrbean.getShop_name());
                    protocolString.popupwindow.showAtLocation(view,
                            Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.btn_ok:
                // The event carries 0 and is posted before finish, so it is sent whether or not
                // anything subscribes.
                EventBus.getDefault().post(new FoodSwitchEvent(0));
                finish();
                break;
        }
    }

    private void getQrCode() {
        OkGo.<String>post("https://api.store.example/api/Weixinconfig/creat_img")
                .params(HttpParamsBean.params())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed as a result head first; its data field holds the QR
                        // details as a nested JSON string.
                        ResultHead head = JSON.parseObject(response.body(), ResultHead.class);
                        if (head.getCode() == 0 && head.getData() != null && !head.getData().isEmpty()) {
                            // An error code or empty data leaves qrbean null, so tapping the
                            // follow link does nothing.
                            qrbean = JSON.parseObject(head.getData(), QRCodeBean.class);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure only runs the base handling, and qrbean stays null.
                        super.onError(response);

                    }
                });
    }
}
