/*
 * Shows a member's exchange records page by page. The page and the member's vip_id are sent in a
 * POST, and each page's items are added to a list that the adapter also holds. doBusiness loads
 * the first page, scrolling to the end raises page and loads the next one, and pull-to-refresh
 * sets page back to 1. The shared page counter is both the request parameter and the switch that
 * onSuccess reads, so it must be set before getExchange is called. When the first page has no
 * items, the refresh layout and the list are hidden and the empty view is shown.
 */
package shop.randian.activity.member

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import shop.randian.adapter.member.MemberExchangeAdapter
import shop.randian.base.BaseActivity
import shop.randian.bean.CommonBean
import shop.randian.bean.CommonResponse
import shop.randian.bean.HttpParamsBean
import shop.randian.bean.member.MemberExchangeListBean
import shop.randian.callback.JsonCallback
import shop.randian.databinding.ActivityDuihuanBinding
import shop.randian.listener.OnScrollListener
import shop.randian.utils.ErrorCodeUtil

class DuihuanActivity : BaseActivity<ActivityDuihuanBinding>(){
    /**
     * Replaced in initData by the "vip_id" intent extra, or by 0 when the extra is missing; each
     * request sends whatever value it holds then.
     */
    var vip_id = 1
    /**
     * 1-based page number; onSuccess treats 1 as a fresh load that clears list before adding.
     */
    var page = 1
    /**
     * Page size, sent as the "rows" parameter.
     */
    var row = 10
    /**
     * The same instance goes to the adapter in initView and is never reassigned, so it is filled
     * in place and followed by notifyDataSetChanged.
     */
    var list : ArrayList<MemberExchangeListBean> = ArrayList()
    var adapter : MemberExchangeAdapter?= null

    override fun initData(bundle: Bundle?) {
        vip_id = intent.getIntExtra("vip_id",0)
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        mBinding.toolbar.tvTitle.text = "兑换"
        mBinding.toolbar.llBack.visibility = View.VISIBLE
        applyDebouncingClickListener(mBinding.toolbar.llBack)
        //自动加载
        mBinding.rlvData.addOnScrollListener(object : OnScrollListener() {
            override fun onLoadMore() {
                // The page number goes up before the request is sent. For example, after page 1
                // has loaded, scrolling asks for page 2; an empty page or a failure steps it back.
                page++
                getExchange()
                // This runs as soon as the request is queued, before its result arrives; new rows
                // appear through the notify call in onSuccess.
                adapter?.notifyDataSetChanged()
            }
        })
        //刷新
        mBinding.fresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Going back to 1 makes onSuccess clear list and choose again between the empty
                // view and the list.
                page = 1
                getExchange()
                // Stops the spinner after 1000 ms even if no response has come; onSuccess also
                // stops it.
                mBinding.fresh.postDelayed(object : Runnable {
                    override fun run() {
                        if (mBinding.fresh != null && mBinding.fresh.isRefreshing) {
                            mBinding.fresh.isRefreshing = false
                        }
                    }
                }, 1000)
            }
        })
        // getExchange only changes list and calls notifyDataSetChanged on this adapter, so both
        // must stay paired.
        adapter = MemberExchangeAdapter(this,list)
        mBinding.rlvData.layoutManager = LinearLayoutManager(mActivity)
        mBinding.rlvData.adapter = adapter
    }

    override fun onDebouncingClick(view: View?) {
        when(view){
            mBinding.toolbar.llBack ->{finish()}
        }
    }

    override fun doBusiness() {
        getExchange()
    }

    fun getExchange(){
        // Sends the shared fields from HttpParamsBean.params() plus vip_id, page and rows; the
        // reply comes back through JsonCallback.
        OkGo.post<CommonResponse<CommonBean<MemberExchangeListBean>>>("https://api.shop-app.example/api/vip/exchange_list")
            .params(HttpParamsBean.params())
            .params("vip_id",vip_id)
            .params("page",page)
            .params("rows",row)
            .execute(object : JsonCallback<CommonResponse<CommonBean<MemberExchangeListBean>>>(this@DuihuanActivity) {
                override fun onSuccess(response: Response<CommonResponse<CommonBean<MemberExchangeListBean>>>) {
                    // The spinner stops whatever code the body carries.
                    mBinding.fresh.isRefreshing = false
                    var pageList = response.body().data.list
                    // Code 0 is the only success; any other code leaves list, page and the views
                    // as they are and hands the code and message to ErrorCodeUtil.
                    if (response.body().code == 0) {
                        // Only the first page chooses between the empty view and the list. An
                        // empty later page adds nothing and steps page back, and the list stays
                        // visible.
                        if (page == 1) {
                            list.clear()
                            if (pageList == null || pageList.isEmpty()) {
                                mBinding.fresh.visibility = View.GONE
                                mBinding.llDatanull.visibility = View.VISIBLE
                                mBinding.rlvData.visibility = View.GONE
                            } else {
                                mBinding.fresh.visibility = View.VISIBLE
                                mBinding.llDatanull.visibility = View.GONE
                                mBinding.rlvData.visibility = View.VISIBLE
                                list.addAll(pageList)
                            }
                        }else if (pageList.isNullOrEmpty())
                            page--
                        else
                            list.addAll(pageList)
                        adapter?.notifyDataSetChanged()
                    }else
                        ErrorCodeUtil.handleErrorCode(this@DuihuanActivity, code = response.body().code, msg = response.body().msg)
                }

                // Beyond what JsonCallback does on error, a failed load-more asks for the same
                // page next time.
                override fun onError(response: Response<CommonResponse<CommonBean<MemberExchangeListBean>>>?) {
                    super.onError(response)
                    if (page > 1) page--
                }
            })
    }
}
