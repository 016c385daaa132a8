/*
 * Binds the pop_pay_success layout to typed fields. Both inflate overloads inflate it and call
 * bind, which looks up the cancel, confirm, content and title text views once and fails fast if
 * any is absent, so a returned binding always holds four non-null views.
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

public final class PopPaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances only come from bind, after every lookup has succeeded.
   */
  private PopPaySuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and applies the attach flag by hand just below, so a true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.pop_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPaySuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        missingId = "tvCancel";
        break missingId;
      }
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        missingId = "tvConfirm";
        break missingId;
      }
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        missingId = "tvContent";
        break missingId;
      }
      // Read from shop.randian.car.R, not the imported R.
      TextView tvTitle = rootView.findViewById(shop.randian.car.R.id.tv_title);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }
      // The root must be a LinearLayout, and any other root type fails this cast.
      return new PopPaySuccessBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvContent,
          tvTitle);
    }
    // Only reached via break: if only tv_title is missing, the first three lookups succeed and the
    // message ends in tvTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
