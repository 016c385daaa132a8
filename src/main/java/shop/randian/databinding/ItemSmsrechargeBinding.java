/*
 * Wraps the item_smsrecharge layout around a RelativeLayout root. bind collects one LinearLayout
 * and four TextViews by id, and each lookup is guarded by a null check that aborts to a
 * NullPointerException. The private constructor keeps the found views in final public fields.
 * inflate creates the tree and routes it through the same bind step.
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

public final class ItemSmsrechargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSmsnum;

  private ItemSmsrechargeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llView,
      @NonNull TextView tvMoney, @NonNull TextView tvNew, @NonNull TextView tvPrice,
      @NonNull TextView tvSmsnum) {
    this.rootView = rootView;
    this.llView = llView;
    this.tvMoney = tvMoney;
    this.tvNew = tvNew;
    this.tvPrice = tvPrice;
    this.tvSmsnum = tvSmsnum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmsrechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmsrechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent. bind
    // needs that, because it casts the returned view to RelativeLayout.
    View root = inflater.inflate(R.layout.item_smsrecharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmsrechargeBinding bind(@NonNull View rootView) {
    String missingView;
    // The labelled block lets one throw statement serve all five checks; a break skips the return
    // and lands on that throw.
    missingId: {
      missingView = "llView";
      // findViewById searches rootView and its descendants and returns the first match, so a
      // repeated id binds whichever view is found first.
      LinearLayout llView = rootView.findViewById(R.id.ll_view);
      if (llView == null) {
        break missingId;
      }

      missingView = "tvMoney";
      TextView tvMoney = rootView.findViewById(shop.randian.car.R.id.tv_money);
      if (tvMoney == null) {
        break missingId;
      }

      missingView = "tvNew";
      TextView tvNew = rootView.findViewById(R.id.tv_new);
      if (tvNew == null) {
        break missingId;
      }

      missingView = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingView = "tvSmsnum";
      TextView tvSmsnum = rootView.findViewById(R.id.tv_smsnum);
      if (tvSmsnum == null) {
        break missingId;
      }

      return new ItemSmsrechargeBinding((RelativeLayout) rootView, llView, tvMoney, tvNew, tvPrice,
          tvSmsnum);
    }
    // Example: a tree holding ll_view and a tv_money view but no tv_new view fails with "Missing
    // required view with ID: tvNew".
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
