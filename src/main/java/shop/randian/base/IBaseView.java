package shop.randian.base;

import android.os.Bundle;
import android.view.View;

/**
 * The steps BaseActivity and BaseFragment run: initData, then initView with the content view, then
 * doBusiness; debounced clicks go to onDebouncingClick. Java, so that overrides may take the views
 * as nullable or not.
 */
public interface IBaseView {
    void initView(Bundle savedInstanceState, View contentView);

    default void initData(Bundle bundle) {
    }

    default void doBusiness() {
    }

    default void onDebouncingClick(View view) {
    }
}
