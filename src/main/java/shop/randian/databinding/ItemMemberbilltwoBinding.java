/*
 * Exposes the seventeen child views of the item_memberbilltwo layout as typed, non-null fields.
 * The two inflate overloads create the layout and then call bind, which can also be given a root
 * the caller inflated separately. bind searches the root's subtree for each ID in a fixed
 * sequence, throws a NullPointerException naming the first view that is absent, and otherwise
 * builds the instance through the private constructor. getRoot returns the root passed to bind, so
 * a caller can inflate, bind and then add the root wherever the row belongs.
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
 * The private constructor makes bind the only way to get an instance, which is what guarantees
 * that all fields were found.
 */
public final class ItemMemberbilltwoBinding implements ViewBinding {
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

  @NonNull
  public final View view;

  private ItemMemberbilltwoBinding(@NonNull LinearLayout rootView,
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

  /**
   * The LinearLayout return type narrows the ViewBinding contract's View, so a row root can be
   * treated as a layout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and attachToParent false; adding the root to a
   * container is left to the caller.
   */
  @NonNull
  public static ItemMemberbilltwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent leads to a NullPointerException at addView, after the
   * layout has already been inflated.
   */
  @NonNull
  public static ItemMemberbilltwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToRoot false it returns the layout's root, and the
    // parent only shapes that root's layout parameters.
    View root = inflater.inflate(R.layout.item_memberbilltwo, parent, false);
    if (attachToParent) {
      // This explicit addView is the only attaching step, and it runs before bind, so a bind
      // failure can leave an added but unbound root in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any view and searches it and all its descendants, so it works on roots from inflate and
   * on roots inflated by other code alike.
   */
  @NonNull
  public static ItemMemberbilltwoBinding bind(@NonNull View rootView) {
    // Holds the name of the first view that could not be found
    String missingId;
    // The label turns the chain of lookups into an early exit: a null result breaks to the throw,
    // and missingId was set just before that lookup. For example, if tv_ckdate is found but
    // tv_cknote is not, the exception message ends with tvCknote and the remaining views are not
    // searched.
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
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // Only reached when none of the seventeen lookups breaks out; this is also where the root's
      // cast to LinearLayout is checked.
      return new ItemMemberbilltwoBinding((LinearLayout) rootView, llCkcommodity, llCknote,
          rlCkcoupon, tvCkachievement, tvCkbilltype, tvCkcommission, tvCkcouponname, tvCkcouponval,
          tvCkdate, tvCknote, tvCkoperate, tvCkpoints, tvCktime, tvNum, tvPaynum, tvSurplus, view);
    }
    // Reached solely by a break, so missingId holds the name from the step that failed and never a
    // later one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
