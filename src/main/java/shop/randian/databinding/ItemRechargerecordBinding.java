/*
 * Wraps the item_rechargerecord layout, a LinearLayout root with six TextViews, in typed fields.
 * Either inflate overload builds the tree and delegates to bind, which looks up the six ids in
 * field order. It constructs the binding only if all exist, otherwise throwing a
 * NullPointerException naming the first missing field. The fields are final, so callers set texts
 * on the held views and attach getRoot wherever the row belongs.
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

public final class ItemRechargerecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPlaymoth;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvVipnum;

  private ItemRechargerecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDeadline,
      @NonNull TextView tvMoney, @NonNull TextView tvPlaymoth, @NonNull TextView tvTime,
      @NonNull TextView tvType, @NonNull TextView tvVipnum) {
    this.rootView = rootView;
    this.tvDeadline = tvDeadline;
    this.tvMoney = tvMoney;
    this.tvPlaymoth = tvPlaymoth;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvVipnum = tvVipnum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargerecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargerecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root because attachToRoot is false; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_rechargerecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargerecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingName;
    missingId: {
      missingName = "tvDeadline";
      TextView tvDeadline = rootView.findViewById(R.id.tv_deadline);
      if (tvDeadline == null) {
        break missingId;
      }

      missingName = "tvMoney";
      // tvMoney, tvTime and tvType use ids from shop.randian.car.R, while the rest use
      // shop.randian.R; each lookup succeeds only if the layout holds a view with that id.
      TextView tvMoney = rootView.findViewById(shop.randian.car.R.id.tv_money);
      if (tvMoney == null) {
        break missingId;
      }

      missingName = "tvPlaymoth";
      TextView tvPlaymoth = rootView.findViewById(R.id.tv_playmoth);
      if (tvPlaymoth == null) {
        break missingId;
      }

      missingName = "tvTime";
      TextView tvTime = rootView.findViewById(shop.randian.car.R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      missingName = "tvType";
      TextView tvType = rootView.findViewById(shop.randian.car.R.id.tv_type);
      if (tvType == null) {
        break missingId;
      }

      missingName = "tvVipnum";
      TextView tvVipnum = rootView.findViewById(R.id.tv_vipnum);
      if (tvVipnum == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast still requires the layout root to
      // be a LinearLayout.
      return new ItemRechargerecordBinding((LinearLayout) rootView, tvDeadline, tvMoney, tvPlaymoth,
          tvTime, tvType, tvVipnum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
