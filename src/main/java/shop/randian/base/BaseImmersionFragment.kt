package shop.randian.base

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.gyf.immersionbar.ImmersionBar

import shop.randian.R

/**
 * A BaseFragment that colours the status bar each time it comes to the front, because the pages of
 * one activity ask for different colours. statusBarColor is a colour resource.
 */
abstract class BaseImmersionFragment<DB : ViewBinding> : BaseFragment<DB>() {
    open var statusBarColor: Int = R.color.colorWhite

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (userVisibleHint) setImmersionBar()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Before the view exists the page is not shown yet; onActivityCreated colours it then.
        if (isVisibleToUser && mRootView != null) setImmersionBar()
    }

    open fun setImmersionBar() {
        // Dark icons only on the white bar, as BaseActivity has them.
        ImmersionBar.with(this)
            .statusBarColor(statusBarColor)
            .statusBarDarkFont(statusBarColor == R.color.colorWhite, 0.2f)
            .fitsSystemWindows(true)
            .init()
    }
}
