package shop.randian.interfaces

import shop.randian.base.HandleBackFragment

/**
 * An activity that is told which back-handling fragment is showing.
 */
interface IHandleBack {
    fun setSelectedFragment(selectedFragment: HandleBackFragment<*>)
}
