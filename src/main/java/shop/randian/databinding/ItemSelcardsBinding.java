/*
 * Wraps the item_selcards layout in typed references. inflate builds the view tree, and bind finds
 * eleven child views by id in a fixed order. The private constructor then stores those views and
 * the root in final fields. No instance exists unless every lookup succeeded, so holders can read
 * each field without null checks.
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

public final class ItemSelcardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout discount;

  @NonNull
  public final TextView discountCommodity;

  @NonNull
  public final TextView discountService;

  @NonNull
  public final LinearLayout gonePrice;

  @NonNull
  public final ImageView ivGq;

  @NonNull
  public final ImageView ivTk;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView tvFunds;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Reached only from bind once all eleven lookups returned non-null, which is what keeps the
   * NonNull annotations on the fields true.
   */
  private ItemSelcardsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout discount,
      @NonNull TextView discountCommodity, @NonNull TextView discountService,
      @NonNull LinearLayout gonePrice, @NonNull ImageView ivGq, @NonNull ImageView ivTk,
      @NonNull TextView price, @NonNull TextView tvFunds, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.discount = discount;
    this.discountCommodity = discountCommodity;
    this.discountService = discountService;
    this.gonePrice = gonePrice;
    this.ivGq = ivGq;
    this.ivTk = ivTk;
    this.price = price;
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
  public static ItemSelcardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelcardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false. Giving parent anyway lets the inflater build the
    // root's layout params from it, and attaching happens separately below.
    View root = inflater.inflate(R.layout.item_selcards, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelcardsBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it holds the name of the first view that was
    // not found.
    String missingView;
    missingId: {
      missingView = "discount";
      LinearLayout discount = rootView.findViewById(R.id.discount);
      if (discount == null) {
        break missingId;
      }

      missingView = "discountCommodity";
      // findViewById is generic, so if this id belongs to a view of another type the assignment
      // throws ClassCastException rather than yielding null.
      TextView discountCommodity = rootView.findViewById(R.id.discount_commodity);
      if (discountCommodity == null) {
        break missingId;
      }

      missingView = "discountService";
      TextView discountService = rootView.findViewById(R.id.discount_service);
      if (discountService == null) {
        break missingId;
      }

      missingView = "gonePrice";
      LinearLayout gonePrice = rootView.findViewById(R.id.gone_price);
      if (gonePrice == null) {
        break missingId;
      }

      missingView = "ivGq";
      ImageView ivGq = rootView.findViewById(R.id.iv_gq);
      if (ivGq == null) {
        break missingId;
      }

      missingView = "ivTk";
      ImageView ivTk = rootView.findViewById(R.id.iv_tk);
      if (ivTk == null) {
        break missingId;
      }

      missingView = "price";
      TextView price = rootView.findViewById(R.id.price);
      if (price == null) {
        break missingId;
      }

      missingView = "tvFunds";
      TextView tvFunds = rootView.findViewById(R.id.tv_funds);
      if (tvFunds == null) {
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

      missingView = "tvNum";
      TextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root fails this cast even when every child
      // was found.
      return new ItemSelcardsBinding((RelativeLayout) rootView, discount, discountCommodity,
          discountService, gonePrice, ivGq, ivTk, price, tvFunds, tvMoney, tvName, tvNum);
    }
    // Reached only through a break, because the block ends in a return. For example, a layout
    // without the price id stops after ivTk and reports "Missing required view with ID: price".
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
