/*
 * Shows one member's bill records as a paged list, either as recharges or as balance entries. The
 * required name extra picks a title and the scene value sent with every request. getRecharge posts
 * vip_id, page, rows and scene. Its callback rebuilds the list on page 1, appends on later pages,
 * and moves page back when a later page is empty or a load-more fails, so page tracks the last
 * slice that was loaded. Load-more, refresh and doBusiness all go through getRecharge, and the
 * list instance is shared with MemberRechargeAdapter.
 */
package shop.randian.activity.member

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import shop.randian.adapter.member.MemberRechargeAdapter
import shop.randian.base.BaseActivity
import shop.randian.bean.CommonBean
import shop.randian.bean.CommonResponse
import shop.randian.bean.HttpParamsBean
import shop.randian.bean.member.MemberBillListBean
import shop.randian.callback.JsonCallback
import shop.randian.databinding.ActivityRechargeBinding
import shop.randian.listener.OnScrollListener
import shop.randian.utils.ErrorCodeUtil

class RechargeActivity : BaseActivity<ActivityRechargeBinding>() {
    var adapter: MemberRechargeAdapter? = null
    var vip_id: Int = 0
    var page = 1
    var row = 10
    var list: ArrayList<MemberBillListBean> = ArrayList()
    var name: String = ""
    var scene: String = ""

    override fun initData(bundle: Bundle?) {
        vip_id = intent.getIntExtra("vip_id", 0)
        // The !! throws if the intent carries no name extra.
        name = intent.getStringExtra("name")!!
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        // Only the exact value "yue" gives an empty scene and the 充值 title; any other name, such
        // as "balance", sends scene "balance" and shows 余额.
        if (name == "yue"){
            scene = ""
            mBinding.toolbar.tvTitle.text = "充值"
        }else{
            scene = "balance"
            mBinding.toolbar.tvTitle.text = "余额"
        }
        mBinding.toolbar.llBack.visibility = View.VISIBLE
        applyDebouncingClickListener(mBinding.toolbar.llBack)
        mBinding.rlvData.addOnScrollListener(object : OnScrollListener() {
            override fun onLoadMore() {
                // The page number goes up before the request is sent, so getRecharge asks for the
                // next slice; with rows of 10, page 2 covers records 11 to 20. An empty page or a
                // failure steps it back.
                page++
                getRecharge()
                // This notifies before the reply arrives; the callback notifies again after it has
                // changed the list.
                adapter?.notifyDataSetChanged()
            }
        })
        // The adapter receives the same list reference that the callback clears and fills.
        adapter = MemberRechargeAdapter(this, list)
        mBinding.rlvData.layoutManager = LinearLayoutManager(mActivity)
        mBinding.rlvData.adapter = adapter
        mBinding.fresh.setOnRefreshListener {
            // A refresh always restarts at page 1, so the callback replaces whatever pages had
            // been loaded.
            page = 1
            getRecharge()
            // Stop the spinner after a second if the request has not done so yet
            mBinding.fresh.postDelayed({
                if (mBinding.fresh != null && mBinding.fresh.isRefreshing
                ) mBinding.fresh.isRefreshing = false
            }, 1000)
        }
    }

    override fun doBusiness() {
        getRecharge()
    }

    override fun onDebouncingClick(v: View) {
        if (v == mBinding.toolbar.llBack) {
            finish()
        }
    }

    fun getRecharge() {
        OkGo.post<CommonResponse<CommonBean<MemberBillListBean>>>("https://backend.store.example/api/vip/recharge_list")
            .params(HttpParamsBean.params())
            .params("vip_id", vip_id)
            .params("page", page)
            .params("rows", row)
            .params("scene", scene)
            .execute(object :
                JsonCallback<CommonResponse<CommonBean<MemberBillListBean>>>(this) {
                override fun onSuccess(response: Response<CommonResponse<CommonBean<MemberBillListBean>>>) {
                    // The spinner stops on any successful response, even one with an error code.
                    mBinding.fresh.isRefreshing = false
                    // The !! on data runs before the code check, while the list inside may be
                    // null.
                    val listBean = response.body().data!!.list
                    if (response.body().code == 0) {
                        // Only the first page chooses between the empty view and the list; later
                        // pages append, and an empty or null later page adds nothing and steps page
                        // back, so the next load-more asks for it again.
                        if (page == 1) {
                            list.clear()
                            // If the first page is empty, the refresh layout is hidden together
                            // with the list, leaving only the empty view.
                            if (listBean == null || listBean.size == 0) {
                                mBinding.llDatanull.visibility = View.VISIBLE
                                mBinding.rlvData.visibility = View.GONE
                                mBinding.fresh.visibility = View.GONE
                            } else {
                                mBinding.llDatanull.visibility = View.GONE
                                mBinding.rlvData.visibility = View.VISIBLE
                                mBinding.fresh.visibility = View.VISIBLE
                                list.addAll(listBean)
                            }
                        } else {
                            // For example, if 20 rows are loaded and page 3 comes back empty, page
                            // returns to 2 and the list keeps its 20 rows.
                            if (listBean.isNullOrEmpty()) page-- else list.addAll(listBean)
                        }
                        // This runs after every reply with code 0, even when nothing was appended.
                        adapter?.notifyDataSetChanged()
                    } else {
                        // On a nonzero code, page and list stay unchanged, so an advanced page
                        // number is not stepped back here.
                        ErrorCodeUtil.handleErrorCode(
                            this@RechargeActivity,
                            response.body().code, response.body().msg
                        )
                    }
                }

                // A failure on page 1 leaves page at 1 and keeps the list that is already shown.
                override fun onError(response: Response<CommonResponse<CommonBean<MemberBillListBean>>>) {
                    super.onError(response)
                    // A failed load-more asks for the same page next time.
                    if (page > 1) page--
                }
            })
    }
}
