/*
 * Wraps the item_selvip layout, whose five children are all TextViews. bind looks each one up by
 * id under the given root, stops at the first miss, and otherwise builds the binding around a
 * LinearLayout root. The static inflate methods only create the tree and then delegate to bind.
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

public final class ItemSelvipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvViptype;

  private ItemSelvipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMobile,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvState,
      @NonNull TextView tvViptype) {
    this.rootView = rootView;
    this.tvMobile = tvMobile;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvViptype = tvViptype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelvipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater creates no layout params for the root, so its layout_ attributes
    // are dropped until it is added to a container; nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selvip, parent, false);
    // addView on a null parent would throw, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelvipBinding bind(@NonNull View rootView) {
    String missingView;
    // Lookups run in declaration order; the first null one leaves its name in missingView and
    // jumps past the return.
    missingId: {
      missingView = "tvMobile";
      TextView tvMobile = rootView.findViewById(shop.randian.car.R.id.tv_mobile);
      if (tvMobile == null) {
        break missingId;
      }

      missingView = "tvMoney";
      TextView tvMoney = rootView.findViewById(shop.randian.car.R.id.tv_money);
      if (tvMoney == null) {
        break missingId;
      }

      missingView = "tvName";
      TextView tvName = rootView.findViewById(shop.randian.car.R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingView = "tvState";
      TextView tvState = rootView.findViewById(shop.randian.car.R.id.tv_state);
      if (tvState == null) {
        break missingId;
      }

      missingView = "tvViptype";
      TextView tvViptype = rootView.findViewById(R.id.tv_viptype);
      if (tvViptype == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root element is not a LinearLayout.
      return new ItemSelvipBinding((LinearLayout) rootView, tvMobile, tvMoney, tvName, tvState,
          tvViptype);
    }
    // The message names the field, not the resource id: a missing tv_viptype id is reported as
    // "tvViptype".
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
