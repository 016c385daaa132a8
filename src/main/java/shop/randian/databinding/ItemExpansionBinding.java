/*
 * Binds an item_expansion layout under a LinearLayout root, exposing the inner ll_view container
 * and two TextViews. Instances come only from bind, called directly or through inflate. bind
 * returns one only when all three ids resolve; otherwise it throws a NullPointerException naming
 * the missing field.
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

/** ViewBinding for {@code R.layout.item_expansion}. */
public final class ItemExpansionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Also a LinearLayout, but found by id under the root, whereas rootView is the bound view
   * itself.
   */
  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvVipnum;

  private ItemExpansionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llView,
      @NonNull TextView tvMoney, @NonNull TextView tvVipnum) {
    this.rootView = rootView;
    this.llView = llView;
    this.tvMoney = tvMoney;
    this.tvVipnum = tvVipnum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpansionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpansionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_expansion, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpansionBinding bind(@NonNull View rootView) {
    // Each lookup records its view's name so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "llView";
      LinearLayout llView = rootView.findViewById(R.id.ll_view);
      if (llView == null) {
        break missingId;
      }

      missingId = "tvMoney";
      // tv_money comes from shop.randian.car.R, unlike ll_view and tv_vipnum.
      TextView tvMoney = rootView.findViewById(shop.randian.car.R.id.tv_money);
      if (tvMoney == null) {
        break missingId;
      }

      missingId = "tvVipnum";
      TextView tvVipnum = rootView.findViewById(R.id.tv_vipnum);
      if (tvVipnum == null) {
        break missingId;
      }

      return new ItemExpansionBinding((LinearLayout) rootView, llView, tvMoney, tvVipnum);
    }
    // missingId holds "llView", "tvMoney" or "tvVipnum", whichever lookup broke out of the block
    // first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
