/*
 * Gives typed access to the views of the activity_sel_chuzhi layout: a LinearLayout root holding a
 * LinearLayout, a RecyclerView and an included view wrapped in a TopBinding. The inflate overloads
 * build the tree and pass it to bind, and bind can also take a tree built elsewhere. bind checks
 * each child once and throws a NullPointerException naming the first one that is missing, so a
 * built instance never holds a null reference.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

public final class ActivitySelChuzhiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDatanull;

  @NonNull
  public final RecyclerView rlvCard;

  @NonNull
  public final TopBinding top;

  private ActivitySelChuzhiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDatanull, @NonNull RecyclerView rlvCard, @NonNull TopBinding top) {
    this.rootView = rootView;
    this.llDatanull = llDatanull;
    this.rlvCard = rlvCard;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelChuzhiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelChuzhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // below so that bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_sel_chuzhi, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelChuzhiBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String missingName;
    missingId: {
      missingName = "llDatanull";
      LinearLayout llDatanull = rootView.findViewById(shop.randian.car.R.id.ll_datanull);
      if (llDatanull == null) {
        break missingId;
      }

      missingName = "rlvCard";
      RecyclerView rlvCard = rootView.findViewById(R.id.rlv_card);
      if (rlvCard == null) {
        break missingId;
      }

      missingName = "top";
      View top = rootView.findViewById(R.id.top);
      if (top == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method.
      TopBinding binding_top = TopBinding.bind(top);

      return new ActivitySelChuzhiBinding((LinearLayout) rootView, llDatanull, rlvCard,
          binding_top);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
