/*
 * Maps the item_membercards layout onto eight typed fields for its child views plus a
 * RelativeLayout root. inflate creates the layout, optionally adds it to a parent, and then calls
 * bind; bind can also be used alone on a root inflated elsewhere. bind looks up each view by ID in
 * order and throws on the first one it cannot find, so a returned instance has all fields set.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

/**
 * Instances come only from bind through the private constructor, so every field refers to a view
 * that was found in the bound root.
 */
public final class ItemMembercardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTk;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout total;

  @NonNull
  public final TextView tvFunds;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTotal;

  private ItemMembercardsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTk,
      @NonNull TextView time, @NonNull LinearLayout total, @NonNull TextView tvFunds,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivTk = ivTk;
    this.time = time;
    this.total = total;
    this.tvFunds = tvFunds;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembercardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ItemMembercardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's root; the optional addView below
    // is the only attaching step, and it happens before bind can fail.
    View root = inflater.inflate(R.layout.item_membercards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the given view and its subtree; the fields named time and total are looked up by IDs
   * with no type prefix, so renaming those IDs in the layout changes what bind searches for.
   */
  @NonNull
  public static ItemMembercardsBinding bind(@NonNull View rootView) {
    // Holds the name of the first view that could not be found
    String missingId;
    // missingId is assigned before each lookup, so a null result breaks with the name of that
    // view. For example, if iv_tk and time are found but total is not, the message ends with
    // total.
    missingId: {
      missingId = "ivTk";
      ImageView ivTk = rootView.findViewById(R.id.iv_tk);
      if (ivTk == null) {
        break missingId;
      }

      missingId = "time";
      TextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      missingId = "total";
      LinearLayout total = rootView.findViewById(R.id.total);
      if (total == null) {
        break missingId;
      }

      missingId = "tvFunds";
      TextView tvFunds = rootView.findViewById(R.id.tv_funds);
      if (tvFunds == null) {
        break missingId;
      }

      missingId = "tvMoney";
      TextView tvMoney = rootView.findViewById(shop.randian.car.R.id.tv_money);
      if (tvMoney == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(shop.randian.car.R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvNum";
      TextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      missingId = "tvTotal";
      TextView tvTotal = rootView.findViewById(R.id.tv_total);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all eight lookups are non-null; a root that is not a RelativeLayout
      // fails at this cast.
      return new ItemMembercardsBinding((RelativeLayout) rootView, ivTk, time, total, tvFunds,
          tvMoney, tvName, tvNum, tvTotal);
    }
    // Only a break leads here, so the message always names the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
