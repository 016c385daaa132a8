/*
 * Gives typed access to the views of the activity_card_num layout. Both inflate overloads inflate
 * without attaching, add the root to the parent only on request, and end in bind. bind looks up
 * six IDs in a fixed order, wrapping the included header in its own binding midway, and either
 * returns a binding holding all of them or throws a NullPointerException naming the first absent
 * field.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

/**
 * Binds the member card list screen (activity_card_num): the refresh container, empty-state block,
 * list and included header of the coupon screen, plus the two tab headers.
 */
public final class ActivityCardNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout fresh;

  @NonNull
  public final LinearLayout llDatanull;

  @NonNull
  public final RecyclerView rlvData;

  /**
   * Holds the header's binding, not its View, so header widgets are reached through that binding's
   * fields.
   */
  @NonNull
  public final IncludeHeaderBinding toolbar;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvRecharge;

  /**
   * Private, so bind is the only way to build an instance and every field has passed its null
   * check.
   */
  private ActivityCardNumBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout fresh,
      @NonNull LinearLayout llDatanull, @NonNull RecyclerView rlvData,
      @NonNull IncludeHeaderBinding toolbar, @NonNull TextView tvCard,
      @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.fresh = fresh;
    this.llDatanull = llDatanull;
    this.rlvData = rlvData;
    this.toolbar = toolbar;
    this.tvCard = tvCard;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardNumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is never attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than the parent.
    // Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_card_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardNumBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its field name.
    String missingName;
    // The throw below is reached only through a break, because a full pass returns from inside the
    // block.
    missingId: {
      missingName = "fresh";
      SwipeRefreshLayout fresh = rootView.findViewById(R.id.fresh);
      if (fresh == null) {
        break missingId;
      }

      missingName = "llDatanull";
      // ll_datanull and rlv_data are read from shop.randian.car.R, while the other IDs come from
      // shop.randian.R.
      LinearLayout llDatanull = rootView.findViewById(shop.randian.car.R.id.ll_datanull);
      if (llDatanull == null) {
        break missingId;
      }

      missingName = "rlvData";
      RecyclerView rlvData = rootView.findViewById(shop.randian.car.R.id.rlv_data);
      if (rlvData == null) {
        break missingId;
      }

      missingName = "toolbar";
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // The header binding is built before tv_card and tv_recharge are checked, so a failure
      // inside IncludeHeaderBinding.bind surfaces ahead of a missing tab text.
      IncludeHeaderBinding binding_toolbar = IncludeHeaderBinding.bind(toolbar);

      missingName = "tvCard";
      TextView tvCard = rootView.findViewById(R.id.tv_card);
      if (tvCard == null) {
        break missingId;
      }

      missingName = "tvRecharge";
      TextView tvRecharge = rootView.findViewById(R.id.tv_recharge);
      if (tvRecharge == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException here, after every lookup has succeeded.
      return new ActivityCardNumBinding((LinearLayout) rootView, fresh, llDatanull, rlvData,
          binding_toolbar, tvCard, tvRecharge);
    }
    // For example, if tv_recharge is absent, missingName still holds "tvRecharge" and the message
    // ends with that field name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
