/*
 * Maps the activity_selvip layout onto fields: a LinearLayout root with an EditText, two
 * ImageViews, a LinearLayout, a RelativeLayout, a RecyclerView and a SwipeRefreshLayout. The
 * inflate overloads build the tree and pass it to bind, which may also wrap a tree built
 * elsewhere. bind looks up the seven children once, in field order, and throws a
 * NullPointerException naming the first one not found, so no field of a built instance is null.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

public final class ActivitySelvipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDatanull;

  /**
   * Any RelativeLayout or subclass under rl_search binds here. Other view types make bind throw
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rlvData;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivitySelvipBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView iv, @NonNull ImageView ivClose, @NonNull LinearLayout llDatanull,
      @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rlvData,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.iv = iv;
    this.ivClose = ivClose;
    this.llDatanull = llDatanull;
    this.rlSearch = rlSearch;
    this.rlvData = rlvData;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelvipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no parent-built layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by hand below so bind always
    // gets the layout root.
    View root = inflater.inflate(R.layout.activity_selvip, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelvipBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String missingName;
    // For example, a tree that has every view but swipe_refresh_layout passes six checks and then
    // fails with "Missing required view with ID: swipeRefreshLayout".
    missingId: {
      missingName = "etSearch";
      // Every id here except iv is resolved through shop.randian.car.R rather than the imported
      // shop.randian.R.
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

      missingName = "llDatanull";
      LinearLayout llDatanull = rootView.findViewById(shop.randian.car.R.id.ll_datanull);
      if (llDatanull == null) {
        break missingId;
      }

      missingName = "rlSearch";
      RelativeLayout rlSearch = rootView.findViewById(shop.randian.car.R.id.rl_search);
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

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ActivitySelvipBinding((LinearLayout) rootView, etSearch, iv, ivClose, llDatanull,
          rlSearch, rlvData, swipeRefreshLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
