/*
 * Collects a recharge in one form and sends it to the server in a single request. initVariable
 * binds the views, adds the custom commission entry and starts three list requests that fill the
 * pay type, staff and commission pickers as their answers arrive. onClick opens a picker built by
 * showPicker, and each picker's item tap writes the choice into playmode, staffid, or bouns and
 * bouns_type. The target account comes back from AddMoneyPop through EventBus into cards_id, so
 * the activity registers in initVariable and unregisters in onDestroy. tv_save checks the amount
 * and pay type, then recharge posts every field and, on success, refreshes the member lists and
 * leaves.
 */
package shop.randian.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import shop.randian.R;
import shop.randian.activity.PlaySuccessActivity;
import shop.randian.activity.RechargeSmsTips;
import shop.randian.adapter.member.BounsAdapter;
import shop.randian.adapter.member.PlayAdapter;
import shop.randian.adapter.member.StaffAdapter;
import shop.randian.base.BaseTwoActivity;
import shop.randian.bean.CommonBean;
import shop.randian.bean.HttpParamsBean;
import shop.randian.bean.SelectAccountModelBean;
import shop.randian.bean.head.ResultHead;
import shop.randian.bean.member.BounsBean;
import shop.randian.bean.member.BounsListBean;
import shop.randian.bean.member.PlayModeBean;
import shop.randian.bean.member.PlayModeListBean;
import shop.randian.bean.member.StaffListBean;
import shop.randian.bean.member.StaffListItemBean;
import shop.randian.bean.member.StaffTwoBean;
import shop.randian.event.AddMoneyEvent;
import shop.randian.event.EventBusData;
import shop.randian.event.RefreshEvent;
import shop.randian.utils.ErrorCodeUtil;
import shop.randian.utils.SupportMultipleScreensUtil;
import shop.randian.view.AddMoneyPop;
import shop.randian.view.LoadingDialog;

/**
 * 充值: tops up a member's account balance, or one of the member's stored-value cards, with the
 * amount paid and a gift, and records the pay type, the staff it counts for and their commission,
 * as opening a card does. Started with the extras vip_id, vip_name and vip_mobile. A recharge that
 * succeeds refreshes the member lists and opens PlaySuccessActivity.
 */
public class MemberRechargeActivity extends BaseTwoActivity {
    private TextView tv_account, tv_play, tv_attribution, tv_commission;
    private EditText et_addmoney, et_givemoney, et_customize, et_remark;
    private RelativeLayout rl_customize;
    private PopupWindow popupWindow;
    /**
     * These lists are filled by getList once the server answers and are empty before that, so a
     * picker opened early shows no rows. Each picker's adapter reads the same list object.
     */
    private final List<PlayModeListBean> playModes = new ArrayList<>();
    private final List<StaffListBean> staffListBeans = new ArrayList<>();
    private final List<BounsListBean> bounsListBeans = new ArrayList<>();
    /**
     * Comes from the vip_id extra and is 0 when the extra is absent. It is sent with both the
     * account query and the recharge.
     */
    private int vip_id;
    /**
     * 0 tops up the account balance; otherwise the id of the member's stored-value card that is
     * topped up, as AddMoneyPop reports it.
     */
    private int cards_id;
    /**
     * 0 means no pay type is chosen yet, which a recharge refuses. A staff id of 0 means none.
     */
    private int playmode;
    private int staffid;
    /**
     * The commission as an amount in text and its type, 1 for 元 and any other for %.
     */
    private String bouns = "0";
    private int bouns_type = 1;

    @Override
    public void initVariable() {
        setContentView(R.layout.activity_member_recharge);
        mApplication.addActivity(this);
        EventBus.getDefault().register(this);
        vip_id = getIntent().getIntExtra("vip_id", 0);
        TextView tv_menuname = findViewById(R.id.tv_menuname);
        tv_menuname.setText("充值");
        tv_menuname.setVisibility(View.VISIBLE);
        findViewById(R.id.rl_right).setVisibility(View.GONE);
        ((TextView) findViewById(shop.randian.car.R.id.tv_name)).setText(getIntent().getStringExtra("vip_name"));
        ((TextView) findViewById(shop.randian.car.R.id.tv_mobile)).setText(getIntent().getStringExtra("vip_mobile"));
        tv_account = findViewById(R.id.tv_account);
        tv_play = findViewById(R.id.tv_play);
        tv_attribution = findViewById(shop.randian.car.R.id.tv_attribution);
        tv_commission = findViewById(R.id.tv_commission);
        et_addmoney = findViewById(R.id.et_addmoney);
        et_givemoney = findViewById(R.id.et_givemoney);
        et_customize = findViewById(R.id.et_customize);
        et_remark = findViewById(R.id.et_remark);
        rl_customize = findViewById(R.id.rl_customize);
        // Every view in this array sends its clicks to onClick below; a view left out of it gets
        // no handler.
        int[] clickable = {shop.randian.car.R.id.ll_back, R.id.rl_account, shop.randian.car.R.id.rl_play,
                R.id.rl_attribution, R.id.rl_commission, R.id.tv_save};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }
        // The custom commission entry (bonus id 0) ends the list; the presets go before it.
        BounsListBean custom = new BounsListBean();
        custom.setBonus_id(0);
        bounsListBeans.add(custom);
        // The three requests are asynchronous and may answer in any order, which is harmless
        // because each one fills its own list.
        getList("vip/pay_type", PlayModeBean.class, playModes);
        getList("staff/job_staff_list", StaffTwoBean.class, staffListBeans);
        getList("bonus/bonus_list", BounsBean.class, bounsListBeans);
        //获取短信数量
        RechargeSmsTips.getSmsNum(mContext);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case shop.randian.car.R.id.ll_back:
                finish();
                break;
            case R.id.rl_account:
                getAccounts();
                break;
            // Each open builds a new adapter over the current list, so entries that arrived since
            // the last open are shown.
            case shop.randian.car.R.id.rl_play: {
                PlayAdapter adapter = new PlayAdapter(mContext, playModes);
                adapter.setOnItemClickListener(new PlayAdapter.MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, PlayModeListBean bean) {
                        // Picking a pay type makes playmode nonzero, which the tv_save check
                        // requires.
                        playmode = bean.getId();
                        tv_play.setText(bean.getName());
                        popupWindow.dismiss();
                    }
                });
                // The grid is three columns wide. showPicker sets popupWindow before this listener
                // can run, so the dismiss inside it closes this picker.
                showPicker(view, R.layout.dialog_play, "选择收款方式", 3).setAdapter(adapter);
                break;
            }
            case R.id.rl_attribution: {
                StaffAdapter adapter = new StaffAdapter(mContext, staffListBeans);
                adapter.setOnItemClickListener(new StaffAdapter.MyItemClickListener() {
                    @Override
                    public void onItemClick(View itemView, View view, StaffListItemBean bean) {
                        // The chosen staff id replaces the default 0, which means no staff.
                        staffid = bean.getStaff_id();
                        tv_attribution.setText(bean.getStaff_name());
                        popupWindow.dismiss();
                    }
                });
                showPicker(view, R.layout.dialog_owner, "选择业绩归属人", 1).setAdapter(adapter);
                break;
            }
            case R.id.rl_commission: {
                BounsAdapter adapter = new BounsAdapter(mContext, bounsListBeans);
                adapter.setOnItemClickListener(new BounsAdapter.MyItemClickListener() {
                    @Override
                    public void onItemClick(View view, BounsListBean bean) {
                        // The custom entry takes its amount from et_customize at recharge time.
                        if (bean.getBonus_id() == 0) {
                            tv_commission.setText("自定义提成");
                            rl_customize.setVisibility(View.VISIBLE);
                            // Custom amounts are always in 元. bouns keeps its earlier value until
                            // recharge reads et_customize.
                            bouns_type = 1;
                        } else {
                            // A preset fixes both amount and type; for example, amount 5 with type
                            // 2 shows "5%". Hiding the custom field keeps recharge from
                            // overwriting this bouns.
                            bouns = bean.getBonus_amount();
                            bouns_type = bean.getBonus_type();
                            tv_commission.setText(bean.getBonus_amount() + (bean.getBonus_type() == 1 ? "元" : "%"));
                            rl_customize.setVisibility(View.GONE);
                        }
                        popupWindow.dismiss();
                    }
                });
                showPicker(view, R.layout.dialog_owner, "选择提成金额", 4).setAdapter(adapter);
                break;
            }
            case R.id.tv_save:
                // Only emptiness is checked here; the amount text is sent exactly as typed.
                if (et_addmoney.getText().toString().isEmpty()) {
                    showTip("请输入充值金额");
                    return;
                }
                if (playmode == 0) {
                    showTip("请选择收款方式");
                    return;
                }
                // The account needs no check, because cards_id 0 already means the balance.
                recharge();
                break;
        }
    }

    /**
     * Opens a full-screen picker (dialog_play or dialog_owner) over a dimmed backdrop, which, like
     * its close button, dismisses it; returns its list for the caller's adapter.
     */
    private RecyclerView showPicker(View anchor, int layout, String title, int spanCount) {
        View view = LayoutInflater.from(this).inflate(layout, null, false);
        SupportMultipleScreensUtil.scale(view);
        // The last argument makes the window focusable, so back presses and outside touches reach
        // the popup and not the screen below.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        };
        View backdrop = view.findViewById(R.id.view);
        // 80 out of 255 leaves the backdrop about a third opaque, so the form stays visible behind
        // it.
        backdrop.getBackground().setAlpha(80); //0~255透明度值
        backdrop.setOnClickListener(dismiss);
        view.findViewById(shop.randian.car.R.id.iv_close).setOnClickListener(dismiss);
        ((TextView) view.findViewById(shop.randian.car.R.id.tv_title)).setText(title);
        RecyclerView rlv_data = view.findViewById(shop.randian.car.R.id.rlv_data);
        rlv_data.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // The list is returned after the window is shown; the rows appear once the caller attaches
        // its adapter.
        return rlv_data;
    }

    /**
     * Adds the list that a picker shows, once the server sends it, before the entries already in it.
     */
    private <T> void getList(String path, final Class<? extends CommonBean<T>> type, final List<T> into) {
        // The path is joined onto the base API address, and HttpParamsBean supplies the shared
        // parameters.
        OkGo.<String>post("https://api.company.example/api/" + path).params(HttpParamsBean.params()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ResultHead resultHead = JSON.parseObject(response.body(), ResultHead.class);
                // A nonzero code, or missing or empty data, leaves the list unchanged and shows no
                // message.
                if (resultHead.getCode() == 0 && resultHead.getData() != null && !resultHead.getData().isEmpty()) {
                    // Inserting at index 0 puts the server's commission presets ahead of the
                    // custom entry added in initVariable. A second call would put its entries
                    // ahead of the first call's entries.
                    into.addAll(0, JSON.parseObject(resultHead.getData(), type).getList());
                }
            }
        });
    }

    /**
     * 充值账户: the member's balance and stored-value cards, offered in AddMoneyPop. The list is
     * the one the cashier settles with; its count cards take no money and are left out.
     */
    private void getAccounts() {
        // scene 0 and the member's id select the accounts. The popup opens only on code 0 with
        // data; otherwise the tap does nothing.
        OkGo.<String>post("https://api.cashier.example/api/bills/settle_type").params(HttpParamsBean.params())
                .params("scene", 0)
                .params("vip_id", vip_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultHead resultHead = JSON.parseObject(response.body(), ResultHead.class);
                        if (resultHead.getCode() == 0 && resultHead.getData() != null && !resultHead.getData().isEmpty()) {
                            SelectAccountModelBean bean = JSON.parseObject(resultHead.getData(), SelectAccountModelBean.class);
                            if (bean.getCards() != null) {
                                // Removing through the iterator lets the list shrink during the
                                // walk, and only card_type 2 is kept. A null card list skips the
                                // filter, and the popup still opens.
                                for (Iterator<SelectAccountModelBean.Cards> it = bean.getCards().iterator(); it.hasNext(); ) {
                                    if (it.next().getCard_type() != 2) {
                                        it.remove();
                                    }
                                }
                            }
                            // AddMoneyPop posts the user's choice back through EventBus, to
                            // selectAccount or to selectCard.
                            new XPopup.Builder(mContext).asCustom(new AddMoneyPop(mContext, bean)).show();
                        }
                    }
                });
    }

    /**
     * AddMoneyPop's account row: the recharge goes to the account balance.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void selectAccount(EventBusData<Object> data) {
        // Events on the same bus with other ids are ignored. Id 100 carries a
        // SelectAccountModelBean, and its funds are shown; for example, funds of 50 gives 账户余额50元.
        if (data.getEventId() == 100) {
            cards_id = 0;
            tv_account.setText("账户余额" + ((SelectAccountModelBean) data.getData()).getFunds() + "元");
        }
    }

    /**
     * AddMoneyPop's card row: the recharge goes to that stored-value card.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void selectCard(AddMoneyEvent event) {
        // The card's id replaces any earlier choice, including the balance.
        cards_id = event.getCard().getId();
        tv_account.setText(event.getCard().getCardsname());
    }

    //充值
    private void recharge() {
        // Only while the custom field is visible does its text replace bouns; an empty field sends
        // "0".
        if (rl_customize.getVisibility() == View.VISIBLE) {
            bouns = et_customize.getText().toString().isEmpty() ? "0" : et_customize.getText().toString();
        }
        // An empty gift is sent as "0". For example, 100 paid with no gift posts vip_amount 100
        // and vip_give_amount 0.
        String give = et_givemoney.getText().toString();
        // Shown until the answer comes, so the same recharge cannot be sent twice.
        final LoadingDialog loadingDialog = new LoadingDialog(mContext);
        loadingDialog.text("加载中");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        // cards_id 0 sends the recharge to the balance, and staffid 0 sends it with no staff
        // member.
        OkGo.<String>post("https://api.member-shop.example/api/vip/recharge").params(HttpParamsBean.params())
                .params("vip_id", vip_id)
                .params("vip_cards_id", cards_id)
                .params("vip_amount", et_addmoney.getText().toString())
                .params("vip_give_amount", give.isEmpty() ? "0" : give)
                .params("vip_pay_type", playmode)
                .params("vip_staff_id", staffid)
                .params("vip_bonus", bouns)
                .params("vip_bonus_type", bouns_type)
                .params("vip_note", et_remark.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog is dismissed before parsing, so it closes whatever code comes
                        // back.
                        loadingDialog.dismiss();
                        ResultHead resultHead = JSON.parseObject(response.body(), ResultHead.class);
                        // As with opening a card: success needs code 0 and the new record as data;
                        // 105 is the SMS balance, and any other code keeps the screen for a retry.
                        if (resultHead.getCode() == 0 && resultHead.getData() != null && !resultHead.getData().isEmpty()) {
                            showToast(resultHead.getMsg());
                            // The RefreshEvent makes the member lists reload. Finishing removes
                            // this form, so it is not returned to after PlaySuccessActivity.
                            EventBus.getDefault().post(new RefreshEvent("addMember", ""));
                            startActivity(new Intent(mContext, PlaySuccessActivity.class));
                            finish();
                        } else if (resultHead.getCode() == 105) {
                            RechargeSmsTips.tipsDialog(mContext, resultHead.getMsg());
                        } else {
                            ErrorCodeUtil.handleErrorCode(mContext, resultHead.getCode(), resultHead.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure also closes the dialog, so the form can be sent again.
                        loadingDialog.dismiss();
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initVariable. Without it, the bus keeps a reference
        // to the finished screen and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
