/*
 * Binds the activity_seldetails layout: a LinearLayout root with fourteen children, twelve
 * TextViews and two LinearLayouts. The inflate overloads create the tree and pass it to bind, and
 * bind may also be called on an existing tree. bind resolves the children in a fixed order and
 * stops at the first missing one with a NullPointerException naming it. An instance therefore
 * exists only once all fourteen were found, and no field is ever null.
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

public final class ActivitySeldetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under btn_ok must be a TextView or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LinearLayout llVipbox;

  @NonNull
  public final LinearLayout llVipboxtwo;

  @NonNull
  public final TextView payType;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvPaymode;

  @NonNull
  public final TextView tvPhonetisp;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTisp;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvUsagemoney;

  @NonNull
  public final TextView tvVipname;

  /**
   * Private, so instances come only from bind, which passes the views in the same order as the
   * fields.
   */
  private ActivitySeldetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull LinearLayout llVipbox, @NonNull LinearLayout llVipboxtwo,
      @NonNull TextView payType, @NonNull TextView tvFollow, @NonNull TextView tvMoney,
      @NonNull TextView tvOne, @NonNull TextView tvPaymode, @NonNull TextView tvPhonetisp,
      @NonNull TextView tvPoint, @NonNull TextView tvTisp, @NonNull TextView tvTwo,
      @NonNull TextView tvUsagemoney, @NonNull TextView tvVipname) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.llVipbox = llVipbox;
    this.llVipboxtwo = llVipboxtwo;
    this.payType = payType;
    this.tvFollow = tvFollow;
    this.tvMoney = tvMoney;
    this.tvOne = tvOne;
    this.tvPaymode = tvPaymode;
    this.tvPhonetisp = tvPhonetisp;
    this.tvPoint = tvPoint;
    this.tvTisp = tvTisp;
    this.tvTwo = tvTwo;
    this.tvUsagemoney = tvUsagemoney;
    this.tvVipname = tvVipname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeldetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeldetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens below so that bind
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_seldetails, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeldetailsBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String missingName;
    // Children are checked in field order, so only the first absent one is reported. For example,
    // a tree lacking both tv_one and tv_two fails with "Missing required view with ID: tvOne".
    missingId: {
      missingName = "btnOk";
      TextView btnOk = rootView.findViewById(R.id.btn_ok);
      if (btnOk == null) {
        break missingId;
      }

      missingName = "llVipbox";
      LinearLayout llVipbox = rootView.findViewById(R.id.ll_vipbox);
      if (llVipbox == null) {
        break missingId;
      }

      missingName = "llVipboxtwo";
      LinearLayout llVipboxtwo = rootView.findViewById(R.id.ll_vipboxtwo);
      if (llVipboxtwo == null) {
        break missingId;
      }

      missingName = "payType";
      TextView payType = rootView.findViewById(R.id.pay_type);
      if (payType == null) {
        break missingId;
      }

      missingName = "tvFollow";
      TextView tvFollow = rootView.findViewById(R.id.tv_follow);
      if (tvFollow == null) {
        break missingId;
      }

      missingName = "tvMoney";
      // tv_money and tv_paymode are resolved through shop.randian.car.R, while the other ids come
      // from the imported shop.randian.R.
      TextView tvMoney = rootView.findViewById(shop.randian.car.R.id.tv_money);
      if (tvMoney == null) {
        break missingId;
      }

      missingName = "tvOne";
      TextView tvOne = rootView.findViewById(R.id.tv_one);
      if (tvOne == null) {
        break missingId;
      }

      missingName = "tvPaymode";
      TextView tvPaymode = rootView.findViewById(shop.randian.car.R.id.tv_paymode);
      if (tvPaymode == null) {
        break missingId;
      }

      missingName = "tvPhonetisp";
      TextView tvPhonetisp = rootView.findViewById(R.id.tv_phonetisp);
      if (tvPhonetisp == null) {
        break missingId;
      }

      missingName = "tvPoint";
      TextView tvPoint = rootView.findViewById(R.id.tv_point);
      if (tvPoint == null) {
        break missingId;
      }

      missingName = "tvTisp";
      TextView tvTisp = rootView.findViewById(R.id.tv_tisp);
      if (tvTisp == null) {
        break missingId;
      }

      missingName = "tvTwo";
      TextView tvTwo = rootView.findViewById(R.id.tv_two);
      if (tvTwo == null) {
        break missingId;
      }

      missingName = "tvUsagemoney";
      TextView tvUsagemoney = rootView.findViewById(R.id.tv_usagemoney);
      if (tvUsagemoney == null) {
        break missingId;
      }

      missingName = "tvVipname";
      TextView tvVipname = rootView.findViewById(R.id.tv_vipname);
      if (tvVipname == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root given to bind is a LinearLayout.
      return new ActivitySeldetailsBinding((LinearLayout) rootView, btnOk, llVipbox, llVipboxtwo,
          payType, tvFollow, tvMoney, tvOne, tvPaymode, tvPhonetisp, tvPoint, tvTisp, tvTwo,
          tvUsagemoney, tvVipname);
    }
    // Reached only through a break, when missingName holds the field name of the view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
