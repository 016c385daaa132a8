/*
 * Gives typed access to the views of the item_bill layout, whose root is a LinearLayout holding
 * thirty-nine looked-up child views. The inflate overloads create the tree and delegate to bind.
 * bind resolves every child by ID in a fixed order and throws on the first missing one, or else
 * passes all of them to the private constructor. Four of the IDs are read from shop.randian.car.R
 * rather than from the imported shop.randian.R, so the layout must carry those exact ID values.
 * Callers fill and toggle the views through the public final fields, and reach the whole tree
 * through getRoot.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

public final class ItemBillBinding implements ViewBinding {
  /**
   * The view handed to bind, narrowed to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivGua;

  @NonNull
  public final ImageView ivRefund;

  @NonNull
  public final ImageView ivTk;

  /**
   * Holds a RelativeLayout, as its lookup in bind requires, even though the prefix suggests
   * otherwise; code reading it must treat it as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llBox;

  @NonNull
  public final LinearLayout llBtndiv;

  @NonNull
  public final LinearLayout llCommodity;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LinearLayout llFive;

  @NonNull
  public final LinearLayout llFour;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final LinearLayout slide;

  @NonNull
  public final RelativeLayout slideItemView;

  @NonNull
  public final TextView tvAchievement;

  @NonNull
  public final TextView tvBill;

  @NonNull
  public final TextView tvBilltype;

  @NonNull
  public final TextView tvCardname;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvCouponname;

  @NonNull
  public final TextView tvCouponval;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvPaymoney;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvSurplus;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  /**
   * Typed as plain View, so any widget class with R.id.view is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Private, so outside callers obtain instances only via bind or inflate, and every argument has
   * already been checked for null.
   */
  private ItemBillBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivGua, @NonNull ImageView ivRefund, @NonNull ImageView ivTk,
      @NonNull RelativeLayout llBox, @NonNull LinearLayout llBtndiv,
      @NonNull LinearLayout llCommodity, @NonNull LinearLayout llEnd, @NonNull LinearLayout llFive,
      @NonNull LinearLayout llFour, @NonNull LinearLayout llNote, @NonNull LinearLayout llOne,
      @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo, @NonNull RelativeLayout rlCoupon,
      @NonNull LinearLayout slide, @NonNull RelativeLayout slideItemView,
      @NonNull TextView tvAchievement, @NonNull TextView tvBill, @NonNull TextView tvBilltype,
      @NonNull TextView tvCardname, @NonNull TextView tvCommission, @NonNull TextView tvCouponname,
      @NonNull TextView tvCouponval, @NonNull TextView tvDate, @NonNull TextView tvDelete,
      @NonNull TextView tvFour, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvNote, @NonNull TextView tvOne, @NonNull TextView tvOperate,
      @NonNull TextView tvPaymoney, @NonNull TextView tvPhone, @NonNull TextView tvPoints,
      @NonNull TextView tvSurplus, @NonNull TextView tvThree, @NonNull TextView tvTwo,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivGua = ivGua;
    this.ivRefund = ivRefund;
    this.ivTk = ivTk;
    this.llBox = llBox;
    this.llBtndiv = llBtndiv;
    this.llCommodity = llCommodity;
    this.llEnd = llEnd;
    this.llFive = llFive;
    this.llFour = llFour;
    this.llNote = llNote;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llTwo = llTwo;
    this.rlCoupon = rlCoupon;
    this.slide = slide;
    this.slideItemView = slideItemView;
    this.tvAchievement = tvAchievement;
    this.tvBill = tvBill;
    this.tvBilltype = tvBilltype;
    this.tvCardname = tvCardname;
    this.tvCommission = tvCommission;
    this.tvCouponname = tvCouponname;
    this.tvCouponval = tvCouponval;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvFour = tvFour;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvOne = tvOne;
    this.tvOperate = tvOperate;
    this.tvPaymoney = tvPaymoney;
    this.tvPhone = tvPhone;
    this.tvPoints = tvPoints;
    this.tvSurplus = tvSurplus;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root is not attached and receives no container layout params
   * until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind then
    // casts. With true it would return parent. Passing parent still lets the root's layout params
    // be built from it.
    View root = inflater.inflate(R.layout.item_bill, parent, false);
    // When this flag is true, parent must be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and names its field in the exception.
    String missingId;
    // Each child is searched among rootView and its descendants. The generic findViewById casts on
    // assignment, so a view with a matching ID but a different class throws ClassCastException
    // rather than the message below.
    missingId: {
      missingId = "ivDelete";
      ImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      missingId = "ivGua";
      ImageView ivGua = rootView.findViewById(R.id.iv_gua);
      if (ivGua == null) {
        break missingId;
      }

      missingId = "ivRefund";
      ImageView ivRefund = rootView.findViewById(R.id.iv_refund);
      if (ivRefund == null) {
        break missingId;
      }

      missingId = "ivTk";
      ImageView ivTk = rootView.findViewById(R.id.iv_tk);
      if (ivTk == null) {
        break missingId;
      }

      missingId = "llBox";
      RelativeLayout llBox = rootView.findViewById(R.id.ll_box);
      if (llBox == null) {
        break missingId;
      }

      missingId = "llBtndiv";
      // This ID comes from shop.randian.car.R, not the shop.randian.R imported above, so the
      // lookup only succeeds if the layout element uses the value held in that class.
      LinearLayout llBtndiv = rootView.findViewById(shop.randian.car.R.id.ll_btndiv);
      if (llBtndiv == null) {
        break missingId;
      }

      missingId = "llCommodity";
      LinearLayout llCommodity = rootView.findViewById(R.id.ll_commodity);
      if (llCommodity == null) {
        break missingId;
      }

      missingId = "llEnd";
      LinearLayout llEnd = rootView.findViewById(R.id.ll_end);
      if (llEnd == null) {
        break missingId;
      }

      missingId = "llFive";
      LinearLayout llFive = rootView.findViewById(R.id.ll_five);
      if (llFive == null) {
        break missingId;
      }

      missingId = "llFour";
      LinearLayout llFour = rootView.findViewById(R.id.ll_four);
      if (llFour == null) {
        break missingId;
      }

      missingId = "llNote";
      LinearLayout llNote = rootView.findViewById(R.id.ll_note);
      if (llNote == null) {
        break missingId;
      }

      missingId = "llOne";
      LinearLayout llOne = rootView.findViewById(R.id.ll_one);
      if (llOne == null) {
        break missingId;
      }

      missingId = "llThree";
      LinearLayout llThree = rootView.findViewById(R.id.ll_three);
      if (llThree == null) {
        break missingId;
      }

      missingId = "llTwo";
      LinearLayout llTwo = rootView.findViewById(R.id.ll_two);
      if (llTwo == null) {
        break missingId;
      }

      missingId = "rlCoupon";
      RelativeLayout rlCoupon = rootView.findViewById(R.id.rl_coupon);
      if (rlCoupon == null) {
        break missingId;
      }

      missingId = "slide";
      LinearLayout slide = rootView.findViewById(R.id.slide);
      if (slide == null) {
        break missingId;
      }

      missingId = "slideItemView";
      RelativeLayout slideItemView = rootView.findViewById(R.id.slide_itemView);
      if (slideItemView == null) {
        break missingId;
      }

      missingId = "tvAchievement";
      TextView tvAchievement = rootView.findViewById(R.id.tv_achievement);
      if (tvAchievement == null) {
        break missingId;
      }

      missingId = "tvBill";
      // The resource name uses a capital B (tv_Bill) while the field is tvBill; the exception
      // message shows only the field name.
      TextView tvBill = rootView.findViewById(R.id.tv_Bill);
      if (tvBill == null) {
        break missingId;
      }

      missingId = "tvBilltype";
      TextView tvBilltype = rootView.findViewById(R.id.tv_billtype);
      if (tvBilltype == null) {
        break missingId;
      }

      missingId = "tvCardname";
      // Another ID taken from shop.randian.car.R; renaming or moving it there changes which view
      // this lookup finds.
      TextView tvCardname = rootView.findViewById(shop.randian.car.R.id.tv_cardname);
      if (tvCardname == null) {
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

      // missingId is set to the field name before each search. If R.id.tv_date were absent, every
      // earlier lookup would succeed, the break would fire here, and the message would end with
      // "tvDate".
      missingId = "tvDate";
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      missingId = "tvDelete";
      TextView tvDelete = rootView.findViewById(R.id.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      missingId = "tvFour";
      TextView tvFour = rootView.findViewById(R.id.tv_four);
      if (tvFour == null) {
        break missingId;
      }

      missingId = "tvMoney";
      // Resolved through shop.randian.car.R, like llBtndiv and tvCardname.
      TextView tvMoney = rootView.findViewById(shop.randian.car.R.id.tv_money);
      if (tvMoney == null) {
        break missingId;
      }

      missingId = "tvName";
      // The last of the four IDs read from shop.randian.car.R.
      TextView tvName = rootView.findViewById(shop.randian.car.R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvNote";
      TextView tvNote = rootView.findViewById(R.id.tv_note);
      if (tvNote == null) {
        break missingId;
      }

      missingId = "tvOne";
      TextView tvOne = rootView.findViewById(R.id.tv_one);
      if (tvOne == null) {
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

      missingId = "tvPhone";
      TextView tvPhone = rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      missingId = "tvPoints";
      TextView tvPoints = rootView.findViewById(R.id.tv_points);
      if (tvPoints == null) {
        break missingId;
      }

      missingId = "tvSurplus";
      TextView tvSurplus = rootView.findViewById(R.id.tv_surplus);
      if (tvSurplus == null) {
        break missingId;
      }

      missingId = "tvThree";
      TextView tvThree = rootView.findViewById(R.id.tv_three);
      if (tvThree == null) {
        break missingId;
      }

      missingId = "tvTwo";
      TextView tvTwo = rootView.findViewById(R.id.tv_two);
      if (tvTwo == null) {
        break missingId;
      }

      missingId = "view";
      // findViewById also tests the view it is called on, so rootView would satisfy this lookup if
      // it carried R.id.view.
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // Reached only after all thirty-nine lookups succeeded. The root cast throws
      // ClassCastException if bind was given something other than a LinearLayout.
      return new ItemBillBinding((LinearLayout) rootView, ivDelete, ivGua, ivRefund, ivTk, llBox,
          llBtndiv, llCommodity, llEnd, llFive, llFour, llNote, llOne, llThree, llTwo, rlCoupon,
          slide, slideItemView, tvAchievement, tvBill, tvBilltype, tvCardname, tvCommission,
          tvCouponname, tvCouponval, tvDate, tvDelete, tvFour, tvMoney, tvName, tvNote, tvOne,
          tvOperate, tvPaymoney, tvPhone, tvPoints, tvSurplus, tvThree, tvTwo, view);
    }
    // Reached only by a break, so missingId always names the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
