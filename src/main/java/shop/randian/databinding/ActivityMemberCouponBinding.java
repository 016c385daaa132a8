/*
 * Binds the activity_member_coupon layout: a SwipeRefreshLayout, a RecyclerView, a LinearLayout
 * named llDatanull, and an included header wrapped in its own IncludeHeaderBinding. inflate builds
 * the tree and calls bind. bind resolves the views in field order and constructs the binding only
 * after the header view has been found and bound; any missing view ends in a NullPointerException
 * naming its field.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

public final class ActivityMemberCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout fresh;

  @NonNull
  public final LinearLayout llDatanull;

  @NonNull
  public final RecyclerView rlvData;

  /**
   * Holds the binding made from the included header view, not the view itself.
   */
  @NonNull
  public final IncludeHeaderBinding toolbar;

  private ActivityMemberCouponBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout fresh, @NonNull LinearLayout llDatanull,
      @NonNull RecyclerView rlvData, @NonNull IncludeHeaderBinding toolbar) {
    this.rootView = rootView;
    this.fresh = fresh;
    this.llDatanull = llDatanull;
    this.rlvData = rlvData;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCouponBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its field name.
    String missingName;
    missingId: {
      missingName = "fresh";
      SwipeRefreshLayout fresh = rootView.findViewById(R.id.fresh);
      if (fresh == null) {
        break missingId;
      }

      missingName = "llDatanull";
      // The ll_datanull and rlv_data ids come from shop.randian.car.R, while fresh and toolbar use
      // shop.randian.R.
      LinearLayout llDatanull = rootView.findViewById(shop.randian.car.R.id.ll_datanull);
      if (llDatanull == null) {
        break missingId;
      }

      missingName = "rlvData";
      RecyclerView rlvData = rootView.findViewById(shop.randian.car.R.id.rlv_data);
      if (rlvData == null) {
        break missingId;
      }

      missingName = "toolbar";
      // The include is found as a plain View and only checked for presence here; turning it into
      // typed header fields is left to IncludeHeaderBinding.bind.
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      IncludeHeaderBinding binding_toolbar = IncludeHeaderBinding.bind(toolbar);

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have succeeded.
      return new ActivityMemberCouponBinding((LinearLayout) rootView, fresh, llDatanull, rlvData,
          binding_toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
