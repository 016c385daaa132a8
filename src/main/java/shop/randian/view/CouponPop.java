/*
 * Shows the given coupons in a bottom popup that is at most 40% of the screen height. Tapping a
 * row hands that coupon to the listener set through setSelectCoupon, then the popup dismisses
 * itself. The constructor only stores the context and the list. The RecyclerView and its adapter
 * are built in onCreate, from the layout that getImplLayoutId names.
 */
package shop.randian.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

import shop.randian.R;
import shop.randian.adapter.member.CouponTwoAdapter;
import shop.randian.bean.member.CouponListBean;

/**
 * Bottom popup listing coupons (select_coupon); tapping one reports it and dismisses the popup.
 */
public class CouponPop extends BottomPopupView {

    private Context context;
    private List<CouponListBean> list;
    private setCouponListener couponListener;

    public interface setCouponListener {
        void select(CouponListBean bean);
    }

    public CouponPop(@NonNull Context context, List<CouponListBean> list) {
        super(context);
        this.context = context;
        this.list = list;
    }

    /**
     * Returns this so it can be chained after the constructor. It must be set before any row is
     * tapped, because the click handler calls it directly.
     */
    public CouponPop setSelectCoupon(setCouponListener couponListener) {
        this.couponListener = couponListener;
        return this;
    }

    @Override
    protected void onCreate() {
        RecyclerView rv_coupon = findViewById(R.id.rv_coupon);
        rv_coupon.setLayoutManager(new LinearLayoutManager(context));
        CouponTwoAdapter adapter = new CouponTwoAdapter(context, list);
        adapter.setOnItemClickListener(new CouponTwoAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, CouponListBean bean) {
                couponListener.select(bean);
                dismiss();
            }
        });
        rv_coupon.setAdapter(adapter);
    }

    @Override
    protected int getMaxHeight() {
        // For example, a screen 1920 pixels tall gives 768 pixels; the cast drops any fraction.
        return (int) (XPopupUtils.getScreenHeight(context) * 0.4);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.select_coupon;
    }
}
