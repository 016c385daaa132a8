/*
 * Binds the seven views of an item_coupontwo row under a LinearLayout root: a CheckBox, an
 * ImageView and five TextViews. The static inflate overloads build the view tree and pass it to
 * bind. bind resolves every id in declaration order and builds the binding only once all are
 * found. A missing id ends bind with a NullPointerException, so the fields never hold null.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

/** ViewBinding for {@code R.layout.item_coupontwo}. */
public final class ItemCoupontwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only CheckBox bound here; its id is resolved through the shop.randian.car R class.
   */
  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvUse;

  private ItemCoupontwoBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheck,
      @NonNull ImageView iv, @NonNull TextView tvClass, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.iv = iv;
    this.tvClass = tvClass;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoupontwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the root is returned without being placed in
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoupontwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is supplied only so the root's layout params fit it; attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.item_coupontwo, parent, false);
    if (attachToParent) {
      // Adds the root at the end of parent's children; a null parent with attachToParent true
      // throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoupontwoBinding bind(@NonNull View rootView) {
    // Each lookup records its view's name so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "cbCheck";
      // cb_check, tv_money and tv_name come from shop.randian.car.R; the rest come from
      // shop.randian.R.
      CheckBox cbCheck = rootView.findViewById(shop.randian.car.R.id.cb_check);
      if (cbCheck == null) {
        break missingId;
      }

      missingId = "iv";
      ImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      missingId = "tvClass";
      TextView tvClass = rootView.findViewById(R.id.tv_class);
      if (tvClass == null) {
        break missingId;
      }

      missingId = "tvMoney";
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

      missingId = "tvUse";
      TextView tvUse = rootView.findViewById(R.id.tv_use);
      if (tvUse == null) {
        break missingId;
      }

      return new ItemCoupontwoBinding((LinearLayout) rootView, cbCheck, iv, tvClass, tvMoney,
          tvName, tvNum, tvUse);
    }
    // Example: if tv_class and tv_num are both absent, the break after the tv_class lookup fires
    // first and the message names only "tvClass".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
