/*
 * Binds the child views of the item_memberbillone layout to typed fields, so callers can reach
 * each one without their own findViewById calls. Callers either inflate the layout through one of
 * the two inflate methods or pass an already inflated root to bind. Both paths end in bind, which
 * looks up all sixteen child views by ID in a fixed order and hands them to the private
 * constructor. If any lookup returns null, bind throws instead of returning a partly filled
 * object, so every public field of a returned instance is non-null.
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
 * Instances come only from bind, because the constructor is private; each one holds references to
 * views inside a single inflated row and is only as valid as those views.
 */
public final class ItemMemberbilloneBinding implements ViewBinding {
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

  @NonNull
  public final View view;

  /**
   * Only stores references and does no checks of its own; it relies on bind to pass views that
   * were all found.
   */
  private ItemMemberbilloneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCommodity, @NonNull LinearLayout llNote,
      @NonNull RelativeLayout rlCoupon, @NonNull TextView tvAchievement,
      @NonNull TextView tvBilltype, @NonNull TextView tvCommission,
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

  /**
   * Returns the same root for the whole life of the object, typed as LinearLayout rather than
   * View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container from which to build layout
   * parameters for the root; the caller must attach the returned root itself.
   */
  @NonNull
  public static ItemMemberbilloneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static ItemMemberbilloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false, so the parent only supplies layout
    // parameters; attaching, when asked for, is done by the explicit addView below, which keeps
    // the returned root the layout's own root.
    View root = inflater.inflate(R.layout.item_memberbillone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a lookup fails, the root is already in the parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required IDs, such as a row root kept by a list
   * holder; findViewById searches the root and all of its descendants.
   */
  @NonNull
  public static ItemMemberbilloneBinding bind(@NonNull View rootView) {
    // Holds the name of the first view that could not be found
    String missingId;
    // The labeled block lets every failed lookup skip the return and jump to the single throw.
    // missingId is set before each lookup, so after a break it names the view being sought. For
    // example, if ll_commodity is found but ll_note is not, the message ends with llNote.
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

      // Reached only when all sixteen lookups succeeded; the cast is the only place where a root
      // that is not a LinearLayout is rejected.
      return new ItemMemberbilloneBinding((LinearLayout) rootView, llCommodity, llNote, rlCoupon,
          tvAchievement, tvBilltype, tvCommission, tvCouponname, tvCouponval, tvDate, tvMoney,
          tvNote, tvOperate, tvPaymoney, tvPoints, tvTime, view);
    }
    // Reached only through a break, and lookups stop at the first failure, so the message names
    // one view even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
