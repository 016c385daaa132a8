/*
 * Gives typed access to the 24 views of the fragment_member layout under its LinearLayout root. It
 * holds every field of FragmentBillBinding except the three state views. In their place it adds
 * attribution views (image, row, text) and right views (image, RelativeLayout, text). inflate
 * builds the tree and hands its root to bind, which fetches every child in alphabetical order of
 * field name. bind either returns a fully populated binding or throws a NullPointerException
 * naming the first field it could not find. Callers then read the public final fields directly,
 * with no later lookups.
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

public final class FragmentMemberBinding implements ViewBinding {
  /**
   * Typed LinearLayout through the cast in bind; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivAttribution;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llAttribution;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBtndiv;

  @NonNull
  public final LinearLayout llDatanull;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llType;

  /**
   * Unlike the time, type and attribution groups, whose containers are LinearLayouts, the right
   * group's container is a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rlvData;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAttribution;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMenuname;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * There are twenty-five positional arguments, many of a shared type (seven ImageViews, six
   * LinearLayouts, two RelativeLayouts, six TextViews). Swapping two of the same type compiles but
   * binds the wrong views, so keep this order in step with the call in bind.
   */
  private FragmentMemberBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView iv, @NonNull ImageView ivAttribution, @NonNull ImageView ivClose,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull ImageView ivTime,
      @NonNull ImageView ivType, @NonNull LinearLayout llAttribution, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llBtndiv, @NonNull LinearLayout llDatanull, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llType, @NonNull RelativeLayout rlRight, @NonNull RelativeLayout rlSearch,
      @NonNull RecyclerView rlvData, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvAttribution, @NonNull TextView tvLeft, @NonNull TextView tvMenuname,
      @NonNull TextView tvRight, @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.iv = iv;
    this.ivAttribution = ivAttribution;
    this.ivClose = ivClose;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivTime = ivTime;
    this.ivType = ivType;
    this.llAttribution = llAttribution;
    this.llBack = llBack;
    this.llBtndiv = llBtndiv;
    this.llDatanull = llDatanull;
    this.llTime = llTime;
    this.llType = llType;
    this.rlRight = rlRight;
    this.rlSearch = rlSearch;
    this.rlvData = rlvData;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAttribution = tvAttribution;
    this.tvLeft = tvLeft;
    this.tvMenuname = tvMenuname;
    this.tvRight = tvRight;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the root as the return value, so bind gets the layout root; a given
    // parent still shapes the root's layout params before the addView below.
    View root = inflater.inflate(R.layout.fragment_member, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    // When bind throws, id holds the resource id that failed and missingId holds the field name
    // used in the message.
    String missingId;
    missingId: {
      id = shop.randian.car.R.id.et_search;
      // findViewById searches rootView and its descendants; a match of the wrong class throws
      // ClassCastException on this assignment rather than being reported through missingId.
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

      id = shop.randian.car.R.id.iv_attribution;
      ImageView ivAttribution = rootView.findViewById(id);
      if (ivAttribution == null) {
        missingId = "ivAttribution";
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

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        missingId = "ivRight";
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

      // Each attribution view is a separate lookup: a layout with ll_attribution but no
      // iv_attribution has already failed above with "ivAttribution".
      id = shop.randian.car.R.id.ll_attribution;
      LinearLayout llAttribution = rootView.findViewById(id);
      if (llAttribution == null) {
        missingId = "llAttribution";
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

      // If rl_right and tv_type were both missing, this check fires first and the message names
      // rlRight, since the lookups stop at the first gap.
      id = R.id.rl_right;
      RelativeLayout rlRight = rootView.findViewById(id);
      if (rlRight == null) {
        missingId = "rlRight";
        break missingId;
      }

      id = shop.randian.car.R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        missingId = "rlSearch";
        break missingId;
      }

      id = shop.randian.car.R.id.rlv_data;
      RecyclerView rlvData = rootView.findViewById(id);
      if (rlvData == null) {
        missingId = "rlvData";
        break missingId;
      }

      id = shop.randian.car.R.id.swipe_refresh_layout;
      // The view under this id must be a SwipeRefreshLayout or a subclass for the assignment to
      // succeed.
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        missingId = "swipeRefreshLayout";
        break missingId;
      }

      id = shop.randian.car.R.id.tv_attribution;
      TextView tvAttribution = rootView.findViewById(id);
      if (tvAttribution == null) {
        missingId = "tvAttribution";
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

      id = shop.randian.car.R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        missingId = "tvRight";
        break missingId;
      }

      id = shop.randian.car.R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        missingId = "tvTime";
        break missingId;
      }

      id = shop.randian.car.R.id.tv_type;
      // This is the final lookup; getting past it means all 24 child views exist.
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        missingId = "tvType";
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout; otherwise the
      // binding is returned with every field non-null.
      return new FragmentMemberBinding((LinearLayout) rootView, etSearch, iv, ivAttribution,
          ivClose, ivLeft, ivRight, ivTime, ivType, llAttribution, llBack, llBtndiv, llDatanull,
          llTime, llType, rlRight, rlSearch, rlvData, swipeRefreshLayout, tvAttribution, tvLeft,
          tvMenuname, tvRight, tvTime, tvType);
    }
    // For example, a layout lacking et_search fails at the first check with "Missing required view
    // with ID: etSearch".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
