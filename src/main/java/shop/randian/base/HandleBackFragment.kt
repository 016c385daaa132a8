package shop.randian.base

import androidx.viewbinding.ViewBinding

import shop.randian.interfaces.IHandleBack

/**
 * A page that may use the back press itself. When it comes to the front it tells its activity, if
 * that is an IHandleBack, that it is the selected one.
 */
abstract class HandleBackFragment<DB : ViewBinding> : BaseImmersionFragment<DB>() {

    /** True when the page used the back press, for example to go back in its own history. */
    abstract fun onBackPressed(): Boolean

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) (activity as? IHandleBack)?.setSelectedFragment(this)
    }
}
