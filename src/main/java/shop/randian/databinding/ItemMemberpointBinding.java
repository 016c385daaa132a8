/*
 * Binds the item_memberpoint layout, a LinearLayout root with three TextViews for tvAddpoint,
 * tvContent and tvPoint. inflate creates the tree and delegates to bind, bind looks up each child
 * and builds the binding through the private constructor, and getRoot returns the same root that
 * was inflated or passed in.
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

public final class ItemMemberpointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddpoint;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPoint;

  private ItemMemberpointBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddpoint,
      @NonNull TextView tvContent, @NonNull TextView tvPoint) {
    this.rootView = rootView;
    this.tvAddpoint = tvAddpoint;
    this.tvContent = tvContent;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberpointBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_memberpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberpointBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingName;
    // findViewById searches rootView and all its descendants, so the three views may sit at any
    // depth; if tv_point alone is missing, the first two lookups pass and the thrown message ends
    // in tvPoint.
    missingId: {
      missingName = "tvAddpoint";
      TextView tvAddpoint = rootView.findViewById(R.id.tv_addpoint);
      if (tvAddpoint == null) {
        break missingId;
      }

      missingName = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingName = "tvPoint";
      TextView tvPoint = rootView.findViewById(R.id.tv_point);
      if (tvPoint == null) {
        break missingId;
      }

      return new ItemMemberpointBinding((LinearLayout) rootView, tvAddpoint, tvContent, tvPoint);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
