/*
 * Binds an item_list_vip_setmeal layout whose root is a ConstraintLayout containing a second
 * ConstraintLayout and three TextViews. inflate produces the view tree and relies on bind to
 * resolve the four ids, all of which are read from shop.randian.R. bind returns a binding only
 * when every lookup succeeds. Otherwise it throws NullPointerException with the name of the first
 * missing field.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

/** ViewBinding for {@code R.layout.item_list_vip_setmeal}. */
public final class ItemListVipSetmealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root even though it has the same type; getRoot returns rootView instead.
   */
  @NonNull
  public final ConstraintLayout clSetmeal;

  @NonNull
  public final TextView tvSetmealName;

  @NonNull
  public final TextView tvSetmealPrice;

  @NonNull
  public final TextView tvSetmealRemark;

  private ItemListVipSetmealBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSetmeal, @NonNull TextView tvSetmealName,
      @NonNull TextView tvSetmealPrice, @NonNull TextView tvSetmealRemark) {
    this.rootView = rootView;
    this.clSetmeal = clSetmeal;
    this.tvSetmealName = tvSetmealName;
    this.tvSetmealPrice = tvSetmealPrice;
    this.tvSetmealRemark = tvSetmealRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListVipSetmealBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListVipSetmealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value equal to the item root, which bind needs for
    // its lookups and cast.
    View root = inflater.inflate(R.layout.item_list_vip_setmeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListVipSetmealBinding bind(@NonNull View rootView) {
    // Each lookup records its view's name so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "clSetmeal";
      // Lookups run in field order, so this one decides the error message when several ids are
      // missing.
      ConstraintLayout clSetmeal = rootView.findViewById(R.id.cl_setmeal);
      if (clSetmeal == null) {
        break missingId;
      }

      missingId = "tvSetmealName";
      TextView tvSetmealName = rootView.findViewById(R.id.tv_setmeal_name);
      if (tvSetmealName == null) {
        break missingId;
      }

      missingId = "tvSetmealPrice";
      TextView tvSetmealPrice = rootView.findViewById(R.id.tv_setmeal_price);
      if (tvSetmealPrice == null) {
        break missingId;
      }

      missingId = "tvSetmealRemark";
      TextView tvSetmealRemark = rootView.findViewById(R.id.tv_setmeal_remark);
      if (tvSetmealRemark == null) {
        break missingId;
      }

      // Reached only when all four lookups are non-null; the cast demands a ConstraintLayout root.
      return new ItemListVipSetmealBinding((ConstraintLayout) rootView, clSetmeal, tvSetmealName,
          tvSetmealPrice, tvSetmealRemark);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
