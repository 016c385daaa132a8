/*
 * Shows a paged list of points for the member whose id arrives in the "vip_id" extra. initView
 * connects MemberPointAdapter to the shared list and adds a load-more scroll listener and
 * pull-to-refresh, and doBusiness loads the first page. getPoints sends vip_id, page and rows, and
 * its callbacks change list, page and the visibility of views. The scroll listener, the refresh
 * handler and both callbacks all read or change the same page field.
 */
package shop.randian.activity.member

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import shop.randian.adapter.member.MemberPointAdapter
import shop.randian.base.BaseActivity
import shop.randian.bean.CommonResponse
import shop.randian.bean.HttpParamsBean
import shop.randian.bean.PointBean
import shop.randian.bean.member.MemberPointListBean
import shop.randian.callback.JsonCallback
import shop.randian.databinding.ActivityBackMoneyBinding
import shop.randian.listener.OnScrollListener
import shop.randian.utils.ErrorCodeUtil

class BackMoneyActivity : BaseActivity<ActivityBackMoneyBinding>() {
    /**
     * Stays 0 if the extra is missing, and 0 is then sent as the member id.
     */
    var vip_id = 0
    var page = 1
    /**
     * Sent as the "rows" parameter, so each request asks for 10 entries.
     */
    var row = 10
    /**
     * The adapter holds this same instance, so it is only changed in place with clear and addAll.
     * Replacing it would leave the adapter showing the old entries.
     */
    var list = ArrayList<MemberPointListBean>()
    var adapter: MemberPointAdapter? = null

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        mBinding.toolbar.tvTitle.text = "积分"
        mBinding.toolbar.llBack.visibility = View.VISIBLE
        applyDebouncingClickListener(mBinding.toolbar.llBack)


        mBinding.rlvData.addOnScrollListener(object : OnScrollListener() {
            // page is advanced before the request, and the response handler appends whenever page
            // is above 1; an empty page or a failure steps it back.
            override fun onLoadMore() {
                page += 1
                getPoints()
            }
        })
        // Resetting page to 1 makes the response replace the list instead of appending to it.
        mBinding.fresh.setOnRefreshListener {
            page = 1
            getPoints()
            // onSuccess also stops the spinner. This timer stops it after 1000 ms when no
            // successful response arrives in time.
            mBinding.fresh.postDelayed({
                if (mBinding.fresh != null) {
                    if (mBinding.fresh.isRefreshing) {
                        mBinding.fresh.isRefreshing = false
                    }
                }
            }, 1000)
        }

        adapter = MemberPointAdapter(this, list)
        mBinding.rlvData.layoutManager = LinearLayoutManager(mActivity)
        mBinding.rlvData.adapter = adapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        vip_id = intent.getIntExtra("vip_id", 0)
    }

    override fun doBusiness() {
        getPoints()

    }

    override fun onDebouncingClick(view: View?) {
        when (view) {
            mBinding.toolbar.llBack -> {
                finish()
            }
        }
    }

    fun getPoints() {
        OkGo.post<CommonResponse<PointBean>>("https://api.store.example/api/vip/points_list")
            .params(HttpParamsBean.params())
            .params("vip_id", vip_id)
            .params("page", page)
            .params("rows", row)
            .execute(object : JsonCallback<CommonResponse<PointBean>>(this) {
                override fun onSuccess(response: Response<CommonResponse<PointBean>>) {
                    // The spinner is cleared for every response code, including errors.
                    mBinding.fresh.isRefreshing = false
                    if (response.body().code==0) {
                        var pageList = response.body().data.list
                        // Only page 1 replaces the list. An empty or null first page shows the
                        // empty view and hides both the list and the refresh layout. Later pages
                        // append without changing visibility; an empty or null one steps page back
                        // so the next load-more asks for it again.
                        if (page == 1) {
                            list.clear()
                            if (pageList != null && pageList.size != 0) {
                                mBinding.llDatanull.visibility = View.GONE
                                mBinding.rlvData.visibility = View.VISIBLE
                                mBinding.fresh.visibility = View.VISIBLE
                                list.addAll(pageList)
                            } else {
                                mBinding.llDatanull.visibility = View.VISIBLE
                                mBinding.rlvData.visibility = View.GONE
                                mBinding.fresh.visibility = View.GONE
                            }
                        } else {
                            // For example, if page 3 comes back empty, page returns to 2, so the
                            // next load-more asks for page 3 again.
                            if (pageList.isNullOrEmpty()) page-- else list.addAll(pageList)
                        }
                        // The whole data set is redrawn, both for a replaced first page and for an
                        // appended later page.
                        adapter?.notifyDataSetChanged()
                    }else{
                        // A non-zero code leaves the list and page unchanged, so after a failed
                        // load-more, page keeps its incremented value.
                        ErrorCodeUtil.handleErrorCode(this@BackMoneyActivity,response.body().code,response.body().msg)
                    }

                }

                override fun onError(response: Response<CommonResponse<PointBean>>) {
                    super.onError(response)
                    // A failed load-more asks for the same page next time.
                    if (page > 1) page--
                }

            })
    }
}
