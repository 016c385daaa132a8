/*
 * A single shared click listener whose onClick ignores the view and performs no work.
 */
package shop.randian.fragment

import android.view.View

object SettleAccountsSettlemodeClickListener : View.OnClickListener{
    override fun onClick(v: View?) {
    }

}
