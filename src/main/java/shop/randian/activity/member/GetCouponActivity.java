/*
 * Fetches a list of coupons, draws one tappable row for each into ll_data, and sends the chosen
 * coupon ids together with the member's vip_id when save is tapped. couponListBeans holds the
 * loaded coupons, and selid holds the ids the user has toggled on. Both lists are shared by the
 * loader, the row listeners and getcoupon. A successful send shows a one-button dialog whose
 * listener closes the activity, while a failed one shows the server message as a toast.
 */
package shop.randian.activity.member;

import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import shop.randian.R;
import shop.randian.base.BaseTwoActivity;
import shop.randian.bean.HttpParamsBean;
import shop.randian.bean.head.ResultHead;
import shop.randian.bean.member.CouponBean;
import shop.randian.bean.member.CouponListBean;
import shop.randian.utils.SupportMultipleScreensUtil;
import shop.randian.view.ConfirmDialog;

/**
 * 领取优惠券
 */
public class GetCouponActivity extends BaseTwoActivity {
    private LinearLayout ll_back,ll_data;
    private RelativeLayout rl_right;
    private TextView tv_menuname,tv_save;
    /**
     * Filled by loadCoupons. Each row's listener indexes into this list by its position.
     */
    private List<CouponListBean> couponListBeans = new ArrayList<>();
    /**
     * Holds selected coupon ids as strings in tap order. Removal relies on String equality with
     * the same id text.
     */
    private List<String> selid = new ArrayList<>();

    @Override
    public void initVariable() {
        setContentView(R.layout.activity_getcoupon);
        mApplication.addActivity(this);
        menu();
        ll_data = findViewById(R.id.ll_data);
        tv_save = findViewById(R.id.tv_save);
        tv_save.setOnClickListener(this);
        // Loading is asynchronous, so rows appear only after the response arrives.
        loadCoupons();
    }
    private void menu() {
        ll_back =  findViewById(shop.randian.car.R.id.ll_back);
        tv_menuname =  findViewById(R.id.tv_menuname);
        tv_menuname.setVisibility(View.VISIBLE);
        rl_right =  findViewById(R.id.rl_right);
        rl_right.setVisibility(View.GONE);
        tv_menuname.setText("领取优惠券");
        ll_back.setOnClickListener(this);
    }

    /**
     * Appends one row per coupon without clearing ll_data, so it relies on being called once for
     * each loaded list.
     */
    private void couponview(){
        for (int i=0;i<couponListBeans.size();i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_coupontwo, null, false);
            final TextView tv_money = (TextView) view.findViewById(shop.randian.car.R.id.tv_money);
            final TextView tv_name = (TextView) view.findViewById(shop.randian.car.R.id.tv_name);
            final TextView tv_use = (TextView) view.findViewById(R.id.tv_use);
            final TextView tv_class = (TextView) view.findViewById(R.id.tv_class);
            final TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
            final CheckBox cb_check = (CheckBox) view.findViewById(shop.randian.car.R.id.cb_check);
            // The checkbox cannot be touched directly, so only the row click changes it, which
            // keeps its checked state in step with selid.
            cb_check.setEnabled(false);
            cb_check.setFocusable(false);
            cb_check.setClickable(false);
            // Example: a coupon value of 10 is shown as "￥10元".
            tv_money.setText("￥"+couponListBeans.get(i).getCoupon_val()+"元");
            tv_name.setText(couponListBeans.get(i).getCoupon_name());
            tv_use.setText(couponListBeans.get(i).getCoupon_minimum_cn());
            tv_class.setText(couponListBeans.get(i).getCoupon_type_cn());
            tv_num.setText("剩："+couponListBeans.get(i).getCoupon_surplus()+"张");
            // A final copy of i, so the listener can find its own coupon.
            final int m = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap toggles the selection. Tapping coupon id 7 twice makes selid ["7"]
                    // and then empty again, and swaps the icon each time.
                    if (cb_check.isChecked()){
                        selid.remove(couponListBeans.get(m).getCoupon_id()+"");
                        cb_check.setChecked(false);
                        cb_check.setBackgroundResource(R.mipmap.ic_uncheck);
                    }else {
                        selid.add(couponListBeans.get(m).getCoupon_id()+"");
                        cb_check.setChecked(true);
                        cb_check.setBackgroundResource(R.mipmap.ic_checked);
                    }
                }
            });
            // Each row is scaled for the screen before it is added.
            SupportMultipleScreensUtil.scale(view);
            ll_data.addView(view);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case shop.randian.car.R.id.ll_back:
                finish();
                break;
            case R.id.tv_save:
                // Runs even when nothing is selected, in which case an empty id list is sent.
                getcoupon();
                break;
        }
    }
    private void loadCoupons(){
        OkGo.<String>post("https://api.store.example/api/coupon/get_ios_valid_list")
                .params(HttpParamsBean.params())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultHead resultHead = JSON.parseObject(response.body(),ResultHead.class);
                        if (resultHead.getCode()==0) {
                            if (resultHead.getData()!=null&&!resultHead.getData().isEmpty()) {
                                Log.d("getcoupon",resultHead.getData());
                                CouponBean couponBean = JSON.parseObject(resultHead.getData(), CouponBean.class);
                                // New coupons are appended to any already in the list.
                                couponListBeans.addAll(couponBean.getList());
                                couponview();
                            }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
    private void getcoupon(){
        String sel = "";
        // Joins the ids with commas and no trailing comma. ["3","7","9"] becomes "3,7,9", ["3"]
        // becomes "3", and an empty list becomes "".
        for (int i=0;i<selid.size();i++){
            if ((i+1)==selid.size()){
                sel = sel + selid.get(i);
            }else {
                sel = sel+selid.get(i)+",";
            }
        }
        Log.d("selcoupon",sel);
        // Sent as a GET request. vip_id defaults to 0 when the intent extra is missing.
        OkGo.<String>get("https://api.store.example/api/vip/coupon")
                .params(HttpParamsBean.params())
                .params("vip_id", getIntent().getIntExtra("vip_id",0))
                .params("vip_coupon_ids", sel)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ResultHead resultHead = JSON.parseObject(response.body(),ResultHead.class);
                        if (resultHead.getCode()==0) {
                            // On success only the positive button is shown, and the listener
                            // passed here finishes the activity.
                            ConfirmDialog confirmDialog = new ConfirmDialog(GetCouponActivity.this, new ConfirmDialog.OnClickListener() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    finish();
                                }
                            });
                            confirmDialog.setTitle("提示");
                            confirmDialog.setContent(resultHead.getMsg());
                            confirmDialog.setHideNegative();
                            confirmDialog.setPositiveButton("确定");
                            confirmDialog.show();
                        }else {
                            // Failure codes show the server message as a toast, and the selection
                            // is kept for another try.
                            showToast(resultHead.getMsg());
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        // Network errors get only the base callback handling, and the screen stays
                        // open.
                        super.onError(response);
                    }
                });
    }
}
