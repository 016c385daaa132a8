/*
 * Holds typed references to the eight child views of one inflated item_chuzhi layout, whose root
 * is a RelativeLayout. Callers get an instance from inflate, which builds the view tree and hands
 * it to bind, or from bind directly on a tree that already exists. bind looks up every child in a
 * fixed order and either returns a fully populated binding or throws, so no instance carries a
 * null view.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

/** ViewBinding for {@code R.layout.item_chuzhi}. */
public final class ItemChuzhiBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to RelativeLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView discountCommodity;

  @NonNull
  public final TextView discountService;

  @NonNull
  public final ImageView ivGq;

  @NonNull
  public final ImageView ivTk;

  @NonNull
  public final TextView tvFunds;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private ItemChuzhiBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView discountCommodity, @NonNull TextView discountService, @NonNull ImageView ivGq,
      @NonNull ImageView ivTk, @NonNull TextView tvFunds, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.discountCommodity = discountCommodity;
    this.discountService = discountService;
    this.ivGq = ivGq;
    this.ivTk = ivTk;
    this.tvFunds = tvFunds;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChuzhiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChuzhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, while still passing
    // parent so the root's layout params suit that container. With true, inflate would return the
    // parent rather than the item root, and bind would look up and cast the wrong view.
    View root = inflater.inflate(R.layout.item_chuzhi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChuzhiBinding bind(@NonNull View rootView) {
    // Each lookup records its view's name so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "discountCommodity";
      TextView discountCommodity = rootView.findViewById(R.id.discount_commodity);
      if (discountCommodity == null) {
        break missingId;
      }

      missingId = "discountService";
      TextView discountService = rootView.findViewById(R.id.discount_service);
      if (discountService == null) {
        break missingId;
      }

      missingId = "ivGq";
      ImageView ivGq = rootView.findViewById(R.id.iv_gq);
      if (ivGq == null) {
        break missingId;
      }

      missingId = "ivTk";
      ImageView ivTk = rootView.findViewById(R.id.iv_tk);
      if (ivTk == null) {
        break missingId;
      }

      missingId = "tvFunds";
      TextView tvFunds = rootView.findViewById(R.id.tv_funds);
      if (tvFunds == null) {
        break missingId;
      }

      missingId = "tvMoney";
      // tv_money and tv_name are read from the shop.randian.car R class, not from shop.randian.R
      // like the other ids here.
      TextView tvMoney = rootView.findViewById(shop.randian.car.R.id.tv_money);
      if (tvMoney == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(shop.randian.car.R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvNum";
      TextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemChuzhiBinding((RelativeLayout) rootView, discountCommodity, discountService,
          ivGq, ivTk, tvFunds, tvMoney, tvName, tvNum);
    }
    // Reached only after a break, when missingId holds the field name of the first failed lookup.
    // For example, with tv_funds absent it is "tvFunds", even if later views are also missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
