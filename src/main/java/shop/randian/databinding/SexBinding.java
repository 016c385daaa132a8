/*
 * Binds the sex layout. Both inflate overloads inflate it and defer to bind, which looks up boy,
 * girl, ivClose, ivItem and tvTitle in that order under the LinearLayout root and builds the
 * binding only when each is found.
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

public final class SexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * boy and girl are typed as LinearLayout, so if those ids sit on another view class, a
   * ClassCastException is thrown where bind assigns them.
   */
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

  private SexBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout boy,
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
  public static SexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent gives layout params only, so attachToParent true with a null parent fails at the
    // addView below.
    View root = inflater.inflate(R.layout.sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SexBinding bind(@NonNull View rootView) {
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
      // Read from shop.randian.car.R, while the other ids here come from the imported R.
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
      // Throws ClassCastException here if the root is not a LinearLayout.
      return new SexBinding((LinearLayout) rootView, boy, girl, ivClose, ivItem, tvTitle);
    }
    // Names the first missing field: if only iv_item is absent, three lookups succeed, tvTitle is
    // skipped, and the message ends in ivItem.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
