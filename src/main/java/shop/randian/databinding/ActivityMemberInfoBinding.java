/*
 * Wraps the views of the member-info activity layout so callers reach each one through a typed
 * final field instead of repeated findViewById calls. Callers get an instance from one of the two
 * inflate overloads, which inflate R.layout.activity_member_info and hand its root to bind, or
 * from bind directly on a view tree that already exists. bind looks up forty-five child views in a
 * fixed order, stops at the first absent one and throws, and otherwise passes them all to the
 * private constructor. The object holds no state beyond these references, and getRoot returns the
 * RelativeLayout the whole tree hangs from.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;
import shop.randian.view.CustomScrollView;

/**
 * Implements ViewBinding, whose only required member here is getRoot. Every field is final and
 * assigned once, so a binding never starts pointing at a different view, and a re-inflated tree
 * needs a fresh call to bind.
 */
public final class ActivityMemberInfoBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the passed root to that type;
   * callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is non-null once the object exists: bind throws before the constructor
   * runs if the matching lookup returned null, so callers need no null checks on these references.
   */
  @NonNull
  public final LinearLayout addmoneyInfo;

  @NonNull
  public final LinearLayout backMoneyInfo;

  @NonNull
  public final LinearLayout balance;

  @NonNull
  public final LinearLayout billInfo;

  @NonNull
  public final LinearLayout buyshopInfo;

  @NonNull
  public final LinearLayout cardNum;

  @NonNull
  public final LinearLayout couponNum;

  /**
   * Typed as the app's own CustomScrollView, so the view under csv_div must be that class or a
   * subclass; otherwise the generic findViewById result fails with a ClassCastException at its
   * assignment in bind.
   */
  @NonNull
  public final CustomScrollView csvDiv;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRightone;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llActionone;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llDatanull;

  @NonNull
  public final LinearLayout pointNum;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Only the view reference is held; nothing in this class sets an adapter or layout manager on
   * either RecyclerView, so the caller must do that before any rows appear.
   */
  @NonNull
  public final RecyclerView rlvData;

  @NonNull
  public final RecyclerView rlvTitle;

  @NonNull
  public final TableLayout tl;

  @NonNull
  public final LinearLayout tls;

  @NonNull
  public final LinearLayout tlss;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAddstaff;

  @NonNull
  public final TextView tvAddtime;

  @NonNull
  public final TextView tvAllmoney;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCards;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCoupson;

  @NonNull
  public final TextView tvLastpay;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneys;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteee;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPointss;

  @NonNull
  public final TextView tvStaff;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViptype;

  @NonNull
  public final ImageView vipSex;

  /**
   * Private so that bind is the only way to build an instance. The arguments are positional and
   * many share the type LinearLayout or TextView, so swapping two of them at the call in bind
   * would still compile while wiring fields to the wrong views.
   */
  private ActivityMemberInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addmoneyInfo, @NonNull LinearLayout backMoneyInfo,
      @NonNull LinearLayout balance, @NonNull LinearLayout billInfo,
      @NonNull LinearLayout buyshopInfo, @NonNull LinearLayout cardNum,
      @NonNull LinearLayout couponNum, @NonNull CustomScrollView csvDiv, @NonNull ImageView ivRight,
      @NonNull ImageView ivRightone, @NonNull LinearLayout ll, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llActionone, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llDatanull, @NonNull LinearLayout pointNum,
      @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rlvData,
      @NonNull RecyclerView rlvTitle, @NonNull TableLayout tl, @NonNull LinearLayout tls,
      @NonNull LinearLayout tlss, @NonNull Toolbar toolbar, @NonNull TextView tvAction,
      @NonNull TextView tvAddstaff, @NonNull TextView tvAddtime, @NonNull TextView tvAllmoney,
      @NonNull TextView tvBirthday, @NonNull TextView tvCard, @NonNull TextView tvCards,
      @NonNull TextView tvCoupon, @NonNull TextView tvCoupson, @NonNull TextView tvLastpay,
      @NonNull TextView tvMobile, @NonNull TextView tvMoney, @NonNull TextView tvMoneys,
      @NonNull TextView tvName, @NonNull TextView tvNote, @NonNull TextView tvNoteee,
      @NonNull TextView tvPoints, @NonNull TextView tvPointss, @NonNull TextView tvStaff,
      @NonNull TextView tvTitle, @NonNull TextView tvViptype, @NonNull ImageView vipSex) {
    // Plain assignment with no checks; all null handling lives in bind, which is the sole caller.
    this.rootView = rootView;
    this.addmoneyInfo = addmoneyInfo;
    this.backMoneyInfo = backMoneyInfo;
    this.balance = balance;
    this.billInfo = billInfo;
    this.buyshopInfo = buyshopInfo;
    this.cardNum = cardNum;
    this.couponNum = couponNum;
    this.csvDiv = csvDiv;
    this.ivRight = ivRight;
    this.ivRightone = ivRightone;
    this.ll = ll;
    this.llAction = llAction;
    this.llActionone = llActionone;
    this.llBack = llBack;
    this.llDatanull = llDatanull;
    this.pointNum = pointNum;
    this.rlHeader = rlHeader;
    this.rlvData = rlvData;
    this.rlvTitle = rlvTitle;
    this.tl = tl;
    this.tls = tls;
    this.tlss = tlss;
    this.toolbar = toolbar;
    this.tvAction = tvAction;
    this.tvAddstaff = tvAddstaff;
    this.tvAddtime = tvAddtime;
    this.tvAllmoney = tvAllmoney;
    this.tvBirthday = tvBirthday;
    this.tvCard = tvCard;
    this.tvCards = tvCards;
    this.tvCoupon = tvCoupon;
    this.tvCoupson = tvCoupson;
    this.tvLastpay = tvLastpay;
    this.tvMobile = tvMobile;
    this.tvMoney = tvMoney;
    this.tvMoneys = tvMoneys;
    this.tvName = tvName;
    this.tvNote = tvNote;
    this.tvNoteee = tvNoteee;
    this.tvPoints = tvPoints;
    this.tvPointss = tvPointss;
    this.tvStaff = tvStaff;
    this.tvTitle = tvTitle;
    this.tvViptype = tvViptype;
    this.vipSex = vipSex;
  }

  /**
   * Returns the same RelativeLayout on every call, the view to hand to setContentView or to add to
   * a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for callers with no container: a null parent means the root gets no layout params
   * from any parent, and false means it is never attached.
   */
  @NonNull
  public static ActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, otherwise parent.addView
   * below throws a NullPointerException.
   */
  @NonNull
  public static ActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is requested, so the inflater only uses parent to build
    // layout params and returns the layout's own root rather than the parent; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_member_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any tree whose root is this layout's RelativeLayout, including one inflated
   * elsewhere; each id is searched in rootView and its descendants.
   */
  @NonNull
  public static ActivityMemberInfoBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its field name.
    String missingId;
    // Labeled block: each failed lookup breaks out of it, skipping the return, and falls through
    // to the throw below with missingId still holding the name of the view that failed. Setting
    // missingId before each lookup is what keeps that name accurate.
    missingId: {
      missingId = "addmoneyInfo";
      // Lookups run in field order, so when several views are absent only the first one reached,
      // starting with addmoneyInfo, is reported.
      LinearLayout addmoneyInfo = rootView.findViewById(R.id.addmoney_info);
      if (addmoneyInfo == null) {
        break missingId;
      }

      missingId = "backMoneyInfo";
      LinearLayout backMoneyInfo = rootView.findViewById(R.id.back_money_info);
      if (backMoneyInfo == null) {
        break missingId;
      }

      missingId = "balance";
      LinearLayout balance = rootView.findViewById(R.id.balance);
      if (balance == null) {
        break missingId;
      }

      missingId = "billInfo";
      LinearLayout billInfo = rootView.findViewById(R.id.bill_info);
      if (billInfo == null) {
        break missingId;
      }

      missingId = "buyshopInfo";
      LinearLayout buyshopInfo = rootView.findViewById(R.id.buyshop_info);
      if (buyshopInfo == null) {
        break missingId;
      }

      missingId = "cardNum";
      // This id comes from shop.randian.car.R rather than shop.randian.R, like several lookups
      // below; the view is found only when that class's id value matches the id carried by the
      // inflated view.
      LinearLayout cardNum = rootView.findViewById(shop.randian.car.R.id.card_num);
      if (cardNum == null) {
        break missingId;
      }

      missingId = "couponNum";
      LinearLayout couponNum = rootView.findViewById(R.id.coupon_num);
      if (couponNum == null) {
        break missingId;
      }

      missingId = "csvDiv";
      CustomScrollView csvDiv = rootView.findViewById(R.id.csv_div);
      if (csvDiv == null) {
        break missingId;
      }

      missingId = "ivRight";
      ImageView ivRight = rootView.findViewById(R.id.iv_right);
      if (ivRight == null) {
        break missingId;
      }

      missingId = "ivRightone";
      ImageView ivRightone = rootView.findViewById(R.id.iv_rightone);
      if (ivRightone == null) {
        break missingId;
      }

      missingId = "ll";
      LinearLayout ll = rootView.findViewById(R.id.ll);
      if (ll == null) {
        break missingId;
      }

      missingId = "llAction";
      LinearLayout llAction = rootView.findViewById(R.id.ll_action);
      if (llAction == null) {
        break missingId;
      }

      missingId = "llActionone";
      LinearLayout llActionone = rootView.findViewById(R.id.ll_actionone);
      if (llActionone == null) {
        break missingId;
      }

      missingId = "llBack";
      LinearLayout llBack = rootView.findViewById(shop.randian.car.R.id.ll_back);
      if (llBack == null) {
        break missingId;
      }

      missingId = "llDatanull";
      LinearLayout llDatanull = rootView.findViewById(shop.randian.car.R.id.ll_datanull);
      if (llDatanull == null) {
        break missingId;
      }

      missingId = "pointNum";
      LinearLayout pointNum = rootView.findViewById(R.id.point_num);
      if (pointNum == null) {
        break missingId;
      }

      missingId = "rlHeader";
      RelativeLayout rlHeader = rootView.findViewById(R.id.rl_header);
      if (rlHeader == null) {
        break missingId;
      }

      missingId = "rlvData";
      RecyclerView rlvData = rootView.findViewById(shop.randian.car.R.id.rlv_data);
      if (rlvData == null) {
        break missingId;
      }

      missingId = "rlvTitle";
      RecyclerView rlvTitle = rootView.findViewById(R.id.rlv_title);
      if (rlvTitle == null) {
        break missingId;
      }

      missingId = "tl";
      TableLayout tl = rootView.findViewById(R.id.tl);
      if (tl == null) {
        break missingId;
      }

      missingId = "tls";
      LinearLayout tls = rootView.findViewById(R.id.tls);
      if (tls == null) {
        break missingId;
      }

      missingId = "tlss";
      LinearLayout tlss = rootView.findViewById(R.id.tlss);
      if (tlss == null) {
        break missingId;
      }

      missingId = "toolbar";
      // Declared as the androidx Toolbar, so the layout must use androidx.appcompat.widget.Toolbar
      // under this id; a platform android.widget.Toolbar there would fail the implicit cast.
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      missingId = "tvAction";
      TextView tvAction = rootView.findViewById(R.id.tv_action);
      if (tvAction == null) {
        break missingId;
      }

      missingId = "tvAddstaff";
      TextView tvAddstaff = rootView.findViewById(R.id.tv_addstaff);
      if (tvAddstaff == null) {
        break missingId;
      }

      missingId = "tvAddtime";
      TextView tvAddtime = rootView.findViewById(R.id.tv_addtime);
      if (tvAddtime == null) {
        break missingId;
      }

      missingId = "tvAllmoney";
      TextView tvAllmoney = rootView.findViewById(shop.randian.car.R.id.tv_allmoney);
      if (tvAllmoney == null) {
        break missingId;
      }

      missingId = "tvBirthday";
      TextView tvBirthday = rootView.findViewById(R.id.tv_birthday);
      if (tvBirthday == null) {
        break missingId;
      }

      missingId = "tvCard";
      TextView tvCard = rootView.findViewById(R.id.tv_card);
      if (tvCard == null) {
        break missingId;
      }

      missingId = "tvCards";
      TextView tvCards = rootView.findViewById(R.id.tv_cards);
      if (tvCards == null) {
        break missingId;
      }

      missingId = "tvCoupon";
      TextView tvCoupon = rootView.findViewById(shop.randian.car.R.id.tv_coupon);
      if (tvCoupon == null) {
        break missingId;
      }

      missingId = "tvCoupson";
      TextView tvCoupson = rootView.findViewById(R.id.tv_coupson);
      if (tvCoupson == null) {
        break missingId;
      }

      missingId = "tvLastpay";
      TextView tvLastpay = rootView.findViewById(R.id.tv_lastpay);
      if (tvLastpay == null) {
        break missingId;
      }

      missingId = "tvMobile";
      TextView tvMobile = rootView.findViewById(shop.randian.car.R.id.tv_mobile);
      if (tvMobile == null) {
        break missingId;
      }

      missingId = "tvMoney";
      TextView tvMoney = rootView.findViewById(shop.randian.car.R.id.tv_money);
      if (tvMoney == null) {
        break missingId;
      }

      missingId = "tvMoneys";
      TextView tvMoneys = rootView.findViewById(R.id.tv_moneys);
      if (tvMoneys == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(shop.randian.car.R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvNote";
      TextView tvNote = rootView.findViewById(R.id.tv_note);
      if (tvNote == null) {
        break missingId;
      }

      missingId = "tvNoteee";
      TextView tvNoteee = rootView.findViewById(R.id.tv_noteee);
      if (tvNoteee == null) {
        break missingId;
      }

      missingId = "tvPoints";
      TextView tvPoints = rootView.findViewById(R.id.tv_points);
      if (tvPoints == null) {
        break missingId;
      }

      missingId = "tvPointss";
      TextView tvPointss = rootView.findViewById(R.id.tv_pointss);
      if (tvPointss == null) {
        break missingId;
      }

      missingId = "tvStaff";
      TextView tvStaff = rootView.findViewById(R.id.tv_staff);
      if (tvStaff == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(shop.randian.car.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvViptype";
      TextView tvViptype = rootView.findViewById(R.id.tv_viptype);
      if (tvViptype == null) {
        break missingId;
      }

      missingId = "vipSex";
      ImageView vipSex = rootView.findViewById(R.id.vip_sex);
      if (vipSex == null) {
        break missingId;
      }

      // Reached only when all forty-five lookups returned non-null. The cast throws a
      // ClassCastException if rootView is not a RelativeLayout, even after every child was found.
      return new ActivityMemberInfoBinding((RelativeLayout) rootView, addmoneyInfo, backMoneyInfo,
          balance, billInfo, buyshopInfo, cardNum, couponNum, csvDiv, ivRight, ivRightone, ll,
          llAction, llActionone, llBack, llDatanull, pointNum, rlHeader, rlvData, rlvTitle, tl, tls,
          tlss, toolbar, tvAction, tvAddstaff, tvAddtime, tvAllmoney, tvBirthday, tvCard, tvCards,
          tvCoupon, tvCoupson, tvLastpay, tvMobile, tvMoney, tvMoneys, tvName, tvNote, tvNoteee,
          tvPoints, tvPointss, tvStaff, tvTitle, tvViptype, vipSex);
    }
    // Example: if tv_moneys is absent, the last name assigned was "tvMoneys", so the message reads
    // "Missing required view with ID: tvMoneys", which is the Java field name, not the layout id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
