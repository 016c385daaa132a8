/*
 * Shows a paged list of cards loaded from the server and sends the one the user taps back to the
 * caller as JSON. onResume loads page 1, and each scroll to the end of the list asks getdata for
 * the next page while hasMore allows it. getdata posts the page and page size, then replaces the
 * list on page 1 or appends to it, and loadMoreEnd uses the reply's item count to set the footer
 * state and hasMore. The page, hasMore and list fields are shared by the scroll listener, onResume
 * and the request callbacks. The right-hand header button opens AddCardActivity, and returning
 * from it runs onResume again, which reloads from page 1.
 */
package shop.randian.activity.member;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import shop.randian.R;
import shop.randian.adapter.LoadMoreWrapper;
import shop.randian.adapter.member.SelCardTwoAdapter;
import shop.randian.base.BaseTwoActivity;
import shop.randian.bean.CommonBean;
import shop.randian.bean.CommonResponse;
import shop.randian.bean.HttpParamsBean;
import shop.randian.bean.member.SelCardListBean;
import shop.randian.callback.JsonCallback;
import shop.randian.listener.OnScrollListener;
import shop.randian.utils.ErrorCodeUtil;

@SuppressLint("SetTextI18n")
public class SelCardActivity extends BaseTwoActivity {
    private LinearLayout ll_back;//菜单返回按钮
    private TextView tv_menuname, tv_right;//菜单名
    private RelativeLayout rl_right;

    /**
     * True while more pages may exist. loadMoreEnd sets it to false; the reload from page 1 in
     * onResume sets it back to true.
     */
    private boolean hasMore = true;
    private int page = 1, pagesize = 10;
    /**
     * Changed in place by clear and addAll and never replaced, because this same object was handed
     * to the adapter in init.
     */
    private List<SelCardListBean> list = new ArrayList();
    private SelCardTwoAdapter adapter;
    private LoadMoreWrapper mLoadMoreWrapper;

    private RecyclerView rlv_data;
    private LinearLayout ll_datanull;

    @Override
    public void initVariable() {
        setContentView(R.layout.activity_selcard);
        mApplication.addActivity(this);
        menu();
        init();
    }

    private void menu() {
        ll_back = (LinearLayout) findViewById(shop.randian.car.R.id.ll_back);
        tv_menuname = (TextView) findViewById(R.id.tv_menuname);
        tv_menuname.setText("选择次卡");
        tv_menuname.setVisibility(View.VISIBLE);
        rl_right = (RelativeLayout) findViewById(R.id.rl_right);
        tv_right = (TextView) findViewById(shop.randian.car.R.id.tv_right);
        tv_right.setText("添加次卡");
        tv_right.setTextColor(Color.parseColor("#6666FF"));
        ll_back.setOnClickListener(this);
        rl_right.setOnClickListener(this);
    }

    private void init() {
        rlv_data = (RecyclerView) findViewById(R.id.rlv_card);
        ll_datanull = (LinearLayout) findViewById(shop.randian.car.R.id.ll_datanull);
        //排版
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 1);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rlv_data.setLayoutManager(layoutManager);
        adapter = new SelCardTwoAdapter(mContext, list);
        // The wrapper sits around the card adapter and owns the footer load state; the
        // RecyclerView is given the wrapper, so refreshes and footer changes go through
        // mLoadMoreWrapper.
        mLoadMoreWrapper = new LoadMoreWrapper(adapter);
        rlv_data.setAdapter(mLoadMoreWrapper);
        adapter.setOnItemClickListener(new SelCardTwoAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, SelCardListBean data) {
                // The launching intent is reused as the result, so any extras the caller passed in
                // go back along with "bean".
                Intent intent = getIntent();
                intent.putExtra("bean", JSON.toJSONString(data));
                // Result code 1 is not RESULT_OK, so the caller has to check for 1 to read the
                // chosen card.
                setResult(1, intent);
                finish();
            }
        });
        //滑动监听
        rlv_data.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onLoadMore() {
                // Once hasMore is false, scrolling to the end only shows LOADING_END and no more
                // requests are sent.
                if (hasMore) {
                    mLoadMoreWrapper.setLoadState(mLoadMoreWrapper.LOADING);
                    // The page is advanced before the request is sent; onError in getdata steps it
                    // back if that load fails.
                    page = page + 1;
                    getdata();
                } else {
                    mLoadMoreWrapper.setLoadState(mLoadMoreWrapper.LOADING_END);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is the only place that loads page 1, so the first load and every return to the
        // screen, for example from AddCardActivity, start over from page 1 with paging turned back
        // on.
        page = 1;
        hasMore = true;
        getdata();
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case shop.randian.car.R.id.ll_back:
                finish();
                break;
            case R.id.rl_right:  //添加次卡
                intent = new Intent(this, AddCardActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * The first argument is the number of items in the response, not a page number. With pagesize
     * 10: 10 items keeps hasMore true, 4 items ends paging with LOADING_COMPLETE, and 0 items ends
     * it with LOADING_END.
     */
    private void loadMoreEnd(int size, int pageSize) {
        // A full page means more may follow, so hasMore stays true and only the footer spinner is
        // cleared.
        if (size >= pageSize) {
            mLoadMoreWrapper.setLoadState(mLoadMoreWrapper.LOADING_COMPLETE);
        } else if (size > 0) {
            mLoadMoreWrapper.setLoadState(mLoadMoreWrapper.LOADING_COMPLETE);
            hasMore = false;
        } else {
            mLoadMoreWrapper.setLoadState(mLoadMoreWrapper.LOADING_END);
            hasMore = false;
        }
        // Called on the wrapper so both the card rows and the footer redraw after list was
        // changed.
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    private void getdata() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("rows", pagesize);
        // The shared parameters from HttpParamsBean.params() are added first, then the page and
        // row count.
        OkGo.<CommonResponse<CommonBean<SelCardListBean>>>post("https://api.store.example/api/cards/get_cards_list")
                .params(HttpParamsBean.params())
                .params(params)
                .execute(new JsonCallback<CommonResponse<CommonBean<SelCardListBean>>>(this) {

                    @Override
                    public void onSuccess(Response<CommonResponse<CommonBean<SelCardListBean>>> response) {
                        super.onSuccess(response);
                        CommonBean<SelCardListBean> bean = response.body().data;
                        List<SelCardListBean> pageList = bean.getList();
                        if (response.body().code == 0) {
                            // Page 1 means a fresh load from onResume, so the old rows are dropped
                            // before the new ones are added.
                            if (page == 1) {
                                list.clear();
                                // An empty first page shows the placeholder and skips
                                // loadMoreEnd, so hasMore keeps its value.
                                if (pageList == null || pageList.size() == 0) {
                                    ll_datanull.setVisibility(View.VISIBLE);
                                    rlv_data.setVisibility(View.GONE);
                                } else {
                                    ll_datanull.setVisibility(View.GONE);
                                    rlv_data.setVisibility(View.VISIBLE);
                                    list.addAll(pageList);
                                    loadMoreEnd(pageList.size(), pagesize);
                                }
                            } else {
                                // A null later page counts as an empty one: paging ends.
                                if (pageList != null) list.addAll(pageList);
                                loadMoreEnd(pageList == null ? 0 : pageList.size(), pagesize);
                            }
                        } else {
                            // A non-zero code leaves the list and footer state unchanged and
                            // passes the code and message to ErrorCodeUtil.
                            ErrorCodeUtil.handleErrorCode(SelCardActivity.this, response.body().code, response.body().msg);
                        }
                    }

                    @Override
                    public void onError(Response<CommonResponse<CommonBean<SelCardListBean>>> response) {
                        // Only the base error handling runs here; the list and footer are left as
                        // they were.
                        super.onError(response);
                        // A failed load-more asks for the same page next time.
                        if (page > 1) page = page - 1;

                    }
                });
    }


}
