/*
 * Exposes the activity_shop_info layout: a LinearLayout root holding two SuperButtons, three
 * EditTexts and an included view wrapped in an IncludeLoginBottomBinding. The inflate overloads
 * build the tree and hand it to bind. bind finds each child once in field order and throws a
 * NullPointerException naming the first missing one. The included view is bound last, after the
 * five plain views were found.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;

import shop.randian.R;

public final class ActivityShopInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnJump;

  @NonNull
  public final SuperButton btnReg;

  @NonNull
  public final EditText editContact;

  @NonNull
  public final EditText editSetPwd;

  @NonNull
  public final EditText editShop;

  @NonNull
  public final IncludeLoginBottomBinding includeLoginBottom;

  /**
   * Private, so instances come only from bind after every reference was checked.
   */
  private ActivityShopInfoBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnJump,
      @NonNull SuperButton btnReg, @NonNull EditText editContact, @NonNull EditText editSetPwd,
      @NonNull EditText editShop, @NonNull IncludeLoginBottomBinding includeLoginBottom) {
    this.rootView = rootView;
    this.btnJump = btnJump;
    this.btnReg = btnReg;
    this.editContact = editContact;
    this.editSetPwd = editSetPwd;
    this.editShop = editShop;
    this.includeLoginBottom = includeLoginBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the root's layout params. Attaching is done by hand below so bind
    // gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_shop_info, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopInfoBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String missingName;
    // Every id in this file is resolved through the imported shop.randian.R. A tree lacking
    // edit_set_pwd passes three checks and then fails with "Missing required view with ID:
    // editSetPwd".
    missingId: {
      missingName = "btnJump";
      SuperButton btnJump = rootView.findViewById(R.id.btn_jump);
      if (btnJump == null) {
        break missingId;
      }

      missingName = "btnReg";
      SuperButton btnReg = rootView.findViewById(R.id.btn_reg);
      if (btnReg == null) {
        break missingId;
      }

      missingName = "editContact";
      EditText editContact = rootView.findViewById(R.id.edit_contact);
      if (editContact == null) {
        break missingId;
      }

      missingName = "editSetPwd";
      EditText editSetPwd = rootView.findViewById(R.id.edit_set_pwd);
      if (editSetPwd == null) {
        break missingId;
      }

      missingName = "editShop";
      EditText editShop = rootView.findViewById(R.id.edit_shop);
      if (editShop == null) {
        break missingId;
      }

      missingName = "includeLoginBottom";
      View includeLoginBottom = rootView.findViewById(R.id.include_login_bottom);
      if (includeLoginBottom == null) {
        break missingId;
      }
      // Exceptions from IncludeLoginBottomBinding.bind propagate out of this method.
      IncludeLoginBottomBinding binding_includeLoginBottom = IncludeLoginBottomBinding.bind(includeLoginBottom);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityShopInfoBinding((LinearLayout) rootView, btnJump, btnReg, editContact,
          editSetPwd, editShop, binding_includeLoginBottom);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
