/*
 * Keeps typed references to the five views of the fragment_web layout. inflate loads the layout
 * and passes its root to bind, which finds each view by ID and passes them, with the root, to the
 * private constructor. Construction follows only a complete set of successful lookups, so none of
 * the public fields is ever null.
 */
package shop.randian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.smtt.sdk.WebView;

import shop.randian.R;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pb;

  /**
   * Typed as plain View, so a view of any class with the status_bar_view ID satisfies bind.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The view with ID web_view must be a com.tencent.smtt.sdk.WebView, not an
   * android.webkit.WebView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WebView webView;

  private FragmentWebBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pb,
      @NonNull View statusBarView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.pb = pb;
    this.statusBarView = statusBarView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root reaches bind. A true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    int id;
    String missingId;
    missingId: {
      id = shop.randian.car.R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        missingId = "pb";
        break missingId;
      }

      // status_bar_view and toolbar come from shop.randian.R, while pb, swipe_refresh_layout and
      // web_view come from shop.randian.car.R.
      id = R.id.status_bar_view;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        missingId = "statusBarView";
        break missingId;
      }

      id = shop.randian.car.R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        missingId = "swipeRefreshLayout";
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        missingId = "toolbar";
        break missingId;
      }

      id = shop.randian.car.R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        missingId = "webView";
        break missingId;
      }

      return new FragmentWebBinding((LinearLayout) rootView, pb, statusBarView, swipeRefreshLayout,
          toolbar, webView);
    }
    // Example: with no swipe_refresh_layout ID in the layout, pb and statusBarView are found, the
    // third lookup returns null, and the message ends in "swipeRefreshLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
