/*
 * Wraps one inflated item_membercoupon layout, a LinearLayout root holding seven TextViews, so
 * callers reach each view through a field instead of repeated lookups. Both inflate overloads
 * funnel into bind, which finds every child by id and only then hands the references to the
 * private constructor. An instance therefore exists only once all seven views are present, and its
 * final fields are set once and never reassigned.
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

public final class ItemMembercouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEndtime;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvReceivetime;

  @NonNull
  public final TextView tvScope;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvUsetime;

  private ItemMembercouponBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEndtime,
      @NonNull TextView tvMoney, @NonNull TextView tvNote, @NonNull TextView tvReceivetime,
      @NonNull TextView tvScope, @NonNull TextView tvState, @NonNull TextView tvUsetime) {
    this.rootView = rootView;
    this.tvEndtime = tvEndtime;
    this.tvMoney = tvMoney;
    this.tvNote = tvNote;
    this.tvReceivetime = tvReceivetime;
    this.tvScope = tvScope;
    this.tvState = tvState;
    this.tvUsetime = tvUsetime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembercouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and the caller adds getRoot to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembercouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself rather than the parent,
    // which is what bind needs; parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_membercoupon, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembercouponBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingName;
    // missingName is reassigned before each lookup, so when a break leaves this block it still
    // names the field that failed; for example, if tv_money is absent the exception reads Missing
    // required view with ID: tvMoney.
    missingId: {
      missingName = "tvEndtime";
      TextView tvEndtime = rootView.findViewById(R.id.tv_endtime);
      if (tvEndtime == null) {
        break missingId;
      }

      missingName = "tvMoney";
      TextView tvMoney = rootView.findViewById(shop.randian.car.R.id.tv_money);
      if (tvMoney == null) {
        break missingId;
      }

      missingName = "tvNote";
      TextView tvNote = rootView.findViewById(R.id.tv_note);
      if (tvNote == null) {
        break missingId;
      }

      missingName = "tvReceivetime";
      TextView tvReceivetime = rootView.findViewById(R.id.tv_receivetime);
      if (tvReceivetime == null) {
        break missingId;
      }

      missingName = "tvScope";
      TextView tvScope = rootView.findViewById(R.id.tv_scope);
      if (tvScope == null) {
        break missingId;
      }

      missingName = "tvState";
      TextView tvState = rootView.findViewById(shop.randian.car.R.id.tv_state);
      if (tvState == null) {
        break missingId;
      }

      missingName = "tvUsetime";
      TextView tvUsetime = rootView.findViewById(R.id.tv_usetime);
      if (tvUsetime == null) {
        break missingId;
      }

      return new ItemMembercouponBinding((LinearLayout) rootView, tvEndtime, tvMoney, tvNote,
          tvReceivetime, tvScope, tvState, tvUsetime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
