/*
 * Binds the call_us_pop layout, whose root is a RelativeLayout rather than a LinearLayout. It
 * holds an ImageView, two Buttons, a LinearLayout and three TextViews. The inflate overloads build
 * the tree and pass it to bind, which resolves each child once in field order and throws a
 * NullPointerException naming the first missing one, so a built instance has no null field.
 * getRoot returns the RelativeLayout type.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

public final class CallUsPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field keeps the capitalised name QRCode, which is also the name a missing-view error
   * reports for QR_code.
   */
  @NonNull
  public final ImageView QRCode;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWxconde;

  private CallUsPopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView QRCode,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull LinearLayout llTitle,
      @NonNull TextView tvCopy, @NonNull TextView tvTitle, @NonNull TextView tvWxconde) {
    this.rootView = rootView;
    this.QRCode = QRCode;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llTitle = llTitle;
    this.tvCopy = tvCopy;
    this.tvTitle = tvTitle;
    this.tvWxconde = tvWxconde;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallUsPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallUsPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The manual attach below lets bind receive
    // the layout root instead of the parent.
    View root = inflater.inflate(R.layout.call_us_pop, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallUsPopBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String missingName;
    missingId: {
      missingName = "QRCode";
      ImageView QRCode = rootView.findViewById(R.id.QR_code);
      if (QRCode == null) {
        break missingId;
      }

      missingName = "btnCancel";
      Button btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingName = "btnConfirm";
      Button btnConfirm = rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      missingName = "llTitle";
      LinearLayout llTitle = rootView.findViewById(R.id.ll_title);
      if (llTitle == null) {
        break missingId;
      }

      missingName = "tvCopy";
      TextView tvCopy = rootView.findViewById(R.id.tv_copy);
      if (tvCopy == null) {
        break missingId;
      }

      missingName = "tvTitle";
      // Only tv_title is resolved through shop.randian.car.R. The other six ids use the imported
      // shop.randian.R.
      TextView tvTitle = rootView.findViewById(shop.randian.car.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingName = "tvWxconde";
      TextView tvWxconde = rootView.findViewById(R.id.tv_wxconde);
      if (tvWxconde == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root passed to bind is a RelativeLayout.
      return new CallUsPopBinding((RelativeLayout) rootView, QRCode, btnCancel, btnConfirm,
          llTitle, tvCopy, tvTitle, tvWxconde);
    }
    // For example, a tree lacking btn_confirm yields "Missing required view with ID: btnConfirm".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
