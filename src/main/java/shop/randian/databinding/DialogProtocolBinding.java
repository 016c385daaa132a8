/*
 * Holds typed references to the dialog_protocol layout: cancel and confirm buttons, a title row, a
 * message text and a title text under a RelativeLayout root. A caller gets an instance either from
 * inflate, which builds the layout and calls bind, or from bind on a root inflated elsewhere. bind
 * resolves the five children in a fixed order and throws a NullPointerException naming the first
 * one that is absent, so it never returns a partly filled binding.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

public final class DialogProtocolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: only bind calls it, after all five lookups have succeeded.
   */
  private DialogProtocolBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull LinearLayout llTitle, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llTitle = llTitle;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProtocolBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      // findViewById checks rootView itself and its descendants; if a view of another class
      // carries this id, the assignment to Button throws ClassCastException.
      Button btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        missingId = "btnCancel";
        break missingId;
      }

      Button btnConfirm = rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        missingId = "btnConfirm";
        break missingId;
      }

      LinearLayout llTitle = rootView.findViewById(R.id.ll_title);
      if (llTitle == null) {
        missingId = "llTitle";
        break missingId;
      }

      TextView tvMessage = rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        missingId = "tvMessage";
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(shop.randian.car.R.id.tv_title);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DialogProtocolBinding((RelativeLayout) rootView, btnCancel, btnConfirm, llTitle,
          tvMessage, tvTitle);
    }
    // Every break is preceded by an assignment to missingId, so the message always names a field,
    // for example "btnConfirm".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
