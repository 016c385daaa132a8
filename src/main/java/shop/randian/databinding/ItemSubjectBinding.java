/*
 * Wraps the item_subject layout. bind finds four TextViews under a LinearLayout root and stores
 * them in final fields through the private constructor. inflate only builds the tree from the
 * resource before calling bind.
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

public final class ItemSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private ItemSubjectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClass,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tvClass = tvClass;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a detached tree whose root
    // has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subject, parent, false);
    // attachToParent true with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectBinding bind(@NonNull View rootView) {
    String missingView;
    // missingView is overwritten before every lookup, so whichever check breaks first decides the
    // name in the exception.
    missingId: {
      missingView = "tvClass";
      TextView tvClass = rootView.findViewById(R.id.tv_class);
      if (tvClass == null) {
        break missingId;
      }

      missingView = "tvMoney";
      TextView tvMoney = rootView.findViewById(shop.randian.car.R.id.tv_money);
      if (tvMoney == null) {
        break missingId;
      }

      missingView = "tvName";
      TextView tvName = rootView.findViewById(shop.randian.car.R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingView = "tvNum";
      TextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      // Both the root cast and each typed assignment above can throw ClassCastException if the
      // layout uses other view types than these fields declare.
      return new ItemSubjectBinding((LinearLayout) rootView, tvClass, tvMoney, tvName, tvNum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
