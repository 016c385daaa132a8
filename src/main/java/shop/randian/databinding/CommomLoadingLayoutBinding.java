/*
 * Wraps the commom_loading_layout layout, a LinearLayout root holding an ImageView, a ProgressBar
 * and a TextView. The inflate overloads build the tree and pass it to bind. bind finds the three
 * children once in field order and throws a NullPointerException naming the first one missing, so
 * none of the fields is ever null.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

public final class CommomLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoadResult;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvLoad;

  private CommomLoadingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLoadResult, @NonNull ProgressBar pbLoading, @NonNull TextView tvLoad) {
    this.rootView = rootView;
    this.ivLoadResult = ivLoadResult;
    this.pbLoading = pbLoading;
    this.tvLoad = tvLoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommomLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommomLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching happens below so bind gets the layout root.
    View root = inflater.inflate(R.layout.commom_loading_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommomLoadingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String missingName;
    missingId: {
      missingName = "ivLoadResult";
      ImageView ivLoadResult = rootView.findViewById(R.id.iv_load_result);
      if (ivLoadResult == null) {
        break missingId;
      }

      missingName = "pbLoading";
      // A view under pb_loading that is not a ProgressBar makes this assignment throw
      // ClassCastException.
      ProgressBar pbLoading = rootView.findViewById(R.id.pb_loading);
      if (pbLoading == null) {
        break missingId;
      }

      missingName = "tvLoad";
      TextView tvLoad = rootView.findViewById(R.id.tv_load);
      if (tvLoad == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CommomLoadingLayoutBinding((LinearLayout) rootView, ivLoadResult, pbLoading,
          tvLoad);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
