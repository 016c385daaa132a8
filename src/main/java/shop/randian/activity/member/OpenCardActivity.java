/*
 * Opens a card for the member whose id, name and mobile arrive in the launching Intent. The user
 * picks a card kind (count card or stored-value card), then a specific card from a picker
 * activity, then a payment method, a staff member credited with the sale and a commission, and
 * saves. On start, three background requests fill the payment, staff and commission lists. Each
 * bottom popup builds its grid over whatever those lists hold when it opens. The picker result
 * sets cardId and isCountCard, which choose the endpoint and parameter names opencard sends. A
 * successful open posts a refresh event and closes the screen.
 */
package shop.randian.activity.member;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import shop.randian.R;
import shop.randian.activity.RechargeSmsTips;
import shop.randian.adapter.member.BounsAdapter;
import shop.randian.adapter.member.PlayAdapter;
import shop.randian.adapter.member.StaffAdapter;
import shop.randian.base.BaseTwoActivity;
import shop.randian.bean.HttpParamsBean;
import shop.randian.bean.head.ResultHead;
import shop.randian.bean.member.BounsBean;
import shop.randian.bean.member.BounsListBean;
import shop.randian.bean.member.ChuZhiBean;
import shop.randian.bean.member.PlayModeBean;
import shop.randian.bean.member.PlayModeListBean;
import shop.randian.bean.member.SelCardListBean;
import shop.randian.bean.member.StaffListBean;
import shop.randian.bean.member.StaffListItemBean;
import shop.randian.bean.member.StaffTwoBean;
import shop.randian.event.RefreshEvent;
import shop.randian.utils.ErrorCodeUtil;
import shop.randian.utils.SupportMultipleScreensUtil;
import shop.randian.view.LoadingDialog;
import shop.randian.view.SelectCardTypePop;

/**
 * Description:开卡
 */
public class OpenCardActivity extends BaseTwoActivity {
    private LinearLayout ll_back;
    private RelativeLayout rl_right;
    private TextView tv_menuname;
    private TextView tv_name, tv_cardmoney_name;
    private TextView tv_mobile, tv_save;
    private TextView tv_selcard, tv_selectcard_name, tv_selectcard_type;
    /**
     * Shows the selected card's price as set from the picker result; the amount actually submitted
     * is read from et_cardmoney_remain instead.
     */
    private TextView et_cardmoney, tv_play;
    private TextView tv_attribution, tv_commission;
    private EditText et_customize, et_remark, et_cardmoney_remain;
    private RelativeLayout rl_selcard, rl_selcard_name, rl_cardmoney, rl_play, rl_attribution, rl_commission,
            rl_customize, rl_cardmoney_remain;
    /**
     * Shared by playdiv, staffdiv and bounsdiv; each call replaces it, and the listeners read the
     * field, so they dismiss whichever popup was built last.
     */
    private PopupWindow popupWindow;
    private String Tag = "OpenCardActivity";
    /**
     * Set only by the count-card picker result; null before that and after the card type is
     * switched, which keeps save blocked.
     */
    private SelCardListBean cardbean = null;
    /**
     * The three lists below are appended to by the startup requests and never cleared; the popup
     * adapters receive these same list objects.
     */
    private List<PlayModeListBean> playModes = new ArrayList<>();
    private List<StaffListBean> staffListBeans = new ArrayList<>();
    private List<BounsListBean> bounsListBeans = new ArrayList<>();
    /**
     * Commission amount sent as text; stays "0" unless a preset is chosen or the custom field is
     * filled.
     */
    private String bouns = "0";
    /**
     * 1 means a fixed amount shown with 元, any other value a percentage shown with %; also 1 for a
     * custom commission.
     */
    private int bouns_type = 1;
    /**
     * Payment type id from the payment popup; 0 means nothing chosen, and save refuses to
     * continue.
     */
    private int playmode;
    /**
     * Staff id credited with the sale; stays 0 when no staff is picked, since save does not
     * require one.
     */
    private int staffid;
    //选中卡的id
    private int cardId;
    /**
     * loadingDialog is the cached instance from getLoadingDialog; loadingDialog2 is assigned that
     * same object when saving.
     */
    private LoadingDialog loadingDialog, loadingDialog2;
    private ChuZhiBean.Chuzhi chuzhi;
    /**
     * Chooses the count-card or stored-value endpoint in opencard; only onActivityResult changes
     * it, so a type switch takes effect once a new card is picked.
     */
    private boolean isCountCard = true;
    private int type = 1;//选择次卡还是储值卡（1：次卡）（2：储值卡）

    /**
     * The layout must be set before menu and init look up views; the three fetches then start
     * together and none waits for another.
     */
    @Override
    public void initVariable() {
        setContentView(R.layout.activity_opencard);
        mApplication.addActivity(this);
        //菜单
        menu();
        //初始化
        init();
        //收款
        getplay();
        //业绩归属人
        getstaff();
        //提成
        getbouns();
    }

    /**
     * Sets up the title bar: hides the right-hand action and routes the back button through
     * onClick, which finishes the screen.
     */
    private void menu() {
        ll_back = findViewById(shop.randian.car.R.id.ll_back);
        tv_menuname = findViewById(R.id.tv_menuname);
        tv_menuname.setText("开卡");
        tv_menuname.setVisibility(View.VISIBLE);
        rl_right = findViewById(R.id.rl_right);
        rl_right.setVisibility(View.GONE);
        ll_back.setOnClickListener(this);
    }

    /**
     * Binds the form views. It hides the price row and the custom commission row until a card or
     * the custom commission item is chosen, and fills the member's name and mobile from the Intent
     * extras.
     */
    private void init() {
        tv_name = findViewById(shop.randian.car.R.id.tv_name);
        tv_mobile = findViewById(shop.randian.car.R.id.tv_mobile);
        tv_selcard = findViewById(R.id.tv_selcard);
        et_cardmoney = findViewById(R.id.et_cardmoney);
        tv_play = findViewById(R.id.tv_play);
        tv_attribution = findViewById(shop.randian.car.R.id.tv_attribution);
        tv_commission = findViewById(R.id.tv_commission);

        rl_selcard = findViewById(R.id.rl_selcard);
        rl_cardmoney = findViewById(R.id.rl_cardmoney);
        rl_cardmoney.setVisibility(View.GONE);

        rl_play = findViewById(shop.randian.car.R.id.rl_play);
        rl_attribution = findViewById(R.id.rl_attribution);
        rl_commission = findViewById(R.id.rl_commission);
        rl_customize = findViewById(R.id.rl_customize);
        rl_customize.setVisibility(View.GONE);
        et_customize = findViewById(R.id.et_customize);
        et_remark = findViewById(R.id.et_remark);
        tv_save = findViewById(R.id.tv_save);
        rl_selcard_name = findViewById(R.id.rl_selcard_name);
        tv_selectcard_name = findViewById(R.id.tv_selectcard_name);
        tv_selectcard_type = findViewById(R.id.tv_selectcard_type);
        tv_cardmoney_name = findViewById(R.id.tv_cardmoney_name);//金额名称
        rl_cardmoney_remain = findViewById(R.id.rl_cardmoney_remain);
        et_cardmoney_remain = findViewById(R.id.et_cardmoney_remain);

        rl_selcard_name.setOnClickListener(this);
        rl_selcard.setOnClickListener(this);
        rl_play.setOnClickListener(this);
        rl_attribution.setOnClickListener(this);
        rl_commission.setOnClickListener(this);
        tv_save.setOnClickListener(this);

        tv_name.setText(getIntent().getStringExtra("vip_name"));
        tv_mobile.setText(getIntent().getStringExtra("vip_mobile"));

        //获取短信数量
        RechargeSmsTips.getSmsNum(mContext);
    }

    /**
     * Dispatches every registered click by view id; the three chooser rows build a fresh popup on
     * each tap.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case shop.randian.car.R.id.ll_back:
                finish();
                break;
            case shop.randian.car.R.id.rl_play:
                playdiv();
                // The popup is full-screen, so anchoring it at the bottom of the clicked row makes
                // it cover the whole window.
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_attribution:
                staffdiv();
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_commission:
                bounsdiv();
                popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_save:
                // Save checks, in order: a card of either kind, a payment type, and a paid amount;
                // staff and commission are optional. Failing checks return before the loading
                // dialog is shown.
                if (cardbean == null && chuzhi == null) {
                    showToast("请选择次卡");
                    return;
                }
                if (playmode == 0) {
                    showTip("请选择收款方式");
                    return;
                }
                // Only emptiness is checked; the text is sent to the server exactly as typed.
                if (et_cardmoney_remain.getText().toString().isEmpty()) {
                    showTip("请输入实付金额");
                    return;
                }
                // The dialog is dismissed inside opencard's success and error callbacks, so each
                // path that reaches opencard closes it again.
                loadingDialog2 = getLoadingDialog(mContext);
                loadingDialog2.text("加载中");
                loadingDialog2.setCanceledOnTouchOutside(false);
                loadingDialog2.show();
                opencard(); //开卡
                break;
            case R.id.rl_selcard://开卡类型选择
                // The callback parameter named type hides the field, so the field is written as
                // OpenCardActivity.this.type.
                XPopup.Builder builder = new XPopup.Builder(mContext);
                SelectCardTypePop pop = new SelectCardTypePop(mContext).setSelectType(new SelectCardTypePop.selectType() {
                    @Override
                    public void select(int type) {
                        // Switching type resets the card name label and the price text, and drops
                        // the card chosen before, so save asks for a card of the new type.
                        cardbean = null;
                        chuzhi = null;
                        if (type == 1) {//次卡
                            OpenCardActivity.this.type = 1;
                            rl_selcard_name.setVisibility(View.VISIBLE);
                            tv_selectcard_type.setText("选择次卡");
                            tv_selcard.setText("次卡");
                            tv_cardmoney_name.setText("次卡金额");
                            tv_selectcard_name.setText("请选择");
                            et_cardmoney.setText("");
                        } else {//储值卡
                            OpenCardActivity.this.type = 2;
                            rl_selcard_name.setVisibility(View.VISIBLE);
                            tv_selectcard_type.setText("选择储值卡");
                            tv_selcard.setText("储值卡");
                            tv_cardmoney_name.setText("储值卡金额");
                            tv_selectcard_name.setText("请选择");
                            et_cardmoney.setText("");

                        }
                    }
                });
                builder.asCustom(pop).show();
                break;
            case R.id.rl_selcard_name:
                // Request code 1 opens the count-card picker and 2 the stored-value picker;
                // onActivityResult accepts a card only when the result code repeats the same
                // number.
                if (type == 1) {
                    Intent intent = new Intent(mContext, SelCardActivity.class);
                    startActivityForResult(intent, 1);
                } else if (type == 2) {
                    Intent intent = new Intent(mContext, SelChuzhiActivity.class);
                    startActivityForResult(intent, 2);
                }
                break;
        }
    }

    //回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result codes must match: 1/1 for the 次卡 picker and 2/2 for the 储值卡 picker.
        // Any other pair, such as backing out of a picker, leaves the previous card, cardId and
        // isCountCard untouched.
        if (requestCode == 1 && resultCode == 1) {
            isCountCard = true;
            // A picked card reveals both the price row and the paid-amount row.
            rl_cardmoney.setVisibility(View.VISIBLE);
            rl_cardmoney_remain.setVisibility(View.VISIBLE);
            // The picker returns the card as a JSON string under the "bean" extra, which is parsed
            // back into the bean here.
            cardbean = JSON.parseObject(data.getStringExtra("bean"), SelCardListBean.class);
            cardId = cardbean.getId();
            // For example, a card named 洗车 with num 10 is shown as 洗车(10次).
            tv_selectcard_name.setText(cardbean.getCardsname() + "(" + cardbean.getNum() + "次)");
            et_cardmoney.setText(cardbean.getPrice());
        } else if (requestCode == 2 && resultCode == 2) {
            isCountCard = false;
            rl_cardmoney.setVisibility(View.VISIBLE);
            rl_cardmoney_remain.setVisibility(View.VISIBLE);
            chuzhi = JSON.parseObject(data.getStringExtra("bean"), ChuZhiBean.Chuzhi.class);
            cardId = chuzhi.getId();
            tv_selectcard_name.setText(chuzhi.getCardname());
            et_cardmoney.setText(chuzhi.getPrice());
        }
    }

    //收款方式选择
    public void playdiv() {
        // The popup methods share one pattern: inflate, scale for the screen, wrap in a popup, dim
        // the backdrop, wire close actions, then bind a grid to one of the fetched lists.
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_play, null, false);
        SupportMultipleScreensUtil.scale(view);
        // The last argument makes the popup focusable, so it takes touches and the back key while
        // open.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置PopupWindow是否能响应外部点击事件
        popupWindow.setOutsideTouchable(true);
        // 设置PopupWindow是否能响应点击事件
        popupWindow.setTouchable(true);

        final View backdrop = view.findViewById(R.id.view);
        // Alpha 80 out of 255 gives the backdrop about 31% opacity, dimming the form behind the
        // list.
        backdrop.getBackground().setAlpha(80); //0~255透明度值
        backdrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        TextView tv_title = view.findViewById(shop.randian.car.R.id.tv_title);
        final ImageView iv_close = view.findViewById(shop.randian.car.R.id.iv_close);
        tv_title.setText("选择收款方式");

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        final RecyclerView rlv_data = view.findViewById(shop.randian.car.R.id.rlv_data);
        // Three columns of payment methods; with an empty playModes list the grid shows no items.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rlv_data.setLayoutManager(layoutManager);
        PlayAdapter adapter = new PlayAdapter(mContext, playModes);
        rlv_data.setAdapter(adapter);
        adapter.setOnItemClickListener(new PlayAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, PlayModeListBean bean) {
                // Storing the id here is what lets save pass its payment-type check; the name is
                // only for display.
                playmode = bean.getId();
                tv_play.setText(bean.getName());
                popupWindow.dismiss();
            }
        });
    }

    //业绩归属人
    public void staffdiv() {
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_owner, null, false);
        SupportMultipleScreensUtil.scale(view);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置PopupWindow是否能响应外部点击事件
        popupWindow.setOutsideTouchable(true);
        // 设置PopupWindow是否能响应点击事件
        popupWindow.setTouchable(true);

        final View backdrop = view.findViewById(R.id.view);
        backdrop.getBackground().setAlpha(80); //0~255透明度值
        backdrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        TextView tv_title = view.findViewById(shop.randian.car.R.id.tv_title);
        final ImageView iv_close = view.findViewById(shop.randian.car.R.id.iv_close);
        tv_title.setText("选择业绩归属人");

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        final RecyclerView recyclerView = view.findViewById(shop.randian.car.R.id.rlv_data);
        // One column of staff rows, unlike the grids for payment methods and commissions.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 1);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        StaffAdapter adapter = new StaffAdapter(mContext, staffListBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new StaffAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, View view2, StaffListItemBean bean) {
                // The id chosen here is sent as the bonus staff in both open-card requests.
                staffid = bean.getStaff_id();
                tv_attribution.setText(bean.getStaff_name());
                popupWindow.dismiss();
            }
        });
    }

    //提成
    public void bounsdiv() {
        // Reuses the staff dialog layout, with its own title, four columns and the commission
        // list.
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_owner, null, false);
        SupportMultipleScreensUtil.scale(view);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置PopupWindow是否能响应外部点击事件
        popupWindow.setOutsideTouchable(true);
        // 设置PopupWindow是否能响应点击事件
        popupWindow.setTouchable(true);

        final View backdrop = view.findViewById(R.id.view);
        backdrop.getBackground().setAlpha(80); //0~255透明度值
        backdrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        TextView tv_title = view.findViewById(shop.randian.car.R.id.tv_title);
        final ImageView iv_close = view.findViewById(shop.randian.car.R.id.iv_close);
        tv_title.setText("选择提成金额");

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        final RecyclerView recyclerView = view.findViewById(shop.randian.car.R.id.rlv_data);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        BounsAdapter adapter = new BounsAdapter(mContext, bounsListBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BounsAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, BounsListBean bean) {
                // Bonus id 0 marks the custom item that getbouns appends. Choosing it reveals the
                // input and fixes the type to amount, while bouns is read from the input only at
                // save time.
                if (bean.getBonus_id() == 0) {
                    tv_commission.setText("自定义提成");
                    rl_customize.setVisibility(View.VISIBLE);
                    bouns_type = 1;
                } else {
                    // A preset copies its amount and type; for example amount "5" with type 1
                    // shows 5元, and amount "10" with type 2 shows 10%.
                    bouns = bean.getBonus_amount();
                    bouns_type = bean.getBonus_type();
                    if (bean.getBonus_type() == 1) {
                        tv_commission.setText(bean.getBonus_amount() + "元");
                    } else {
                        tv_commission.setText(bean.getBonus_amount() + "%");
                    }
                    // Hiding the custom row matters: opencard reads et_customize only while this
                    // row is visible, so the preset amount is kept.
                    rl_customize.setVisibility(View.GONE);
                }
                popupWindow.dismiss();
            }
        });
    }

    //收款方式
    private void getplay() {
        // Posts the common parameters from HttpParamsBean and appends the returned payment
        // methods. On a nonzero code, empty data or a network error the list stays as it was.
        OkGo.<String>post("https://api.company.example/api/vip/pay_type").params(HttpParamsBean.params()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ResultHead resultHead = JSON.parseObject(response.body(), ResultHead.class);
                // The data field is itself a JSON string, so it is parsed a second time into the
                // list bean.
                if (resultHead.getCode() == 0 && resultHead.getData() != null && !resultHead.getData().isEmpty()) {
                    Log.d(Tag, resultHead.getData());
                    final PlayModeBean bean = JSON.parseObject(resultHead.getData(), PlayModeBean.class);
                    playModes.addAll(bean.getList());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    //业绩归属人
    private void getstaff() {
        // Same pattern as getplay, filling staffListBeans for the staff popup.
        OkGo.<String>post("https://api.company.example/api/staff/job_staff_list").params(HttpParamsBean.params()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ResultHead resultHead = JSON.parseObject(response.body(), ResultHead.class);
                if (resultHead.getCode() == 0 && resultHead.getData() != null && !resultHead.getData().isEmpty()) {
                    Log.d(Tag, resultHead.getData());
                    final StaffTwoBean bean = JSON.parseObject(resultHead.getData(), StaffTwoBean.class);
                    staffListBeans.addAll(bean.getList());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    //提成列表，末尾追加自定义提成项
    private void getbouns() {
        // Same pattern as getplay, filling bounsListBeans, with the custom item added afterwards.
        OkGo.<String>post("https://api.company.example/api/bonus/bonus_list").params(HttpParamsBean.params()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ResultHead resultHead = JSON.parseObject(response.body(), ResultHead.class);
                if (resultHead.getCode() == 0 && resultHead.getData() != null && !resultHead.getData().isEmpty()) {
                    Log.d(Tag, resultHead.getData());
                    final BounsBean bean = JSON.parseObject(resultHead.getData(), BounsBean.class);
                    bounsListBeans.addAll(bean.getList());
                }
                // The custom item is appended on every onSuccess, even for an error code or empty
                // data, so the popup still offers a custom commission; a network error adds
                // nothing.
                BounsListBean bounsListBean = new BounsListBean();
                bounsListBean.setBonus_id(0);
                bounsListBeans.add(bounsListBean);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    //开卡
    private void opencard() {
        //字段不一样
        if (isCountCard) {
            //次卡
            if (rl_customize.getVisibility() == View.VISIBLE) {
                // A visible custom row overrides bouns with the typed text; for example "12" is
                // sent as "12", and an empty field is sent as "0".
                bouns = et_customize.getText().toString().isEmpty() ? "0" : et_customize.getText().toString();
            }
            OkGo.<String>post("https://api.company.example/api/bill/open_cards").params(HttpParamsBean.params())
                    .params("bill_vip_id", getIntent().getIntExtra("vip_id", 0))
                    .params("bill_cards_id", cardId)
                    .params("bill_amount_real", et_cardmoney_remain.getText().toString())
                    .params("bill_staff_id_bonus", staffid)
                    .params("vip_bonus", bouns)
                    .params("vip_bonus_type", bouns_type)
                    .params("bill_note", et_remark.getText().toString())
                    .params("bill_pay_type", playmode)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The dialog is dismissed before parsing, so it closes whatever code
                            // the server returns.
                            loadingDialog2.dismiss();
                            ResultHead resultHead = JSON.parseObject(response.body(), ResultHead.class);
                            // Success needs code 0 and non-empty data; code 0 with empty data goes
                            // to ErrorCodeUtil like any other failure.
                            if (resultHead.getCode() == 0 && resultHead.getData() != null && !resultHead.getData().isEmpty()) {
                                //数据处理
                                showToast(resultHead.getMsg());
                                // Subscribers to RefreshEvent receive the "addMember" key so they
                                // can reload before this screen finishes.
                                EventBus.getDefault().post(new RefreshEvent("addMember", ""));
                                finish();
                            } else if (resultHead.getCode() == 105) {
                                RechargeSmsTips.tipsDialog(mContext, resultHead.getMsg());
                            }else {
                                //错误码处理
                                ErrorCodeUtil.handleErrorCode(mContext, resultHead.getCode(), resultHead.getMsg());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // After a network failure the form stays filled, so the user can tap
                            // save again.
                            loadingDialog2.dismiss();
                            super.onError(response);
                        }
                    });
        } else {
            //储值卡
            if (rl_customize.getVisibility() == View.VISIBLE) {
                bouns = et_customize.getText().toString().isEmpty() ? "0" : et_customize.getText().toString();
            }
            // Stored-value branch: sends the same values as the count-card request, named with the
            // keys this endpoint takes.
            OkGo.<String>post("https://api.company.example/api/rechargecard/open").params(HttpParamsBean.params())
                    .params("vip_id", getIntent().getIntExtra("vip_id", 0))
                    .params("card_id", cardId)
                    .params("amount_real", et_cardmoney_remain.getText().toString())
                    .params("bonus_staff_id", staffid)
                    .params("bonus_amount", bouns)
                    .params("bonus_amount_type", bouns_type)
                    .params("note", et_remark.getText().toString())
                    .params("pay_type", playmode)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Closes the dialog before parsing, as in the count-card branch.
                            loadingDialog2.dismiss();
                            ResultHead resultHead = JSON.parseObject(response.body(), ResultHead.class);
                            // Same success rule as the count-card branch: code 0 with non-empty
                            // data.
                            if (resultHead.getCode() == 0 && resultHead.getData() != null && !resultHead.getData().isEmpty()) {
                                //数据处理
                                Log.e("toast", resultHead.getMsg());
                                showToast(resultHead.getMsg());
                                EventBus.getDefault().post(new RefreshEvent("addMember", ""));
                                finish();
                            } else if (resultHead.getCode() == 105) {
                                RechargeSmsTips.tipsDialog(mContext, resultHead.getMsg());
                            }else {
                                //错误码处理
                                ErrorCodeUtil.handleErrorCode(mContext, resultHead.getCode(), resultHead.getMsg());
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            loadingDialog2.dismiss();
                            super.onError(response);
                        }
                    });
        }
    }

    //加载框
    private LoadingDialog getLoadingDialog(Context context) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        return loadingDialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (loadingDialog2 != null) {
            loadingDialog2.dismiss();
        }
    }
}
