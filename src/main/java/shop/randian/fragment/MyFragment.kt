/*
 * Shows a profile-style page: each business pass fetches stats, the menu list and service config
 * from the backend through OkGo, and binds the results to views. The stored founder flag picks the
 * stats request: store revenue for founders, personal commission for everyone else. The fetched
 * state is shared: list backs MineAdapter, while settingUrl and service are filled by responses
 * and read later by the click handlers and the EventBus subscriber. The fragment registers with
 * EventBus in initView and unregisters in onDestroy. Any response with a non-zero code is passed
 * to ErrorCodeUtil and leaves the views unchanged.
 */
package shop.randian.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import shop.randian.R
import shop.randian.activity.WebActivity
import shop.randian.adapter.MineAdapter
import shop.randian.base.BaseImmersionFragment
import shop.randian.bean.CommonResponse
import shop.randian.bean.HttpParamsBean
import shop.randian.bean.MenuBean
import shop.randian.bean.MenuData
import shop.randian.bean.MoneyBean
import shop.randian.bean.ServicerBean
import shop.randian.bean.StaffMoneyBean
import shop.randian.callback.JsonCallback
import shop.randian.databinding.FragmentMyBinding
import shop.randian.event.RefreshEvent
import shop.randian.utils.ErrorCodeUtil
import shop.randian.utils.SPStaticUtils
import shop.randian.view.CallUsPop

class MyFragment : BaseImmersionFragment<FragmentMyBinding>() {

    companion object {
        /**
         * Assigns the title straight to the inherited mTitle field; no arguments Bundle is set.
         */
        @JvmStatic fun newInstance(title: String): MyFragment {
            val fragment = MyFragment()
            fragment.mTitle = title
            return fragment
        }
    }

    /**
     * Created in initView; callbacks use adapter?, so a refresh is skipped while it is still null.
     */
    var adapter: MineAdapter? = null

    /**
     * Null until getConfig succeeds; CallUsPop receives whatever value is current, null included.
     */
    var service: ServicerBean.Service? = null
    /**
     * Only 1 selects store revenue stats; 0 (the default) or any other value selects staff
     * commission stats.
     */
    var isFounder = 0

    /**
     * The same instance is handed to MineAdapter, so getMenu must mutate it in place; reassigning
     * it would leave the adapter showing the old list.
     */
    var list : ArrayList<MenuData> = ArrayList()
    /**
     * Stays empty until getMenu succeeds; the setting click passes it on unchanged.
     */
    var settingUrl =""

    override var statusBarColor = R.color.colorPrimary

    override fun isLazy(): Boolean {
        return true
    }

    override fun initData(bundle: Bundle?) {
        // The flag is read only here, so doBusiness branches on the value loaded at this point.
        isFounder = SPStaticUtils.getInt("staff_isfounder",0)
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        // Required for the dialog subscriber; it is balanced by the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        adapter = MineAdapter(mActivity, list)
        mBinding.rvMenu.layoutManager = LinearLayoutManager(mActivity)
        mBinding.rvMenu.adapter = adapter
        // Clicks on both layouts are routed to onDebouncingClick.
        applyDebouncingClickListener(
            mBinding.llService, mBinding.llSetting)
    }

    /**
     * Fires three independent asynchronous requests whose completion order is not fixed; with
     * isFounder = 1 these are getMoney, getMenu and getConfig.
     */
    override fun doBusiness() {
        if (isFounder == 1) {
            getMoney()
        } else {
            getStaffMoney()
        }
        getMenu()
        getConfig()
    }


    /**
     * Every true hint repeats all three requests, so the data refreshes each time the page becomes
     * visible.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            doBusiness()
        }
    }


    override fun onDebouncingClick(view: View) {
        when (view) {
            mBinding.llService -> {
                // Uses service as it stands at click time; it is null if getConfig has not
                // succeeded yet.
                XPopup.Builder(mActivity)
                    .asCustom(CallUsPop(mActivity, service)).show()
            }

            mBinding.llSetting -> {
                // Opens with an empty URL if the menu has not loaded.
                WebActivity.run(mActivity, settingUrl,"")
            }
        }
    }

    fun getMenu() {
        OkGo.get<CommonResponse<MenuBean>>("https://api.shop-backend.example/api/user/index_founder")
            .params(HttpParamsBean.params())
            .execute(object : JsonCallback<CommonResponse<MenuBean>>(mActivity) {
                override fun onSuccess(response: Response<CommonResponse<MenuBean>>) {
                    val menuBean = response.body().data
                    if (response.body().code == 0) {
                        mBinding.shopName.text = menuBean.shop_name
                        settingUrl = menuBean.setting_url
                        val menuHash = SPStaticUtils.getString("menu_hash")
                        // Reload the menu only when its hash changed or nothing is shown yet
                        if (!menuHash.equals(menuBean.menu_hash)||list.isEmpty()) {
                            // Example: stored "a" and server "b" reloads the list and stores "b";
                            // equal hashes still reload when the list is empty, as on a fresh
                            // fragment.
                            SPStaticUtils.put("menu_hash",menuBean.menu_hash)
                            // Clearing and refilling keeps the adapter's list reference, and
                            // notifyDataSetChanged then redraws every row.
                            list.clear()
                            list.addAll(menuBean.menu)
                            adapter?.notifyDataSetChanged()
                        }
                    } else {
                        ErrorCodeUtil.handleErrorCode(
                            mActivity,
                            response.body().code,
                            response.body().msg
                        )
                    }
                }

                // Only delegates to JsonCallback; the views keep their previous values.
                override fun onError(response: Response<CommonResponse<MenuBean>>) {
                    super.onError(response)
                }
            })
    }

    fun getMoney() {
        OkGo.get<CommonResponse<MoneyBean>>("https://api.shop-backend.example/api/stat/members_revenue_stat")
            .params(HttpParamsBean.params())
            .execute(object : JsonCallback<CommonResponse<MoneyBean>>(mActivity) {
                override fun onSuccess(response: Response<CommonResponse<MoneyBean>>) {
                    val moneyBean = response.body().data
                    if (response.body().code == 0) {
                        // The labels are rewritten on every success because these TextViews are
                        // shared with getStaffMoney, which writes commission labels instead.
                        mBinding.tvToday.text = "今日营收"
                        mBinding.tvYesterdayNow.text = "昨日此时"
                        mBinding.tvYesterday.text = "昨日营收"
                        mBinding.todaypay.text = moneyBean.stat_all_today
                        mBinding.yesterdayNowPay.text = moneyBean.stat_all_yesterday_now
                        mBinding.yesterdaypay.text = moneyBean.stat_all_yesterday

                    } else {
                        ErrorCodeUtil.handleErrorCode(
                            mActivity,
                            response.body().code,
                            response.body().msg
                        )
                    }
                }

                override fun onError(response: Response<CommonResponse<MoneyBean>>) {
                    super.onError(response)
                }
            })
    }

    fun getConfig() {
        OkGo.get<CommonResponse<ServicerBean>>("https://api.shop-backend.example/api/group_config/getinfo")
            .params(HttpParamsBean.params())
            .execute(object : JsonCallback<CommonResponse<ServicerBean>>(mActivity) {
                override fun onSuccess(response: Response<CommonResponse<ServicerBean>>) {
                    val getInfoBean = response.body().data
                    if (response.body().code == 0) {
                        // Kept for later popups opened by a click or by a RefreshEvent.
                        service = getInfoBean.service
                    } else {
                        ErrorCodeUtil.handleErrorCode(
                            mActivity,
                            response.body().code,
                            response.body().msg
                        )
                    }
                }

                override fun onError(response: Response<CommonResponse<ServicerBean>>) {
                    super.onError(response)
                }
            })
    }

    /**
     * Runs on whichever thread posts the event; any RefreshEvent whose title and url are not both
     * "pop" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun dialog(event: RefreshEvent) {
        when {
            "pop" == event.title && "pop" == event.url -> {
                XPopup.Builder(mActivity)
                    .asCustom(CallUsPop(mActivity, service)).show()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Without this call EventBus would keep a reference to the destroyed fragment and could
        // still deliver events to dialog.
        EventBus.getDefault().unregister(this)
    }

    fun getStaffMoney() {
        OkGo.get<CommonResponse<StaffMoneyBean>>("https://api.shop-backend.example/api/stat/members_performance")
            .params(HttpParamsBean.params())
            .params("stat_staff_id", SPStaticUtils.getInt("staff_id",0))
            .execute(object : JsonCallback<CommonResponse<StaffMoneyBean>>(mActivity) {
                override fun onSuccess(response: Response<CommonResponse<StaffMoneyBean>>) {
                    val staffMoneyBean = response.body().data
                    if (response.body().code == 0) {
                        mBinding.tvToday.text = "今日提成"
                        mBinding.tvYesterdayNow.text = "昨日提成"
                        mBinding.tvYesterday.text = "前天提成"
                        mBinding.todaypay.text = staffMoneyBean.stat_bonus_all_today
                        // The values shift by one day compared with the founder view: the middle
                        // field shows yesterday's total and the last field shows the day before
                        // yesterday.
                        mBinding.yesterdayNowPay.text = staffMoneyBean.stat_bonus_all_yesterday
                        mBinding.yesterdaypay.text = staffMoneyBean.stat_bonus_all_before_yesterday
                    } else {
                        ErrorCodeUtil.handleErrorCode(
                            mActivity,
                            response.body().code,
                            response.body().msg
                        )
                    }
                }

                override fun onError(response: Response<CommonResponse<StaffMoneyBean>>) {
                    super.onError(response)
                }
            })

    }
}
