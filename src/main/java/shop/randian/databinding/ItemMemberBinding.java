/*
 * Binds the fourteen child views of an item_member layout under a LinearLayout root: one ImageView
 * and thirteen TextViews. inflate creates the view tree and delegates to bind, which resolves each
 * id in field order and builds the binding from the results. The first unresolved id stops bind
 * with a NullPointerException naming that field, so a returned binding has every field set. Most
 * ids come from shop.randian.R, and three come from shop.randian.car.R.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

/** ViewBinding for {@code R.layout.item_member}. */
public final class ItemMemberBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only ImageView among the bound views; its id is the bare name sex, without the tv_ prefix
   * the others carry.
   */
  @NonNull
  public final ImageView sex;

  @NonNull
  public final TextView tvAddcard;

  @NonNull
  public final TextView tvAllrecharge;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBill;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvVipname;

  /**
   * Private, so only bind creates instances, and only after checking each argument for null.
   */
  private ItemMemberBinding(@NonNull LinearLayout rootView, @NonNull ImageView sex,
      @NonNull TextView tvAddcard, @NonNull TextView tvAllrecharge, @NonNull TextView tvBalance,
      @NonNull TextView tvBill, @NonNull TextView tvCard, @NonNull TextView tvCoupon,
      @NonNull TextView tvDate, @NonNull TextView tvIntegral, @NonNull TextView tvMobile,
      @NonNull TextView tvName, @NonNull TextView tvRecharge, @NonNull TextView tvRemark,
      @NonNull TextView tvVipname) {
    this.rootView = rootView;
    this.sex = sex;
    this.tvAddcard = tvAddcard;
    this.tvAllrecharge = tvAllrecharge;
    this.tvBalance = tvBalance;
    this.tvBill = tvBill;
    this.tvCard = tvCard;
    this.tvCoupon = tvCoupon;
    this.tvDate = tvDate;
    this.tvIntegral = tvIntegral;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvRecharge = tvRecharge;
    this.tvRemark = tvRemark;
    this.tvVipname = tvVipname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Adding to parent is done in the next step,
    // so the returned root is the item view.
    View root = inflater.inflate(R.layout.item_member, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its view's name so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "sex";
      ImageView sex = rootView.findViewById(R.id.sex);
      if (sex == null) {
        break missingId;
      }

      missingId = "tvAddcard";
      TextView tvAddcard = rootView.findViewById(R.id.tv_addcard);
      if (tvAddcard == null) {
        break missingId;
      }

      missingId = "tvAllrecharge";
      TextView tvAllrecharge = rootView.findViewById(R.id.tv_allrecharge);
      if (tvAllrecharge == null) {
        break missingId;
      }

      missingId = "tvBalance";
      TextView tvBalance = rootView.findViewById(R.id.tv_balance);
      if (tvBalance == null) {
        break missingId;
      }

      missingId = "tvBill";
      // The resource id is tv_Bill with a capital B, while the field and the reported name are
      // tvBill.
      TextView tvBill = rootView.findViewById(R.id.tv_Bill);
      if (tvBill == null) {
        break missingId;
      }

      missingId = "tvCard";
      TextView tvCard = rootView.findViewById(R.id.tv_card);
      if (tvCard == null) {
        break missingId;
      }

      missingId = "tvCoupon";
      // tv_coupon, tv_mobile and tv_name are looked up through shop.randian.car.R.
      TextView tvCoupon = rootView.findViewById(shop.randian.car.R.id.tv_coupon);
      if (tvCoupon == null) {
        break missingId;
      }

      missingId = "tvDate";
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      missingId = "tvIntegral";
      TextView tvIntegral = rootView.findViewById(R.id.tv_integral);
      if (tvIntegral == null) {
        break missingId;
      }

      missingId = "tvMobile";
      TextView tvMobile = rootView.findViewById(shop.randian.car.R.id.tv_mobile);
      if (tvMobile == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(shop.randian.car.R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvRecharge";
      TextView tvRecharge = rootView.findViewById(R.id.tv_recharge);
      if (tvRecharge == null) {
        break missingId;
      }

      missingId = "tvRemark";
      TextView tvRemark = rootView.findViewById(R.id.tv_remark);
      if (tvRemark == null) {
        break missingId;
      }

      missingId = "tvVipname";
      TextView tvVipname = rootView.findViewById(R.id.tv_vipname);
      if (tvVipname == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the arguments follow the field
      // order.
      return new ItemMemberBinding((LinearLayout) rootView, sex, tvAddcard, tvAllrecharge,
          tvBalance, tvBill, tvCard, tvCoupon, tvDate, tvIntegral, tvMobile, tvName, tvRecharge,
          tvRemark, tvVipname);
    }
    // Example: with tv_card missing, the lookups from sex through tv_Bill succeed and the tv_card
    // check breaks. The message then reads "Missing required view with ID: tvCard".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
