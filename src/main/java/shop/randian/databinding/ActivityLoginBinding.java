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

/**
 * Binds all views of activity_login; every one is required, so a layout lacking any of them cannot
 * be bound and bind throws.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetCode;

  /**
   * btnLogin and btnLoginType are TextViews, not Buttons; only btnGetCode is a Button.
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
   * llPwd is typed RelativeLayout despite its prefix; changing its type in the layout means
   * changing this field, the constructor and the lookup together.
   */
  @NonNull
  public final RelativeLayout llPwd;

  @NonNull
  public final LinearLayout llSubUsername;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTitle;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its field name.
    int id;
    String missingName;
    missingId: {
      // Most ids here come from shop.randian.car.R, while iv, ivPwd and llInput come from
      // shop.randian.R; findViewById matches only the integer value.
      id = shop.randian.car.R.id.btn_get_code;
      missingName = "btnGetCode";
      Button btnGetCode = rootView.findViewById(id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = shop.randian.car.R.id.btn_login;
      missingName = "btnLogin";
      TextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = shop.randian.car.R.id.btn_login_type;
      missingName = "btnLoginType";
      TextView btnLoginType = rootView.findViewById(id);
      if (btnLoginType == null) {
        break missingId;
      }

      id = shop.randian.car.R.id.cb_check;
      missingName = "cbCheck";
      CheckBox cbCheck = rootView.findViewById(id);
      if (cbCheck == null) {
        break missingId;
      }

      id = shop.randian.car.R.id.edit_code;
      missingName = "editCode";
      EditText editCode = rootView.findViewById(id);
      if (editCode == null) {
        break missingId;
      }

      id = shop.randian.car.R.id.edit_mobile;
      missingName = "editMobile";
      EditText editMobile = rootView.findViewById(id);
      if (editMobile == null) {
        break missingId;
      }

      id = shop.randian.car.R.id.edit_pwd;
      missingName = "editPwd";
      EditText editPwd = rootView.findViewById(id);
      if (editPwd == null) {
        break missingId;
      }

      id = shop.randian.car.R.id.edit_sub_username;
      missingName = "editSubUsername";
      EditText editSubUsername = rootView.findViewById(id);
      if (editSubUsername == null) {
        break missingId;
      }

      id = R.id.iv;
      missingName = "iv";
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = shop.randian.car.R.id.iv_looktype;
      missingName = "ivLooktype";
      ImageView ivLooktype = rootView.findViewById(id);
      if (ivLooktype == null) {
        break missingId;
      }

      id = R.id.iv_pwd;
      missingName = "ivPwd";
      ImageView ivPwd = rootView.findViewById(id);
      if (ivPwd == null) {
        break missingId;
      }

      id = shop.randian.car.R.id.ll_check;
      missingName = "llCheck";
      LinearLayout llCheck = rootView.findViewById(id);
      if (llCheck == null) {
        break missingId;
      }

      id = shop.randian.car.R.id.ll_code;
      missingName = "llCode";
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_input;
      missingName = "llInput";
      LinearLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = shop.randian.car.R.id.ll_mobile;
      missingName = "llMobile";
      LinearLayout llMobile = rootView.findViewById(id);
      if (llMobile == null) {
        break missingId;
      }

      id = shop.randian.car.R.id.ll_pwd;
      missingName = "llPwd";
      // The found view is cast to RelativeLayout at this assignment, so a view of another type
      // under ll_pwd throws ClassCastException instead of reaching the null check.
      RelativeLayout llPwd = rootView.findViewById(id);
      if (llPwd == null) {
        break missingId;
      }

      id = shop.randian.car.R.id.ll_sub_username;
      missingName = "llSubUsername";
      LinearLayout llSubUsername = rootView.findViewById(id);
      if (llSubUsername == null) {
        break missingId;
      }

      id = shop.randian.car.R.id.tv_protocol;
      missingName = "tvProtocol";
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = shop.randian.car.R.id.tv_title;
      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many share a type, so swapping
      // two of them still compiles and binds the wrong views.
      return new ActivityLoginBinding((LinearLayout) rootView, btnGetCode, btnLogin, btnLoginType,
          cbCheck, editCode, editMobile, editPwd, editSubUsername, iv, ivLooktype, ivPwd, llCheck,
          llCode, llInput, llMobile, llPwd, llSubUsername, tvProtocol, tvTitle);
    }
    // The message carries the field name, not the resource id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
