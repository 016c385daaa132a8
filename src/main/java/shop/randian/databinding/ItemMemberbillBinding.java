/*
 * Binds an item_memberbill layout whose RelativeLayout root holds an ImageView and three
 * LinearLayouts. inflate builds the tree and passes it to bind. bind resolves the four ids in
 * order and either returns the finished binding or throws NullPointerException naming the first
 * field it could not find.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

/** ViewBinding for {@code R.layout.item_memberbill}. */
public final class ItemMemberbillBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTk;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llTwo;

  /**
   * Parameters arrive in alphabetical field order, so llThree comes before llTwo.
   */
  private ItemMemberbillBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTk,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llThree, @NonNull LinearLayout llTwo) {
    this.rootView = rootView;
    this.ivTk = ivTk;
    this.llOne = llOne;
    this.llThree = llThree;
    this.llTwo = llTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberbillBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberbillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets the item root; attachment follows only on request.
    View root = inflater.inflate(R.layout.item_memberbill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberbillBinding bind(@NonNull View rootView) {
    // Each lookup records its view's name so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "ivTk";
      // iv_tk is the only ImageView here; a view of another type under that id would raise
      // ClassCastException rather than break.
      ImageView ivTk = rootView.findViewById(R.id.iv_tk);
      if (ivTk == null) {
        break missingId;
      }

      missingId = "llOne";
      LinearLayout llOne = rootView.findViewById(R.id.ll_one);
      if (llOne == null) {
        break missingId;
      }

      missingId = "llThree";
      LinearLayout llThree = rootView.findViewById(R.id.ll_three);
      if (llThree == null) {
        break missingId;
      }

      missingId = "llTwo";
      LinearLayout llTwo = rootView.findViewById(R.id.ll_two);
      if (llTwo == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; all four children are non-null by this point.
      return new ItemMemberbillBinding((RelativeLayout) rootView, ivTk, llOne, llThree, llTwo);
    }
    // If both ll_three and ll_two are missing, the message names "llThree", since it is looked up
    // first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
