/*
 * Binds the select_card_type layout. inflate builds the tree, and bind finds five children (two
 * LinearLayouts, two ImageViews, a TextView) under the LinearLayout root. It returns a binding
 * only if all exist; otherwise it throws with the first missing field name.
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

public final class SelectCardTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout boy;

  @NonNull
  public final LinearLayout girl;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all five views already found.
   */
  private SelectCardTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout boy,
      @NonNull LinearLayout girl, @NonNull ImageView ivClose, @NonNull ImageView ivItem,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.boy = boy;
    this.girl = girl;
    this.ivClose = ivClose;
    this.ivItem = ivItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCardTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded and the view is added manually below, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.select_card_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCardTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      LinearLayout boy = rootView.findViewById(R.id.boy);
      if (boy == null) {
        missingId = "boy";
        break missingId;
      }
      LinearLayout girl = rootView.findViewById(R.id.girl);
      if (girl == null) {
        missingId = "girl";
        break missingId;
      }
      // ivClose and tvTitle use ids from shop.randian.car.R rather than the imported R.
      ImageView ivClose = rootView.findViewById(shop.randian.car.R.id.iv_close);
      if (ivClose == null) {
        missingId = "ivClose";
        break missingId;
      }
      ImageView ivItem = rootView.findViewById(R.id.iv_item);
      if (ivItem == null) {
        missingId = "ivItem";
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(shop.randian.car.R.id.tv_title);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }
      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown
      // after all lookups succeed.
      return new SelectCardTypeBinding((LinearLayout) rootView, boy, girl, ivClose, ivItem,
          tvTitle);
    }
    // For example, if girl is absent, boy is found, the block breaks at the second check and the
    // message reads "Missing required view with ID: girl".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
