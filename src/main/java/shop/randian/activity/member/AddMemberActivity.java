/*
 * Registers a new member from a form, either with a stored-value recharge or with a count-based
 * card, and posts it to the member-add endpoint. initVariable binds the views, builds the birthday
 * picker and starts four list requests (pay types, staff, bonus options, coupons). Their results
 * are appended to shared lists that the bottom popups read each time one opens. init also fetches
 * the shop's card count, which decides which panel the card tab shows. Popup picks are written
 * into playmode, staffid, bouns, bouns_type and selcouponList. On save, the visible panel chooses
 * postsave or cardsave; both send the shared member fields and close the screen when the response
 * code is 0.
 */
package shop.randian.activity.member;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import shop.randian.R;
import shop.randian.activity.RechargeSmsTips;
import shop.randian.adapter.member.BounsAdapter;
import shop.randian.adapter.member.CouponAdapter;
import shop.randian.adapter.member.PlayAdapter;
import shop.randian.adapter.member.StaffAdapter;
import shop.randian.base.BaseTwoActivity;
import shop.randian.bean.CommonResponse;
import shop.randian.bean.HttpParamsBean;
import shop.randian.bean.head.ResultHead;
import shop.randian.bean.member.BounsBean;
import shop.randian.bean.member.BounsListBean;
import shop.randian.bean.member.CouponBean;
import shop.randian.bean.member.CouponListBean;
import shop.randian.bean.member.PlayModeBean;
import shop.randian.bean.member.PlayModeListBean;
import shop.randian.bean.member.SelCardListBean;
import shop.randian.bean.member.StaffListBean;
import shop.randian.bean.member.StaffListItemBean;
import shop.randian.bean.member.StaffTwoBean;
import shop.randian.callback.JsonCallback;
import shop.randian.datepicker.CustomDatePicker;
import shop.randian.datepicker.DateFormatUtils;
import shop.randian.utils.ErrorCodeUtil;
import shop.randian.utils.StringUtil;
import shop.randian.utils.SupportMultipleScreensUtil;
import shop.randian.utils.TimeUtil;
import shop.randian.view.ConfirmDialog;

/**
 * Selection state lives in plain fields set by the popups and read only when a save request is
 * built, so the order in which the user fills the form does not matter.
 */
public class AddMemberActivity extends BaseTwoActivity {
    private LinearLayout ll_back;
    private TextView tv_menuname;
    private RelativeLayout rl_right;
    private TextView tv_right;

    private TextView tv_recharge, tv_card;
    private LinearLayout ll_recharge, ll_selcard, ll_card;
    private RelativeLayout rl_selcard, rl_cardmoney;
    private TextView tv_selcard;


    private EditText et_name, et_phone, et_addmoney, et_givemoney, et_customize, et_remark;
    private TextView tv_birthday, tv_play, tv_attribution, tv_commission, tv_coupon, tv_save;
    private RelativeLayout rl_birthday, rl_play, rl_attribution, rl_commission, rl_customize;
    private LinearLayout ll_coupon;


    private EditText et_cardname, et_cardmoney, et_cardtime, et_cardnum, et_cardmoneytwo;

    /**
     * Built once in initTimerPicker and reused for every birthday tap; it must exist before
     * onClick can reach R.id.rl_birthday.
     */
    private CustomDatePicker mTimerPicker;


    private String Tag = "AddMemberActivity";
    //支付方式
    private List<PlayModeListBean> playModes = new ArrayList<>();
    /**
     * One field shared by all four pickers; each *div method replaces it with a new window, so the
     * dismiss listeners inside a popup act on whichever window was built last, which is the one on
     * screen.
     */
    private PopupWindow popupWindow;
    /**
     * Id of the chosen pay type; stays 0 until a pay type is tapped, and isSave refuses to save
     * while it is 0.
     */
    private int playmode;

    //员工列表
    private List<StaffListBean> staffListBeans = new ArrayList<>();
    /**
     * Staff id sent as vip_staff_id; left at 0 when no staff member is picked, since isSave does
     * not check it.
     */
    private int staffid;

    //提成金额
    private List<BounsListBean> bounsListBeans = new ArrayList<>();
    /**
     * Bonus amount sent as vip_bonus, kept as text. A preset pick stores its amount here. When the
     * custom field is visible, postsave and cardsave overwrite it at save time from et_customize.
     */
    private String bouns = "0";

    /**
     * Sent as vip_bonus_type; per the request comments 1 means yuan and any other value means
     * percent. The custom-bonus entry sets it to 1.
     */
    private int bouns_type = 1;

    //优惠券
    private List<CouponListBean> couponListBeans = new ArrayList<>();
    /**
     * Coupons the user added, in tap order; addcoupon renders it and both save methods send its
     * coupon ids.
     */
    private List<CouponListBean> selcouponList = new ArrayList<>();
    /**
     * Stays null until onActivityResult parses the card returned by SelCardActivity; cardsave
     * sends an empty bill_cards_id while it is null.
     */
    private SelCardListBean cardbean = null;


    /**
     * Card count from getCardCount. 0 makes the card tab show the form for a new card (ll_card);
     * any other value shows the card picker (ll_selcard). It stays 0 until that response arrives.
     */
    private int cardnum = 0;

    @Override
    public void initVariable() {
        setContentView(R.layout.activity_addmember);
        mApplication.addActivity(this);

        // menu and init must run before the requests start, because getCardCount's callback calls
        // showtile, which touches views bound in init. The list requests only fill lists, so their
        // order is free.
        menu();
        init();
        initTimerPicker();
        getplay();
        getstaff();
        getbouns();
        getcoupon();
    }


    private void menu() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_menuname = (TextView) findViewById(R.id.tv_menuname);
        tv_menuname.setVisibility(View.VISIBLE);
        rl_right = (RelativeLayout) findViewById(R.id.rl_right);
        tv_right = (TextView) findViewById(R.id.tv_right);
        // The right-hand header button only opens the informational dialog handled in onClick; it
        // imports nothing itself.
        tv_right.setText("批量导入");

        tv_right.setTextColor(Color.parseColor("#6666FF"));

        tv_menuname.setText("添加会员");


        ll_back.setOnClickListener(this);
        rl_right.setOnClickListener(this);
    }

    private void init() {
        tv_recharge = (TextView) findViewById(R.id.tv_recharge);
        tv_card = (TextView) findViewById(R.id.tv_card);
        ll_recharge = (LinearLayout) findViewById(R.id.ll_recharge);
        ll_selcard = (LinearLayout) findViewById(R.id.ll_selcard);
        ll_card = (LinearLayout) findViewById(R.id.ll_card);
        rl_selcard = (RelativeLayout) findViewById(R.id.rl_selcard);
        rl_cardmoney = (RelativeLayout) findViewById(R.id.rl_cardmoney);
        // The actual-amount row stays hidden until a card comes back from SelCardActivity, where
        // onActivityResult shows it and fills its price.
        rl_cardmoney.setVisibility(View.GONE);
        tv_selcard = (TextView) findViewById(R.id.tv_selcard);
        et_cardmoneytwo = (EditText) findViewById(R.id.et_cardmoneytwo);


        et_name = (EditText) findViewById(R.id.et_name);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_addmoney = (EditText) findViewById(R.id.et_addmoney);
        et_givemoney = (EditText) findViewById(R.id.et_givemoney);
        et_customize = (EditText) findViewById(R.id.et_customize);
        et_remark = (EditText) findViewById(R.id.et_remark);

        et_cardname = (EditText) findViewById(R.id.et_cardname);
        et_cardmoney = (EditText) findViewById(R.id.et_cardmoney);
        et_cardtime = (EditText) findViewById(R.id.et_cardtime);
        et_cardnum = (EditText) findViewById(R.id.et_cardnum);


        tv_birthday = (TextView) findViewById(R.id.tv_birthday);
        tv_play = (TextView) findViewById(R.id.tv_play);
        tv_attribution = (TextView) findViewById(R.id.tv_attribution);
        tv_commission = (TextView) findViewById(R.id.tv_commission);
        tv_coupon = (TextView) findViewById(R.id.tv_coupon);
        tv_save = (TextView) findViewById(R.id.tv_save);

        rl_birthday = (RelativeLayout) findViewById(R.id.rl_birthday);
        rl_play = (RelativeLayout) findViewById(R.id.rl_play);
        rl_attribution = (RelativeLayout) findViewById(R.id.rl_attribution);
        rl_commission = (RelativeLayout) findViewById(R.id.rl_commission);
        rl_customize = (RelativeLayout) findViewById(R.id.rl_customize);
        // Hidden until the custom-bonus entry is picked. Its visibility doubles as the flag the
        // save methods check before reading et_customize.
        rl_customize.setVisibility(View.GONE);
        ll_coupon = (LinearLayout) findViewById(R.id.ll_coupon);


        tv_recharge.setOnClickListener(this);
        tv_card.setOnClickListener(this);
        rl_selcard.setOnClickListener(this);
        rl_birthday.setOnClickListener(this);
        rl_play.setOnClickListener(this);
        rl_attribution.setOnClickListener(this);
        rl_commission.setOnClickListener(this);
        tv_coupon.setOnClickListener(this);
        tv_save.setOnClickListener(this);

        // Its success callback calls showtile(1), so the recharge tab becomes the starting panel
        // only once the card count is known.
        getCardCount();
        //获取短信剩余条数
        RechargeSmsTips.getSmsNum(mContext);
    }

    /**
     * Switches the two tabs by restyling their labels and toggling the three panels. Type 1 shows
     * only the recharge panel. Type 2 hides it and shows one card panel chosen by cardnum; for
     * example cardnum 3 shows ll_selcard and hides ll_card. Any other type changes nothing. The
     * resulting visibilities are the state the save branch in onClick reads.
     */
    private void showtile(int type) {
        if (type == 1) {
            tv_recharge.setTextColor(Color.parseColor("#6665FF"));
            tv_recharge.setBackgroundResource(R.drawable.addmember_titletwo);
            tv_card.setTextColor(Color.parseColor("#666666"));
            tv_card.setBackgroundResource(R.drawable.addmember_titlethree);
            ll_recharge.setVisibility(View.VISIBLE);
            ll_selcard.setVisibility(View.GONE);
            ll_card.setVisibility(View.GONE);
        } else if (type == 2) {
            tv_recharge.setTextColor(Color.parseColor("#666666"));
            tv_recharge.setBackgroundResource(R.drawable.addmember_titleone);
            tv_card.setTextColor(Color.parseColor("#6665FF"));
            tv_card.setBackgroundResource(R.drawable.addmember_titlefour);
            ll_recharge.setVisibility(View.GONE);
            if (cardnum == 0) {
                ll_selcard.setVisibility(View.GONE);
                ll_card.setVisibility(View.VISIBLE);
            } else {
                ll_selcard.setVisibility(View.VISIBLE);
                ll_card.setVisibility(View.GONE);
            }

        }
    }


    @Override
    public void onClick(View view) {
        // Dispatches every click registered in menu and init; the popup cases rebuild their window
        // from the current lists before showing it.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_right: //批量导入
                new ConfirmDialog(this, null)
                        .setTitle("提示")
                        .setContent("因每家门店的会员数据格式不统一，批量导入需联系客服为你手动导入，此项服务是免费的，请在“我的”页面联系客服操作！")
                        .setPositiveButton("我知道了")
                        .setHideNegative().show();
                break;
            case R.id.tv_recharge:  //充值
                showtile(1);
                break;
            case R.id.tv_card:  //次卡
                showtile(2);
                break;
            case R.id.rl_selcard:  //选择次卡
                Intent intent = new Intent(mContext, SelCardActivity.class);
                // Request code 1 pairs with the check in onActivityResult, which also requires
                // result code 1.
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_birthday:  //出生日期
                // Passes the current birthday text so the picker can open on the date already
                // chosen.
                mTimerPicker.show(tv_birthday.getText().toString());
                break;
            case R.id.rl_play:      //支付方式
                // The popup is rebuilt on every tap, so pay types that arrived after an earlier
                // opening are included; if getplay has not returned yet, the list is empty.
                playdiv();
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_attribution:   //业绩归属
                staffdiv();
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_commission:    //选择提成
                bounsdiv();
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_coupon:
                coupondiv();
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_save:      //保存
                // isSave checks the shared fields first; then the visible panel picks the request.
                // Recharge goes to postsave. The card picker needs a selected card. The new-card
                // form needs a name, a price and a count other than empty or the text "0"; for
                // example a blank count shows the count toast and nothing is sent.
                if (isSave()) {
                    if (ll_recharge.getVisibility() == View.VISIBLE) {
                        postsave();
                    } else if (ll_selcard.getVisibility() == View.VISIBLE) {
                        if (cardbean != null) {
                            cardsave();
                        } else {
                            showToast("请选择次卡");
                        }
                    } else {
                        if (et_cardname.getText().toString().isEmpty()) {
                            showToast("次卡名称不能为空");
                        } else if (et_cardmoney.getText().toString().isEmpty()) {
                            showToast("请填写价格");
                        } else if (et_cardnum.getText().toString().isEmpty() || et_cardnum.getText().toString().equals("0")) {
                            showToast("次卡次数必须大于0");
                        } else {
                            cardsave();
                        }

                    }
                }

                break;
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the card-selection result is handled; the returned intent carries the chosen card
        // as a JSON string under the key "bean".
        if (requestCode == 1 && resultCode == 1) {
            rl_cardmoney.setVisibility(View.VISIBLE);
            cardbean = JSON.parseObject(data.getStringExtra("bean"), SelCardListBean.class);
            tv_selcard.setText(cardbean.getCardsname() + "(" + cardbean.getNum() + "次)");
            // Prefills the actual-received amount with the card price; the user may edit it before
            // cardsave sends it as bill_amount_real.
            et_cardmoneytwo.setText(cardbean.getPrice());
        }
    }

     /*==============================================================================================
        *保存前校验
     ==============================================================================================*/

    private boolean isSave() {
        // Checks run in order and stop at the first failure with a tip: a non-empty name, a phone
        // number that StringUtil.isMobilephone accepts, then a chosen pay type.
        if (et_name.getText().toString().isEmpty()) {
            showTip("请填写会员姓名");
            return false;
        } else if (!StringUtil.isMobilephone(et_phone.getText().toString())) {
            showTip("请正确输入手机号");
            return false;
        } else if (playmode == 0) {
            showTip("请选择收款方式");
            return false;
        } else {
            return true;
        }
    }


    /*==============================================================================================
        *日期
     ==============================================================================================*/
    private void initTimerPicker() {
        // dateTime is the current time and the newest selectable value; endTime is the first of
        // January one hundred years before the current year, built from TimeUtil's year number
        // minus 100.
        String dateTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        String endTime = (TimeUtil.getTimeInt("yyyy") - 100) + "-01-01 00:00";
        //时间选择器
        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                tv_birthday.setText(DateFormatUtils.long2Str(timestamp, false));
            }
        }, endTime, dateTime);

        // 允许点击屏幕或物理返回键关闭
        mTimerPicker.setCancelable(true);
        // 不显示时和分
        mTimerPicker.setCanShowPreciseTime(false);
        // 允许循环滚动
        mTimerPicker.setScrollLoop(true);
        // 显示滚动动画
        mTimerPicker.setCanShowAnim(true);
    }

    /*==============================================================================================
       *支付方式
    ==============================================================================================*/
    public void playdiv() {
        // Inflates a fresh pay-type sheet and scales it for the screen before it is wrapped in the
        // shared popup.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_play, null, false);
        SupportMultipleScreensUtil.scale(view);

        // A full-screen focusable window; the transparent background drawable together with
        // outside-touchable lets taps outside the content close it.
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        View touch = view.findViewById(R.id.view);
        // The full-screen backdrop view is dimmed to alpha 80 of 255, and tapping it dismisses the
        // sheet just as the close icon does.
        touch.getBackground().setAlpha(80);
        touch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);

        tv_title.setText("选择收款方式");

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        RecyclerView rlv_data = (RecyclerView) view.findViewById(R.id.rlv_data);
        // Three pay types per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rlv_data.setLayoutManager(layoutManager);
        PlayAdapter adapter = new PlayAdapter(mContext, playModes);
        rlv_data.setAdapter(adapter);

        adapter.setOnItemClickListener(new PlayAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, PlayModeListBean bean) {
                // The chosen id is what isSave tests and what both save methods send as
                // vip_pay_type.
                playmode = bean.getId();
                tv_play.setText(bean.getName());
                popupWindow.dismiss();
            }
        });

    }

    //获取支付类型

    private void getplay() {
        // Fetches the pay types once per screen. Only a response with code 0 and non-empty data
        // adds items; errors just fall through to the default handler. The items are appended to
        // the same playModes list that playdiv hands to its adapter, so any popup built afterwards
        // sees them.
        OkGo.<String>post("https://api.store.example/api/vip/pay_type")
                .params(HttpParamsBean.params())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultHead resultHead = JSON.parseObject(response.body(), ResultHead.class);
                        if (resultHead.getCode() == 0) {
                            if (resultHead.getData() != null && !resultHead.getData().isEmpty()) {
                                Log.d(Tag, resultHead.getData());
                                PlayModeBean bean = JSON.parseObject(resultHead.getData(), PlayModeBean.class);
                                playModes.addAll(bean.getList());

                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    /*==============================================================================================
       *业绩归属人
    ==============================================================================================*/
    public void staffdiv() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_owner, null, false);
        SupportMultipleScreensUtil.scale(view);

        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        View touch = view.findViewById(R.id.view);
        touch.getBackground().setAlpha(80);
        touch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);

        tv_title.setText("选择业绩归属人");

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        RecyclerView rlv_data = (RecyclerView) view.findViewById(R.id.rlv_data);
        // One staff member per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rlv_data.setLayoutManager(gridLayoutManager);
        StaffAdapter adapter = new StaffAdapter(mContext, staffListBeans);
        rlv_data.setAdapter(adapter);

        adapter.setOnItemClickListener(new StaffAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View itemVIew, View view, StaffListItemBean bean) {
                // The staff id goes into vip_staff_id, and the name is shown as the chosen
                // attribution.
                staffid = bean.getStaff_id();
                tv_attribution.setText(bean.getStaff_name());
                popupWindow.dismiss();
            }
        });
    }

    //获取员工
    private void getstaff() {
        // Same pattern as getplay: items from a code-0, non-empty response are appended to
        // staffListBeans for later staffdiv popups.
        OkGo.<String>post("https://api.store.example/api/staff/job_staff_list")
                .params(HttpParamsBean.params())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultHead resultHead = JSON.parseObject(response.body(), ResultHead.class);
                        if (resultHead.getCode() == 0) {
                            if (resultHead.getData() != null && !resultHead.getData().isEmpty()) {
                                Log.d(Tag, resultHead.getData());
                                StaffTwoBean bean = JSON.parseObject(resultHead.getData(), StaffTwoBean.class);
                                staffListBeans.addAll(bean.getList());
                            }
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

     /*==============================================================================================
       *选择提成金额
    ==============================================================================================*/

    public void bounsdiv() {
        // Reuses the dialog_owner layout with a different title and adapter; coupondiv does the
        // same.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_owner, null, false);
        SupportMultipleScreensUtil.scale(view);

        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        View touch = view.findViewById(R.id.view);
        touch.getBackground().setAlpha(80);
        touch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);

        tv_title.setText("选择提成金额");

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        RecyclerView rlv_data = (RecyclerView) view.findViewById(R.id.rlv_data);
        // Four bonus options per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rlv_data.setLayoutManager(gridLayoutManager);
        BounsAdapter adapter = new BounsAdapter(mContext, bounsListBeans);
        rlv_data.setAdapter(adapter);

        adapter.setOnItemClickListener(new BounsAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, BounsListBean bean) {
                // Bonus id 0 marks the custom entry that getbouns appends. Picking it shows the
                // custom field and sets type 1, leaving bouns to be read from et_customize at
                // save. A preset copies its amount and type; for example amount "5" with type 1
                // reads "5元", while with type 2 it reads "5%".
                if (bean.getBonus_id() == 0) {
                    tv_commission.setText("自定义提成");
                    rl_customize.setVisibility(View.VISIBLE);
                    bouns_type = 1;
                } else {
                    bouns = bean.getBonus_amount();
                    bouns_type = bean.getBonus_type();
                    if (bean.getBonus_type() == 1) {
                        tv_commission.setText(bean.getBonus_amount() + "元");
                    } else {
                        tv_commission.setText(bean.getBonus_amount() + "%");
                    }
                    rl_customize.setVisibility(View.GONE);
                }
                popupWindow.dismiss();
            }
        });
    }

    private void getbouns() {
        // Loads the preset bonus options into bounsListBeans for bounsdiv.
        OkGo.<String>post("https://api.store.example/api/bonus/bonus_list")
                .params(HttpParamsBean.params())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultHead resultHead = JSON.parseObject(response.body(), ResultHead.class);
                        if (resultHead.getCode() == 0) {
                            if (resultHead.getData() != null && !resultHead.getData().isEmpty()) {
                                Log.d(Tag, resultHead.getData());
                                BounsBean bean = JSON.parseObject(resultHead.getData(), BounsBean.class);
                                bounsListBeans.addAll(bean.getList());
                            }
                        }
                        // The custom entry (id 0) is added after any server items and outside the
                        // code check, so it is last in the grid even when the code is non-zero or
                        // data is empty. The onError path does not add it.
                        BounsListBean bean = new BounsListBean();
                        bean.setBonus_id(0);
                        bounsListBeans.add(bean);
                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /*==============================================================================================
        *优惠券
     ==============================================================================================*/
    public void coupondiv() {
        // Builds the coupon sheet from couponListBeans; each tap adds one coupon to the selection.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_owner, null, false);
        SupportMultipleScreensUtil.scale(view);

        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        View touch = view.findViewById(R.id.view);
        touch.getBackground().setAlpha(80);
        touch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);

        tv_title.setText("添加优惠券");

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        RecyclerView rlv_data = (RecyclerView) view.findViewById(R.id.rlv_data);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rlv_data.setLayoutManager(gridLayoutManager);
        CouponAdapter adapter = new CouponAdapter(mContext, couponListBeans);
        rlv_data.setAdapter(adapter);

        adapter.setOnItemClickListener(new CouponAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, CouponListBean item) {
                // The picked coupon is appended and the row list redrawn before the sheet closes.
                selcouponList.add(item);
                addcoupon();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Rebuilds the coupon rows from scratch: it clears ll_coupon and inflates one row per selected
     * coupon showing its value, type text and minimum-spend text.
     */
    private void addcoupon() {
        ll_coupon.removeAllViews();
        for (int i = 0; i < selcouponList.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_coupon, null, false);
            TextView tv_money = (TextView) view.findViewById(R.id.tv_money);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            TextView tv_use = (TextView) view.findViewById(R.id.tv_use);
            ImageView iv_del = (ImageView) view.findViewById(R.id.iv_del);
            tv_money.setText("￥" + selcouponList.get(i).getCoupon_val() + "元");
            tv_name.setText(selcouponList.get(i).getCoupon_type_cn());
            tv_use.setText(selcouponList.get(i).getCoupon_minimum_cn());

            // The delete listener captures the row index. Because every delete removes by index
            // and then rebuilds all rows, indices always match list positions; for example
            // deleting index 1 from [A, B, C] leaves [A, C], and C is redrawn with index 1.
            final int finalI = i;
            iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selcouponList.remove(finalI);
                    addcoupon();
                }
            });

            // Scaling happens per row, since each row is inflated outside the already scaled
            // layout.
            SupportMultipleScreensUtil.scale(view);
            ll_coupon.addView(view);
        }
    }

    //优惠券
    private void getcoupon() {
        // Fills couponListBeans from a code-0, non-empty response; coupondiv shows whatever has
        // arrived when it opens.
        OkGo.<String>post("https://api.store.example/api/coupon/get_ios_valid_list")
                .params(HttpParamsBean.params())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultHead resultHead = JSON.parseObject(response.body(), ResultHead.class);
                        if (resultHead.getCode() == 0) {
                            if (resultHead.getData() != null && !resultHead.getData().isEmpty()) {
                                Log.d(Tag, resultHead.getData());
                                CouponBean bean = JSON.parseObject(resultHead.getData(), CouponBean.class);
                                couponListBeans.addAll(bean.getList());

                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    /*==============================================================================================
        *充值记录保存
     ==============================================================================================*/


    private void postsave() {
        // Coupon ids are turned into strings for the vip_coupon_ids list parameter.
        final List<String> list = new ArrayList<>();
        for (int i = 0; i < selcouponList.size(); i++) {
            list.add(selcouponList.get(i).getCoupon_id() + "");
        }
        // A visible custom field means the custom bonus is active: its text replaces bouns, and
        // blank input becomes "0".
        if (rl_customize.getVisibility() == View.VISIBLE) {
            bouns = et_customize.getText().toString().isEmpty() ? "0" : et_customize.getText().toString();
        }

        // Recharge save: sends the member fields with the recharge and gift amounts exactly as
        // typed, plus the pay type, staff, bonus, coupon ids and note. The coupon ids go through
        // addUrlParams as a list, unlike the other fields.
        OkGo.<String>post("https://api.store.example/api/vip/add")
                .params(HttpParamsBean.params())
                .params("vip_name", et_name.getText().toString())                   //会员姓名
                .params("vip_mobile", et_phone.getText().toString())                //手机号
                .params("vip_birthday", tv_birthday.getText().toString())           //出生日期
                .params("vip_amount", et_addmoney.getText().toString())             //充值金额
                .params("vip_give_amount", et_givemoney.getText().toString())       //赠送金额
                .params("vip_pay_type", playmode)                                   //支付方式
                .params("vip_staff_id", staffid)                                    //员工
                .params("vip_bonus", bouns)                                         //提成金额
                .addUrlParams("vip_coupon_ids", list)                                           //优惠券
                .params("vip_note", et_remark.getText().toString())                 //备注
                .params("vip_bonus_type", bouns_type)//1：元，其他：%
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultHead resultHead = JSON.parseObject(response.body(), ResultHead.class);
                        // Code 0 shows the server message and closes the screen. Code 105 is
                        // passed with its message to RechargeSmsTips.tipsDialog. Any other code
                        // goes to ErrorCodeUtil, and the form stays open.
                        if (resultHead.getCode() == 0) {
                            Log.d(Tag, resultHead.getData());
                            showTip(resultHead.getMsg());
                            finish();
                        } else if (resultHead.getCode() == 105) {
                            RechargeSmsTips.tipsDialog(mContext, resultHead.getMsg());
                        } else {
                            ErrorCodeUtil.handleErrorCode(AddMemberActivity.this, resultHead.getCode(), resultHead.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }


    private void getCardCount() {
        // Asks the server for the shop's card count, which the card tab needs in order to choose a
        // panel.
        OkGo.<String>post("https://api.store.example/api/group_config/get_cards_count")
                .params(HttpParamsBean.params())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultHead resultHead = JSON.parseObject(response.body(), ResultHead.class);
                        if (resultHead.getCode() == 0) {
                            // Blank data counts as 0, otherwise the text is parsed as an integer;
                            // for example "4" gives cardnum 4, so the card tab will show the
                            // picker. showtile(1) then selects the recharge tab.
                            cardnum = Integer.parseInt(resultHead.getData().isEmpty() ? "0" : resultHead.getData());
                            showtile(1);
                        } else {
                            // A non-zero code leaves cardnum at 0 and does not call showtile.
                            ErrorCodeUtil.handleErrorCode(AddMemberActivity.this, resultHead.getCode(), resultHead.getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Card save, used both for an existing card from the picker and for a new card from the form.
     */
    private void cardsave() {
        // Coupon ids and the custom bonus are prepared the same way as in postsave, so both
        // requests carry the same bonus rules.
        final List<String> list = new ArrayList<>();
        for (int i = 0; i < selcouponList.size(); i++) {
            list.add(selcouponList.get(i).getCoupon_id() + "");
        }
        if (rl_customize.getVisibility() == View.VISIBLE) {
            bouns = et_customize.getText().toString().isEmpty() ? "0" : et_customize.getText().toString();
        }

        // Unlike postsave, it parses the body through JsonCallback into CommonResponse and reads
        // code and msg fields instead of ResultHead.
        OkGo.<CommonResponse<Object>>post("https://api.store.example/api/vip/add")
                .params(HttpParamsBean.params())
                .params("vip_name", et_name.getText().toString())                   //会员姓名
                .params("vip_mobile", et_phone.getText().toString())                //手机号
                .params("vip_birthday", tv_birthday.getText().toString())           //出生日期
                .params("vip_pay_type", playmode)                                   //支付方式
                .params("vip_staff_id", staffid)                                    //员工
                .params("vip_bonus", bouns)                                         //提成金额
                .addUrlParams("vip_coupon_ids", list)                                           //优惠券
                .params("vip_note", et_remark.getText().toString())                 //备注
                .params("vip_bonus_type", bouns_type)//1：元，其他：%

                .params("cardsname", et_cardname.getText().toString())                                        //次卡名称
                .params("bill_cards_id", cardbean == null ? "" : cardbean.getId() + "")                      //次卡id
                .params("bill_amount_real", et_cardmoneytwo.getText().toString())                            //实收金额
                .params("price", et_cardmoney.getText().toString())                                          //价格
                .params("days", et_cardtime.getText().toString().isEmpty() ? "0" : et_cardtime.getText().toString())              //有效时间
                .params("num", et_cardnum.getText().toString().isEmpty() ? "0" : et_cardnum.getText().toString())               //次数
                .execute(new JsonCallback<CommonResponse<Object>>(this) {
                    @Override
                    public void onSuccess(Response<CommonResponse<Object>> response) {
                        // The parent JsonCallback handling runs before the code is checked.
                        super.onSuccess(response);
                        // Code 0 shows the message and closes the screen; any other code goes to
                        // ErrorCodeUtil. This path has no special case for 105.
                        if (response.body().code == 0) {
                            showTip(response.body().msg);
                            finish();
                        } else {
                            ErrorCodeUtil.handleErrorCode(AddMemberActivity.this, response.body().code, response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<CommonResponse<Object>> response) {
                        super.onError(response);
                    }
                });
    }
}
