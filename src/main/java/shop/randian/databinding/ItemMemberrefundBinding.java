/*
 * Gives typed access to the item_memberrefund layout, a LinearLayout root containing three
 * LinearLayout sections and thirteen TextViews. Callers obtain an instance from inflate, which
 * builds the tree and passes it to bind, or call bind directly on a view that already holds this
 * layout. bind checks sixteen ids in order and reaches the private constructor only if all are
 * found, so every public field refers to a real view for the life of the instance.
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

public final class ItemMemberrefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final TextView tvAchievement;

  @NonNull
  public final TextView tvAchievementback;

  @NonNull
  public final TextView tvCommissionback;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvPaymoney;

  @NonNull
  public final TextView tvStaff;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTwo;

  /**
   * Argument order must match field order; thirteen parameters are TextView, so swapping two still
   * compiles but would bind, say, tvAchievement to the view meant for tvAchievementback.
   */
  private ItemMemberrefundBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNote,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llTwo, @NonNull TextView tvAchievement,
      @NonNull TextView tvAchievementback, @NonNull TextView tvCommissionback,
      @NonNull TextView tvDate, @NonNull TextView tvMode, @NonNull TextView tvMoney,
      @NonNull TextView tvNote, @NonNull TextView tvOne, @NonNull TextView tvOperation,
      @NonNull TextView tvPaymoney, @NonNull TextView tvStaff, @NonNull TextView tvTime,
      @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.llNote = llNote;
    this.llOne = llOne;
    this.llTwo = llTwo;
    this.tvAchievement = tvAchievement;
    this.tvAchievementback = tvAchievementback;
    this.tvCommissionback = tvCommissionback;
    this.tvDate = tvDate;
    this.tvMode = tvMode;
    this.tvMoney = tvMoney;
    this.tvNote = tvNote;
    this.tvOne = tvOne;
    this.tvOperation = tvOperation;
    this.tvPaymoney = tvPaymoney;
    this.tvStaff = tvStaff;
    this.tvTime = tvTime;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberrefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent: no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberrefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root, which bind needs as its
    // LinearLayout; were it true, the returned view would be the parent instead. parent must be
    // non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_memberrefund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on any view already inflated from item_memberrefund, resolving its children
   * again without inflating anything.
   */
  @NonNull
  public static ItemMemberrefundBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingName;
    // A failed lookup breaks out with missingName holding the field just tried; if ll_two is
    // absent, llNote and llOne pass, the exception names llTwo, and no later id is checked.
    missingId: {
      missingName = "llNote";
      LinearLayout llNote = rootView.findViewById(R.id.ll_note);
      if (llNote == null) {
        break missingId;
      }

      missingName = "llOne";
      LinearLayout llOne = rootView.findViewById(R.id.ll_one);
      if (llOne == null) {
        break missingId;
      }

      missingName = "llTwo";
      LinearLayout llTwo = rootView.findViewById(R.id.ll_two);
      if (llTwo == null) {
        break missingId;
      }

      missingName = "tvAchievement";
      TextView tvAchievement = rootView.findViewById(R.id.tv_achievement);
      if (tvAchievement == null) {
        break missingId;
      }

      missingName = "tvAchievementback";
      TextView tvAchievementback = rootView.findViewById(R.id.tv_achievementback);
      if (tvAchievementback == null) {
        break missingId;
      }

      missingName = "tvCommissionback";
      TextView tvCommissionback = rootView.findViewById(R.id.tv_commissionback);
      if (tvCommissionback == null) {
        break missingId;
      }

      missingName = "tvDate";
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      missingName = "tvMode";
      TextView tvMode = rootView.findViewById(R.id.tv_mode);
      if (tvMode == null) {
        break missingId;
      }

      missingName = "tvMoney";
      // tvMoney and tvTime are looked up with ids from shop.randian.car.R, the others with ids
      // from shop.randian.R; each found view must carry exactly that id.
      TextView tvMoney = rootView.findViewById(shop.randian.car.R.id.tv_money);
      if (tvMoney == null) {
        break missingId;
      }

      missingName = "tvNote";
      TextView tvNote = rootView.findViewById(R.id.tv_note);
      if (tvNote == null) {
        break missingId;
      }

      missingName = "tvOne";
      TextView tvOne = rootView.findViewById(R.id.tv_one);
      if (tvOne == null) {
        break missingId;
      }

      missingName = "tvOperation";
      TextView tvOperation = rootView.findViewById(R.id.tv_operation);
      if (tvOperation == null) {
        break missingId;
      }

      missingName = "tvPaymoney";
      TextView tvPaymoney = rootView.findViewById(R.id.tv_paymoney);
      if (tvPaymoney == null) {
        break missingId;
      }

      missingName = "tvStaff";
      TextView tvStaff = rootView.findViewById(R.id.tv_staff);
      if (tvStaff == null) {
        break missingId;
      }

      missingName = "tvTime";
      TextView tvTime = rootView.findViewById(shop.randian.car.R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      missingName = "tvTwo";
      TextView tvTwo = rootView.findViewById(R.id.tv_two);
      if (tvTwo == null) {
        break missingId;
      }

      // Casting requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException after all sixteen lookups succeed.
      return new ItemMemberrefundBinding((LinearLayout) rootView, llNote, llOne, llTwo,
          tvAchievement, tvAchievementback, tvCommissionback, tvDate, tvMode, tvMoney, tvNote,
          tvOne, tvOperation, tvPaymoney, tvStaff, tvTime, tvTwo);
    }
    // Only a break reaches this throw; the message is the fixed prefix plus the recorded field
    // name, such as Missing required view with ID: tvStaff.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
