/*
 * Shows one member's records in two tabs that share a single list view: card items fetched page by
 * page, and stored-value records fetched as one list. The member id comes from the launching
 * intent. The tab buttons call showCardType or showRechargeType, and each of those resets paging,
 * swaps in a fresh adapter over its own backing list and sends the first request.
 * Scroll-to-load-more and pull-to-refresh both check showingCards to decide which fetch to repeat.
 * The shared page counter is moved by those listeners and by the card callbacks.
 */
package shop.randian.activity.member

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

import shop.randian.R
import shop.randian.adapter.member.MemberCardsAdapter
import shop.randian.adapter.member.VipChuZhiAdapter
import shop.randian.base.BaseActivity
import shop.randian.bean.CommonResponse
import shop.randian.bean.member.CardInfoBean
import shop.randian.bean.member.MemberRCardBean
import shop.randian.callback.JsonCallback
import shop.randian.databinding.ActivityCardNumBinding
import shop.randian.listener.OnScrollListener

class CardNumActivity : BaseActivity<ActivityCardNumBinding>() {
    /**
     * Read once from the "vip_id" intent extra, with 0 when the extra is absent, and sent with
     * both requests.
     */
    var vip_id = 0
    /**
     * One-based page of card items; both tabs share it, but only getCard sends it.
     */
    var page = 1
    var adapter: MemberCardsAdapter? = null
    /**
     * Backing list of the card adapter; it is cleared and refilled in place so the adapter keeps
     * seeing the same instance.
     */
    var list = arrayListOf<CardInfoBean.CardBean.bean>()
    var listchu = arrayListOf<MemberRCardBean>()
    var adapterchu: VipChuZhiAdapter? = null
    /**
     * Selects which fetch the refresh and load-more listeners repeat; only the two tab methods set
     * it.
     */
    var showingCards = true

    override fun initData(savedInstanceState: Bundle?) {
        vip_id = intent.getIntExtra("vip_id", 0)
    }

    override fun initView(savedInstanceState: Bundle?, mContentView: View?) {
        mBinding.toolbar.tvTitle.text = "卡项"
        mBinding.toolbar.llBack.visibility = View.VISIBLE
        adapter = MemberCardsAdapter(this, list)
        mBinding.rlvData.setLayoutManager(LinearLayoutManager(mActivity))
        mBinding.rlvData.setAdapter(adapter)
        mBinding.rlvData.addOnScrollListener(object : OnScrollListener() {
            override fun onLoadMore() {
                // The page is raised before the request, so the fetch asks for the next page; an
                // empty card page or a failed one steps it back.
                page++
                if (showingCards) {
                    getCard()
                } else {
                    getRecharge()
                }
            }
        })
        mBinding.fresh.setOnRefreshListener {
            // Refresh restarts at page 1 so the card callback replaces the list rather than
            // appending to it.
            page = 1
            if (showingCards) {
                getCard()
            } else {
                getRecharge()
            }
            // Stops the spinner after one second whether or not a success callback has already
            // stopped it.
            mBinding.fresh.postDelayed({
                if (mBinding.fresh != null && mBinding.fresh.isRefreshing()) {
                    mBinding.fresh.setRefreshing(false)
                }
            }, 1000)
        }
        applyDebouncingClickListener(mBinding.toolbar.llBack, mBinding.tvCard, mBinding.tvRecharge)
    }

    override fun doBusiness() {

        // Opens on the card tab, which also sends the first card request.
        showCardType()
    }

    override fun onDebouncingClick(view: View) {
        if (view === mBinding.toolbar.llBack) {
            finish()
        } else if (view === mBinding.tvCard) {
            //卡项
            showCardType()
        } else if (view === mBinding.tvRecharge) {
            //储值
            showRechargeType()
        }
    }

    private fun showCardType() {
        // Clearing before the new adapter is attached keeps old card rows from showing while page
        // 1 loads.
        list.clear()
        showingCards = true
        page = 1
        // A new adapter is set each time because the recharge tab replaces the view's adapter with
        // its own.
        adapter = MemberCardsAdapter(this, list)
        mBinding.rlvData.setLayoutManager(LinearLayoutManager(mActivity))
        mBinding.rlvData.setAdapter(adapter)
        getCard()
        // Highlights the active tab and greys the other one.
        mBinding.tvCard.setTextColor(Color.parseColor("#6665FF"))
        mBinding.tvCard.setBackgroundResource(R.drawable.addmember_titletwo)
        mBinding.tvRecharge.setTextColor(Color.parseColor("#666666"))
        mBinding.tvRecharge.setBackgroundResource(R.drawable.addmember_titlethree)
    }

    private fun showRechargeType() {
        listchu.clear()
        showingCards = false
        page = 1
        adapterchu = VipChuZhiAdapter(this, listchu)
        mBinding.rlvData.setLayoutManager(LinearLayoutManager(mActivity))
        mBinding.rlvData.setAdapter(adapterchu)
        getRecharge()
        mBinding.tvRecharge.setTextColor(Color.parseColor("#6665FF"))
        mBinding.tvRecharge.setBackgroundResource(R.drawable.addmember_billthree)
        mBinding.tvCard.setTextColor(Color.parseColor("#666666"))
        mBinding.tvCard.setBackgroundResource(R.drawable.addmember_titlethree)
    }

    //卡项
    fun getCard() {
        // Page size is fixed at 10, and page is read when the request is built, so the load-more
        // increment must happen before this call.
        OkGo.post<CommonResponse<CardInfoBean.CardBean>>("https://api.vipstore.example/api/vip/vip_cards_list")
                .params("vip_id", vip_id)
                .params("page", page)
                .params("rows", 10)
                .execute(object : JsonCallback<CommonResponse<CardInfoBean.CardBean>>(this) {
                    override fun onSuccess(response: Response<CommonResponse<CardInfoBean.CardBean>>) {
                        // Ends the pull-to-refresh spinner whether the page came from a refresh or
                        // a scroll.
                        mBinding.fresh.setRefreshing(false)
                        val pageList = response.body().data.list
                        // Page 1 replaces the list and decides between the empty view and the
                        // list; later pages only append, and an empty or null one steps page back.
                        if (page == 1) {
                            list.clear()
                            if (pageList == null || pageList.size == 0) {
                                mBinding.llDatanull.visibility = View.VISIBLE
                                mBinding.rlvData.visibility = View.GONE
                                mBinding.fresh.visibility = View.GONE
                            } else {
                                mBinding.llDatanull.visibility = View.GONE
                                mBinding.rlvData.visibility = View.VISIBLE
                                mBinding.fresh.visibility = View.VISIBLE
                                list.addAll(pageList)
                            }
                        } else {
                            // For example, if page 3 comes back empty, page returns to 2, so the
                            // next scroll asks for page 3 again.
                            if (pageList.isNullOrEmpty()) page-- else list.addAll(pageList)
                        }
                        adapter?.notifyDataSetChanged()
                    }

                    override fun onError(response: Response<CommonResponse<CardInfoBean.CardBean>>) {
                        super.onError(response)
                        // Undoes the load-more increment; page 1 is never lowered, so a failed
                        // first load stays at 1.
                        if (page > 1) page--
                    }
                })
    }

    //储值
    fun getRecharge() {
        // Sends no page parameter, so every call reloads the whole stored-value list and replaces
        // listchu.
        OkGo.post<CommonResponse<List<MemberRCardBean>>>("https://api.vipstore.example/api/vip/vip_rcard_list")
                .params("vip_id", vip_id)
                .execute(object : JsonCallback<CommonResponse<List<MemberRCardBean>>>(this) {
                    override fun onSuccess(response: Response<CommonResponse<List<MemberRCardBean>>>) {
                        mBinding.fresh.setRefreshing(false)
                        // Cleared up front so a refresh or a repeated load-more never duplicates
                        // rows.
                        listchu.clear()
                        val list = response.body().data
                        // A null or empty result hides the list and the refresh layout and shows
                        // the empty view instead.
                        if (list == null || list.isEmpty()) {
                            mBinding.llDatanull.visibility = View.VISIBLE
                            mBinding.rlvData.visibility = View.GONE
                            mBinding.fresh.visibility = View.GONE
                        } else {
                            mBinding.llDatanull.visibility = View.GONE
                            mBinding.rlvData.visibility = View.VISIBLE
                            mBinding.fresh.visibility = View.VISIBLE
                            listchu.addAll(list)
                            adapterchu?.notifyDataSetChanged()
                        }
                    }
                })
    }
}
