/*
 * Lists a member's coupons page by page, with the same flow as the exchange screen. initView
 * attaches the adapter to couponList and registers the scroll and refresh listeners. doBusiness
 * loads page 1, load-more raises page before each request, and refresh sets it back to 1. On code
 * 0, onSuccess either rebuilds the first page or adds to the list, and then tells the adapter that
 * the data changed.
 */
package shop.randian.activity.member

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import shop.randian.adapter.member.MemberCouponAdapter
import shop.randian.base.BaseActivity
import shop.randian.bean.CommonBean
import shop.randian.bean.CommonResponse
import shop.randian.bean.HttpParamsBean
import shop.randian.bean.member.MemberCouponTwoListBean
import shop.randian.callback.JsonCallback
import shop.randian.databinding.ActivityMemberCouponBinding
import shop.randian.listener.OnScrollListener
import shop.randian.utils.ErrorCodeUtil

class MemberCouponActivity : BaseActivity<ActivityMemberCouponBinding>() {
    var page = 1
    var row = 10
    /**
     * Overwritten in initData by the "vip_id" intent extra, which is 0 when the extra is absent.
     */
    var vip_id = 1
    var adapter : MemberCouponAdapter ?= null
    /**
     * Filled in place by getCoupon and never reassigned, so the adapter built in initView keeps
     * seeing it.
     */
    var couponList: ArrayList<MemberCouponTwoListBean> = ArrayList()

    override fun initData(bundle: Bundle?) {
        vip_id = intent.getIntExtra("vip_id",0)
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        applyDebouncingClickListener(mBinding.toolbar.llBack)
        mBinding.toolbar.tvTitle.text = "优惠券"
        mBinding.toolbar.llBack.visibility = View.VISIBLE
        // getCoupon calls notifyDataSetChanged on this adapter after each change to couponList.
        adapter = MemberCouponAdapter(this,couponList)
        mBinding.rlvData.layoutManager = LinearLayoutManager(mActivity)
        mBinding.rlvData.adapter = adapter
        //自动加载
        mBinding.rlvData.addOnScrollListener(object : OnScrollListener() {
            override fun onLoadMore() {
                // Raised before the request, so after the first load the next scroll asks for page
                // 2; nothing here or in onError lowers it again.
                page++
                getCoupon()
            }
        })
        //刷新
        mBinding.fresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // With page 1, onSuccess clears couponList and decides again whether to show the
                // empty view.
                page = 1
                getCoupon()
                // Stops the spinner after 1000 ms if no response has stopped it first.
                mBinding.fresh.postDelayed(object : Runnable {
                    override fun run() {
                        if (mBinding.fresh != null && mBinding.fresh.isRefreshing) {
                            mBinding.fresh.isRefreshing = false
                        }
                    }
                }, 1000)
            }
        })
    }

    override fun doBusiness() {
        getCoupon()
    }

    override fun onDebouncingClick(view: View?) {
        when(view){
            mBinding.toolbar.llBack ->{
                finish()
            }
        }
    }

    fun getCoupon(){
        // Sends HttpParamsBean.params() plus vip_id, page and rows, and parses the reply through
        // JsonCallback.
        OkGo.post<CommonResponse<CommonBean<MemberCouponTwoListBean>>>("https://api.shop-app.example/api/vip/coupon_list")
            .params(HttpParamsBean.params())
            .params("vip_id",vip_id)
            .params("page",page)
            .params("rows",row)
            .execute(object : JsonCallback<CommonResponse<CommonBean<MemberCouponTwoListBean>>>(this@MemberCouponActivity) {
                override fun onSuccess(response: Response<CommonResponse<CommonBean<MemberCouponTwoListBean>>>) {
                    // The spinner stops before the code is checked, so error replies stop it too.
                    mBinding.fresh.isRefreshing = false
                    var pageList = response.body().data.list
                    if (response.body().code == 0) {
                        // For example, a refresh that returns 0 items hides fresh and rlvData and
                        // shows llDatanull, while 3 items show the list with those 3.
                        if (page == 1) {
                            couponList.clear()
                            if (pageList == null || pageList.size == 0 ) {
                                mBinding.llDatanull.visibility = View.VISIBLE
                                mBinding.rlvData.visibility = View.GONE
                                mBinding.fresh.visibility = View.GONE
                            } else {
                                mBinding.llDatanull.visibility = View.GONE
                                mBinding.rlvData.visibility = View.VISIBLE
                                mBinding.fresh.visibility = View.VISIBLE
                                couponList.addAll(pageList)
                            }
                        }else if (pageList != null)
                            couponList.addAll(pageList)
                        adapter?.notifyDataSetChanged()
                    }else
                        ErrorCodeUtil.handleErrorCode(this@MemberCouponActivity, code = response.body().code, msg = response.body().msg)
                }

                // Adds nothing to JsonCallback's own error handling; couponList and page stay as
                // they were.
                override fun onError(response: Response<CommonResponse<CommonBean<MemberCouponTwoListBean>>>) {
                    super.onError(response)
                }
            })
    }
}
