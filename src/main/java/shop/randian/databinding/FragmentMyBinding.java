/*
 * Keeps typed references to the views of the fragment_my layout, so callers can reach them without
 * looking them up again. Both inflate overloads load that layout and pass the new root to bind.
 * bind finds thirteen descendant views by ID and hands them, with the root, to the private
 * constructor. bind can also be called directly on a view inflated elsewhere. An instance exists
 * only if every lookup succeeded, so each public field is non-null for the object's whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the root it receives to RelativeLayout, so the
   * layout's top element must be that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout paymoney;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView todaypay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvYesterday;

  @NonNull
  public final TextView tvYesterdayNow;

  @NonNull
  public final TextView yesterdayNowPay;

  @NonNull
  public final TextView yesterdaypay;

  /**
   * Private, so the only way in is bind, which has already checked every argument for null. The
   * values are stored as given, with no further checks.
   */
  private FragmentMyBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llService,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout paymoney,
      @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvMenu, @NonNull TextView shopName,
      @NonNull TextView todaypay, @NonNull Toolbar toolbar, @NonNull TextView tvToday,
      @NonNull TextView tvYesterday, @NonNull TextView tvYesterdayNow,
      @NonNull TextView yesterdayNowPay, @NonNull TextView yesterdaypay) {
    this.rootView = rootView;
    this.llService = llService;
    this.llSetting = llSetting;
    this.paymoney = paymoney;
    this.rlHeader = rlHeader;
    this.rvMenu = rvMenu;
    this.shopName = shopName;
    this.todaypay = todaypay;
    this.toolbar = toolbar;
    this.tvToday = tvToday;
    this.tvYesterday = tvYesterday;
    this.tvYesterdayNow = tvYesterdayNow;
    this.yesterdayNowPay = yesterdayNowPay;
    this.yesterdaypay = yesterdaypay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it, while
    // attachToRoot stays false. This makes inflate return the layout's own root rather than the
    // parent, which is what bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    int id;
    String missingId;
    // A failed lookup breaks out of this labelled block to the throw after it. If all lookups
    // succeed, the method returns from inside the block, so the throw runs only on failure.
    missingId: {
      id = R.id.ll_service;
      // findViewById searches rootView and its descendants, and the result takes the variable's
      // type. A view that has this ID but another class therefore throws ClassCastException here
      // instead of failing the null check.
      LinearLayout llService = rootView.findViewById(id);
      if (llService == null) {
        missingId = "llService";
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        missingId = "llSetting";
        break missingId;
      }

      id = R.id.paymoney;
      LinearLayout paymoney = rootView.findViewById(id);
      if (paymoney == null) {
        missingId = "paymoney";
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        missingId = "rlHeader";
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = rootView.findViewById(id);
      if (rvMenu == null) {
        missingId = "rvMenu";
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        missingId = "shopName";
        break missingId;
      }

      id = R.id.todaypay;
      TextView todaypay = rootView.findViewById(id);
      if (todaypay == null) {
        missingId = "todaypay";
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = rootView.findViewById(id);
      if (tvToday == null) {
        missingId = "tvToday";
        break missingId;
      }

      id = R.id.tv_yesterday;
      TextView tvYesterday = rootView.findViewById(id);
      if (tvYesterday == null) {
        missingId = "tvYesterday";
        break missingId;
      }

      id = R.id.tv_yesterday_now;
      TextView tvYesterdayNow = rootView.findViewById(id);
      if (tvYesterdayNow == null) {
        missingId = "tvYesterdayNow";
        break missingId;
      }

      id = R.id.yesterdayNowPay;
      TextView yesterdayNowPay = rootView.findViewById(id);
      if (yesterdayNowPay == null) {
        missingId = "yesterdayNowPay";
        break missingId;
      }

      id = R.id.yesterdaypay;
      TextView yesterdaypay = rootView.findViewById(id);
      if (yesterdaypay == null) {
        missingId = "yesterdaypay";
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a layout whose top element is not
      // a RelativeLayout clears all checks and then throws ClassCastException.
      return new FragmentMyBinding((RelativeLayout) rootView, llService, llSetting, paymoney,
          rlHeader, rvMenu, shopName, todaypay, toolbar, tvToday, tvYesterday, tvYesterdayNow,
          yesterdayNowPay, yesterdaypay);
    }
    // Example: if no view has the rv_menu ID, the first four lookups succeed and the fifth returns
    // null. missingId becomes "rvMenu" and the message reads "Missing required view with ID:
    // rvMenu"; the numeric ID held in id is not included.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
