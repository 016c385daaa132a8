/*
 * Holds typed references to the seventeen child views of the item_memberbillthree layout so
 * callers can fill a row without their own lookups. Both inflate overloads create the layout and
 * then delegate to bind, which is also the entry point for a root inflated elsewhere. bind looks
 * the views up by ID in a fixed order, stops at the first one it cannot find and throws, and
 * otherwise passes all of them, together with the root, to the private constructor. A returned
 * instance therefore never has a null field, and getRoot hands back the root it was built from.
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

/**
 * Built only by bind through the private constructor; the fields are final and never reassigned,
 * so one instance always refers to one inflated row.
 */
public final class ItemMemberbillthreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRecommodity;

  @NonNull
  public final LinearLayout llRenote;

  @NonNull
  public final RelativeLayout rlRecoupon;

  @NonNull
  public final TextView tvReachievement;

  @NonNull
  public final TextView tvRebilltype;

  @NonNull
  public final TextView tvRecommission;

  @NonNull
  public final TextView tvRecouponname;

  @NonNull
  public final TextView tvRecouponval;

  @NonNull
  public final TextView tvRedate;

  @NonNull
  public final TextView tvRenote;

  @NonNull
  public final TextView tvRenum;

  @NonNull
  public final TextView tvReoperate;

  @NonNull
  public final TextView tvRepaynum;

  @NonNull
  public final TextView tvRepoints;

  @NonNull
  public final TextView tvResurplus;

  @NonNull
  public final TextView tvRetime;

  @NonNull
  public final View view;

  private ItemMemberbillthreeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRecommodity, @NonNull LinearLayout llRenote,
      @NonNull RelativeLayout rlRecoupon, @NonNull TextView tvReachievement,
      @NonNull TextView tvRebilltype, @NonNull TextView tvRecommission,
      @NonNull TextView tvRecouponname, @NonNull TextView tvRecouponval, @NonNull TextView tvRedate,
      @NonNull TextView tvRenote, @NonNull TextView tvRenum, @NonNull TextView tvReoperate,
      @NonNull TextView tvRepaynum, @NonNull TextView tvRepoints, @NonNull TextView tvResurplus,
      @NonNull TextView tvRetime, @NonNull View view) {
    this.rootView = rootView;
    this.llRecommodity = llRecommodity;
    this.llRenote = llRenote;
    this.rlRecoupon = rlRecoupon;
    this.tvReachievement = tvReachievement;
    this.tvRebilltype = tvRebilltype;
    this.tvRecommission = tvRecommission;
    this.tvRecouponname = tvRecouponname;
    this.tvRecouponval = tvRecouponval;
    this.tvRedate = tvRedate;
    this.tvRenote = tvRenote;
    this.tvRenum = tvRenum;
    this.tvReoperate = tvReoperate;
    this.tvRepaynum = tvRepaynum;
    this.tvRepoints = tvRepoints;
    this.tvResurplus = tvResurplus;
    this.tvRetime = tvRetime;
    this.view = view;
  }

  /**
   * Satisfies ViewBinding with a covariant LinearLayout return, so callers can use layout methods
   * on the row root directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching; the root comes back detached
   * and the caller decides where it goes.
   */
  @NonNull
  public static ItemMemberbillthreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ItemMemberbillthreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent; the parent, if given, is used only to build the root's layout parameters.
    View root = inflater.inflate(R.layout.item_memberbillthree, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a missing view still leaves the root added to the parent
      // when bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does not inflate anything; it only searches the given view and its descendants, so the same
   * method serves freshly inflated roots and roots inflated elsewhere.
   */
  @NonNull
  public static ItemMemberbillthreeBinding bind(@NonNull View rootView) {
    // Holds the name of the first view that could not be found
    String missingId;
    // Each step records the name it is about to look for and breaks out of the block on a null
    // result, so the throw below always knows which view failed. For example, if every view up to
    // tv_renote is found but tv_renum is absent, the break leaves missingId as tvRenum.
    missingId: {
      missingId = "llRecommodity";
      LinearLayout llRecommodity = rootView.findViewById(R.id.ll_recommodity);
      if (llRecommodity == null) {
        break missingId;
      }

      missingId = "llRenote";
      LinearLayout llRenote = rootView.findViewById(R.id.ll_renote);
      if (llRenote == null) {
        break missingId;
      }

      missingId = "rlRecoupon";
      RelativeLayout rlRecoupon = rootView.findViewById(R.id.rl_recoupon);
      if (rlRecoupon == null) {
        break missingId;
      }

      missingId = "tvReachievement";
      TextView tvReachievement = rootView.findViewById(R.id.tv_reachievement);
      if (tvReachievement == null) {
        break missingId;
      }

      missingId = "tvRebilltype";
      TextView tvRebilltype = rootView.findViewById(R.id.tv_rebilltype);
      if (tvRebilltype == null) {
        break missingId;
      }

      missingId = "tvRecommission";
      TextView tvRecommission = rootView.findViewById(R.id.tv_recommission);
      if (tvRecommission == null) {
        break missingId;
      }

      missingId = "tvRecouponname";
      TextView tvRecouponname = rootView.findViewById(R.id.tv_recouponname);
      if (tvRecouponname == null) {
        break missingId;
      }

      missingId = "tvRecouponval";
      TextView tvRecouponval = rootView.findViewById(R.id.tv_recouponval);
      if (tvRecouponval == null) {
        break missingId;
      }

      missingId = "tvRedate";
      TextView tvRedate = rootView.findViewById(R.id.tv_redate);
      if (tvRedate == null) {
        break missingId;
      }

      missingId = "tvRenote";
      TextView tvRenote = rootView.findViewById(R.id.tv_renote);
      if (tvRenote == null) {
        break missingId;
      }

      missingId = "tvRenum";
      TextView tvRenum = rootView.findViewById(R.id.tv_renum);
      if (tvRenum == null) {
        break missingId;
      }

      missingId = "tvReoperate";
      TextView tvReoperate = rootView.findViewById(R.id.tv_reoperate);
      if (tvReoperate == null) {
        break missingId;
      }

      missingId = "tvRepaynum";
      TextView tvRepaynum = rootView.findViewById(R.id.tv_repaynum);
      if (tvRepaynum == null) {
        break missingId;
      }

      missingId = "tvRepoints";
      TextView tvRepoints = rootView.findViewById(R.id.tv_repoints);
      if (tvRepoints == null) {
        break missingId;
      }

      missingId = "tvResurplus";
      TextView tvResurplus = rootView.findViewById(R.id.tv_resurplus);
      if (tvResurplus == null) {
        break missingId;
      }

      missingId = "tvRetime";
      TextView tvRetime = rootView.findViewById(R.id.tv_retime);
      if (tvRetime == null) {
        break missingId;
      }

      missingId = "view";
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups have returned non-null views; the root is cast here,
      // after the lookups, so a wrong root type is reported only when every child was found.
      return new ItemMemberbillthreeBinding((LinearLayout) rootView, llRecommodity, llRenote,
          rlRecoupon, tvReachievement, tvRebilltype, tvRecommission, tvRecouponname,
          tvRecouponval, tvRedate, tvRenote, tvRenum, tvReoperate, tvRepaynum, tvRepoints,
          tvResurplus, tvRetime, view);
    }
    // Only a break reaches this line; views after the missing one are never searched for, so only
    // the first absence is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
