/*
 * Wraps the pop_deposit layout. bind finds three LinearLayouts, an ImageView and a TextView under
 * a LinearLayout root, checks each in turn, and the private constructor stores them in final
 * fields. Both inflate overloads end in bind, so every path applies the same checks.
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

public final class PopDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deposit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBox;

  @NonNull
  public final LinearLayout newcard;

  @NonNull
  public final TextView tvTitle;

  private PopDepositBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout deposit,
      @NonNull ImageView ivClose, @NonNull LinearLayout llBox, @NonNull LinearLayout newcard,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.deposit = deposit;
    this.ivClose = ivClose;
    this.llBox = llBox;
    this.newcard = newcard;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_deposit, parent, false);
    // addView runs before bind, so if a child is missing the exception is thrown with the root
    // already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDepositBinding bind(@NonNull View rootView) {
    String missingView;
    // Lookups run deposit, ivClose, llBox, newcard, tvTitle; the first one that returns null ends
    // the block with its name kept in missingView.
    missingId: {
      missingView = "deposit";
      LinearLayout deposit = rootView.findViewById(R.id.deposit);
      if (deposit == null) {
        break missingId;
      }

      missingView = "ivClose";
      ImageView ivClose = rootView.findViewById(shop.randian.car.R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingView = "llBox";
      LinearLayout llBox = rootView.findViewById(R.id.ll_box);
      if (llBox == null) {
        break missingId;
      }

      missingView = "newcard";
      LinearLayout newcard = rootView.findViewById(R.id.newcard);
      if (newcard == null) {
        break missingId;
      }

      missingView = "tvTitle";
      TextView tvTitle = rootView.findViewById(shop.randian.car.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopDepositBinding((LinearLayout) rootView, deposit, ivClose, llBox, newcard,
          tvTitle);
    }
    // Example: a root containing deposit and an iv_close view but no ll_box view throws "Missing
    // required view with ID: llBox".
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
