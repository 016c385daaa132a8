/*
 * Binds the item_menu layout, a LinearLayout root holding a title TextView and a nested
 * RecyclerView. inflate builds the tree and calls bind, which finds menuTitle then rvMenuSmall and
 * throws naming the first absent one. The RecyclerView is handed back without an adapter or layout
 * manager set here, so the caller must supply those before it can show items.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

public final class ItemMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final RecyclerView rvMenuSmall;

  private ItemMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView menuTitle,
      @NonNull RecyclerView rvMenuSmall) {
    this.rootView = rootView;
    this.menuTitle = menuTitle;
    this.rvMenuSmall = rvMenuSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is returned; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingName;
    missingId: {
      missingName = "menuTitle";
      TextView menuTitle = rootView.findViewById(R.id.menu_title);
      if (menuTitle == null) {
        break missingId;
      }

      missingName = "rvMenuSmall";
      RecyclerView rvMenuSmall = rootView.findViewById(R.id.rv_menu_small);
      if (rvMenuSmall == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; the root must be a LinearLayout for this cast
      // to succeed.
      return new ItemMenuBinding((LinearLayout) rootView, menuTitle, rvMenuSmall);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
