/*
 * Wraps the pop_login_type layout, whose five children are SuperTextView instances from
 * com.allen.library, under a LinearLayout root. bind finds them by id one after another and builds
 * the binding only if all five exist. inflate creates the tree and delegates to bind. The fields
 * are final and public, so callers reach the views directly while the root stays behind getRoot.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;

import shop.randian.R;

public final class PopLoginTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView stvCancel;

  @NonNull
  public final SuperTextView stvLoginAliphone;

  @NonNull
  public final SuperTextView stvLoginPwd;

  @NonNull
  public final SuperTextView stvLoginSms;

  @NonNull
  public final SuperTextView stvLoginSub;

  private PopLoginTypeBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView stvCancel,
      @NonNull SuperTextView stvLoginAliphone, @NonNull SuperTextView stvLoginPwd,
      @NonNull SuperTextView stvLoginSms, @NonNull SuperTextView stvLoginSub) {
    this.rootView = rootView;
    this.stvCancel = stvCancel;
    this.stvLoginAliphone = stvLoginAliphone;
    this.stvLoginPwd = stvLoginPwd;
    this.stvLoginSms = stvLoginSms;
    this.stvLoginSub = stvLoginSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLoginTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLoginTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.pop_login_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLoginTypeBinding bind(@NonNull View rootView) {
    String missingView;
    // Each check breaks out of this labelled block on null, so exactly one throw covers all five
    // lookups and the return is reached only when none broke out.
    missingId: {
      missingView = "stvCancel";
      // The generic findViewById infers SuperTextView from the assignment, so a view of another
      // class under this id throws ClassCastException here instead of returning null.
      SuperTextView stvCancel = rootView.findViewById(R.id.stv_cancel);
      if (stvCancel == null) {
        break missingId;
      }

      missingView = "stvLoginAliphone";
      SuperTextView stvLoginAliphone = rootView.findViewById(R.id.stv_login_aliphone);
      if (stvLoginAliphone == null) {
        break missingId;
      }

      missingView = "stvLoginPwd";
      SuperTextView stvLoginPwd = rootView.findViewById(R.id.stv_login_pwd);
      if (stvLoginPwd == null) {
        break missingId;
      }

      missingView = "stvLoginSms";
      SuperTextView stvLoginSms = rootView.findViewById(R.id.stv_login_sms);
      if (stvLoginSms == null) {
        break missingId;
      }

      missingView = "stvLoginSub";
      SuperTextView stvLoginSub = rootView.findViewById(R.id.stv_login_sub);
      if (stvLoginSub == null) {
        break missingId;
      }

      return new PopLoginTypeBinding((LinearLayout) rootView, stvCancel, stvLoginAliphone,
          stvLoginPwd, stvLoginSms, stvLoginSub);
    }
    // Example: with stv_cancel present but stv_login_aliphone absent, missingView is
    // "stvLoginAliphone" and that name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
