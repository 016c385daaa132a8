/*
 * Binds the popu_settlemode layout, whose root is a RelativeLayout, to ten typed child views:
 * image views, a LinearLayout, two RelativeLayouts, three text views and a plain View. inflate
 * creates the tree and passes it to bind, which checks each id in declaration order and builds the
 * binding only when all are present.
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

public final class PopuSettlemodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivtwo;

  @NonNull
  public final LinearLayout llBox;

  @NonNull
  public final RelativeLayout rlAcc;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so the view under this id may be of any class.
   */
  @NonNull
  public final View view;

  /**
   * Private, and bind is the only caller; it passes views already checked for null.
   */
  private PopuSettlemodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivClose, @NonNull ImageView ivtwo, @NonNull LinearLayout llBox,
      @NonNull RelativeLayout rlAcc, @NonNull RelativeLayout rlCard, @NonNull TextView tvMoney,
      @NonNull TextView tvMum, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivClose = ivClose;
    this.ivtwo = ivtwo;
    this.llBox = llBox;
    this.rlAcc = rlAcc;
    this.rlCard = rlCard;
    this.tvMoney = tvMoney;
    this.tvMum = tvMum;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuSettlemodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuSettlemodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. Attaching happens in the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popu_settlemode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuSettlemodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String missingId;
    missingId: {
      ImageView iv = rootView.findViewById(R.id.iv);
      if (iv == null) {
        missingId = "iv";
        break missingId;
      }
      // Several ids here (iv_close, tv_money, tv_title) come from shop.randian.car.R, and the rest
      // come from the imported R.
      ImageView ivClose = rootView.findViewById(shop.randian.car.R.id.iv_close);
      if (ivClose == null) {
        missingId = "ivClose";
        break missingId;
      }
      ImageView ivtwo = rootView.findViewById(R.id.ivtwo);
      if (ivtwo == null) {
        missingId = "ivtwo";
        break missingId;
      }
      LinearLayout llBox = rootView.findViewById(R.id.ll_box);
      if (llBox == null) {
        missingId = "llBox";
        break missingId;
      }
      RelativeLayout rlAcc = rootView.findViewById(R.id.rl_acc);
      if (rlAcc == null) {
        missingId = "rlAcc";
        break missingId;
      }
      RelativeLayout rlCard = rootView.findViewById(R.id.rl_card);
      if (rlCard == null) {
        missingId = "rlCard";
        break missingId;
      }
      TextView tvMoney = rootView.findViewById(shop.randian.car.R.id.tv_money);
      if (tvMoney == null) {
        missingId = "tvMoney";
        break missingId;
      }
      TextView tvMum = rootView.findViewById(R.id.tv_mum);
      if (tvMum == null) {
        missingId = "tvMum";
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(shop.randian.car.R.id.tv_title);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }
      // This is the last lookup, so reaching it means the nine views before it were all found.
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        missingId = "view";
        break missingId;
      }
      // Casts the root to RelativeLayout, so a layout with another root type throws
      // ClassCastException here.
      return new PopuSettlemodeBinding((RelativeLayout) rootView, iv, ivClose, ivtwo, llBox, rlAcc,
          rlCard, tvMoney, tvMum, tvTitle, view);
    }
    // Names the first missing field in lookup order: with both rl_acc and tv_mum absent, the check
    // at rlAcc breaks first, so the message ends in rlAcc and tv_mum is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
