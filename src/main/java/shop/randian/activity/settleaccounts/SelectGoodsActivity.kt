/*
 * Lets the user pick a consumption item: it fetches goods from bill_select_goods, filtered by the
 * search text, shows them through SelectGoodsAdapter, and returns the tapped child item as JSON
 * under "bean" with RESULT_OK. The search key, swipe-to-refresh and doBusiness all lead through
 * onRefresh to getGoods, which either fills the adapter or clears it and shows a no-data view.
 * initData must run before initView, because the lateinit adapter is created there and initView
 * attaches it to the list.
 */
package shop.randian.activity.settleaccounts

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.KeyboardUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import shop.randian.adapter.settle.SelectGoodsAdapter
import shop.randian.base.BaseActivity
import shop.randian.bean.CommonResponse
import shop.randian.bean.settele.CategoryGoodsBean
import shop.randian.bean.settele.SelectGoodsBean
import shop.randian.callback.JsonCallback
import shop.randian.databinding.ActivitySelectGoodsBinding
import shop.randian.databinding.IncludeNoDataBinding

/**
 * 选择消费项目
 */
class SelectGoodsActivity:BaseActivity<ActivitySelectGoodsBinding>(),SwipeRefreshLayout.OnRefreshListener {

    /**
     * lateinit: reading it before initData has assigned it throws.
     */
    private lateinit var mAdapter: SelectGoodsAdapter

    override fun initData(bundle: Bundle?) {
        // Starts with no data; getGoods fills it later.
        mAdapter = SelectGoodsAdapter(null)
        // The listener receives both the group and the tapped child, but only the child is
        // returned to the caller.
        mAdapter.setItemChildClickListener(object : SelectGoodsAdapter.ItemChildClickListener{
            override fun onItemChildClick(
                childView: View,
                goodsBean: SelectGoodsBean,
                childGoodsBean: CategoryGoodsBean
            ) {
                intent.putExtra("bean", JSON.toJSONString(childGoodsBean))
                setResult(RESULT_OK,intent)
                finish()
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        mBinding.toolbar.tvTitle.text = "选择消费项目"
        mBinding.toolbar.llBack.visibility = View.VISIBLE
        mBinding.swipeRefreshLayout.setOnRefreshListener(this)
        mBinding.rlvData.itemAnimator = DefaultItemAnimator()
        mBinding.rlvData.layoutManager = LinearLayoutManager(mActivity)
        mBinding.rlvData.adapter = mAdapter
        mBinding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(
                view: TextView?,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                // Only the search action reloads. Returning false leaves the action unconsumed, so
                // the system's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { //判断是否是“搜索”键
                    KeyboardUtils.hideSoftInput(view!!)
                    doBusiness()
                }
                return false
            }

        })
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The clear icon shows only while there is text; a null Editable counts as length
                // 0.
                mBinding.ivClose.visibility = if ((s?.length ?: 0) > 0) View.VISIBLE else View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        applyDebouncingClickListener(mBinding.toolbar.llBack, mBinding.ivClose)
    }

    override fun doBusiness() {
        onRefresh()
    }

    override fun onRefresh() {
        getGoods()
    }

    private fun getGoods() {
        // The search field's current text is sent as `goods_key` on every refresh, so
        // swipe-to-refresh repeats the current search.
        OkGo.get<CommonResponse<List<SelectGoodsBean>>>("https://api.store.example/api/goods/bill_select_goods")
            .params("goods_key", mBinding.etSearch.text.toString())
            .execute(object : JsonCallback<CommonResponse<List<SelectGoodsBean>>>(this){
                override fun onSuccess(response: Response<CommonResponse<List<SelectGoodsBean>>>) {
                    super.onSuccess(response)
                    val list = response.body().data
                    // A null or empty list goes to showEmpty instead of setNewData.
                    if (list.isNullOrEmpty()) {
                        showEmpty()
                    } else {
                        mAdapter.setNewData(list)
                    }
                }

                // OkGo calls onFinish after both success and error, so the refresh spinner always
                // stops.
                override fun onFinish() {
                    setRefreshing(false)
                }
            })
    }

    override fun onDebouncingClick(view: View?) {
        when (view) {
            mBinding.ivClose -> {
                // Clearing the text does not reload; the list keeps the last results until the
                // next search or refresh.
                mBinding.etSearch.setText("")
                mBinding.ivClose.visibility = View.GONE
                KeyboardUtils.hideSoftInput(view)
            }
        }
    }

    private fun setRefreshing(refreshing: Boolean) {
        mBinding.swipeRefreshLayout.isRefreshing = refreshing
    }

    private fun showEmpty() {
        // Clears the old rows so the empty view set below is what gets shown.
        mAdapter.setNewData(null)
        // Inflates a new no-data view for each empty result, with no parent until the adapter
        // takes it.
        val noDataBinding = IncludeNoDataBinding.inflate(layoutInflater, null, false)
        noDataBinding.tvNoData.text = "暂无可选消费项目"
        mAdapter.emptyView = noDataBinding.root
    }
}
