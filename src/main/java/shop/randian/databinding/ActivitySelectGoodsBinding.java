/*
 * Holds typed references into the activity_select_goods layout: a LinearLayout root with an
 * EditText, two ImageViews, a ShapeRelativeLayout, a RecyclerView, a SwipeRefreshLayout and an
 * included view wrapped in an IncludeHeaderBinding. The inflate overloads build the tree and pass
 * it to bind. bind finds each child once in a fixed order and throws a NullPointerException naming
 * the first missing one. The header binding is created last, after every other view was found.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeRelativeLayout;

import shop.randian.R;

public final class ActivitySelectGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeRelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rlvData;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final IncludeHeaderBinding toolbar;

  private ActivitySelectGoodsBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView iv, @NonNull ImageView ivClose, @NonNull ShapeRelativeLayout rlSearch,
      @NonNull RecyclerView rlvData, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull IncludeHeaderBinding toolbar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.iv = iv;
    this.ivClose = ivClose;
    this.rlSearch = rlSearch;
    this.rlvData = rlvData;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it shape the root's layout params. The manual
    // addView below keeps bind working on the layout root.
    View root = inflater.inflate(R.layout.activity_select_goods, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectGoodsBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String missingName;
    missingId: {
      missingName = "etSearch";
      // Five of the seven ids, starting with et_search, come from shop.randian.car.R. Only iv and
      // toolbar use the imported shop.randian.R.
      EditText etSearch = rootView.findViewById(shop.randian.car.R.id.et_search);
      if (etSearch == null) {
        break missingId;
      }

      missingName = "iv";
      ImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      missingName = "ivClose";
      ImageView ivClose = rootView.findViewById(shop.randian.car.R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingName = "rlSearch";
      // The view under rl_search must be a ShapeRelativeLayout or a subclass, or this assignment
      // throws ClassCastException.
      ShapeRelativeLayout rlSearch = rootView.findViewById(shop.randian.car.R.id.rl_search);
      if (rlSearch == null) {
        break missingId;
      }

      missingName = "rlvData";
      RecyclerView rlvData = rootView.findViewById(shop.randian.car.R.id.rlv_data);
      if (rlvData == null) {
        break missingId;
      }

      missingName = "swipeRefreshLayout";
      SwipeRefreshLayout swipeRefreshLayout =
          rootView.findViewById(shop.randian.car.R.id.swipe_refresh_layout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      missingName = "toolbar";
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // The included view is handed to IncludeHeaderBinding.bind, and whatever that throws
      // propagates from here.
      IncludeHeaderBinding binding_toolbar = IncludeHeaderBinding.bind(toolbar);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivitySelectGoodsBinding((LinearLayout) rootView, etSearch, iv, ivClose,
          rlSearch, rlvData, swipeRefreshLayout, binding_toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
