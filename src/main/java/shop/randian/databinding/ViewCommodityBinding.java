/*
 * Binds the view_commodity layout. inflate creates the tree, and bind finds four TextViews under
 * the LinearLayout root in the order class, money, name, num, throwing on the first one absent.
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

public final class ViewCommodityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * Private; only bind calls it, with views it has already null-checked.
   */
  private ViewCommodityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClass,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tvClass = tvClass;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params, and attachment is done by hand below, which needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.view_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommodityBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      TextView tvClass = rootView.findViewById(R.id.tv_class);
      if (tvClass == null) {
        missingId = "tvClass";
        break missingId;
      }
      // tv_money and tv_name come from shop.randian.car.R, while tv_class and tv_num use the
      // imported R.
      TextView tvMoney = rootView.findViewById(shop.randian.car.R.id.tv_money);
      if (tvMoney == null) {
        missingId = "tvMoney";
        break missingId;
      }
      TextView tvName = rootView.findViewById(shop.randian.car.R.id.tv_name);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }
      TextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        missingId = "tvNum";
        break missingId;
      }
      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewCommodityBinding((LinearLayout) rootView, tvClass, tvMoney, tvName, tvNum);
    }
    // Example: with tv_name missing, tvClass and tvMoney are found, the third check breaks, tvNum
    // is not searched, and the message ends in tvName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
