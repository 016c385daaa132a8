/*
 * Binds the bill-information layout, a LinearLayout root with sixteen required views: two
 * LinearLayouts, a RelativeLayout, twelve TextViews and one plain View. The inflate overloads
 * produce the tree and hand its root to bind, which resolves the views one by one in a fixed order
 * and throws at the first that is absent. A constructed binding therefore holds every view, and
 * its fields never change afterwards.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

/**
 * R.layout.info_bill
 */
public final class InfoBillBinding implements ViewBinding {
  /**
   * The layout's root exactly as passed to bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCommodity;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final TextView tvAchievement;

  @NonNull
  public final TextView tvBilltype;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvCouponname;

  @NonNull
  public final TextView tvCouponval;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvPaymoney;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as plain View, so the lookup accepts any widget type carrying the id view.
   */
  @NonNull
  public final View view;

  /**
   * Arguments follow the order of bind's single call; since many share the TextView type, swapping
   * two here or there would still compile and bind the wrong views to fields.
   */
  private InfoBillBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCommodity,
      @NonNull LinearLayout llNote, @NonNull RelativeLayout rlCoupon,
      @NonNull TextView tvAchievement, @NonNull TextView tvBilltype, @NonNull TextView tvCommission,
      @NonNull TextView tvCouponname, @NonNull TextView tvCouponval, @NonNull TextView tvDate,
      @NonNull TextView tvMoney, @NonNull TextView tvNote, @NonNull TextView tvOperate,
      @NonNull TextView tvPaymoney, @NonNull TextView tvPoints, @NonNull TextView tvTime,
      @NonNull View view) {
    this.rootView = rootView;
    this.llCommodity = llCommodity;
    this.llNote = llNote;
    this.rlCoupon = rlCoupon;
    this.tvAchievement = tvAchievement;
    this.tvBilltype = tvBilltype;
    this.tvCommission = tvCommission;
    this.tvCouponname = tvCouponname;
    this.tvCouponval = tvCouponval;
    this.tvDate = tvDate;
    this.tvMoney = tvMoney;
    this.tvNote = tvNote;
    this.tvOperate = tvOperate;
    this.tvPaymoney = tvPaymoney;
    this.tvPoints = tvPoints;
    this.tvTime = tvTime;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBillBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout parameters are not applied and the tree stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always given to the inflater as false so it returns the bill layout's
    // root; the addView below does the attaching instead.
    View root = inflater.inflate(R.layout.info_bill, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBillBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    // Lookups run in declared-field order; the first null ends the chain, so only the earliest
    // missing view is reported even when several are absent.
    missingId: {
      missingId = "llCommodity";
      LinearLayout llCommodity = rootView.findViewById(R.id.ll_commodity);
      if (llCommodity == null) {
        break missingId;
      }

      missingId = "llNote";
      LinearLayout llNote = rootView.findViewById(R.id.ll_note);
      if (llNote == null) {
        break missingId;
      }

      missingId = "rlCoupon";
      RelativeLayout rlCoupon = rootView.findViewById(R.id.rl_coupon);
      if (rlCoupon == null) {
        break missingId;
      }

      missingId = "tvAchievement";
      TextView tvAchievement = rootView.findViewById(R.id.tv_achievement);
      if (tvAchievement == null) {
        break missingId;
      }

      missingId = "tvBilltype";
      TextView tvBilltype = rootView.findViewById(R.id.tv_billtype);
      if (tvBilltype == null) {
        break missingId;
      }

      missingId = "tvCommission";
      TextView tvCommission = rootView.findViewById(R.id.tv_commission);
      if (tvCommission == null) {
        break missingId;
      }

      missingId = "tvCouponname";
      TextView tvCouponname = rootView.findViewById(R.id.tv_couponname);
      if (tvCouponname == null) {
        break missingId;
      }

      missingId = "tvCouponval";
      TextView tvCouponval = rootView.findViewById(R.id.tv_couponval);
      if (tvCouponval == null) {
        break missingId;
      }

      missingId = "tvDate";
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      missingId = "tvMoney";
      // This id, like tv_time below, is read from shop.randian.car.R rather than the imported
      // shop.randian.R.
      TextView tvMoney = rootView.findViewById(shop.randian.car.R.id.tv_money);
      if (tvMoney == null) {
        break missingId;
      }

      missingId = "tvNote";
      TextView tvNote = rootView.findViewById(R.id.tv_note);
      if (tvNote == null) {
        break missingId;
      }

      missingId = "tvOperate";
      TextView tvOperate = rootView.findViewById(R.id.tv_operate);
      if (tvOperate == null) {
        break missingId;
      }

      missingId = "tvPaymoney";
      TextView tvPaymoney = rootView.findViewById(R.id.tv_paymoney);
      if (tvPaymoney == null) {
        break missingId;
      }

      missingId = "tvPoints";
      TextView tvPoints = rootView.findViewById(R.id.tv_points);
      if (tvPoints == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(shop.randian.car.R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      missingId = "view";
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // Casting the root assumes a LinearLayout; any other root type throws ClassCastException
      // here.
      return new InfoBillBinding((LinearLayout) rootView, llCommodity, llNote, rlCoupon,
          tvAchievement, tvBilltype, tvCommission, tvCouponname, tvCouponval, tvDate, tvMoney,
          tvNote, tvOperate, tvPaymoney, tvPoints, tvTime, view);
    }
    // Example: if the first fifteen lookups succeed but no view has the id view, the message ends
    // in "view".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
