/*
 * Gives typed access to the views of the info_billtwo layout, whose root is a LinearLayout. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up the seventeen
 * child views by resource ID, stops on the first one that is absent, and hands them all to the
 * private constructor. As a result, every instance it returns has all its public fields non-null.
 * Callers fill the views through these fields and use getRoot to reach the tree.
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
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

public final class InfoBilltwoBinding implements ViewBinding {
  /**
   * This is the same object that bind received, cast to LinearLayout, and getRoot returns it, so
   * the binding and the live hierarchy share one root instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCkcommodity;

  @NonNull
  public final LinearLayout llCknote;

  @NonNull
  public final RelativeLayout rlCkcoupon;

  @NonNull
  public final TextView tvCkachievement;

  @NonNull
  public final TextView tvCkbilltype;

  @NonNull
  public final TextView tvCkcommission;

  @NonNull
  public final TextView tvCkcouponname;

  @NonNull
  public final TextView tvCkcouponval;

  @NonNull
  public final TextView tvCkdate;

  @NonNull
  public final TextView tvCknote;

  @NonNull
  public final TextView tvCkoperate;

  @NonNull
  public final TextView tvCkpoints;

  @NonNull
  public final TextView tvCktime;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPaynum;

  @NonNull
  public final TextView tvSurplus;

  /**
   * Typed as plain View, so a widget of any class carrying R.id.view satisfies the lookup in bind.
   */
  @NonNull
  public final View view;

  /**
   * Private, so within this code an instance is only created by bind, after each argument has
   * passed its null check.
   */
  private InfoBilltwoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCkcommodity, @NonNull LinearLayout llCknote,
      @NonNull RelativeLayout rlCkcoupon, @NonNull TextView tvCkachievement,
      @NonNull TextView tvCkbilltype, @NonNull TextView tvCkcommission,
      @NonNull TextView tvCkcouponname, @NonNull TextView tvCkcouponval, @NonNull TextView tvCkdate,
      @NonNull TextView tvCknote, @NonNull TextView tvCkoperate, @NonNull TextView tvCkpoints,
      @NonNull TextView tvCktime, @NonNull TextView tvNum, @NonNull TextView tvPaynum,
      @NonNull TextView tvSurplus, @NonNull View view) {
    this.rootView = rootView;
    this.llCkcommodity = llCkcommodity;
    this.llCknote = llCknote;
    this.rlCkcoupon = rlCkcoupon;
    this.tvCkachievement = tvCkachievement;
    this.tvCkbilltype = tvCkbilltype;
    this.tvCkcommission = tvCkcommission;
    this.tvCkcouponname = tvCkcouponname;
    this.tvCkcouponval = tvCkcouponval;
    this.tvCkdate = tvCkdate;
    this.tvCknote = tvCknote;
    this.tvCkoperate = tvCkoperate;
    this.tvCkpoints = tvCkpoints;
    this.tvCktime = tvCktime;
    this.tvNum = tvNum;
    this.tvPaynum = tvPaynum;
    this.tvSurplus = tvSurplus;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached; the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static InfoBilltwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBilltwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns parent instead of the
    // layout's root, and bind would search and cast the wrong view. Passing parent still lets the
    // inflater derive the root's layout params from it.
    View root = inflater.inflate(R.layout.info_billtwo, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBilltwoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and names its field in the exception.
    String missingId;
    // Lookups run in field order over rootView and its descendants. findViewById is generic, so a
    // view with the right ID but an unexpected class fails with ClassCastException at the
    // assignment, not with the exception below.
    missingId: {
      missingId = "llCkcommodity";
      LinearLayout llCkcommodity = rootView.findViewById(R.id.ll_ckcommodity);
      if (llCkcommodity == null) {
        break missingId;
      }

      missingId = "llCknote";
      LinearLayout llCknote = rootView.findViewById(R.id.ll_cknote);
      if (llCknote == null) {
        break missingId;
      }

      missingId = "rlCkcoupon";
      RelativeLayout rlCkcoupon = rootView.findViewById(R.id.rl_ckcoupon);
      if (rlCkcoupon == null) {
        break missingId;
      }

      missingId = "tvCkachievement";
      TextView tvCkachievement = rootView.findViewById(R.id.tv_ckachievement);
      if (tvCkachievement == null) {
        break missingId;
      }

      missingId = "tvCkbilltype";
      TextView tvCkbilltype = rootView.findViewById(R.id.tv_ckbilltype);
      if (tvCkbilltype == null) {
        break missingId;
      }

      missingId = "tvCkcommission";
      TextView tvCkcommission = rootView.findViewById(R.id.tv_ckcommission);
      if (tvCkcommission == null) {
        break missingId;
      }

      missingId = "tvCkcouponname";
      TextView tvCkcouponname = rootView.findViewById(R.id.tv_ckcouponname);
      if (tvCkcouponname == null) {
        break missingId;
      }

      missingId = "tvCkcouponval";
      TextView tvCkcouponval = rootView.findViewById(R.id.tv_ckcouponval);
      if (tvCkcouponval == null) {
        break missingId;
      }

      // missingId holds the field name, not the resource name. If R.id.tv_ckdate is absent, the
      // break happens here and the message reads "Missing required view with ID: tvCkdate".
      missingId = "tvCkdate";
      TextView tvCkdate = rootView.findViewById(R.id.tv_ckdate);
      if (tvCkdate == null) {
        break missingId;
      }

      missingId = "tvCknote";
      TextView tvCknote = rootView.findViewById(R.id.tv_cknote);
      if (tvCknote == null) {
        break missingId;
      }

      missingId = "tvCkoperate";
      TextView tvCkoperate = rootView.findViewById(R.id.tv_ckoperate);
      if (tvCkoperate == null) {
        break missingId;
      }

      missingId = "tvCkpoints";
      TextView tvCkpoints = rootView.findViewById(R.id.tv_ckpoints);
      if (tvCkpoints == null) {
        break missingId;
      }

      missingId = "tvCktime";
      TextView tvCktime = rootView.findViewById(R.id.tv_cktime);
      if (tvCktime == null) {
        break missingId;
      }

      missingId = "tvNum";
      TextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      missingId = "tvPaynum";
      TextView tvPaynum = rootView.findViewById(R.id.tv_paynum);
      if (tvPaynum == null) {
        break missingId;
      }

      missingId = "tvSurplus";
      TextView tvSurplus = rootView.findViewById(R.id.tv_surplus);
      if (tvSurplus == null) {
        break missingId;
      }

      missingId = "view";
      // findViewById also checks the view it is called on, so rootView itself would match if it
      // carried this ID.
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast throws ClassCastException if
      // the view given to bind is not a LinearLayout.
      return new InfoBilltwoBinding((LinearLayout) rootView, llCkcommodity, llCknote, rlCkcoupon,
          tvCkachievement, tvCkbilltype, tvCkcommission, tvCkcouponname, tvCkcouponval, tvCkdate,
          tvCknote, tvCkoperate, tvCkpoints, tvCktime, tvNum, tvPaynum, tvSurplus, view);
    }
    // Only a break reaches this line, so missingId names the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
