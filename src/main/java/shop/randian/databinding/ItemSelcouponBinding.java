/*
 * Wraps the item_selcoupon layout. inflate creates the tree from the resource, and bind finds five
 * children by id and hands them, with the root, to the private constructor. Any absent child makes
 * bind throw instead of returning a partial binding.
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

public final class ItemSelcouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUse;

  private ItemSelcouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivDel, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivDel = ivDel;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelcouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelcouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. parent, when given, only supplies layout
    // params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_selcoupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelcouponBinding bind(@NonNull View rootView) {
    // Tracks the current lookup. For example, if iv and ivDel are found but the tv_money id is
    // absent, it holds "tvMoney" when the break happens.
    String missingView;
    missingId: {
      missingView = "iv";
      ImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      missingView = "ivDel";
      ImageView ivDel = rootView.findViewById(R.id.iv_del);
      if (ivDel == null) {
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

      missingView = "tvUse";
      TextView tvUse = rootView.findViewById(R.id.tv_use);
      if (tvUse == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout, matching the type getRoot
      // returns.
      return new ItemSelcouponBinding((LinearLayout) rootView, iv, ivDel, tvMoney, tvName, tvUse);
    }
    // Only reachable by a break from the block above, so missingView is always assigned here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
