/*
 * Holds references to the three TextViews of the item_memberexchange layout under its LinearLayout
 * root. Either inflate overload builds the view tree and passes it to bind, which resolves
 * tvCentent, tvName and tvState in that order and only then constructs the binding, so every
 * public field is non-null once an instance exists.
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

public final class ItemMemberexchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCentent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  private ItemMemberexchangeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCentent,
      @NonNull TextView tvName, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.tvCentent = tvCentent;
    this.tvName = tvName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberexchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberexchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the inflated LinearLayout, not the
    // parent; when attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.item_memberexchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberexchangeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingName;
    missingId: {
      missingName = "tvCentent";
      TextView tvCentent = rootView.findViewById(R.id.tv_centent);
      if (tvCentent == null) {
        break missingId;
      }

      missingName = "tvName";
      TextView tvName = rootView.findViewById(shop.randian.car.R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingName = "tvState";
      TextView tvState = rootView.findViewById(shop.randian.car.R.id.tv_state);
      if (tvState == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type would throw
      // ClassCastException here, even after all three lookups succeeded.
      return new ItemMemberexchangeBinding((LinearLayout) rootView, tvCentent, tvName, tvState);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
