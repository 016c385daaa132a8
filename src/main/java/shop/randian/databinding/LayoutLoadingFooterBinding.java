/*
 * Wraps the layout_loading_footer layout: a RelativeLayout root and one RelativeLayout child
 * located by the rl_loading_footer id. inflate builds the tree, and bind checks and stores the
 * child.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

public final class LayoutLoadingFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlLoadingFooter;

  private LayoutLoadingFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlLoadingFooter) {
    this.rootView = rootView;
    this.rlLoadingFooter = rlLoadingFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it; addView below is the only attaching step.
    View root = inflater.inflate(R.layout.layout_loading_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingFooterBinding bind(@NonNull View rootView) {
    String missingView;
    missingId: {
      missingView = "rlLoadingFooter";
      // If the root itself has this id, findViewById returns the root, so rlLoadingFooter would be
      // the same object as getRoot.
      RelativeLayout rlLoadingFooter = rootView.findViewById(R.id.rl_loading_footer);
      if (rlLoadingFooter == null) {
        break missingId;
      }

      // A missing child throws below; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new LayoutLoadingFooterBinding((RelativeLayout) rootView, rlLoadingFooter);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
