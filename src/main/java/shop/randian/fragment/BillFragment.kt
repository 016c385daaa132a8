/*
 * Shows a paged, pull-to-refresh list of bills that can be searched by keyword or narrowed by
 * date, type and status filters, and lets the user delete, refund or open a bill. Every reload
 * goes through onRefresh, which sets page to 1 and calls getData. Scrolling to the last row raises
 * page and calls getData again, and getData replaces or appends the adapter's rows depending on
 * page. Which query is sent depends on whether the filter bar or the search bar is showing, and
 * the back button toggles between them. The three filter popups share one popupwindow and
 * dialogAdapter field, and each pick writes its id into bill_addtime, bill_type or bill_status
 * before reloading. Delete and refund are confirmed in a ConfirmDialog, posted with the row's
 * bill_id, and on code 0 change that row in the adapter.
 */
package shop.randian.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.we.swipe.helper.WeSwipe

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.KeyboardUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response

import es.dmoral.toasty.Toasty

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

import shop.randian.R
import shop.randian.adapter.bill.BillAdapter
import shop.randian.adapter.member.DialogAdapter
import shop.randian.base.BaseImmersionFragment
import shop.randian.bean.HttpParamsBean
import shop.randian.bean.head.ResultHead
import shop.randian.bean.member.DateBean
import shop.randian.bean.member.MemberBillBean
import shop.randian.databinding.FragmentBillBinding
import shop.randian.event.SwitchEvent
import shop.randian.view.ConfirmDialog

/**
 * Acts as its own pull-to-refresh listener and as the adapter's row callback, so delete, refund
 * and open clicks arrive here as adapter positions.
 */
class BillFragment : BaseImmersionFragment<FragmentBillBinding>(), SwipeRefreshLayout.OnRefreshListener,
    BillAdapter.DeletedItemListener {
    /**
     * Created in initView; because it is lateinit, reading it before initView runs throws.
     */
    lateinit var adapter: BillAdapter
    var dialogAdapter: DialogAdapter? = null
    /**
     * Holds whichever filter popup was built last; filterDate, filterType and filterStatus each
     * overwrite it, so only the newest popup can be dismissed through it.
     */
    var popupwindow: PopupWindow? = null
    /**
     * The three filter ids start at 0, the 不限 option, and are sent only while the filter bar is
     * visible.
     */
    var bill_addtime = 0
    var bill_status = 0
    var bill_type = 0
    val TAG: String = BillFragment::class.java.getSimpleName()
    /**
     * Reloads each time the fragment becomes visible, but only once mRootView exists, so a
     * visibility hint that arrives before the view is built loads nothing.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (mRootView != null) {
            if (isVisibleToUser) {
                onRefresh()
            }
        }
    }

    /**
     * Single entry point for every reload: pull-down, the search key, a filter pick, clearing the
     * keyword and switching modes all come here. Setting page to 1 makes getData replace the list
     * rather than append to it.
     */
    override fun onRefresh() {
        KeyboardUtils.hideSoftInput(mActivity)
        page = 1
        getData()
    }

    override fun initView(savedInstanceState: Bundle?, view: View?) {
        mBinding.swipeRefreshLayout.setColorSchemeColors(
            Color.RED, Color.BLUE, Color.GREEN
        )
        mBinding.swipeRefreshLayout.setOnRefreshListener(this)
        // Only the keyboard's search action reloads; returning false for any other action leaves
        // it to the default handling.
        mBinding.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onRefresh()
                return@OnEditorActionListener true
            }
            false
        })
        val layoutManager = LinearLayoutManager(context)
        mBinding.rlvData.setLayoutManager(layoutManager)
        adapter = BillAdapter(context)
        adapter.setDeleteItemListener(this)
        mBinding.rlvData.setAdapter(adapter)
        // The same WeSwipe instance that is attached to the list is handed to the adapter.
        val weSwipe = WeSwipe.attach(mBinding.rlvData).setType(2)
        adapter.setWeSwipe(weSwipe)
        mBinding.rlvData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Paging rule: load the next page once the last visible row is the last item. For
                // example, with 10 items a last visible index of 9 gives 9 + 1 == 10, which
                // requests page 2. canLoadMore is the only guard, so it is cleared while a page is
                // on its way (the answer sets it again) and when a short page arrives.
                val lastItem: Int = layoutManager.findLastVisibleItemPosition() //获取recyclerview显示的最后一个item
                Log.d(TAG, "${lastItem}--${adapter.getItemCount()}")
                if (canLoadMore && lastItem + 1 == adapter.getItemCount()) { //如果最后的item+1等于总的数量说明要加载更多
                    canLoadMore = false
                    page++
                    getData()
                }
            }
        })
        // Clicks on these five views are handled in onDebouncingClick below.
        applyDebouncingClickListener(
            mBinding.llBack,
            mBinding.ivClose,
            mBinding.llTime,
            mBinding.llType,
            mBinding.llState
        )
    }

    /**
     * Page number sent to the server; 1 replaces the adapter's rows, and any higher page appends
     * to them.
     */
    var page = 1
    /**
     * Cleared while a next page is on its way and when a page returns fewer than 10 rows. onRefresh
     * does not reset it; a full page sets it back to true.
     */
    var canLoadMore = true
    /**
     * Filled by newInstance rather than initView, so a fragment created without newInstance shows
     * empty filter popups.
     */
    var datelist = ArrayList<DateBean>()
    /**
     * Builds a new date popup on each call and stores it in popupwindow; the caller shows it right
     * afterwards, so this must run before popupwindow is used.
     */
    fun filterDate() {
        val view = layoutInflater.inflate(R.layout.dialog_list, null, false)
        popupwindow = PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        popupwindow?.setBackgroundDrawable(BitmapDrawable())
        val view1 = view.findViewById<View>(R.id.view)
        // Alpha 90 of 255 leaves the overlay below the list partly see-through. Tapping it closes
        // the popup and only resets the header, leaving bill_addtime unchanged.
        view1.background.alpha = 90
        view1.setOnClickListener {
            mBinding.tvTime.setTextColor(Color.parseColor("#333333"))
            mBinding.ivTime.setImageResource(R.mipmap.down)
            popupwindow!!.dismiss()
        }
        val rv = view.findViewById<RecyclerView>(R.id.rlv_data)
        val manager = GridLayoutManager(context, 1)
        manager.orientation = LinearLayoutManager.VERTICAL
        rv.layoutManager = manager
        dialogAdapter = DialogAdapter(this@BillFragment.context, datelist, bill_addtime)
        rv.adapter = dialogAdapter
        // A pick stores the option's id, shows its name in the header, restores the header's idle
        // look and reloads from page 1 before closing the popup.
        dialogAdapter!!.setOnItemClickListener { view, bean ->
            bill_addtime = bean!!.id
            mBinding.tvTime.text = bean.name
            mBinding.tvTime.setTextColor(Color.parseColor("#333333"))
            mBinding.ivTime.setImageResource(R.mipmap.down)
            onRefresh()
            popupwindow!!.dismiss()
        }
    }

    val typeList = ArrayList<DateBean>()
    /**
     * Same flow as filterDate, applied to typeList, bill_type and the type header.
     */
    fun filterType() {
        val view = layoutInflater.inflate(R.layout.dialog_list, null, false)
        popupwindow = PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        popupwindow?.setBackgroundDrawable(BitmapDrawable())
        val view1 = view.findViewById<View>(R.id.view)
        view1.background.alpha = 90
        view1.setOnClickListener {
            mBinding.tvType.setTextColor(Color.parseColor("#333333"))
            mBinding.ivType.setImageResource(R.mipmap.down)
            popupwindow!!.dismiss()
        }
        val rv = view.findViewById<RecyclerView>(R.id.rlv_data)
        val manager = GridLayoutManager(context, 1)
        manager.orientation = LinearLayoutManager.VERTICAL
        rv.layoutManager = manager
        dialogAdapter = DialogAdapter(this@BillFragment.context, typeList, bill_type)
        rv.adapter = dialogAdapter
        dialogAdapter!!.setOnItemClickListener { view, bean ->
            bill_type = bean!!.id
            mBinding.tvType.text = bean.name
            mBinding.tvType.setTextColor(Color.parseColor("#333333"))
            mBinding.ivType.setImageResource(R.mipmap.down)
            onRefresh()
            popupwindow!!.dismiss()
        }
    }

    val statusList = ArrayList<DateBean>()
    /**
     * Same flow as filterDate, applied to statusList, bill_status and the state header.
     */
    fun filterStatus() {
        val view = layoutInflater.inflate(R.layout.dialog_list, null, false)
        popupwindow = PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        popupwindow?.setBackgroundDrawable(BitmapDrawable())
        val view1 = view.findViewById<View>(R.id.view)
        view1.background.alpha = 90
        view1.setOnClickListener {
            mBinding.tvState.setTextColor(Color.parseColor("#333333"))
            mBinding.ivState.setImageResource(R.mipmap.down)
            popupwindow!!.dismiss()
        }
        val rv = view.findViewById<RecyclerView>(R.id.rlv_data)
        val manager = GridLayoutManager(context, 1)
        manager.orientation = LinearLayoutManager.VERTICAL
        rv.layoutManager = manager
        dialogAdapter = DialogAdapter(this@BillFragment.context, statusList, bill_status)
        rv.adapter = dialogAdapter
        dialogAdapter!!.setOnItemClickListener { view, bean ->
            bill_status = bean!!.id
            mBinding.tvState.text = bean.name
            mBinding.tvState.setTextColor(Color.parseColor("#333333"))
            mBinding.ivState.setImageResource(R.mipmap.down)
            onRefresh()
            popupwindow!!.dismiss()
        }
    }

    /**
     * Requests one page of 10 rows. Filter mode sends the three filter ids and no keyword, while
     * search mode sends only bill_key, so the two kinds of query are never mixed.
     */
    private fun getData() {
        val params = HttpParams()
        params.put("page", page)
        params.put("rows", 10)
        if (mBinding.llBtndiv.visibility == View.VISIBLE) {
            params.put("bill_addtime", bill_addtime)
            params.put("bill_type", bill_type)
            params.put("bill_status", bill_status)
        } else {
            params.put("bill_key", mBinding.etSearch.text.toString())
        }
        // The shared parameters from HttpParamsBean are added first, then this page's own.
        OkGo.post<String>("https://api.store.example/api/bill/getlist").params(HttpParamsBean.params()).params(params).execute(object :
            StringCallback() {
            override fun onSuccess(response: Response<String>) {
                val result = JSON.parseObject(response.body(), ResultHead::class.java)
                // The list changes only when code is 0 and the data string is non-empty; any other
                // answer leaves the rows as they are.
                if (result.code == 0 && result.data != null && result.data.length > 0) {
                    Log.d(TAG, result.data)
                    val data = JSON.parseObject(result.data, MemberBillBean::class.java)
                    // On page 1 an empty result swaps the list for the empty view, and a non-empty
                    // one replaces the adapter's rows. For example, 7 rows sets canLoadMore to
                    // false, while 10 rows keeps it true.
                    if (page == 1) {
                        if (data.list == null || data.list.size == 0) {
                            mBinding.llDatanull.visibility = View.VISIBLE
                            mBinding.swipeRefreshLayout.visibility = View.GONE
                            canLoadMore = false
                        } else {
                            mBinding.llDatanull.visibility = View.GONE
                            mBinding.swipeRefreshLayout.visibility = View.VISIBLE
                            canLoadMore = data.list.size >= 10
                            adapter.setList(data.list)
                        }
                    } else {
                        // A null list on a later page is treated as empty, so the size checks
                        // below can run on it.
                        if (data.list == null) data.list = ArrayList()
                        canLoadMore = data.list.size >= 10
                        // A short but non-empty later page marks its last row with fla. An empty or
                        // missing later page only stops paging and adds nothing.
                        if (data.list.size < 10 && data.list.size > 0) {
                            data.list[data.list.size - 1].fla = true
                        }
                        adapter.addList(data.list)
                    }
                } else {
                    // Only code 100 shows the server's message; other non-zero codes and empty
                    // data give the user no feedback.
                    if (result.code == 100) {
                        Toasty.normal(mActivity, result.msg).show()
                    }
                }
            }

            override fun onError(response: Response<String>) {
                super.onError(response)
            }

            // OkGo calls this after both success and error, so the refresh spinner stops in either
            // case.
            override fun onFinish() {
                super.onFinish()
                mBinding.swipeRefreshLayout.isRefreshing = false
            }
        })
    }

    /**
     * Every click first closes the open popup and resets all three headers, because popupwindow
     * may belong to any of the filters. popupwindow stays non-null after dismiss, so this reset
     * also runs on every later click.
     */
    override fun onDebouncingClick(v: View?) {
        if (popupwindow != null) {
            mBinding.tvTime.setTextColor(Color.parseColor("#333333"))
            mBinding.ivTime.setImageResource(R.mipmap.down)
            mBinding.tvType.setTextColor(Color.parseColor("#333333"))
            mBinding.ivType.setImageResource(R.mipmap.down)
            mBinding.tvState.setTextColor(Color.parseColor("#333333"))
            mBinding.ivState.setImageResource(R.mipmap.down)
            popupwindow!!.dismiss()
        }
        when (v?.id) {
            // Toggles between the filter bar and the search bar, clears the keyword and reloads,
            // so the query of the newly shown mode is used at once.
            R.id.ll_back -> {
                if (mBinding.llBtndiv.visibility == View.VISIBLE) {
                    mBinding.rlSearch.visibility = View.VISIBLE
                    mBinding.tvLeft.visibility = View.VISIBLE
                    mBinding.llBtndiv.visibility = View.GONE
                    mBinding.ivLeft.visibility = View.GONE
                } else {
                    mBinding.rlSearch.visibility = View.GONE
                    mBinding.tvLeft.visibility = View.GONE
                    mBinding.llBtndiv.visibility = View.VISIBLE
                    mBinding.ivLeft.visibility = View.VISIBLE
                }
                mBinding.etSearch.setText("")
                onRefresh()
            }
            // Clears the keyword and reloads without it.
            R.id.iv_close -> {
                mBinding.etSearch.setText("")
                onRefresh()
            }
            // Highlights the header, builds the popup and then shows it under the header.
            // filterDate must come first because it is what sets popupwindow.
            R.id.ll_time -> {
                mBinding.tvTime.setTextColor(Color.parseColor("#6666FF"))
                mBinding.ivTime.setImageResource(R.mipmap.downtwo)
                //时间筛选
                filterDate()
                popupwindow!!.showAsDropDown(mBinding.llTime, 0, 0, Gravity.CENTER)
            }
            R.id.ll_type -> {
                mBinding.tvType.setTextColor(Color.parseColor("#6666FF"))
                mBinding.ivType.setImageResource(R.mipmap.downtwo)
                filterType()
                popupwindow!!.showAsDropDown(mBinding.llType, 0, 0, Gravity.CENTER)
            }
            R.id.ll_state -> {
                mBinding.tvState.setTextColor(Color.parseColor("#6666FF"))
                mBinding.ivState.setImageResource(R.mipmap.downtwo)
                filterStatus()
                popupwindow!!.showAsDropDown(mBinding.llState, 0, 0, Gravity.CENTER)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Chooses the endpoint and warning text by the row's bill_status. Status 0 and status 2 both
     * post to delete_bill with different messages, and any other value, null included, posts to
     * del_bills with the longer warning.
     */
    override fun onDeleteClick(position: Int) {
        if (adapter.getData()[position].bill_status != null && adapter.getData()[position].bill_status == 0) {
            //挂单删除
            val confirmDialog: ConfirmDialog =
                ConfirmDialog(mActivity, ConfirmDialog.OnClickListener
                { v: Dialog? -> delete(position, "https://api.store.example/api/bill/delete_bill") })
            confirmDialog.setTitle("提示")
            confirmDialog.setContent("确定要删除该挂单吗？")
            confirmDialog.setPositiveButton("确定")
            confirmDialog.setNegativeButton("取消")
            confirmDialog.show()
        } else if (adapter.getData()[position].bill_status != null && adapter.getData()[position].bill_status == 2) {
            val confirmDialog =
                ConfirmDialog(mActivity, ConfirmDialog.OnClickListener
                { v: Dialog? -> delete(position, "https://api.store.example/api/bill/delete_bill") })
            confirmDialog.setTitle("提示")
            confirmDialog.setContent("确定要删除该账单吗？")
            confirmDialog.setPositiveButton("确定")
            confirmDialog.setNegativeButton("取消")
            confirmDialog.show()
        } else {
            val confirmDialog =
                ConfirmDialog(mActivity, ConfirmDialog.OnClickListener
                { v: Dialog? -> delete(position, "https://api.store.example/api/bill/del_bills") })
            confirmDialog.setTitle("提示")
            confirmDialog.setContent("账单删除后将查询不到记录，同时结账金额、次卡消耗、员工业绩提成将退回。确定要删除该账单吗？")
            confirmDialog.setPositiveButton("确定")
            confirmDialog.setNegativeButton("取消")
            confirmDialog.show()
        }
    }

    /**
     * The refund is confirmed in a dialog first; refundBill then posts the row's bill_id.
     */
    override fun onRefundClick(position: Int) {
        val confirmDialog = ConfirmDialog(mActivity, ConfirmDialog.OnClickListener {
            refundBill(position)
        })
        confirmDialog.setTitle("提示")
        confirmDialog.setContent("退款后结账金额、次卡消耗、员工业绩提成将退回。确定要退款吗？")
        confirmDialog.setPositiveButton("确定")
        confirmDialog.setNegativeButton("取消")
        confirmDialog.show()
    }

    /**
     * Opening a bill is handed off by posting a SwitchEvent carrying the row's bill id to the
     * default EventBus.
     */
    override fun onBillClick(position: Int) {
        EventBus.getDefault().post(SwitchEvent(0, null, adapter.getData()[position].getBill_id()))
    }

    /**
     * The url is chosen by onDeleteClick according to bill status. The message is toasted for any
     * result, but the row is removed only on code 0.
     */
    private fun delete(position: Int, url: String) {
        // bill_id is read when the request is built, and the same position is used again on
        // success to remove the row.
        OkGo.post<String>(url).params(HttpParamsBean.params())
            .params("bill_id", adapter.getData()[position].getBill_id()).execute(object :
                StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    val result = JSON.parseObject(response.body(), ResultHead::class.java)
                    context?.let { Toasty.normal(it, result.msg).show() }
                    if (result.code == 0) {
                        adapter.removeDataByPosition(position)
                    }
                }

                override fun onError(response: Response<String>) {
                    super.onError(response)
                }
            })
    }

    /**
     * On code 0 the adapter's updDataByPosition is called with 2 for that row instead of reloading
     * the list. The server's message is toasted whatever the result.
     */
    private fun refundBill(position: Int) {
        OkGo.post<String>("https://api.store.example/api/bill/refund_bills").params(HttpParamsBean.params())
            .params("bill_id", adapter.getData()[position].getBill_id()).execute(object :
                StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    val result = JSON.parseObject(response.body(), ResultHead::class.java)
                    context?.let { Toasty.normal(it, result.msg).show() }
                    if (result.code == 0) {
                        adapter.updDataByPosition(position, 2)
                    }
                }

                override fun onError(response: Response<String>) {
                    super.onError(response)
                }
            })
    }

    /**
     * Builds the filter option lists. Each id is sent unchanged as bill_addtime, bill_type or
     * bill_status. Id 0 ("不限") matches the initial value 0 of bill_addtime, bill_type and
     * bill_status.
     */
    companion object {
        @JvmStatic
        fun newInstance(title: String): BillFragment {
            // The ids in typeList skip numbers (1, 2, 6, 8), so a pick sends the option's id and
            // never its position in the list.
            val fragment = BillFragment()
            fragment.mTitle = title
            fragment.datelist.add(DateBean(0, "不限"))
            fragment.datelist.add(DateBean(1, "今天"))
            fragment.datelist.add(DateBean(2, "昨天"))
            fragment.datelist.add(DateBean(3, "前天"))
            fragment.datelist.add(DateBean(4, "近三天"))
            fragment.datelist.add(DateBean(5, "本月"))
            fragment.datelist.add(DateBean(6, "上月"))
            fragment.typeList.add(DateBean(0, "不限"))
            fragment.typeList.add(DateBean(1, "散客结账"))
            fragment.typeList.add(DateBean(2, "账户结账"))
            fragment.typeList.add(DateBean(6, "次卡结账"))
            fragment.typeList.add(DateBean(8, "储值卡结账"))
            fragment.statusList.add(DateBean(0, "不限"))
            fragment.statusList.add(DateBean(1, "已结账"))
            fragment.statusList.add(DateBean(2, "挂单中"))
            fragment.statusList.add(DateBean(3, "已退款"))
            return fragment
        }
    }
}
