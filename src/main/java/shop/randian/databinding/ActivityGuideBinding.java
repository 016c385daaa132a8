/*
 * Binds the activity_guide layout, whose root is a RelativeLayout, to fields for two TextViews and
 * a ViewFlipper. inflate creates the tree and forwards its root to bind. bind resolves tv_goin,
 * tv_page and viewFlipper in that order and constructs the binding only when all three exist;
 * otherwise it throws a NullPointerException with the first missing field name.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvGoin;

  @NonNull
  public final TextView tvPage;

  @NonNull
  public final ViewFlipper viewFlipper;

  private ActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvGoin,
      @NonNull TextView tvPage, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.tvGoin = tvGoin;
    this.tvPage = tvPage;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    // Requires a non-null parent when true; the root is added after inflating so that inflate
    // still returns the layout root that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its field name.
    String missingName;
    missingId: {
      missingName = "tvGoin";
      TextView tvGoin = rootView.findViewById(R.id.tv_goin);
      if (tvGoin == null) {
        break missingId;
      }

      missingName = "tvPage";
      TextView tvPage = rootView.findViewById(R.id.tv_page);
      if (tvPage == null) {
        break missingId;
      }

      missingName = "viewFlipper";
      ViewFlipper viewFlipper = rootView.findViewById(R.id.viewFlipper);
      if (viewFlipper == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout, even though
      // every child was found.
      return new ActivityGuideBinding((RelativeLayout) rootView, tvGoin, tvPage, viewFlipper);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
