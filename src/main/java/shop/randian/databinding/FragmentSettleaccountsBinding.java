/*
 * Keeps typed references to the views of the fragment_settleaccounts layout, thirty-eight of them
 * besides the root, so callers can fill and read them without their own lookups. The inflate
 * overloads load that layout and pass its root to bind. bind looks up each view by ID in a fixed
 * order and passes the results, with the root, to the private constructor. The ID constants come
 * from two R classes: shop.randian.car.R for most views, and shop.randian.R for the layout and
 * three IDs. Each constant must match an ID present in the inflated layout, and instances exist
 * only after every lookup succeeds, so no public field is ever null.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

public final class FragmentSettleaccountsBinding implements ViewBinding {
  /**
   * Top element of the layout, exposed through getRoot. bind casts the root it receives to
   * LinearLayout, so the layout must start with one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardNum;

  /**
   * etMoney and etNote are the only editable inputs held here. This class stores them but never
   * reads or writes their text; that is left to the code that uses the binding.
   */
  @NonNull
  public final EditText etMoney;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final LinearLayout llAccbox;

  /**
   * The declared class, not the name's prefix, decides what the view must be. llCard, llCardtwo
   * and llSettletype are RelativeLayout fields, so the views with those IDs must be
   * RelativeLayouts or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llCard;

  @NonNull
  public final LinearLayout llCardbox;

  @NonNull
  public final RelativeLayout llCardtwo;

  @NonNull
  public final LinearLayout llProject;

  @NonNull
  public final LinearLayout llProjectbox;

  @NonNull
  public final LinearLayout llSettlemode;

  @NonNull
  public final RelativeLayout llSettletype;

  @NonNull
  public final LinearLayout llTjbox;

  @NonNull
  public final LinearLayout llTjboxtwo;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final RelativeLayout rlVipname;

  @NonNull
  public final RelativeLayout selectCard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAllmoney;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvCardname;

  @NonNull
  public final TextView tvCardnum;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountname;

  @NonNull
  public final TextView tvEntry;

  @NonNull
  public final TextView tvMenuname;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPaymode;

  @NonNull
  public final TextView tvProjectnum;

  @NonNull
  public final TextView tvReduce;

  @NonNull
  public final TextView tvSettle;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSurplusnum;

  @NonNull
  public final TextView tvUsagenum;

  /**
   * Private, so instances come only from bind, which has checked each of the thirty-nine arguments
   * for null. The constructor just stores them in the matching final fields.
   */
  private FragmentSettleaccountsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardNum, @NonNull EditText etMoney, @NonNull EditText etNote,
      @NonNull LinearLayout llAccbox, @NonNull RelativeLayout llCard,
      @NonNull LinearLayout llCardbox, @NonNull RelativeLayout llCardtwo,
      @NonNull LinearLayout llProject, @NonNull LinearLayout llProjectbox,
      @NonNull LinearLayout llSettlemode, @NonNull RelativeLayout llSettletype,
      @NonNull LinearLayout llTjbox, @NonNull LinearLayout llTjboxtwo,
      @NonNull RelativeLayout rlPlay, @NonNull RelativeLayout rlVipname,
      @NonNull RelativeLayout selectCard, @NonNull Toolbar toolbar, @NonNull TextView tv,
      @NonNull TextView tvAdd, @NonNull TextView tvAllmoney, @NonNull TextView tvBonus,
      @NonNull TextView tvCardname, @NonNull TextView tvCardnum, @NonNull TextView tvCoupon,
      @NonNull TextView tvDiscount, @NonNull TextView tvDiscountname, @NonNull TextView tvEntry,
      @NonNull TextView tvMenuname, @NonNull TextView tvMobile, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvPaymode, @NonNull TextView tvProjectnum,
      @NonNull TextView tvReduce, @NonNull TextView tvSettle, @NonNull TextView tvState,
      @NonNull TextView tvSurplusnum, @NonNull TextView tvUsagenum) {
    this.rootView = rootView;
    this.cardNum = cardNum;
    this.etMoney = etMoney;
    this.etNote = etNote;
    this.llAccbox = llAccbox;
    this.llCard = llCard;
    this.llCardbox = llCardbox;
    this.llCardtwo = llCardtwo;
    this.llProject = llProject;
    this.llProjectbox = llProjectbox;
    this.llSettlemode = llSettlemode;
    this.llSettletype = llSettletype;
    this.llTjbox = llTjbox;
    this.llTjboxtwo = llTjboxtwo;
    this.rlPlay = rlPlay;
    this.rlVipname = rlVipname;
    this.selectCard = selectCard;
    this.toolbar = toolbar;
    this.tv = tv;
    this.tvAdd = tvAdd;
    this.tvAllmoney = tvAllmoney;
    this.tvBonus = tvBonus;
    this.tvCardname = tvCardname;
    this.tvCardnum = tvCardnum;
    this.tvCoupon = tvCoupon;
    this.tvDiscount = tvDiscount;
    this.tvDiscountname = tvDiscountname;
    this.tvEntry = tvEntry;
    this.tvMenuname = tvMenuname;
    this.tvMobile = tvMobile;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvPaymode = tvPaymode;
    this.tvProjectnum = tvProjectnum;
    this.tvReduce = tvReduce;
    this.tvSettle = tvSettle;
    this.tvState = tvState;
    this.tvSurplusnum = tvSurplusnum;
    this.tvUsagenum = tvUsagenum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettleaccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettleaccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the layout's own root, which bind
    // requires, while the parent still shapes the root's layout params. Attaching, when asked for,
    // is done separately below.
    View root = inflater.inflate(R.layout.fragment_settleaccounts, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettleaccountsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    int id;
    String missingId;
    // Each failed lookup leaves this labelled block by break and falls through to the throw after
    // it. When all lookups pass, the method returns from inside the block, so the throw runs only
    // on failure.
    missingId: {
      // Most IDs here come from shop.randian.car.R, while the layout itself is inflated from
      // shop.randian.R. Each lookup works only if its constant equals an ID actually set in that
      // inflated layout.
      id = shop.randian.car.R.id.card_num;
      LinearLayout cardNum = rootView.findViewById(id);
      if (cardNum == null) {
        missingId = "cardNum";
        break missingId;
      }

      id = shop.randian.car.R.id.et_money;
      // findViewById searches the root and its descendants, and the result takes the variable's
      // type. A view with this ID that is not an EditText therefore throws ClassCastException
      // rather than failing the null check.
      EditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        missingId = "etMoney";
        break missingId;
      }

      id = shop.randian.car.R.id.et_note;
      EditText etNote = rootView.findViewById(id);
      if (etNote == null) {
        missingId = "etNote";
        break missingId;
      }

      id = shop.randian.car.R.id.ll_accbox;
      LinearLayout llAccbox = rootView.findViewById(id);
      if (llAccbox == null) {
        missingId = "llAccbox";
        break missingId;
      }

      id = shop.randian.car.R.id.ll_card;
      RelativeLayout llCard = rootView.findViewById(id);
      if (llCard == null) {
        missingId = "llCard";
        break missingId;
      }

      id = shop.randian.car.R.id.ll_cardbox;
      LinearLayout llCardbox = rootView.findViewById(id);
      if (llCardbox == null) {
        missingId = "llCardbox";
        break missingId;
      }

      id = shop.randian.car.R.id.ll_cardtwo;
      RelativeLayout llCardtwo = rootView.findViewById(id);
      if (llCardtwo == null) {
        missingId = "llCardtwo";
        break missingId;
      }

      id = shop.randian.car.R.id.ll_project;
      LinearLayout llProject = rootView.findViewById(id);
      if (llProject == null) {
        missingId = "llProject";
        break missingId;
      }

      id = shop.randian.car.R.id.ll_projectbox;
      LinearLayout llProjectbox = rootView.findViewById(id);
      if (llProjectbox == null) {
        missingId = "llProjectbox";
        break missingId;
      }

      id = shop.randian.car.R.id.ll_settlemode;
      LinearLayout llSettlemode = rootView.findViewById(id);
      if (llSettlemode == null) {
        missingId = "llSettlemode";
        break missingId;
      }

      id = shop.randian.car.R.id.ll_settletype;
      RelativeLayout llSettletype = rootView.findViewById(id);
      if (llSettletype == null) {
        missingId = "llSettletype";
        break missingId;
      }

      id = shop.randian.car.R.id.ll_tjbox;
      LinearLayout llTjbox = rootView.findViewById(id);
      if (llTjbox == null) {
        missingId = "llTjbox";
        break missingId;
      }

      id = shop.randian.car.R.id.ll_tjboxtwo;
      LinearLayout llTjboxtwo = rootView.findViewById(id);
      if (llTjboxtwo == null) {
        missingId = "llTjboxtwo";
        break missingId;
      }

      id = shop.randian.car.R.id.rl_play;
      RelativeLayout rlPlay = rootView.findViewById(id);
      if (rlPlay == null) {
        missingId = "rlPlay";
        break missingId;
      }

      id = shop.randian.car.R.id.rl_vipname;
      RelativeLayout rlVipname = rootView.findViewById(id);
      if (rlVipname == null) {
        missingId = "rlVipname";
        break missingId;
      }

      id = shop.randian.car.R.id.select_card;
      RelativeLayout selectCard = rootView.findViewById(id);
      if (selectCard == null) {
        missingId = "selectCard";
        break missingId;
      }

      // toolbar, tv and tv_menuname are read from shop.randian.R rather than shop.randian.car.R.
      // The lookup still succeeds only if the constant from that class matches an ID in the
      // inflated layout.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      // The field named tv is bound to the view with ID tv and must be a TextView, like every
      // field from here to the end.
      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        missingId = "tv";
        break missingId;
      }

      id = shop.randian.car.R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        missingId = "tvAdd";
        break missingId;
      }

      id = shop.randian.car.R.id.tv_allmoney;
      TextView tvAllmoney = rootView.findViewById(id);
      if (tvAllmoney == null) {
        missingId = "tvAllmoney";
        break missingId;
      }

      id = shop.randian.car.R.id.tv_bonus;
      TextView tvBonus = rootView.findViewById(id);
      if (tvBonus == null) {
        missingId = "tvBonus";
        break missingId;
      }

      id = shop.randian.car.R.id.tv_cardname;
      TextView tvCardname = rootView.findViewById(id);
      if (tvCardname == null) {
        missingId = "tvCardname";
        break missingId;
      }

      id = shop.randian.car.R.id.tv_cardnum;
      TextView tvCardnum = rootView.findViewById(id);
      if (tvCardnum == null) {
        missingId = "tvCardnum";
        break missingId;
      }

      id = shop.randian.car.R.id.tv_coupon;
      TextView tvCoupon = rootView.findViewById(id);
      if (tvCoupon == null) {
        missingId = "tvCoupon";
        break missingId;
      }

      id = shop.randian.car.R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        missingId = "tvDiscount";
        break missingId;
      }

      id = shop.randian.car.R.id.tv_discountname;
      TextView tvDiscountname = rootView.findViewById(id);
      if (tvDiscountname == null) {
        missingId = "tvDiscountname";
        break missingId;
      }

      id = shop.randian.car.R.id.tv_entry;
      TextView tvEntry = rootView.findViewById(id);
      if (tvEntry == null) {
        missingId = "tvEntry";
        break missingId;
      }

      // tv_menuname is the third ID taken from shop.randian.R instead of shop.randian.car.R.
      id = R.id.tv_menuname;
      TextView tvMenuname = rootView.findViewById(id);
      if (tvMenuname == null) {
        missingId = "tvMenuname";
        break missingId;
      }

      id = shop.randian.car.R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        missingId = "tvMobile";
        break missingId;
      }

      id = shop.randian.car.R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        missingId = "tvMoney";
        break missingId;
      }

      id = shop.randian.car.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      id = shop.randian.car.R.id.tv_paymode;
      TextView tvPaymode = rootView.findViewById(id);
      if (tvPaymode == null) {
        missingId = "tvPaymode";
        break missingId;
      }

      id = shop.randian.car.R.id.tv_projectnum;
      TextView tvProjectnum = rootView.findViewById(id);
      if (tvProjectnum == null) {
        missingId = "tvProjectnum";
        break missingId;
      }

      id = shop.randian.car.R.id.tv_reduce;
      TextView tvReduce = rootView.findViewById(id);
      if (tvReduce == null) {
        missingId = "tvReduce";
        break missingId;
      }

      id = shop.randian.car.R.id.tv_settle;
      TextView tvSettle = rootView.findViewById(id);
      if (tvSettle == null) {
        missingId = "tvSettle";
        break missingId;
      }

      id = shop.randian.car.R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        missingId = "tvState";
        break missingId;
      }

      id = shop.randian.car.R.id.tv_surplusnum;
      TextView tvSurplusnum = rootView.findViewById(id);
      if (tvSurplusnum == null) {
        missingId = "tvSurplusnum";
        break missingId;
      }

      // Last lookup. Getting past it means all thirty-eight views were found, in the order the
      // fields are declared, so the constructor below receives no nulls.
      id = shop.randian.car.R.id.tv_usagenum;
      TextView tvUsagenum = rootView.findViewById(id);
      if (tvUsagenum == null) {
        missingId = "tvUsagenum";
        break missingId;
      }

      // The root is cast only after all lookups pass, so a layout whose top element is not a
      // LinearLayout clears every check and then throws ClassCastException here.
      return new FragmentSettleaccountsBinding((LinearLayout) rootView, cardNum, etMoney, etNote,
          llAccbox, llCard, llCardbox, llCardtwo, llProject, llProjectbox, llSettlemode,
          llSettletype, llTjbox, llTjboxtwo, rlPlay, rlVipname, selectCard, toolbar, tv, tvAdd,
          tvAllmoney, tvBonus, tvCardname, tvCardnum, tvCoupon, tvDiscount, tvDiscountname, tvEntry,
          tvMenuname, tvMobile, tvMoney, tvName, tvPaymode, tvProjectnum, tvReduce, tvSettle,
          tvState, tvSurplusnum, tvUsagenum);
    }
    // Example: if the layout has no view with ID tv_coupon, the twenty-three lookups before it
    // succeed and the next returns null. missingId becomes "tvCoupon" and the exception reads
    // "Missing required view with ID: tvCoupon"; the numeric ID in id is not part of the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
