/*
 * Binds the item_category layout: a LinearLayout root with a RecyclerView and a TextView, both
 * looked up by IDs from shop.randian.car.R. inflate creates the tree and calls bind, which checks
 * both children and builds the binding.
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

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvData;

  @NonNull
  public final TextView tvName;

  private ItemCategoryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlvData,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rlvData = rlvData;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's root, not parent, is returned and cast in bind.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and names its field in the exception.
    String missingId;
    missingId: {
      missingId = "rlvData";
      // Both IDs in this file are read from shop.randian.car.R, not the imported shop.randian.R.
      RecyclerView rlvData = rootView.findViewById(shop.randian.car.R.id.rlv_data);
      if (rlvData == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(shop.randian.car.R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ItemCategoryBinding((LinearLayout) rootView, rlvData, tvName);
    }
    // Reached only via a break; for example, if tv_name is absent, the message ends with "tvName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
