/*
 * Binds the activity_login layout to final fields for its text inputs, buttons, checkbox, images
 * and the containers that group them. Both inflate overloads build the tree from the layout and
 * pass its root to bind. bind resolves nineteen child views by id one after another and builds the
 * binding only when every lookup succeeds. A missing view stops the sequence at once with a
 * NullPointerException naming that view's field, so later views are never checked. getRoot returns
 * the LinearLayout that bind received, which must be the layout's outermost view.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetCode;

  /**
   * Declared as a TextView, as is btnLoginType; only btnGetCode carries the Button type.
   */
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnLoginType;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final EditText editSubUsername;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivLooktype;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llMobile;

  /**
   * llPwd is a RelativeLayout, unlike the other ll fields, so code that treats it as a
   * LinearLayout will not compile.
   */
  @NonNull
  public final RelativeLayout llPwd;

  @NonNull
  public final LinearLayout llSubUsername;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnGetCode,
      @NonNull TextView btnLogin, @NonNull TextView btnLoginType, @NonNull CheckBox cbCheck,
      @NonNull EditText editCode, @NonNull EditText editMobile, @NonNull EditText editPwd,
      @NonNull EditText editSubUsername, @NonNull ImageView iv, @NonNull ImageView ivLooktype,
      @NonNull ImageView ivPwd, @NonNull LinearLayout llCheck, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llInput, @NonNull LinearLayout llMobile, @NonNull RelativeLayout llPwd,
      @NonNull LinearLayout llSubUsername, @NonNull TextView tvProtocol,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.btnLoginType = btnLoginType;
    this.cbCheck = cbCheck;
    this.editCode = editCode;
    this.editMobile = editMobile;
    this.editPwd = editPwd;
    this.editSubUsername = editSubUsername;
    this.iv = iv;
    this.ivLooktype = ivLooktype;
    this.ivPwd = ivPwd;
    this.llCheck = llCheck;
    this.llCode = llCode;
    this.llInput = llInput;
    this.llMobile = llMobile;
    this.llPwd = llPwd;
    this.llSubUsername = llSubUsername;
    this.tvProtocol = tvProtocol;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind, while the parent, if any,
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true and then requires a non-null parent, or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its field name.
    String missingName;
    // If edit_pwd is missing, the six views before it have already been found, missingName is
    // "editPwd", and the throw reports that name; the twelve views after it are never looked up.
    missingId: {
      missingName = "btnGetCode";
      // Most ids here are read from shop.randian.car.R, while iv, ivPwd and llInput use
      // shop.randian.R. Changing an id means editing it in whichever class its lookup names.
      Button btnGetCode = rootView.findViewById(shop.randian.car.R.id.btn_get_code);
      if (btnGetCode == null) {
        break missingId;
      }

      missingName = "btnLogin";
      TextView btnLogin = rootView.findViewById(shop.randian.car.R.id.btn_login);
      if (btnLogin == null) {
        break missingId;
      }

      missingName = "btnLoginType";
      TextView btnLoginType = rootView.findViewById(shop.randian.car.R.id.btn_login_type);
      if (btnLoginType == null) {
        break missingId;
      }

      missingName = "cbCheck";
      CheckBox cbCheck = rootView.findViewById(shop.randian.car.R.id.cb_check);
      if (cbCheck == null) {
        break missingId;
      }

      missingName = "editCode";
      EditText editCode = rootView.findViewById(shop.randian.car.R.id.edit_code);
      if (editCode == null) {
        break missingId;
      }

      missingName = "editMobile";
      EditText editMobile = rootView.findViewById(shop.randian.car.R.id.edit_mobile);
      if (editMobile == null) {
        break missingId;
      }

      missingName = "editPwd";
      EditText editPwd = rootView.findViewById(shop.randian.car.R.id.edit_pwd);
      if (editPwd == null) {
        break missingId;
      }

      missingName = "editSubUsername";
      EditText editSubUsername = rootView.findViewById(shop.randian.car.R.id.edit_sub_username);
      if (editSubUsername == null) {
        break missingId;
      }

      missingName = "iv";
      ImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        break missingId;
      }

      missingName = "ivLooktype";
      ImageView ivLooktype = rootView.findViewById(shop.randian.car.R.id.iv_looktype);
      if (ivLooktype == null) {
        break missingId;
      }

      missingName = "ivPwd";
      ImageView ivPwd = rootView.findViewById(R.id.iv_pwd);
      if (ivPwd == null) {
        break missingId;
      }

      missingName = "llCheck";
      LinearLayout llCheck = rootView.findViewById(shop.randian.car.R.id.ll_check);
      if (llCheck == null) {
        break missingId;
      }

      missingName = "llCode";
      LinearLayout llCode = rootView.findViewById(shop.randian.car.R.id.ll_code);
      if (llCode == null) {
        break missingId;
      }

      missingName = "llInput";
      LinearLayout llInput = rootView.findViewById(R.id.ll_input);
      if (llInput == null) {
        break missingId;
      }

      missingName = "llMobile";
      LinearLayout llMobile = rootView.findViewById(shop.randian.car.R.id.ll_mobile);
      if (llMobile == null) {
        break missingId;
      }

      missingName = "llPwd";
      RelativeLayout llPwd = rootView.findViewById(shop.randian.car.R.id.ll_pwd);
      if (llPwd == null) {
        break missingId;
      }

      missingName = "llSubUsername";
      LinearLayout llSubUsername = rootView.findViewById(shop.randian.car.R.id.ll_sub_username);
      if (llSubUsername == null) {
        break missingId;
      }

      missingName = "tvProtocol";
      TextView tvProtocol = rootView.findViewById(shop.randian.car.R.id.tv_protocol);
      if (tvProtocol == null) {
        break missingId;
      }

      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(shop.randian.car.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; several neighbours share
      // a type, so a swap would still compile and bind the wrong view to a field.
      return new ActivityLoginBinding((LinearLayout) rootView, btnGetCode, btnLogin, btnLoginType,
          cbCheck, editCode, editMobile, editPwd, editSubUsername, iv, ivLooktype, ivPwd, llCheck,
          llCode, llInput, llMobile, llPwd, llSubUsername, tvProtocol, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
