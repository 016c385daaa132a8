/*
 * Binds the top layout. inflate builds the tree, and bind resolves eight children under the
 * LinearLayout root: three ImageViews, a LinearLayout, a RelativeLayout and three TextViews. It
 * returns a binding only when every id is found; otherwise it throws with the first missing field.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

public final class TopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRighttwo;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMenuname;

  @NonNull
  public final TextView tvRight;

  /**
   * Private, and bind calls it only after all eight lookups return non-null views.
   */
  private TopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull ImageView ivRighttwo, @NonNull LinearLayout llBack,
      @NonNull RelativeLayout rlRight, @NonNull TextView tvLeft, @NonNull TextView tvMenuname,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivRighttwo = ivRighttwo;
    this.llBack = llBack;
    this.rlRight = rlRight;
    this.tvLeft = tvLeft;
    this.tvMenuname = tvMenuname;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes parent only for layout params, and the next lines attach by hand, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      // ivLeft, llBack, tvLeft and tvRight use ids from shop.randian.car.R, while ivRight,
      // ivRighttwo, rlRight and tvMenuname use the imported R.
      ImageView ivLeft = rootView.findViewById(shop.randian.car.R.id.iv_left);
      if (ivLeft == null) {
        missingId = "ivLeft";
        break missingId;
      }
      ImageView ivRight = rootView.findViewById(R.id.iv_right);
      if (ivRight == null) {
        missingId = "ivRight";
        break missingId;
      }
      ImageView ivRighttwo = rootView.findViewById(R.id.iv_righttwo);
      if (ivRighttwo == null) {
        missingId = "ivRighttwo";
        break missingId;
      }
      LinearLayout llBack = rootView.findViewById(shop.randian.car.R.id.ll_back);
      if (llBack == null) {
        missingId = "llBack";
        break missingId;
      }
      // Typed as RelativeLayout, so a view of another class under rl_right throws
      // ClassCastException on this assignment.
      RelativeLayout rlRight = rootView.findViewById(R.id.rl_right);
      if (rlRight == null) {
        missingId = "rlRight";
        break missingId;
      }
      TextView tvLeft = rootView.findViewById(shop.randian.car.R.id.tv_left);
      if (tvLeft == null) {
        missingId = "tvLeft";
        break missingId;
      }
      TextView tvMenuname = rootView.findViewById(R.id.tv_menuname);
      if (tvMenuname == null) {
        missingId = "tvMenuname";
        break missingId;
      }
      TextView tvRight = rootView.findViewById(shop.randian.car.R.id.tv_right);
      if (tvRight == null) {
        missingId = "tvRight";
        break missingId;
      }
      // Casting the root to LinearLayout fails with ClassCastException for any other root type.
      return new TopBinding((LinearLayout) rootView, ivLeft, ivRight, ivRighttwo, llBack, rlRight,
          tvLeft, tvMenuname, tvRight);
    }
    // Lookups stop at the first miss: with iv_righttwo and tv_right both absent, the third check
    // breaks, the message ends in ivRighttwo and the last five ids are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
