/*
 * Exposes the item_memberrecharge layout as typed fields: four LinearLayout sections and sixteen
 * TextViews under a LinearLayout root. inflate builds the tree and hands it to bind, which runs
 * twenty lookups in field order and calls the private constructor only after every one returned a
 * view. Because bind is the only caller of that constructor, the public final fields are never
 * null on a live instance, and callers can use any of them without a null check.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

public final class ItemMemberrechargeBinding implements ViewBinding {
  /**
   * rootView is kept private and exposed only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCommodity;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llRecharge;

  /**
   * num and rechargeName drop the tv prefix used by the other text fields but are bound exactly
   * like them, from the ids num and recharge_name.
   */
  @NonNull
  public final TextView num;

  @NonNull
  public final TextView rechargeName;

  @NonNull
  public final TextView tvAchievement;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGivemone;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvPaymode;

  @NonNull
  public final TextView tvPaymoney;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvType;

  /**
   * Takes twenty-one views in the same order bind finds them; because most parameters share the
   * TextView type, a swapped argument would still compile and put the wrong view in a field, so a
   * new view needs its field, parameter and lookup kept in matching positions.
   */
  private ItemMemberrechargeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCommodity, @NonNull LinearLayout llNote, @NonNull LinearLayout llOne,
      @NonNull LinearLayout llRecharge, @NonNull TextView num, @NonNull TextView rechargeName,
      @NonNull TextView tvAchievement, @NonNull TextView tvDate, @NonNull TextView tvGivemone,
      @NonNull TextView tvIntegral, @NonNull TextView tvMoney, @NonNull TextView tvNote,
      @NonNull TextView tvOne, @NonNull TextView tvOperation, @NonNull TextView tvPaymode,
      @NonNull TextView tvPaymoney, @NonNull TextView tvThree, @NonNull TextView tvTime,
      @NonNull TextView tvTwo, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llCommodity = llCommodity;
    this.llNote = llNote;
    this.llOne = llOne;
    this.llRecharge = llRecharge;
    this.num = num;
    this.rechargeName = rechargeName;
    this.tvAchievement = tvAchievement;
    this.tvDate = tvDate;
    this.tvGivemone = tvGivemone;
    this.tvIntegral = tvIntegral;
    this.tvMoney = tvMoney;
    this.tvNote = tvNote;
    this.tvOne = tvOne;
    this.tvOperation = tvOperation;
    this.tvPaymode = tvPaymode;
    this.tvPaymoney = tvPaymoney;
    this.tvThree = tvThree;
    this.tvTime = tvTime;
    this.tvTwo = tvTwo;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberrechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberrechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item root rather than the
    // parent, while the parent's layout params still apply; addView below then attaches when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_memberrecharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberrechargeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingName;
    // Each step records the field name before its lookup, so the break exits with the name of the
    // first absent id; a layout missing both tv_note and tv_type reports only tvNote, because the
    // scan stops at the first failure.
    missingId: {
      missingName = "llCommodity";
      LinearLayout llCommodity = rootView.findViewById(R.id.ll_commodity);
      if (llCommodity == null) {
        break missingId;
      }

      missingName = "llNote";
      LinearLayout llNote = rootView.findViewById(R.id.ll_note);
      if (llNote == null) {
        break missingId;
      }

      missingName = "llOne";
      LinearLayout llOne = rootView.findViewById(R.id.ll_one);
      if (llOne == null) {
        break missingId;
      }

      missingName = "llRecharge";
      LinearLayout llRecharge = rootView.findViewById(R.id.ll_recharge);
      if (llRecharge == null) {
        break missingId;
      }

      missingName = "num";
      TextView num = rootView.findViewById(R.id.num);
      if (num == null) {
        break missingId;
      }

      missingName = "rechargeName";
      TextView rechargeName = rootView.findViewById(R.id.recharge_name);
      if (rechargeName == null) {
        break missingId;
      }

      missingName = "tvAchievement";
      TextView tvAchievement = rootView.findViewById(R.id.tv_achievement);
      if (tvAchievement == null) {
        break missingId;
      }

      missingName = "tvDate";
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      missingName = "tvGivemone";
      TextView tvGivemone = rootView.findViewById(R.id.tv_givemone);
      if (tvGivemone == null) {
        break missingId;
      }

      missingName = "tvIntegral";
      TextView tvIntegral = rootView.findViewById(R.id.tv_integral);
      if (tvIntegral == null) {
        break missingId;
      }

      missingName = "tvMoney";
      // This id, like those for tvPaymode, tvTime and tvType, is taken from shop.randian.car.R
      // rather than shop.randian.R; the lookup succeeds only if the layout holds a view carrying
      // that id value.
      TextView tvMoney = rootView.findViewById(shop.randian.car.R.id.tv_money);
      if (tvMoney == null) {
        break missingId;
      }

      missingName = "tvNote";
      TextView tvNote = rootView.findViewById(R.id.tv_note);
      if (tvNote == null) {
        break missingId;
      }

      missingName = "tvOne";
      TextView tvOne = rootView.findViewById(R.id.tv_one);
      if (tvOne == null) {
        break missingId;
      }

      missingName = "tvOperation";
      TextView tvOperation = rootView.findViewById(R.id.tv_operation);
      if (tvOperation == null) {
        break missingId;
      }

      missingName = "tvPaymode";
      TextView tvPaymode = rootView.findViewById(shop.randian.car.R.id.tv_paymode);
      if (tvPaymode == null) {
        break missingId;
      }

      missingName = "tvPaymoney";
      TextView tvPaymoney = rootView.findViewById(R.id.tv_paymoney);
      if (tvPaymoney == null) {
        break missingId;
      }

      missingName = "tvThree";
      TextView tvThree = rootView.findViewById(R.id.tv_three);
      if (tvThree == null) {
        break missingId;
      }

      missingName = "tvTime";
      TextView tvTime = rootView.findViewById(shop.randian.car.R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      missingName = "tvTwo";
      TextView tvTwo = rootView.findViewById(R.id.tv_two);
      if (tvTwo == null) {
        break missingId;
      }

      missingName = "tvType";
      TextView tvType = rootView.findViewById(shop.randian.car.R.id.tv_type);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one; otherwise a
      // ClassCastException follows even though every child was found.
      return new ItemMemberrechargeBinding((LinearLayout) rootView, llCommodity, llNote, llOne,
          llRecharge, num, rechargeName, tvAchievement, tvDate, tvGivemone, tvIntegral, tvMoney,
          tvNote, tvOne, tvOperation, tvPaymode, tvPaymoney, tvThree, tvTime, tvTwo, tvType);
    }
    // Reached only through a break, never after the return above; concat appends the recorded
    // field name to the fixed message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
