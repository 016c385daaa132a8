/*
 * Gives typed access to the 21 views of the fragment_bill layout under its LinearLayout root.
 * These include a search EditText with a close image and a title text. There are also three
 * name-matched groups (time, type, state), each a LinearLayout, an ImageView and a TextView, plus
 * a SwipeRefreshLayout and a RecyclerView. inflate builds the tree and passes its root to bind,
 * which looks up every child in alphabetical order of field name. bind constructs the binding only
 * when all children are present; a failed lookup ends it with a NullPointerException naming that
 * field. The fields are public and final, so callers read them directly after one bind, with no
 * further lookups.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import shop.randian.R;

public final class FragmentBillBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the given root; inflate always supplies the root of
   * fragment_bill.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBtndiv;

  @NonNull
  public final LinearLayout llDatanull;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rlvData;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMenuname;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * The arguments are positional and many share a type (six ImageViews, six LinearLayouts, five
   * TextViews), so reordering them still compiles but binds the wrong views. The call in bind
   * lists them in this same order.
   */
  private FragmentBillBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView iv, @NonNull ImageView ivClose, @NonNull ImageView ivLeft,
      @NonNull ImageView ivState, @NonNull ImageView ivTime, @NonNull ImageView ivType,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llBtndiv, @NonNull LinearLayout llDatanull,
      @NonNull LinearLayout llState, @NonNull LinearLayout llTime, @NonNull LinearLayout llType,
      @NonNull RelativeLayout rlSearch, @NonNull RecyclerView rlvData,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvLeft,
      @NonNull TextView tvMenuname, @NonNull TextView tvState, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.iv = iv;
    this.ivClose = ivClose;
    this.ivLeft = ivLeft;
    this.ivState = ivState;
    this.ivTime = ivTime;
    this.ivType = ivType;
    this.llBack = llBack;
    this.llBtndiv = llBtndiv;
    this.llDatanull = llDatanull;
    this.llState = llState;
    this.llTime = llTime;
    this.llType = llType;
    this.rlSearch = rlSearch;
    this.rlvData = rlvData;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvLeft = tvLeft;
    this.tvMenuname = tvMenuname;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: with no parent, the root is left unattached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so that the returned view is the layout root, which
    // bind needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_bill, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    // At a break, id still holds the resource id whose lookup failed, while missingId holds the
    // field name placed in the message.
    String missingId;
    missingId: {
      id = shop.randian.car.R.id.et_search;
      // findViewById searches rootView and its descendants; if a view of another class carries
      // this id, the assignment throws ClassCastException rather than being reported through
      // missingId.
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        missingId = "etSearch";
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        missingId = "iv";
        break missingId;
      }

      id = shop.randian.car.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        missingId = "ivClose";
        break missingId;
      }

      id = shop.randian.car.R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        missingId = "ivLeft";
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        missingId = "ivState";
        break missingId;
      }

      id = shop.randian.car.R.id.iv_time;
      ImageView ivTime = rootView.findViewById(id);
      if (ivTime == null) {
        missingId = "ivTime";
        break missingId;
      }

      id = shop.randian.car.R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        missingId = "ivType";
        break missingId;
      }

      id = shop.randian.car.R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        missingId = "llBack";
        break missingId;
      }

      id = shop.randian.car.R.id.ll_btndiv;
      LinearLayout llBtndiv = rootView.findViewById(id);
      if (llBtndiv == null) {
        missingId = "llBtndiv";
        break missingId;
      }

      id = shop.randian.car.R.id.ll_datanull;
      LinearLayout llDatanull = rootView.findViewById(id);
      if (llDatanull == null) {
        missingId = "llDatanull";
        break missingId;
      }

      // If both ll_state and tv_type were absent, the break here would report llState, because the
      // checks follow this fixed order and stop at the first gap.
      id = R.id.ll_state;
      LinearLayout llState = rootView.findViewById(id);
      if (llState == null) {
        missingId = "llState";
        break missingId;
      }

      id = shop.randian.car.R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        missingId = "llTime";
        break missingId;
      }

      id = shop.randian.car.R.id.ll_type;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        missingId = "llType";
        break missingId;
      }

      id = shop.randian.car.R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        missingId = "rlSearch";
        break missingId;
      }

      id = shop.randian.car.R.id.rlv_data;
      // The views under this id and the next must be instances of these androidx classes or their
      // subclasses for the assignments to succeed.
      RecyclerView rlvData = rootView.findViewById(id);
      if (rlvData == null) {
        missingId = "rlvData";
        break missingId;
      }

      id = shop.randian.car.R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        missingId = "swipeRefreshLayout";
        break missingId;
      }

      id = shop.randian.car.R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        missingId = "tvLeft";
        break missingId;
      }

      id = R.id.tv_menuname;
      TextView tvMenuname = rootView.findViewById(id);
      if (tvMenuname == null) {
        missingId = "tvMenuname";
        break missingId;
      }

      id = shop.randian.car.R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        missingId = "tvState";
        break missingId;
      }

      id = shop.randian.car.R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        missingId = "tvTime";
        break missingId;
      }

      id = shop.randian.car.R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        missingId = "tvType";
        break missingId;
      }

      // Reached only when every lookup has succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentBillBinding((LinearLayout) rootView, etSearch, iv, ivClose, ivLeft, ivState,
          ivTime, ivType, llBack, llBtndiv, llDatanull, llState, llTime, llType, rlSearch, rlvData,
          swipeRefreshLayout, tvLeft, tvMenuname, tvState, tvTime, tvType);
    }
    // For example, a layout without et_search fails at the first check with "Missing required view
    // with ID: etSearch".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
