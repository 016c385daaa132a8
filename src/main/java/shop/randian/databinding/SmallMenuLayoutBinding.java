/*
 * Binds the small_menu_layout layout. inflate builds the tree, and bind resolves one ImageView,
 * one LinearLayout and one TextView under the LinearLayout root, returning a binding only when all
 * three exist and otherwise throwing with the missing field name.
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

public final class SmallMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final LinearLayout menuAction;

  @NonNull
  public final TextView menuName;

  /**
   * Private, and reached only from bind once all three children are non-null.
   */
  private SmallMenuLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenu,
      @NonNull LinearLayout menuAction, @NonNull TextView menuName) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.menuAction = menuAction;
    this.menuName = menuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the flag is honoured manually, so the root is added only after
    // inflation returns, and a null parent with a true flag throws.
    View root = inflater.inflate(R.layout.small_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallMenuLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      // All three ids in this method come from the imported shop.randian.R.
      ImageView ivMenu = rootView.findViewById(R.id.iv_menu);
      if (ivMenu == null) {
        missingId = "ivMenu";
        break missingId;
      }
      LinearLayout menuAction = rootView.findViewById(R.id.menu_action);
      if (menuAction == null) {
        missingId = "menuAction";
        break missingId;
      }
      TextView menuName = rootView.findViewById(R.id.menu_name);
      if (menuName == null) {
        missingId = "menuName";
        break missingId;
      }
      // The root must be a LinearLayout or this cast throws.
      return new SmallMenuLayoutBinding((LinearLayout) rootView, ivMenu, menuAction, menuName);
    }
    // Example: if menu_action is missing, ivMenu is found, the block exits at the second check,
    // menuName is never searched and the message ends in menuAction.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
