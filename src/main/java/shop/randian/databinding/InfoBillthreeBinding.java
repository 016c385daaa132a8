/*
 * Binds a bill layout whose LinearLayout root holds seventeen required views: two LinearLayouts, a
 * RelativeLayout, thirteen TextViews and one plain View, every one looked up with an id from
 * shop.randian.R. Both inflate overloads build the tree and defer to bind, which also accepts a
 * tree inflated elsewhere. bind checks the views in a fixed sequence and throws at the first
 * absent one, so a binding is created only when all seventeen exist.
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
 * shop.randian.R.layout.info_billthree
 */
public final class InfoBillthreeBinding implements ViewBinding {
  /**
   * The root exactly as bind received it, returned by getRoot.
   */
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

  /**
   * Typed as plain View, so any widget carrying the id view satisfies the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Reached only from bind; the argument order must match that call, and because thirteen
   * arguments share the TextView type, a swap would compile and mislabel fields.
   */
  private InfoBillthreeBinding(@NonNull LinearLayout rootView,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBillthreeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout parameters are ignored and the tree is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBillthreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's root rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.info_billthree, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBillthreeBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingId;
    // Lookups follow the field order; the first null breaks out, so only the earliest missing view
    // is named even if later ones are absent too.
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

      // The plain View lookup comes last, so a layout missing only this view runs all sixteen
      // earlier lookups before failing.
      missingId = "view";
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new InfoBillthreeBinding((LinearLayout) rootView, llRecommodity, llRenote,
          rlRecoupon, tvReachievement, tvRebilltype, tvRecommission, tvRecouponname, tvRecouponval,
          tvRedate, tvRenote, tvRenum, tvReoperate, tvRepaynum, tvRepoints, tvResurplus, tvRetime,
          view);
    }
    // Example: if tv_renum is absent, the ten lookups before it succeed and the message ends in
    // "tvRenum", the field name rather than the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
