/*
 * Shows a screen where the user buys a set-meal package and sees their current group level and
 * expiry date. doBusiness starts two loads: one fills the level and expiry text, the other fills
 * SetmealVipAdapter. Tapping a row moves the adapter's checked position and the shown price. The
 * pay button posts the adapter's checkedSetmealId with mPayType, and each payment path reports its
 * result separately: the Ali path through mHandler, and EventBus events through popPayResult. The
 * activity is registered on EventBus from initData until onDestroy.
 */
package shop.randian.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.Response

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import shop.randian.R
import shop.randian.adapter.SetmealVipAdapter
import shop.randian.base.BaseActivity
import shop.randian.bean.CommonResponse
import shop.randian.bean.PayResult
import shop.randian.bean.SetmealBean
import shop.randian.bean.WxPayBean
import shop.randian.callback.JsonCallback
import shop.randian.databinding.ActivityRechargeVipBinding
import shop.randian.event.EventBusData
import shop.randian.utils.PayHelper

/**
 * 充值会员
 */
@Suppress("UNCHECKED_CAST")
class RechargeVipActivity : BaseActivity<ActivityRechargeVipBinding>() {
    private lateinit var mAdapter: SetmealVipAdapter
    /**
     * Starts at 1, so the wxPay path is used until selectPayment changes it. The same value is
     * sent as pay_type, and any value other than 1 takes the aliPay path.
     */
    private var mPayType = 1

    override fun onDebouncingClick(v: View?) {
        when (v) {
            mBinding.stvWxpay -> {
                selectPayment(1)
            }

            mBinding.stvAlipay -> {
                selectPayment(2)
            }

            mBinding.btnPay -> {
                if (mPayType == 1) {
                    wxPay()
                } else {
                    aliPay()
                }
            }
        }
    }

    override fun initData(bundle: Bundle?) {
        // Created without data because initView attaches it to the RecyclerView. initData must
        // therefore run before initView, or the lateinit access throws.
        mAdapter = SetmealVipAdapter(null)
        mAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, i ->
                mAdapter.mCheckedPos = i
                // Redraws every row so the previously checked row loses its mark. The header price
                // then follows the tapped item: tapping index 2 shows "￥" plus that item's price.
                mAdapter.notifyDataSetChanged()
                mBinding.tvAmount.text = "￥" + (adapter.data[i] as SetmealBean).price
            }
        // Paired with the unregister in onDestroy. Without it, neither @Subscribe method below
        // receives events.
        EventBus.getDefault().register(this)
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        mBinding.toolbar.tvTitle.text = getString(R.string.title_recharge_vip)
        mBinding.toolbar.llBack.visibility = View.VISIBLE
        mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        mBinding.recyclerView.adapter = mAdapter
        applyDebouncingClickListener(
            mBinding.toolbar.llBack,
            mBinding.stvWxpay,
            mBinding.stvAlipay,
            mBinding.btnPay
        )
    }

    override fun doBusiness() {
        // The two requests are independent and may complete in either order; each one writes only
        // its own views.
        getVipInfo()
        getSetmeals()
    }

    private fun wxPay() {
        OkGo.post<CommonResponse<WxPayBean>>("https://api.store-service.example/api/order/pay")
            .params("order_type", 5)
            .params("setmeal_id", mAdapter.checkedSetmealId)
            .params("pay_type", mPayType)
            .execute(object : JsonCallback<CommonResponse<WxPayBean>>(mActivity) {
                override fun onSuccess(response: Response<CommonResponse<WxPayBean>>) {
                    super.onSuccess(response)
                    val wxPayBean = response.body().data
                    // A null data field starts no payment and leaves the screen unchanged.
                    if (wxPayBean != null) {
                        PayHelper.wxPay(mActivity, wxPayBean)
                    }
                }
            })
    }

    private fun aliPay() {
        // Same endpoint and parameters as wxPay. Only the expected body type differs: here data is
        // a String handed to PayHelper.aliPay along with mHandler.
        OkGo.post<CommonResponse<String>>("https://api.store-service.example/api/order/pay")
            .params("order_type", 5)
            .params("setmeal_id", mAdapter.checkedSetmealId)
            .params("pay_type", mPayType)
            .execute(object : JsonCallback<CommonResponse<String>>(mActivity) {
                override fun onSuccess(response: Response<CommonResponse<String>>) {
                    super.onSuccess(response)
                    val json = response.body().data
                    if (json != null) {
                        PayHelper.aliPay(mActivity, json, mHandler)
                    }
                }
            })
    }

    /**
     * Receives the aliPay outcome. Only messages with what equal to 1 are read, and their obj must
     * be a Map<String, String> for the PayResult cast to succeed.
     */
    private val mHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                @Suppress("UNCHECKED_CAST")
                val result = PayResult(msg.obj as Map<String, String>)
                val resultStatus = result.resultStatus
                // Only the status string "9000" shows the success popup. Any other status shows
                // nothing at all.
                if ("9000" == resultStatus) {
                    PayHelper.popPaySuccess(mActivity, mAdapter.checkedSetmealName)
                }
            }
        }
    }

    /**
     * EventBus matches subscribers by event class, and the type argument is erased. Both this
     * method and refresh therefore receive every EventBusData, so each one filters by eventId.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun popPayResult(payEvent: EventBusData<Int>) {
        if (payEvent.eventId == 4) {
            val result = payEvent.data
            // For id 4, only data equal to 1 shows success. Null or any other value shows the
            // failure popup.
            if (result != null && result == 1) {
                PayHelper.popPaySuccess(mActivity, mAdapter.checkedSetmealName)
            } else {
                PayHelper.popPayFail(mActivity)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun refresh(refreshEvent: EventBusData<Any?>) {
        // Id 1 reloads only the level and expiry text; the package list is not requested again.
        if (refreshEvent.eventId == 1) {
            getVipInfo()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun getVipInfo() {
        OkGo.get<CommonResponse<Any>>("https://api.store-service.example/api/group_config/get_group_info")
            .execute(object : JsonCallback<CommonResponse<Any>>(mActivity) {
                override fun onSuccess(response: Response<CommonResponse<Any>>) {
                    super.onSuccess(response)
                    // data arrives as an untyped Gson value, so it is serialized back to JSON text
                    // to read named fields through JSONObject.
                    val json = Gson().toJson(response.body().data)
                    val jsonObject = JSONObject(json)
                    mBinding.tvVip.text = jsonObject.getString("group_level_cn")
                    val deadline = jsonObject.getString("group_vip_deadline")
                    mBinding.tvExpire.text = "到期时间：$deadline"
                }
            })
    }

    private fun getSetmeals() {
        OkGo.get<CommonResponse<List<SetmealBean>>>("https://api.store-service.example/api/set/setmeal_list")
            .params("type", 3)
            .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
            .execute(object : JsonCallback<CommonResponse<List<SetmealBean>>>(this) {
                override fun onSuccess(response: Response<CommonResponse<List<SetmealBean>>>) {
                    super.onSuccess(response)
                    val data = response.body().data
                    if (data != null && data.isNotEmpty()) {
                        mAdapter.setNewData(data)
                        // Each load resets the shown price to the first package's price.
                        mBinding.tvAmount.text = "￥" + data[0].price
                    } else {
                        // A null or empty list clears the rows and shows the no-data view.
                        showEmpty()
                    }
                }

                override fun onCacheSuccess(response: Response<CommonResponse<List<SetmealBean>>>) {
                    onSuccess(response)
                }
            })
    }

    private fun showEmpty() {
        // Old rows are cleared first so the empty view can appear. The layout is inflated with the
        // parent only for layout parameters and is not attached, because the adapter takes
        // ownership of it.
        mAdapter.setNewData(null)
        val empty: View = layoutInflater.inflate(
            R.layout.include_no_data,
            mBinding.recyclerView.parent as ViewGroup,
            false
        )
        mAdapter.setEmptyView(empty)
    }

    /**
     * Keeps mPayType and the two check icons in step. Any payType other than 1 checks the second
     * option.
     */
    private fun selectPayment(payType: Int) {
        mPayType = payType
        if (payType == 1) {
            mBinding.stvWxpay.setRightIcon(R.mipmap.ic_checked)
            mBinding.stvAlipay.setRightIcon(R.mipmap.ic_uncheck)
        } else {
            mBinding.stvWxpay.setRightIcon(R.mipmap.ic_uncheck)
            mBinding.stvAlipay.setRightIcon(R.mipmap.ic_checked)
        }
    }
}
