/*
 * Wraps the header layout, whose root is a Toolbar, and keeps typed references to six views inside
 * it: two LinearLayouts, a RelativeLayout, a Toolbar and two TextViews. Either inflate overload
 * builds the view tree and hands its root to bind, and bind also serves a tree inflated elsewhere.
 * bind resolves each view in a fixed order and stops at the first absent one, so a binding exists
 * only when every view was found.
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

/** ViewBinding for {@code header.xml}. */
public final class HeaderBinding implements ViewBinding {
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

  private HeaderBinding(@NonNull Toolbar rootView, @NonNull LinearLayout llAction,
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
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied, and the tree is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than the parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "llAction";
      LinearLayout llAction = rootView.findViewById(R.id.ll_action);
      if (llAction == null) {
        break missingId;
      }

      missingId = "llBack";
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
      // If the root Toolbar itself carries this id, findViewById returns the root, making toolbar
      // and getRoot() the same view.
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

      return new HeaderBinding((Toolbar) rootView, llAction, llBack, rlHeader, toolbar, tvAction,
          tvTitle);
    }
    // Reached only through a break: if llAction and llBack are found but rlHeader is not, the
    // message reads "Missing required view with ID: rlHeader", naming the field rather than the
    // resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
