/*
 * Shows the shop's stored-value cards in a paged list and hands the tapped card back to the screen
 * that opened it, as JSON under "bean" with result code 2. Data flows from getData into the shared
 * `list`, which the adapter reads, so each response changes `list` and then calls
 * notifyDataSetChanged. `page` is the shared state: scrolling to the end raises it to fetch more,
 * while a RefreshEvent titled "chuzhi" resets it to 1 so the next response replaces the list
 * instead of appending.
 */
package shop.randian.activity.member

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import shop.randian.adapter.MemberChuzhiAdapter
import shop.randian.base.BaseActivity
import shop.randian.bean.HttpParamsBean
import shop.randian.bean.head.ResultHead
import shop.randian.bean.member.ChuZhiBean
import shop.randian.databinding.ActivitySelChuzhiBinding
import shop.randian.event.RefreshEvent
import shop.randian.listener.OnScrollListener

//选择储值卡
class SelChuzhiActivity:BaseActivity<ActivitySelChuzhiBinding>() {

    /**
     * Set in initView around the same `list` instance, so changes to `list` show after a
     * notifyDataSetChanged call.
     */
    var adapter: MemberChuzhiAdapter?=null
    /**
     * 1-based page number: page 1 replaces the list, any higher page appends to it.
     */
    var page:Int=1
    /**
     * Page size, sent as the "rows" parameter.
     */
    var rows:Int=10
    /**
     * Shared with the adapter; only getData clears or appends to it.
     */
    var list:ArrayList<ChuZhiBean.Chuzhi> = ArrayList()

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        // Registering here lets a RefreshEvent sent by another screen, such as after a card is
        // added, reload this list while this screen exists; onDestroy unregisters.
        EventBus.getDefault().register(this)

        mBinding.top.tvMenuname.setText("选择储值卡")
        mBinding.top.tvRight.setText("添加储值卡")
        mBinding.top.tvRight.setTextColor(Color.parseColor("#6666FF"))


        mBinding.rlvCard.addOnScrollListener(object : OnScrollListener() {
            override fun onLoadMore() {
                // The page number is raised before the request is sent, so after two load-more
                // calls that bring rows `page` is 3.
                page++
                getData()
                // The request is asynchronous, so this redraw still shows the old rows; new rows
                // appear through the redraw in onSuccess.
                adapter?.notifyDataSetChanged()
            }
        })

        applyDebouncingClickListener(mBinding.top.llBack,mBinding.top.rlRight)

        adapter = MemberChuzhiAdapter(this@SelChuzhiActivity, list)
        mBinding.rlvCard.setLayoutManager(LinearLayoutManager(mActivity))
        mBinding.rlvCard.setAdapter(adapter)

        // `adapter` was assigned just above, so the `!!` holds here.
        adapter!!.setOnItemClickListener(object : MemberChuzhiAdapter.MyItemClickListener {
            override fun onItemClick(view: View?, chuzhi: ChuZhiBean.Chuzhi?) {
                // Reuses the intent that launched this screen; the caller must check for result
                // code 2, not RESULT_OK.
                intent.putExtra("bean", JSON.toJSONString(chuzhi))
                setResult(2, intent)
                finish()

            }

        })

    }

    override fun doBusiness() {
        getData()
    }

    override fun onDebouncingClick(view: View?) {
        if(view==mBinding.top.llBack){
            finish()
        }else if(view==mBinding.top.rlRight){
            // Started without a result; this list reloads only when a RefreshEvent titled "chuzhi"
            // arrives.
            startActivity(Intent(this@SelChuzhiActivity,AddChuActivity::class.java))
        }
    }


    fun getData(){

        // Sends the common parameters from HttpParamsBean plus paging: `page`, `ispage`=1 and
        // `rows`.
        OkGo.get<String>("https://api.store.example/api/rechargecard/get_cards_list")
                .params(HttpParamsBean.params())
                .params("page",page)
                .params("ispage",1)
                .params("rows",rows)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String?>?) {
                        // Throws if the response is null; the body is parsed into ResultHead
                        // first, and its `data` string is parsed again below.
                        val head = JSON.parseObject(response!!.body(), ResultHead::class.java)
                        // A non-zero code or empty data changes nothing, so `list` and `page` stay
                        // as they were.
                        if(head.getCode()==0&&head.getData()!=null&&head.getData().length>0){
                            val bean= JSON.parseObject(head.getData(),ChuZhiBean::class.java)
                            // The first page replaces the list and switches between the empty
                            // placeholder and the list view.
                            if(page==1){
                                list.clear()

                                if(bean.getList()!=null&&bean.getList().size!=0){
                                    mBinding.llDatanull.visibility=View.GONE
                                    mBinding.rlvCard.visibility=View.VISIBLE
                                    list.addAll(bean.getList())

                                }else{
                                    mBinding.llDatanull.visibility=View.VISIBLE
                                    mBinding.rlvCard.visibility=View.GONE
                                }

                            }else{
                                // An empty or missing later page steps page back, so the next
                                // load-more asks for it again.
                                if (bean.getList().isNullOrEmpty()) page-- else list.addAll(bean.getList())
                            }
                            // Runs for both the first-page and later-page branches.
                            adapter?.notifyDataSetChanged()

                        }

                    }

                    override fun onError(response: Response<String?>?) {
                        super.onError(response)
                        // A failed load-more asks for the same page next time.
                        if (page > 1) page--
                    }
                })

    }


    /**
     * POSTING runs on the thread that posted the event; getData only queues a request there.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun refresh(event : RefreshEvent){
        if(event.title=="chuzhi"){
            page=1
            getData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
