/*
 * Gives typed access to the views of the included header layout, a Toolbar root holding back and
 * action containers, a RelativeLayout, a toolbar and title and action labels. It looks up the same
 * six ids, in the same order and from the same two R classes, as HeaderBinding. The inflate
 * overloads build the tree and defer to bind, which returns a binding only once all six views are
 * found.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

/**
 * ViewBinding for {@code include_header.xml}.
 */
public final class IncludeHeaderBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance comes only from bind, which has already checked every argument for
   * null.
   */
  private IncludeHeaderBinding(@NonNull Toolbar rootView, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llBack, @NonNull RelativeLayout rlHeader, @NonNull Toolbar toolbar,
      @NonNull TextView tvAction, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llAction = llAction;
    this.llBack = llBack;
    this.rlHeader = rlHeader;
    this.toolbar = toolbar;
    this.tvAction = tvAction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters from XML are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but without attaching lets the parent supply layout parameters while
    // the returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.include_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "llAction";
      LinearLayout llAction = rootView.findViewById(R.id.ll_action);
      if (llAction == null) {
        break missingId;
      }

      missingId = "llBack";
      // This id and tvTitle's come from shop.randian.car.R; the other four come from the imported
      // shop.randian.R.
      LinearLayout llBack = rootView.findViewById(shop.randian.car.R.id.ll_back);
      if (llBack == null) {
        break missingId;
      }

      missingId = "rlHeader";
      RelativeLayout rlHeader = rootView.findViewById(R.id.rl_header);
      if (rlHeader == null) {
        break missingId;
      }

      missingId = "toolbar";
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvAction";
      TextView tvAction = rootView.findViewById(R.id.tv_action);
      if (tvAction == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(shop.randian.car.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a Toolbar fails here with ClassCastException.
      return new IncludeHeaderBinding((Toolbar) rootView, llAction, llBack, rlHeader, toolbar,
          tvAction, tvTitle);
    }
    // Example: if the first five views resolve but tv_title does not, the message ends in
    // "tvTitle", the field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
