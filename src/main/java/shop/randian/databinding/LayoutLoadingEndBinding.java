/*
 * Wraps the layout_loading_end layout, binding its LinearLayout root and one LinearLayout child
 * found by id; bind throws when that child is absent.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

public final class LayoutLoadingEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEnd;

  private LayoutLoadingEndBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEnd) {
    this.rootView = rootView;
    this.llEnd = llEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached. The addView below attaches it only when asked, and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingEndBinding bind(@NonNull View rootView) {
    String missingView;
    missingId: {
      missingView = "llEnd";
      // findViewById also tests rootView's own id, so if the root itself carried ll_end, llEnd and
      // getRoot would return the same view.
      LinearLayout llEnd = rootView.findViewById(R.id.ll_end);
      if (llEnd == null) {
        break missingId;
      }

      return new LayoutLoadingEndBinding((LinearLayout) rootView, llEnd);
    }
    // With a single lookup, the only possible message is "Missing required view with ID: llEnd".
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
