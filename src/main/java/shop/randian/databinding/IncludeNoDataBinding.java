/*
 * Binds the no-data layout: a LinearLayout root with an ImageView, a nested LinearLayout and a
 * TextView, all required. inflate creates the tree and passes its root to bind, which finds the
 * three views in order and builds the binding only when none is missing.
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

public final class IncludeNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Held apart from rootView; it is whichever view carries ll_no_data, which is the root itself
   * only if the root has that id.
   */
  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final TextView tvNoData;

  private IncludeNoDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llNoData, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.llNoData = llNoData;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the value returned is this layout's root; attaching
    // follows only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.include_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoDataBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "ivEmpty";
      ImageView ivEmpty = rootView.findViewById(R.id.iv_empty);
      if (ivEmpty == null) {
        break missingId;
      }

      missingId = "llNoData";
      LinearLayout llNoData = rootView.findViewById(R.id.ll_no_data);
      if (llNoData == null) {
        break missingId;
      }

      missingId = "tvNoData";
      TextView tvNoData = rootView.findViewById(R.id.tv_no_data);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new IncludeNoDataBinding((LinearLayout) rootView, ivEmpty, llNoData, tvNoData);
    }
    // For example, a layout lacking iv_empty fails at the first lookup, with the message ending in
    // "ivEmpty".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
