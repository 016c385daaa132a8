/*
 * Shows a member's bill history as a paged list with pull-to-refresh. The vip_id from the
 * launching intent is posted with the current page and row count to the bill list endpoint. A
 * successful first page replaces the shared list and later pages are appended to it; the adapter
 * reads that same list. Scrolling to the bottom advances page, and refreshing resets it to 1. An
 * empty first page swaps the list for the empty-state view.
 */
package shop.randian.activity.member

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import shop.randian.adapter.LoadMoreWrapper
import shop.randian.adapter.member.MemberBillAdapter
import shop.randian.base.BaseActivity
import shop.randian.bean.CommonBean
import shop.randian.bean.CommonResponse
import shop.randian.bean.HttpParamsBean
import shop.randian.bean.member.MemberBillListBean
import shop.randian.callback.JsonCallback
import shop.randian.databinding.ActivityBalanceBinding
import shop.randian.listener.OnScrollListener
import shop.randian.utils.ErrorCodeUtil

class BalanceActivity : BaseActivity<ActivityBalanceBinding>() {
    var adapter: MemberBillAdapter? = null
    var mLoadMoreWrapper: LoadMoreWrapper? = null
    /**
     * Only page decides whether a response replaces list (page 1) or extends it (any later page).
     */
    var page = 1
    var row = 10
    var list = ArrayList<MemberBillListBean>()
    var hasMore = true
    var vip_id = 1

    override fun initData(savedInstanceState: Bundle?) {
        // The extra falls back to 0 when absent, replacing the field's initial 1.
        vip_id = intent.getIntExtra("vip_id", 0)
    }

    override fun initView(savedInstanceState: Bundle?, mRootView: View?) {
        mBinding.toolbar.tvTitle.text = "账单"

        mBinding.toolbar.llBack.visibility = View.VISIBLE
        applyDebouncingClickListener(mBinding.toolbar.llBack)

        mBinding.rlvData.addOnScrollListener(object : OnScrollListener() {
            override fun onLoadMore() {
                // Page is advanced before the request, so the callback sees the new value; this
                // method does not check hasMore.
                page += 1
                getBill()
                // This runs before the response arrives; the success callback notifies again once
                // items are added.
                adapter?.notifyDataSetChanged()
            }
        })
        mBinding.fresh.setOnRefreshListener {
            page = 1
            getBill()
            // The spinner is forced off after 1000 ms whether or not the request has returned;
            // onSuccess also clears it earlier.
            mBinding.fresh.postDelayed(Runnable {
                if (mBinding.fresh != null) {
                    if (mBinding.fresh.isRefreshing) {
                        mBinding.fresh.isRefreshing = false
                    }
                }
            }, 1000)
        }
        // The adapter is given the same list instance that getBill mutates, so every change is
        // followed by notifyDataSetChanged.
        adapter = MemberBillAdapter(this, list)
        mBinding.rlvData.layoutManager = LinearLayoutManager(mActivity)
        mBinding.rlvData.adapter = adapter
    }

    override fun doBusiness() {
        getBill()
    }


    fun getBill() {//获取账单明细
        OkGo.post<CommonResponse<CommonBean<MemberBillListBean>>>("https://api.storefront.example/api/vip/bill_list")
            .params(HttpParamsBean.params())
            .params("vip_id", vip_id)
            .params("page", page)
            .params("rows", row)
            .execute(object :
                JsonCallback<CommonResponse<CommonBean<MemberBillListBean>>>(this) {
                override fun onSuccess(response: Response<CommonResponse<CommonBean<MemberBillListBean>>>) {
                    mBinding.fresh.isRefreshing = false
                    // The page items are read before the code is checked.
                    val pageList = response.body().data.list
                    if (response.body().code == 0) {
                        // For example, page 1 with 3 items leaves list at 3 entries, and a
                        // following page 2 with 10 items brings it to 13.
                        if (page == 1) {
                            list.clear()
                            if (pageList.size == 0 || pageList.isEmpty()) {
                                mBinding.llDatanull.visibility = View.VISIBLE
                                mBinding.rlvData.visibility = View.GONE
                                // The refresh layout is hidden along with the list, so only the
                                // empty-state view remains visible.
                                mBinding.fresh.visibility = View.GONE
                            } else {
                                mBinding.llDatanull.visibility = View.GONE
                                mBinding.rlvData.visibility = View.VISIBLE
                                mBinding.fresh.visibility = View.VISIBLE
                                list.addAll(pageList)
                            }
                        } else if (pageList != null) {
                            list.addAll(pageList)
                        }
                        adapter?.notifyDataSetChanged()
                    } else {//code不为0时
                        // On a non-zero code, list and the views are left as they were, and the
                        // code and message are passed on for handling.
                        ErrorCodeUtil.handleErrorCode(
                            this@BalanceActivity,
                            response.body().code,
                            response.body().msg
                        )
                    }
                }

                override fun onError(response: Response<CommonResponse<CommonBean<MemberBillListBean>>>) {
                    super.onError(response)
                    // Treated as an empty page, so with a wrapper attached it shows the end state
                    // and clears hasMore.
                    loadMoreEnd(0, row)
                }
            })
    }

    override fun onDebouncingClick(view: View) {
        when (view) {
            // The back button is the only view registered for debounced clicks in initView.
            mBinding.toolbar.llBack -> finish()
            else -> {
            }
        }
    }

    /**
     * size is the number of items received and pageSize is the page size. With pageSize 10:
     * 10 items marks loading complete; 4 marks complete and clears hasMore; 0 marks the end and
     * clears hasMore.
     */
    private fun loadMoreEnd(size: Int, pageSize: Int) {
        // No wrapper attached: nothing to update
        val wrapper = mLoadMoreWrapper ?: return
        if (size >= pageSize) {
            wrapper.setLoadState(wrapper.LOADING_COMPLETE)
        } else {
            if (size > 0) {
                wrapper.setLoadState(wrapper.LOADING_COMPLETE)
            } else {
                wrapper.setLoadState(wrapper.LOADING_END)
            }
            hasMore = false
        }
        // This notifies the wrapper itself, not the bill adapter that getBill updates.
        wrapper.notifyDataSetChanged()
    }
}
