/*
 * Gives typed access to the views of the dialog_play layout: a RelativeLayout root holding a close
 * image, a title, a RecyclerView and a plain view. Both inflate overloads build the layout and
 * pass its root to bind, which looks up each child once and keeps it in a final field. If any
 * lookup fails, bind throws instead of returning, so every field of a returned binding is
 * non-null.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

public final class DialogPlayBinding implements ViewBinding {
  /**
   * Comes from the cast in bind, which throws ClassCastException if the given root is not a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rlvData;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private DialogPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rlvData, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlvData = rlvData;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value for bind; a parent, when given,
    // still sets the root's layout params.
    View root = inflater.inflate(R.layout.dialog_play, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      ImageView ivClose = rootView.findViewById(shop.randian.car.R.id.iv_close);
      if (ivClose == null) {
        missingId = "ivClose";
        break missingId;
      }

      RecyclerView rlvData = rootView.findViewById(shop.randian.car.R.id.rlv_data);
      if (rlvData == null) {
        missingId = "rlvData";
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(shop.randian.car.R.id.tv_title);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        missingId = "view";
        break missingId;
      }

      return new DialogPlayBinding((RelativeLayout) rootView, ivClose, rlvData, tvTitle, view);
    }
    // Reached only through a break; for example, a layout with no iv_close gives "Missing required
    // view with ID: ivClose".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
