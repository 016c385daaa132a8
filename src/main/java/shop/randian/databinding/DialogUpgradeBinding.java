/*
 * Binds the dialog_upgrade layout, whose LinearLayout root holds four text views for the dialog's
 * title, content, cancel and submit. inflate builds the view tree and passes its root to bind.
 * bind fetches each text view by id and constructs the binding only once all four are found.
 * Otherwise it throws a NullPointerException that names the missing field.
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

public final class DialogUpgradeBinding implements ViewBinding {
  /**
   * The same object that inflate created or that was passed to bind, typed as LinearLayout;
   * getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogSubmit;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * All four arguments share the type TextView, so this positional order must match the call in
   * bind, or fields are swapped without any error.
   */
  private DialogUpgradeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvDialogContent, @NonNull TextView tvDialogSubmit,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogSubmit = tvDialogSubmit;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here; adding the root to the parent happens below, after
    // inflation, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      // Checks run in the order cancel, content, submit, title; if more than one view is missing,
      // only the first in this order is reported.
      TextView tvDialogCancel = rootView.findViewById(R.id.tv_dialog_cancel);
      if (tvDialogCancel == null) {
        missingId = "tvDialogCancel";
        break missingId;
      }

      TextView tvDialogContent = rootView.findViewById(R.id.tv_dialog_content);
      if (tvDialogContent == null) {
        missingId = "tvDialogContent";
        break missingId;
      }

      TextView tvDialogSubmit = rootView.findViewById(R.id.tv_dialog_submit);
      if (tvDialogSubmit == null) {
        missingId = "tvDialogSubmit";
        break missingId;
      }

      TextView tvDialogTitle = rootView.findViewById(R.id.tv_dialog_title);
      if (tvDialogTitle == null) {
        missingId = "tvDialogTitle";
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogUpgradeBinding((LinearLayout) rootView, tvDialogCancel, tvDialogContent,
          tvDialogSubmit, tvDialogTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
