/*
 * Shows the app's main screen: four tab pages (pay, bill, member, and a web "mine" page) in a
 * ViewPager driven by a bottom tab bar. initData must fill mTabEntities and mFragments before
 * initView hands them to the tab bar and the pager adapter. Tab taps move the pager, and page
 * changes move the tab bar back, so both stay on the same index. The activity listens on the
 * default EventBus for SwitchEvent from initView until onDestroy. Back presses go through a
 * double-press exit check rather than the fragment back stack.
 */
package shop.randian.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import shop.randian.R
import shop.randian.adapter.ViewPagerAdapter
import shop.randian.base.BaseActivity
import shop.randian.base.HandleBackFragment
import shop.randian.bean.TabEntity
import shop.randian.databinding.ActivityMainBinding
import shop.randian.event.FoodSwitchEvent
import shop.randian.event.SwitchEvent
import shop.randian.fragment.BillFragment
import shop.randian.fragment.MemberFragment
import shop.randian.fragment.SettleAccountsFragment
import shop.randian.fragment.WebFragment
import shop.randian.interfaces.IHandleBack
import shop.randian.utils.SPStaticUtils
import kotlin.system.exitProcess

class MainActivity : BaseActivity<ActivityMainBinding>(),IHandleBack {

    /**
     * Time of the last back press that showed the toast. Starting at 0 puts the first press far
     * outside the two-second window.
     */
    private var exitTime:Long = 0
    /**
     * Set only through setSelectedFragment. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mHandleBackFragment: HandleBackFragment<*>
    /**
     * The array order sets the tab index. Titles, icons and fragments are all read by the same
     * index 0..3.
     */
    val mTitles: Array<String> by lazy {
        arrayOf(
            getString(R.string.tab_pay),
            getString(R.string.tab_bill),
            getString(R.string.tab_member),
            getString(R.string.tab_mine)
        )
    }
    val mIconUnselectIds: IntArray by lazy {
        intArrayOf(
            R.mipmap.tab_pay_unselect,
            R.mipmap.tab_bill_unselect,
            R.mipmap.tab_member_unselect,
            R.mipmap.tab_mine_unselect
        )
    }
    val mIconSelectIds: IntArray by lazy {
        intArrayOf(
            R.mipmap.tab_pay_select,
            R.mipmap.tab_bill_select,
            R.mipmap.tab_member_select,
            R.mipmap.tab_mine_select
        )
    }

    /**
     * These two lists run in parallel: entry i of each must belong to the same tab and pager page.
     */
    var mTabEntities: ArrayList<CustomTabEntity> = ArrayList()
    var mFragments: MutableList<Fragment> = ArrayList()

    override fun initData(savedInstanceState: Bundle?) {
        mTabEntities.add(TabEntity(mTitles[0], mIconSelectIds[0], mIconUnselectIds[0]))
        mFragments.add(SettleAccountsFragment.newInstance(mTitles[0]))
        mTabEntities.add(TabEntity(mTitles[1], mIconSelectIds[1], mIconUnselectIds[1]))
        mFragments.add(BillFragment.newInstance(mTitles[1]))
        mTabEntities.add(TabEntity(mTitles[2], mIconSelectIds[2], mIconUnselectIds[2]))
        mFragments.add(MemberFragment.newInstance(mTitles[2]))
        mTabEntities.add(TabEntity(mTitles[3], mIconSelectIds[3], mIconUnselectIds[3]))
        // Declared as a val and assigned exactly once in whichever branch runs below.
        val url: String


    // founders and staff get different "mine" pages
    if(SPStaticUtils.getInt("staff_isfounder",0) == 1){
        url = "https://api.storefront.example/html5/user/index_founder.html"
    }else{
        url = "https://api.storefront.example/html5/user/index_staff.html"
    }
    // The fourth page is a web page. When no founder flag is stored, the default 0 picks the staff
    // page.
    mFragments.add(WebFragment.newInstance(url, mTitles[3], R.color.colorPrimary))
}



override fun initView(savedInstanceState: Bundle?,contentView:View?) {
    mBinding.tabNav.setTabData(mTabEntities)
    mBinding.tabNav.setOnTabSelectListener(object : OnTabSelectListener {
        override fun onTabSelect(position: Int) {
            // Each selection of tab 0, including a return to it, posts FoodSwitchEvent(0) before
            // the page changes.
            if (position == 0) {
                EventBus.getDefault().post(FoodSwitchEvent(0))
            }
            mBinding.viewPager.currentItem = position

        }

        // Tapping the current tab again does nothing.
        override fun onTabReselect(position: Int) {

        }
    })
    //viewpager加载adapter
    mBinding.viewPager.adapter = ViewPagerAdapter(supportFragmentManager, mFragments)
    // With four pages, a limit of 4 keeps every other page retained, so switching tabs never
    // destroys a page.
    mBinding.viewPager.offscreenPageLimit = mTitles.size
    //viewPager加载监听
    mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(pos: Int, posOffset: Float, posOffsetPixels: Int) {
        }

        // Keeps the tab bar in step when the page changes from code, such as switchViewPager or
        // setViewPagerCurrent.
        override fun onPageSelected(position: Int) {
            mBinding.tabNav.currentTab = position
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    })

    mBinding.viewPager.currentItem = 0
    mBinding.viewPager.setNoScroll(true)
    // Registration is needed for switchViewPager to receive events and is matched by the
    // unregister call in onDestroy.
    EventBus.getDefault().register(this)
}

fun getViewPagerCurrent(): Int {
    return mBinding.viewPager.currentItem
}

fun setViewPagerCurrent(current: Int) {
    mBinding.viewPager.currentItem = current
}


// a second back press within two seconds quits the app
private fun exit() {
    // For example, presses 1500 ms apart give 1500 ≤ 2000, so every activity finishes and the
    // process exits. A gap of 2500 ms shows the toast again and restarts the window.
    if (TimeUtils.getNowMills() - exitTime <= 2000) {
        ActivityUtils.finishAllActivities()
        exitProcess(0)
    } else {
        ToastUtils.showShort("再按一次退出程序")
        exitTime = TimeUtils.getNowMills()
    }
}

/**
 * Never pops the fragment back stack. The entry count is only logged.
 */
override fun onBackPressed() {
    log("onBackPressed:" + (getSupportFragmentManager().backStackEntryCount))
    exit()
}

override fun setSelectedFragment(selectedFragment: HandleBackFragment<*>) {
    mHandleBackFragment = selectedFragment
    log("setSelectedFragment : " + mHandleBackFragment.mTitle)
}

/**
 * POSTING runs the handler on the poster's thread, and it sets currentItem on a view, so events
 * must be posted from the main thread.
 */
@Subscribe(threadMode = ThreadMode.POSTING)
fun switchViewPager(switchEvent: SwitchEvent) {
    mBinding.viewPager.currentItem = switchEvent.page
}

override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
}
}
