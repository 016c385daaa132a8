/*
 * Shows a paged list of shop members in one of two modes: a free-text search, or a filter bar with
 * join date, member rank and assigned staff. Every reload goes through onRefresh, which resets
 * paging and calls getdata. Scrolling to the bottom raises page and calls getdata again; its
 * success handler replaces or appends to the shared list, then loadMoreEnd decides whether more
 * pages may be asked for. The three filter popups are rebuilt on each header tap from lists that
 * initView fills once, and a pick stores its id and reloads. The EventBus registration lasts from
 * initView until onDestroy, so an "addMember" RefreshEvent reloads the list.
 */
package shop.randian.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.KeyboardUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response

import es.dmoral.toasty.Toasty

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.fragment_member.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import shop.randian.AddNewMemberActivity
import shop.randian.R
import shop.randian.activity.member.MemberInfoActivity
import shop.randian.activity.member.MemberRechargeActivity
import shop.randian.activity.member.OpenCardActivity
import shop.randian.adapter.LoadMoreWrapper
import shop.randian.adapter.member.DialogAdapter
import shop.randian.adapter.member.DialogFourAdapter
import shop.randian.adapter.member.DialogTwoAdapter
import shop.randian.adapter.member.MemberAdapter
import shop.randian.base.BaseImmersionFragment
import shop.randian.bean.HttpParamsBean
import shop.randian.bean.head.ResultHead
import shop.randian.bean.member.DateBean
import shop.randian.bean.member.MemberBean
import shop.randian.bean.member.MemberGSBean
import shop.randian.bean.member.MemberGSNmaeListBean
import shop.randian.bean.member.MemberListBean
import shop.randian.bean.member.MemberTypeListBean
import shop.randian.bean.member.MemberTypebean
import shop.randian.databinding.FragmentMemberBinding
import shop.randian.event.RefreshEvent
import shop.randian.event.SwitchEvent
import shop.randian.listener.OnScrollListener

class MemberFragment : BaseImmersionFragment<FragmentMemberBinding>(),
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Log tag for the raw response bodies that the request handlers log.
     */
    val TAG: String = javaClass.simpleName
    override val layoutId = R.layout.fragment_member
    /**
     * Wraps MemberAdapter to add a load-state footer; this wrapper is what the RecyclerView holds,
     * so loadMoreEnd notifies it and not the inner adapter.
     */
    lateinit var mLoadMoreWrapper: LoadMoreWrapper
    lateinit var adapter: MemberAdapter
    /**
     * MemberAdapter gets this same list instance, so getdata changes it in place; the screen shows
     * the change only once loadMoreEnd calls notifyDataSetChanged.
     */
    val list = ArrayList<MemberListBean>()
    /**
     * Gates the scroll listener. loadMoreEnd clears it when a page has fewer than 10 rows or a
     * request fails; onRefresh and every filter pick set it again.
     */
    var canLoadMore = true
    /**
     * One-based page number sent to the server; when a reply arrives while this is 1, the list is
     * replaced rather than appended to.
     */
    var page = 1

    /**
     * Fixed date choices built in initView; the id of the picked entry becomes vip_addtime.
     */
    var dateList = ArrayList<DateBean>()
    /**
     * Starts at 0, the id of the first dateList entry, so the initial state equals that choice.
     */
    var vip_addtime = 0
    var dialogAdapter: DialogAdapter? = null

    /**
     * Rank id sent as vip_rank; 0 matches the entry that gettype puts at the head of
     * memberTypeList.
     */
    var vip_rank = 0
    val memberTypeList = ArrayList<MemberTypeListBean>()
    var dialogTwoAdapter: DialogTwoAdapter? = null

    /**
     * Staff id sent as vip_staff_id; 0 matches the entry that getattribution puts at the head of
     * staffList.
     */
    var vip_staff_id = 0
    val staffList = ArrayList<MemberGSNmaeListBean>()
    var dialogFourAdapter: DialogFourAdapter? = null


    //初始化一个Popupwindow
    var popupwindow: PopupWindow? = null

    /**
     * newInstance sets mTitle, which is declared in the base class, on a fresh fragment.
     */
    companion object {
        @JvmStatic
        fun newInstance(title: String): MemberFragment {
            val fragment = MemberFragment()
            fragment.mTitle = title
            return fragment
        }
    }

    /**
     * Reloads each time the tab becomes visible. The mRootView check skips calls that come before
     * the view exists, because onRefresh reads and changes views.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            //相当于Fragment的onResume
            if (mRootView != null) {
                onRefresh()
            }
        }
    }

    /**
     * Wires the refresh layout, the search box, the list adapters and paging, then fills the date
     * choices. gettype and getattribution are started only here, so the rank and staff lists stay
     * empty until their replies arrive.
     */
    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        swipe_refresh_layout.setColorSchemeColors(
            Color.RED,
            Color.BLUE,
            Color.GREEN
        )
        swipe_refresh_layout.setOnRefreshListener(this)
        // The keyboard's search action reloads from page 1, and getdata reads et_search then;
        // other actions return false so default handling goes on.
        et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onRefresh()
                    return true
                }
                return false
            }
        })
        // A grid with one column lays the rows out like a vertical list.
        rlv_data.layoutManager = GridLayoutManager(context, 1).apply {
            orientation = GridLayoutManager.VERTICAL
        }
        // Needed for refresh to receive RefreshEvent; onDestroy undoes it.
        EventBus.getDefault().register(this)

        adapter = MemberAdapter(context, list)
        mLoadMoreWrapper = LoadMoreWrapper(adapter)
        rlv_data.adapter = mLoadMoreWrapper

        adapter.setOnItemClickListener(object : MemberAdapter.MyItemClickListener {
            override fun onItemClick(view: View, member: MemberListBean) {
                var intent = Intent(context, MemberInfoActivity::class.java)
                // The member id is passed as an Int under the key "vip_id".
                intent.putExtra("vip_id", member.vip_id.toInt());
                startActivity(intent)
            }

            override fun onRechargeClick(view: View, member: MemberListBean) {
                var intent = Intent(context, MemberRechargeActivity::class.java)
                intent.putExtra("vip_id", member.vip_id.toInt());
                intent.putExtra("vip_name", member.vip_name)
                intent.putExtra("vip_mobile", member.vip_mobile)
                startActivity(intent)
            }

            override fun onAddCardClick(view: View?, member: MemberListBean) {
                startActivity(
                    Intent(context, OpenCardActivity::class.java).putExtra(
                        "vip_id",
                        member.vip_id.toInt()
                    ).putExtra("vip_name", member.vip_name).putExtra("vip_mobile", member.vip_mobile)
                )
            }

            override fun onBillClick(view: View, member: MemberListBean) {
                // Posts a SwitchEvent carrying the member rather than starting an activity;
                // whichever subscriber handles SwitchEvent acts on it.
                EventBus.getDefault().post(SwitchEvent(0, member, 0))
            }
        })

        // page is raised before getdata so the request asks for the next page. Once canLoadMore is
        // false, only the end footer is shown and no request is sent.
        rlv_data.addOnScrollListener(object : OnScrollListener() {
            override fun onLoadMore() {
                if (canLoadMore) {
                    mLoadMoreWrapper.setLoadState(mLoadMoreWrapper.LOADING)
                    page++
                    getdata()
                } else {
                    mLoadMoreWrapper.setLoadState(mLoadMoreWrapper.LOADING_END)
                }
            }
        })

        // Ids 0 to 6 in order; the id of the picked entry is sent to the server as vip_addtime.
        dateList.add(DateBean(0, "不限"))
        dateList.add(DateBean(1, "今天"))
        dateList.add(DateBean(2, "昨天"))
        dateList.add(DateBean(3, "前天"))
        dateList.add(DateBean(4, "近三天"))
        dateList.add(DateBean(5, "本月"))
        dateList.add(DateBean(6, "上月"))

        gettype()
        getattribution()

        // All six views send their clicks to onDebouncingClick.
        applyDebouncingClickListener(ll_back, tv_right, iv_close, ll_time, ll_type, ll_attribution)
    }

    /**
     * 下拉
     */
    override fun onRefresh() {
        // Every reload starts at page 1 so the success handler clears the list, and paging is on
        // again.
        KeyboardUtils.hideSoftInput(mActivity)
        page = 1
        canLoadMore = true
        getdata()
    }

    /**
     * 筛选
     */
    fun filterDate() {
        //设置contentView
        val contentView: View = layoutInflater.inflate(R.layout.dialog_list, null, false)
        // Each call builds a new popup and overwrites popupwindow, so the field holds the latest
        // popup; onDebouncingClick dismisses it, and it shows the popup right after this call.
        popupwindow = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupwindow!!.setBackgroundDrawable(BitmapDrawable())

        val view = contentView.findViewById<View>(R.id.view)
        // Alpha 90 out of 255 makes the shaded area under the list partly see-through. Tapping it
        // closes the popup and puts the header back to grey with a down arrow, leaving the filter
        // as it was.
        view!!.background.alpha = 90
        view.setOnClickListener {
            tv_time.setTextColor(Color.parseColor("#333333"))
            iv_time.setImageResource(R.mipmap.down)
            popupwindow!!.dismiss()
        }

        contentView.findViewById<RecyclerView>(R.id.rlv_data).apply {
            layoutManager = GridLayoutManager(this@MemberFragment.context, 1).apply {
                orientation = GridLayoutManager.VERTICAL
            }
            // The adapter gets vip_addtime, the id of the active choice, as it stands when the
            // popup is built.
            dialogAdapter = DialogAdapter(this@MemberFragment.context, dateList, vip_addtime)
            adapter = dialogAdapter
            dialogAdapter!!.setOnItemClickListener(object : DialogAdapter.MyItemClickListener {
                // A pick stores the id and label, sets the header back to idle, reloads from page
                // 1 with the new filter, and closes the popup.
                override fun onItemClick(view: View?, bean: DateBean) {
                    canLoadMore = true
                    vip_addtime = bean.id
                    tv_time.text = bean.name
                    tv_time.setTextColor(Color.parseColor("#333333"))
                    iv_time.setImageResource(R.mipmap.down)
                    onRefresh()
                    popupwindow!!.dismiss()
                }
            })
        }
    }

    /**
     * Same flow as filterDate, using memberTypeList and vip_rank; viprank_id is turned into an Int
     * before it is stored.
     */
    fun filterType() {
        //设置contentView
        val contentView: View = layoutInflater.inflate(R.layout.dialog_list, null, false)
        popupwindow = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupwindow!!.setBackgroundDrawable(BitmapDrawable())

        val view = contentView.findViewById<View>(R.id.view)
        view!!.background.alpha = 90
        view.setOnClickListener {
            tv_type.setTextColor(Color.parseColor("#333333"))
            iv_type.setImageResource(R.mipmap.down)
            popupwindow!!.dismiss()
        }

        contentView.findViewById<RecyclerView>(R.id.rlv_data).apply {
            layoutManager = GridLayoutManager(this@MemberFragment.context, 1).apply {
                orientation = GridLayoutManager.VERTICAL
            }
            dialogTwoAdapter = DialogTwoAdapter(this@MemberFragment.context, memberTypeList, vip_rank)
            adapter = dialogTwoAdapter
            dialogTwoAdapter!!.setOnItemClickListener(object : DialogTwoAdapter.MyItemClickListener {
                override fun onItemClick(view: View?, bean: MemberTypeListBean) {
                    canLoadMore = true
                    vip_rank = bean.viprank_id.toInt()
                    tv_type.text = bean.viprank_name
                    tv_type.setTextColor(Color.parseColor("#333333"))
                    iv_type.setImageResource(R.mipmap.down)
                    onRefresh()
                    popupwindow!!.dismiss()
                }
            })
        }
    }

    /**
     * Same flow as filterDate, using staffList and vip_staff_id. The label is set before the id,
     * which is harmless because onRefresh runs after both.
     */
    fun filterStaff() {
        //设置contentView
        val contentView: View = layoutInflater.inflate(R.layout.dialog_list, null, false)
        popupwindow = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupwindow!!.setBackgroundDrawable(BitmapDrawable())

        val view = contentView.findViewById<View>(R.id.view)
        view!!.background.alpha = 90
        view.setOnClickListener {
            tv_attribution.setTextColor(Color.parseColor("#333333"))
            iv_attribution.setImageResource(R.mipmap.down)
            popupwindow!!.dismiss()
        }

        contentView.findViewById<RecyclerView>(R.id.rlv_data).apply {
            layoutManager = GridLayoutManager(this@MemberFragment.context, 1).apply {
                orientation = GridLayoutManager.VERTICAL
            }
            dialogFourAdapter = DialogFourAdapter(this@MemberFragment.context, staffList, vip_staff_id)
            adapter = dialogFourAdapter
            dialogFourAdapter!!.setOnItemClickListener(object : DialogFourAdapter.MyItemClickListener {
                override fun onItemClick(view: View?, bean: MemberGSNmaeListBean) {
                    canLoadMore = true
                    tv_attribution.text = bean.staff_name
                    tv_attribution.setTextColor(Color.parseColor("#333333"))
                    iv_attribution.setImageResource(R.mipmap.down)
                    vip_staff_id = bean.staff_id.toInt()
                    onRefresh()
                    popupwindow!!.dismiss()
                }
            })
        }
    }

    /**
     * num is a row count and load defaults to 10, the page size getdata asks for. For example, a
     * caller passing 10 gets LOADING_COMPLETE and paging stays on, while a caller passing 0 clears
     * canLoadMore and gets LOADING_END. The wrapper is notified in every case.
     */
    private fun loadMoreEnd(num: Int, load: Int = 10) {
        if (num >= load) {
            mLoadMoreWrapper.setLoadState(mLoadMoreWrapper.LOADING_COMPLETE)
        } else {
            canLoadMore = false
            mLoadMoreWrapper
                .setLoadState(
                    if (num > 0) {
                        mLoadMoreWrapper.LOADING_COMPLETE
                    } else {
                        mLoadMoreWrapper.LOADING_END
                    }
                )
        }
        mLoadMoreWrapper.notifyDataSetChanged()
    }


    /**
     * Requests one page of 10 members using the current page, mode and filters, then merges the
     * result into list.
     */
    private fun getdata() {
        val params = HttpParams()
        params.put("page", page)
        params.put("rows", 10)

        // The visible filter bar picks the mode. Filter mode sends the three filter ids and no
        // search key; search mode sends only the search text. ll_back switches between the two.
        if (ll_btndiv.visibility == View.VISIBLE) {
            params.put("vip_addtime", vip_addtime)
            params.put("vip_rank", vip_rank)
            params.put("vip_staff_id", vip_staff_id)
        } else {
            params.put("vip_key", et_search.text.toString())
        }

        // The shared parameters from HttpParamsBean are added first, then this request's own.
        OkGo.post<String>("https://api.service.example/api/vip/getlist")
            .params(HttpParamsBean.params())
            .params(params)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    // The tab's view is gone when the answer lands after the screen closed.
                    if (mRootView == null) return
                    val msg = JSON.parseObject(response.body(), ResultHead::class.java)
                    // Only code 0 with non-empty data is parsed. Code 100 shows the server
                    // message, and any other code or empty data leaves the list as it was.
                    if (msg.code == 0 && msg.data != null && msg.data.isNotEmpty()) {
                        Log.d(TAG, msg.data)
                        val bean = JSON.parseObject(msg.data, MemberBean::class.java)

                        // Page 1 clears the list first. An empty result swaps the refresh layout
                        // for the empty-state view ll_datanull.
                        if (page == 1) {
                            list.clear()
                            if (bean.list != null && bean.list.size != 0) {
                                ll_datanull.visibility = View.GONE
                                swipe_refresh_layout.visibility = View.VISIBLE

                                list.addAll(bean.list)
                                // Fewer than 10 rows means this is the last page, so 0 is passed
                                // to stop paging. Otherwise the total size is passed; it is at
                                // least 10, so paging stays on.
                                if (bean.list.size < 10) {
                                    loadMoreEnd(0)
                                } else {
                                    loadMoreEnd(list.size)
                                }
                            } else {
                                ll_datanull.visibility = View.VISIBLE
                                swipe_refresh_layout.visibility = View.GONE
                            }
                        } else {
                            // Later pages append, with the same 10-row check deciding whether
                            // paging goes on.
                            list.addAll(bean.list)
                            if (bean.list.size < 10) {
                                loadMoreEnd(0)
                            } else {
                                loadMoreEnd(list.size)
                            }
                        }
                    } else if (msg.code == 100) {
                        context?.let { Toasty.normal(it, msg.msg).show() }
                    }
                }

                override fun onError(response: Response<String>) {
                    super.onError(response)
                    // A failed request stops paging until the next refresh: passing 0 clears
                    // canLoadMore and shows the end footer.
                    loadMoreEnd(0)
                }

                // Runs after both success and error, so the pull-to-refresh spinner always stops
                // while the view is there.
                override fun onFinish() {
                    if (mRootView == null) return
                    swipe_refresh_layout.isRefreshing = false
                }
            })
    }

    /**
     * Each successful reply first adds a synthetic rank with id 0, then the server's ranks. The
     * id-0 entry is added even when the code is not 0, so the popup still offers that choice.
     */
    private fun gettype() {
        OkGo.post<String>("https://api.service.example/api/viprank/enum_list")
            .params(HttpParamsBean.params())
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    val msg = JSON.parseObject(response.body(), ResultHead::class.java)

                    val bean = MemberTypeListBean()
                    bean.viprank_id = 0
                    bean.viprank_name = "不限"
                    memberTypeList.add(bean)
                    if (msg.code == 0 && msg.data != null && msg.data.isNotEmpty()) {
                        Log.d(TAG, msg.data)
                        val typebean = JSON.parseObject(msg.data, MemberTypebean::class.java)
                        memberTypeList.addAll(typebean.list)
                    }
                }

                override fun onError(response: Response<String>) {
                    super.onError(response)
                }
            })
    }

    /**
     * The server groups staff, and the loop flattens each group's staff_list into staffList. For
     * example, groups of 3 and 2 staff give 6 entries, counting the id-0 entry added first.
     */
    private fun getattribution() {
        OkGo.post<String>("https://api.service.example/api/staff/job_staff_list")
            .params(HttpParamsBean.params())
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>) {
                    val msg = JSON.parseObject(response.body(), ResultHead::class.java)

                    val bean = MemberGSNmaeListBean()
                    bean.staff_id = 0
                    bean.staff_name = "不限"
                    staffList.add(bean)
                    if (msg.code == 0 && msg.data != null && msg.data.isNotEmpty()) {
                        Log.d(TAG, msg.data)
                        val typebean = JSON.parseObject(msg.data, MemberGSBean::class.java)
                        for (i in typebean.list.indices) {
                            staffList.addAll(typebean.list[i].staff_list)
                        }
                    }
                }

                override fun onError(response: Response<String>) {
                    super.onError(response)
                }
            })
    }

    /**
     * First resets all three headers and dismisses any open popup, so tapping another header
     * closes the old popup before building a new one. popupwindow is not set back to null, so this
     * reset also runs on every later click.
     */
    override fun onDebouncingClick(view: View?) {
        if (popupwindow != null) {
            tv_time.setTextColor(Color.parseColor("#333333"))
            iv_time.setImageResource(R.mipmap.down)

            tv_type.setTextColor(Color.parseColor("#333333"))
            iv_type.setImageResource(R.mipmap.down)

            tv_attribution.setTextColor(Color.parseColor("#333333"))
            iv_attribution.setImageResource(R.mipmap.down)

            popupwindow!!.dismiss()
        }

        when (view?.id) {
            R.id.ll_back -> {
                // Swaps search mode for filter mode or back. The search text is cleared and the
                // list reloads so the new mode starts from page 1 without old text.
                if (ll_btndiv.visibility == View.VISIBLE) {
                    rl_search.visibility = View.VISIBLE
                    tv_left.visibility = View.VISIBLE
                    ll_btndiv.visibility = View.GONE
                    iv_left.visibility = View.GONE
                    tv_right.visibility = View.GONE
                } else {
                    rl_search.visibility = View.GONE
                    tv_left.visibility = View.GONE
                    ll_btndiv.visibility = View.VISIBLE
                    iv_left.visibility = View.VISIBLE
                    tv_right.visibility = View.VISIBLE
                }
                et_search.setText("")
                onRefresh()
            }
            R.id.tv_right -> {
                startActivity(Intent(context, AddNewMemberActivity::class.java))
            }
            // Clears the search text and reloads, so the next request sends an empty key.
            R.id.iv_close -> {
                et_search.setText("")
                onRefresh()
            }
            R.id.ll_time -> {
                // The active header turns #6666FF with the downtwo icon until the popup closes
                // through a pick, the shaded area or another click.
                tv_time.setTextColor(Color.parseColor("#6666FF"))
                iv_time.setImageResource(R.mipmap.downtwo)

                filterDate()
                // filterDate() has just assigned popupwindow, so the non-null assertion holds here.
                // The same applies to the two branches below.
                popupwindow!!.showAsDropDown(ll_time, 0, 0, Gravity.CENTER)
            }
            R.id.ll_type -> {
                tv_type.setTextColor(Color.parseColor("#6666FF"))
                iv_type.setImageResource(R.mipmap.downtwo)

                filterType()
                popupwindow!!.showAsDropDown(ll_type, 0, 0, Gravity.CENTER)
            }
            R.id.ll_attribution -> {
                tv_attribution.setTextColor(Color.parseColor("#6666FF"))
                iv_attribution.setImageResource(R.mipmap.downtwo)

                filterStaff()
                popupwindow!!.showAsDropDown(ll_attribution, 0, 0, Gravity.CENTER)
            }
        }
    }

    /**
     * POSTING delivers the event on the poster's thread. Only a RefreshEvent titled "addMember"
     * causes a reload.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun refresh(refreshEvent: RefreshEvent) {
        if (refreshEvent.title.equals("addMember")) {
            onRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in initView, so the fragment gets no events after it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }
}
