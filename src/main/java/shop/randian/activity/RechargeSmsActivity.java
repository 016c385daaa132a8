/*
 * Runs the SMS recharge screen. On start it registers with EventBus, inflates the layout and fires
 * two requests: one for the current SMS balance and one for the package list, which it shows in a
 * two-column grid with the first package preselected. Tapping a package or a payment row updates
 * the shared fields mSetmealId, mSetmealName and mPayType, which pay() reads when it places the
 * order. Alipay results come back through payHandler, and EventBus event 4 carries a result code;
 * both paths show a success or failure popup built from mSetmealName. Event 1 reloads the balance,
 * and onDestroy unregisters from EventBus.
 */
package shop.randian.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import shop.randian.R;
import shop.randian.adapter.SetmealSmsAdapter;
import shop.randian.base.BaseTwoActivity;
import shop.randian.bean.CommonResponse;
import shop.randian.bean.HttpParamsBean;
import shop.randian.bean.PayResult;
import shop.randian.bean.ShopComboBean;
import shop.randian.bean.ShopComboListBean;
import shop.randian.bean.StringResponse;
import shop.randian.bean.WxPayBean;
import shop.randian.callback.JsonCallback;
import shop.randian.event.EventBusData;
import shop.randian.utils.FuncHelper;
import shop.randian.utils.PayHelper;

/**
 * 短信充值
 */
public class RechargeSmsActivity extends BaseTwoActivity {

    private LinearLayout ll_back;
    private TextView tv_menuname;
    private RelativeLayout rl_right;
    private TextView tv_smsnum;
    private RecyclerView rlv_data;
    private RelativeLayout rl_WeChat;
    private RelativeLayout rl_Alipay;
    private ImageView iv_WeChat;
    private ImageView iv_Alipay;
    private TextView btn_play;
    private SetmealSmsAdapter adapter;
    /**
     * Cleared and refilled on each successful package load, and the same list object is handed to
     * the adapter.
     */
    private List<ShopComboListBean> mSetmealList = new ArrayList<>();
    /**
     * The package that pay() orders and whose name the success popup shows. It is set to the first
     * item after a load and replaced on each item tap. It stays 0 and null until a list with at
     * least one item arrives.
     */
    private int mSetmealId;
    /**
     * Changed only by the two payment rows in onClick. pay() sends it as pay_type and uses it to
     * pick which response type to expect.
     */
    private int mPayType = 1;//1微信2支付宝
    private String mSetmealName;
    private TextView tv_tisp;

    @Override
    public void initVariable() {
        // Registration lets popPayResult and refresh receive events until onDestroy unregisters.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_recharge_sms);
        initView();
        // The two requests are independent. Their callbacks can arrive in either order, and each
        // one writes only its own views.
        requestData();
    }

    private void initView() {
        ll_back = findViewById(shop.randian.car.R.id.ll_back);
        tv_menuname = findViewById(R.id.tv_menuname);
        rl_right = findViewById(R.id.rl_right);
        rl_right.setVisibility(View.GONE);
        tv_menuname.setText("短信充值");
        tv_smsnum = findViewById(R.id.tv_smsnum);
        tv_tisp = findViewById(R.id.tv_tisp);
        rlv_data = findViewById(shop.randian.car.R.id.rlv_data);
        rl_WeChat = findViewById(R.id.rl_WeChat);
        rl_Alipay = findViewById(R.id.rl_Alipay);
        iv_WeChat = findViewById(R.id.iv_WeChat);
        iv_Alipay = findViewById(R.id.iv_Alipay);
        btn_play = findViewById(R.id.btn_play);
        ll_back.setOnClickListener(this);
        rl_WeChat.setOnClickListener(this);
        rl_Alipay.setOnClickListener(this);
        btn_play.setOnClickListener(this);
    }

    private void requestData() {
        getSmsNum();
        getSetmeals();

    }

    /**
     * 获取短信数量
     */
    private void getSmsNum() {
        // On error only the default callback runs, so the balance text keeps whatever it showed
        // before.
        OkGo.<String>get("https://api.store.example/api/group_config/getinfo").params(HttpParamsBean.params())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        StringResponse data = JSON.parseObject(response.body(), StringResponse.class);
                        // The data field holds a JSON string, which is parsed a second time to
                        // read config_sms_balance. Without a zero code and data the balance stays.
                        if (data.getCode() == 0 && data.getData() != null) {
                            JSONObject jsonObject = JSON.parseObject(data.getData());
                            tv_smsnum.setText(jsonObject.getString("config_sms_balance"));
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 获取套餐列表
     */
    private void getSetmeals() {

        // Besides the common parameters from HttpParamsBean, this request also sends
        // setmeal_limit=1.
        OkGo.<String>get("https://api.store.example/api/set/setmeal_list").params(HttpParamsBean.params())
                .params("setmeal_limit", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        StringResponse stringResponse = JSON.parseObject(response.body(), StringResponse.class);
                        // The body is parsed twice: first as StringResponse to check code and
                        // data, then as ShopComboBean to read the typed package items.
                        if (stringResponse.getCode() == 0 && stringResponse.getData() != null) {
                            mSetmealList.clear();
                            ShopComboBean bean = JSON.parseObject(response.body(), ShopComboBean.class);
                            // Each item is copied field by field into a new ShopComboListBean, so
                            // the list holds separate objects rather than the parsed ones.
                            for (int i = 0; i < bean.getData().size(); i++) {
                                ShopComboListBean data = new ShopComboListBean();
                                data.setId(bean.getData().get(i).getId());
                                data.setName(bean.getData().get(i).getName());
                                data.setNumber(bean.getData().get(i).getNumber());
                                data.setPrice(bean.getData().get(i).getPrice());
                                data.setStatus(bean.getData().get(i).getStatus());
                                data.setType(bean.getData().get(i).getType());
                                data.setNote(bean.getData().get(i).getNote());
                                data.setTips(bean.getData().get(i).getTips());
                                data.setExpire(bean.getData().get(i).getExpire());
                                mSetmealList.add(data);
                            }
                            // The first package is preselected before the adapter is built, so the
                            // adapter receives its id as the initial selection. For example, with
                            // a first item of id 5 and price 30, the button reads 立即支付￥30 and
                            // mSetmealId is 5.
                            if (mSetmealList.size() > 0) {
                                if (mSetmealList.get(0).getTips() != null && !mSetmealList.get(0).getTips().isEmpty()) {
                                    tv_tisp.setText(Html.fromHtml(mSetmealList.get(0).getTips()));
                                } else {
                                    tv_tisp.setText("");
                                }
                                // When the price is null, the button keeps its previous label,
                                // while the id and name are still taken.
                                if (mSetmealList.get(0).getPrice() != null) {
                                    btn_play.setText("立即支付￥" + mSetmealList.get(0).getPrice());
                                }
                                mSetmealId = mSetmealList.get(0).getId();
                                mSetmealName = mSetmealList.get(0).getName();
                            }

                            // Every successful load creates a new layout manager and adapter,
                            // replacing any previous ones.
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
                            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                            rlv_data.setLayoutManager(gridLayoutManager);
                            adapter = new SetmealSmsAdapter(mContext, mSetmealList, mSetmealId);
                            rlv_data.setAdapter(adapter);
                            adapter.setOnItemClickListener(new SetmealSmsAdapter.MyItemClickListener() {
                                @Override
                                public void onItemClick(View view, ShopComboListBean bean) {
                                    // The highlight is cleared from all attached rows first, so
                                    // only the tapped row ends up highlighted. This updates the
                                    // views directly and does not notify the adapter.
                                    resetRowHighlights(rlv_data);
                                    btn_play.setText("立即支付￥" + bean.getPrice());
                                    mSetmealId = bean.getId();
                                    mSetmealName = bean.getName();
                                    // The tapped row view must contain ll_view, tv_money,
                                    // tv_smsnum and tv_price, the same ids that resetRowHighlights
                                    // expects in every row.
                                    LinearLayout ll_view = view.findViewById(R.id.ll_view);
                                    ll_view.setBackgroundResource(R.drawable.item_box);
                                    TextView tv_money = view.findViewById(shop.randian.car.R.id.tv_money);
                                    TextView tv_smsnum = view.findViewById(R.id.tv_smsnum);
                                    TextView tv_price = view.findViewById(R.id.tv_price);
                                    tv_money.setTextColor(Color.parseColor("#6863FE"));
                                    tv_smsnum.setTextColor(Color.parseColor("#6863FE"));
                                    tv_price.setTextColor(Color.parseColor("#6863FE"));
                                    if (bean.getTips() != null && !bean.getTips().isEmpty()) {
                                        tv_tisp.setText(Html.fromHtml(bean.getTips()));
                                    } else {
                                        tv_tisp.setText("");
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures go to FuncHelper.handleExceptions with the flag set to true.
                        // The list, the selection and the adapter stay as they were.
                        FuncHelper.handleExceptions(mContext, response.getException(), true);
                    }
                });
    }

    /**
     * Restores the unselected look: the item_boxtwo background and three grey text shades. It
     * reaches only the rows currently attached as children. A row missing one of the ids would
     * make findViewById return null and the setter throw.
     */
    private void resetRowHighlights(RecyclerView view) {
        for (int i = 0; i < view.getChildCount(); i++) {

            View v = view.getChildAt(i);
            LinearLayout ll_view = v.findViewById(R.id.ll_view);
            ll_view.setBackgroundResource(R.drawable.item_boxtwo);
            TextView tv_money = v.findViewById(shop.randian.car.R.id.tv_money);
            TextView tv_smsnum = v.findViewById(R.id.tv_smsnum);
            TextView tv_price = v.findViewById(R.id.tv_price);

            tv_money.setTextColor(Color.parseColor("#333333"));
            tv_smsnum.setTextColor(Color.parseColor("#666666"));
            tv_price.setTextColor(Color.parseColor("#999999"));

        }
    }

    /**
     * 商家购买
     */
    private void pay() {
        // The order parameters are built fresh on each call from the current pay type and selected
        // package, with order_type fixed at 1.
        HttpParams mHttpParams = new HttpParams();
        mHttpParams.put("pay_type", mPayType);
        mHttpParams.put("order_type", 1);
        mHttpParams.put("setmeal_id", mSetmealId);
        // The pay type decides the response shape. Type 1 expects a WxPayBean and passes it to
        // PayHelper.wxPay. Type 2 expects a string and passes it, together with payHandler, to
        // PayHelper.aliPay. Any other value sends no request.
        if (mPayType == 1) {
            OkGo.<CommonResponse<WxPayBean>>post("https://api.store.example/api/order/pay").params(mHttpParams)
                    .execute(new JsonCallback<CommonResponse<WxPayBean>>(this) {
                        @Override
                        public void onSuccess(Response<CommonResponse<WxPayBean>> response) {
                            // No result is handled on this path. payHandler is given only to the
                            // Alipay call, and popPayResult separately reacts to event 4.
                            PayHelper.wxPay(mContext, response.body().data);
                        }
                    });
        } else if (mPayType == 2) {
            //支付宝支付
            OkGo.<CommonResponse<String>>post("https://api.store.example/api/order/pay").params(mHttpParams)
                    .execute(new JsonCallback<CommonResponse<String>>(this) {
                        @Override
                        public void onSuccess(Response<CommonResponse<String>> response) {
                            PayHelper.aliPay(mContext, response.body().data, payHandler);
                        }
                    });
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * handleMessage runs there. Only what 1 is handled, and its obj must be a Map<String, String>
     * for the PayResult constructor.
     */
    private Handler payHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        PayHelper.popPaySuccess(RechargeSmsActivity.this, mSetmealName);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        PayHelper.popPayFail(RechargeSmsActivity.this);
                    }
                    break;
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case shop.randian.car.R.id.ll_back:
                finish();
                break;
            case R.id.rl_WeChat:
                // Swapping the two check icons keeps the display in step with mPayType. The choice
                // only takes effect at the next pay() call.
                mPayType = 1;
                iv_WeChat.setBackgroundResource(R.mipmap.ic_checked);
                iv_Alipay.setBackgroundResource(R.mipmap.ic_uncheck);
                break;
            case R.id.rl_Alipay:
                mPayType = 2;
                iv_WeChat.setBackgroundResource(R.mipmap.ic_uncheck);
                iv_Alipay.setBackgroundResource(R.mipmap.ic_checked);
                break;
            case R.id.btn_play:
                // pay() reads mSetmealId and mPayType as they are at the moment of the tap.
                pay();

                break;
        }
    }

    /**
     * 支付结果
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void popPayResult(EventBusData<Integer> data) {
        // Event 4 with data 1 shows the success popup; any other value, for example 0, shows the
        // failure popup. The data must not be null, because the comparison unboxes the Integer.
        if (data.getEventId() == 4) {
            if (1 == data.getData()) {
                PayHelper.popPaySuccess(this, mSetmealName);
            } else {
                PayHelper.popPayFail(this);
            }
        }
    }


    //刷新短信余额
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void refresh(EventBusData<Object> data) {
        // EventBus matches on the erased EventBusData class, so every EventBusData post reaches
        // both subscribers. Each one filters by event id, and here only id 1 triggers a balance
        // reload.
        if (data.getEventId() == 1) {
            getSmsNum();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in initVariable, so no events reach this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
