/*
 * Wraps the activity_selcard layout, a LinearLayout root holding a LinearLayout and a
 * RecyclerView. Either inflate overload builds the tree and hands it to bind. bind looks up each
 * child once and throws a NullPointerException naming the first one absent, so the fields are
 * never null.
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

public final class ActivitySelcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDatanull;

  @NonNull
  public final RecyclerView rlvCard;

  private ActivitySelcardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDatanull, @NonNull RecyclerView rlvCard) {
    this.rootView = rootView;
    this.llDatanull = llDatanull;
    this.rlvCard = rlvCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelcardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached and gets no layout params built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_selcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelcardBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String missingName;
    // A tree missing ll_datanull fails at once with "Missing required view with ID: llDatanull".
    // rlv_card is looked up only after that check passes.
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

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivitySelcardBinding((LinearLayout) rootView, llDatanull, rlvCard);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
