/*
 * Binds a small layout with a LinearLayout root and one required TextView, tvConsultant, looked up
 * with an id from shop.randian.car.R; both inflate overloads end in bind, which throws if that
 * view is absent.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

public final class IncludeLoginBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConsultant;

  private IncludeLoginBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConsultant) {
    this.rootView = rootView;
    this.tvConsultant = tvConsultant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLoginBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoginBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.include_login_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoginBottomBinding bind(@NonNull View rootView) {
    String missingId;
    // Unlike the other bind methods, missingId is assigned only on the failure path; the final
    // throw is reachable only after that assignment and break.
    missingId: {
      TextView tvConsultant = rootView.findViewById(shop.randian.car.R.id.tv_consultant);
      if (tvConsultant == null) {
        missingId = "tvConsultant";
        break missingId;
      }
      // A root that is not a LinearLayout throws ClassCastException here.
      return new IncludeLoginBottomBinding((LinearLayout) rootView, tvConsultant);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
