/*
 * Shows one member's refund records as a paged, scrollable list, with pull-to-refresh and an
 * empty-state view. initData reads vip_id from the intent, initView wires the back button,
 * load-more and refresh to getRefund, and doBusiness loads the first page. Each trigger sets page
 * first and then calls getRefund, which posts vip_id, page and rows. Its callback clears the list
 * when page is 1 and appends on later pages. The list object is shared with MemberRefundAdapter,
 * so it is only changed in place and never replaced.
 */
package shop.randian.activity.member

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import shop.randian.adapter.member.MemberRefundAdapter
import shop.randian.base.BaseActivity
import shop.randian.bean.CommonBean
import shop.randian.bean.CommonResponse
import shop.randian.bean.HttpParamsBean
import shop.randian.bean.member.MemberRefundListBean
import shop.randian.callback.JsonCallback
import shop.randian.databinding.ActivityPointBinding
import shop.randian.listener.OnScrollListener
import shop.randian.utils.ErrorCodeUtil

class PointActivity : BaseActivity<ActivityPointBinding>() {
    var adapter: MemberRefundAdapter? = null
    var page = 1
    var row = 10
    var vip_id = 1
    /**
     * The adapter holds this same instance, so clear and addAll are what it sees after
     * notifyDataSetChanged.
     */
    var list: ArrayList<MemberRefundListBean> = ArrayList()
    override fun initData(bundle: Bundle?) {
        // A missing extra gives 0, which replaces the field's initial 1.
        vip_id = intent.getIntExtra("vip_id", 0)
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        mBinding.toolbar.tvTitle.text = "退款"
        mBinding.toolbar.llBack.visibility = View.VISIBLE
        applyDebouncingClickListener(mBinding.toolbar.llBack)
        mBinding.rlvData.addOnScrollListener(object : OnScrollListener() {
            override fun onLoadMore() {
                // The page advances before the request, so with rows of 10, page 3 asks for
                // records 21 to 30; this activity never steps it back.
                page++
                getRefund()
                // This runs before the reply arrives; the callback notifies again once it has
                // appended.
                adapter?.notifyDataSetChanged()
            }
        })
        mBinding.fresh.setOnRefreshListener {
            // Resetting to 1 makes the callback clear the list and choose again between the empty
            // view and the list.
            page = 1
            getRefund()
            // Stop the spinner after a second if the request has not done so yet
            mBinding.fresh.postDelayed({
                if (mBinding.fresh != null && mBinding.fresh.isRefreshing
                ) mBinding.fresh.isRefreshing = false
            }, 1000)
        }
        adapter = MemberRefundAdapter(this, list)
        mBinding.rlvData.layoutManager = LinearLayoutManager(mActivity)
        mBinding.rlvData.adapter = adapter
    }

    override fun doBusiness() {
        getRefund()
    }

    override fun onDebouncingClick(v: View) {
        if (v == mBinding.toolbar.llBack) {
            finish()
        }
    }

    fun getRefund() {
        OkGo.post<CommonResponse<CommonBean<MemberRefundListBean>>>("https://backend.store.example/api/refund/get_vip_refund")
            .params(HttpParamsBean.params())
            .params("vip_id", vip_id)
            .params("ispage", 1)
            .params("page", page)
            .params("rows", row)
            .execute(object :
                JsonCallback<CommonResponse<CommonBean<MemberRefundListBean>>>(this) {
                override fun onSuccess(response: Response<CommonResponse<CommonBean<MemberRefundListBean>>>) {
                    // This runs for every successful response, including one whose code is not 0.
                    mBinding.fresh.isRefreshing = false
                    // data is asserted non-null before the code is checked, while the list inside
                    // it may still be null.
                    val listBean = response.body().data!!.list
                    if (response.body().code == 0) {
                        if (page == 1) {
                            list.clear()
                            // An empty first page hides both the list and the refresh layout.
                            if (listBean == null || listBean.size == 0) {
                                mBinding.llDatanull.visibility = View.VISIBLE
                                mBinding.rlvData.visibility = View.GONE
                                mBinding.fresh.visibility = View.GONE
                            } else {
                                mBinding.fresh.visibility = View.VISIBLE
                                mBinding.llDatanull.visibility = View.GONE
                                mBinding.rlvData.visibility = View.VISIBLE
                                list.addAll(listBean)
                            }
                        } else if (listBean != null) {
                            list.addAll(listBean)
                        }
                        adapter?.notifyDataSetChanged()
                    } else {
                        // On a nonzero code, the list and page stay unchanged.
                        ErrorCodeUtil.handleErrorCode(
                            this@PointActivity,
                            response.body().code, response.body().msg
                        )
                    }
                }

                override fun onError(response: Response<CommonResponse<CommonBean<MemberRefundListBean>>>) {
                    super.onError(response)
                }
            })
    }
}
