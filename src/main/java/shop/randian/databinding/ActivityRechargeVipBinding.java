/*
 * Gives typed access to the views of the activity_recharge_vip layout. inflate always inflates
 * without attaching, adds the root to the parent only when asked, and passes it to bind. bind
 * looks up eight IDs in a fixed order, wraps the included header in IncludeHeaderBinding, and
 * returns a binding only when every view exists; otherwise it throws a NullPointerException naming
 * the first missing field. The button and both payment rows are typed as SuperButton and
 * SuperTextView from com.allen.library, so the layout must declare those classes.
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
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;

import shop.randian.R;

/**
 * Binds the shop VIP purchase screen (activity_recharge_vip): included header, package list, the
 * two payment rows, the pay button and the amount, level and expiry texts.
 */
public final class ActivityRechargeVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnPay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SuperTextView stvAlipay;

  @NonNull
  public final SuperTextView stvWxpay;

  /**
   * The included header is held as its binding; its widgets are reached through that binding's
   * fields.
   */
  @NonNull
  public final IncludeHeaderBinding toolbar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvVip;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private ActivityRechargeVipBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnPay,
      @NonNull RecyclerView recyclerView, @NonNull SuperTextView stvAlipay,
      @NonNull SuperTextView stvWxpay, @NonNull IncludeHeaderBinding toolbar,
      @NonNull TextView tvAmount, @NonNull TextView tvExpire, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.recyclerView = recyclerView;
    this.stvAlipay = stvAlipay;
    this.stvWxpay = stvWxpay;
    this.toolbar = toolbar;
    this.tvAmount = tvAmount;
    this.tvExpire = tvExpire;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout's root; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_recharge_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeVipBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view, keeping its field name.
    String missingName;
    // A labelled block stands in for nested ifs: a break jumps to the throw, and a full pass
    // returns from inside.
    missingId: {
      missingName = "btnPay";
      // findViewById's generic result is cast to SuperButton on assignment, so a view of another
      // class under btn_pay throws ClassCastException instead of reaching the null check.
      SuperButton btnPay = rootView.findViewById(R.id.btn_pay);
      if (btnPay == null) {
        break missingId;
      }

      missingName = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingName = "stvAlipay";
      SuperTextView stvAlipay = rootView.findViewById(R.id.stv_alipay);
      if (stvAlipay == null) {
        break missingId;
      }

      missingName = "stvWxpay";
      SuperTextView stvWxpay = rootView.findViewById(R.id.stv_wxpay);
      if (stvWxpay == null) {
        break missingId;
      }

      missingName = "toolbar";
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // Built before tv_amount, tv_expire and tv_vip are checked, so an error inside
      // IncludeHeaderBinding.bind appears ahead of any missing text view.
      IncludeHeaderBinding binding_toolbar = IncludeHeaderBinding.bind(toolbar);

      missingName = "tvAmount";
      TextView tvAmount = rootView.findViewById(R.id.tv_amount);
      if (tvAmount == null) {
        break missingId;
      }

      missingName = "tvExpire";
      TextView tvExpire = rootView.findViewById(R.id.tv_expire);
      if (tvExpire == null) {
        break missingId;
      }

      missingName = "tvVip";
      TextView tvVip = rootView.findViewById(R.id.tv_vip);
      if (tvVip == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // succeed.
      return new ActivityRechargeVipBinding((LinearLayout) rootView, btnPay, recyclerView,
          stvAlipay, stvWxpay, binding_toolbar, tvAmount, tvExpire, tvVip);
    }
    // If only stv_wxpay is absent, the lookup order means missingName is "stvWxpay" and the
    // message names that field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
