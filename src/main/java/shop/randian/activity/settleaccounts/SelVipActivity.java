/*
 * Lets the user search a paged server list of members and returns the chosen member as JSON. Each
 * change to the search field, each search key press, each pull to refresh and the first call in
 * init reload page 1, while scrolling to the end loads the next page. getdata records the page
 * number and search text at send time, drops replies whose text no longer matches the field, and
 * then replaces or extends the list and lets loadMoreEnd set the footer state and hasMore. The
 * page, hasMore and list fields are shared by all these triggers and the request callbacks, and
 * several requests can be in flight at once.
 */
package shop.randian.activity.settleaccounts;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import shop.randian.R;
import shop.randian.adapter.LoadMoreWrapper;
import shop.randian.adapter.settle.SelVipAdapter;
import shop.randian.base.BaseTwoActivity;
import shop.randian.bean.HttpParamsBean;
import shop.randian.bean.head.ResultHead;
import shop.randian.bean.member.MemberBean;
import shop.randian.bean.member.MemberListBean;
import shop.randian.listener.OnScrollListener;

/**
 * Member picker. The chosen member goes back as JSON in the "bean" extra, with RESULT_OK.
 */
public class SelVipActivity extends BaseTwoActivity {
    private LinearLayout ll_back;//菜单返回按钮
    private TextView tv_menuname;//菜单名
    private RelativeLayout rl_right;

    private EditText et_search;//会员搜索
    private ImageView iv_close;//清除搜索
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView rlv_data;//会员列表
    private LinearLayout ll_datanull;//空数据提示

    /**
     * loadMoreEnd turns this off, and only a successful page-1 reply turns it back on; sending a
     * page-1 request does not.
     */
    private boolean hasMore = true;
    private int page = 1, pagesize = 10;
    /**
     * Changed in place by clear and addAll and never replaced, because this same object was handed
     * to the adapter in init.
     */
    private List<MemberListBean> list = new ArrayList();
    private SelVipAdapter adapter;
    private LoadMoreWrapper mLoadMoreWrapper;

    @Override
    public void initVariable() {
        setContentView(R.layout.activity_selvip);
        mApplication.addActivity(this);
        menu();
        init();
    }

    private void menu() {
        ll_back = findViewById(shop.randian.car.R.id.ll_back);
        tv_menuname = findViewById(R.id.tv_menuname);
        tv_menuname.setVisibility(View.VISIBLE);
        rl_right = findViewById(R.id.rl_right);
        rl_right.setVisibility(View.GONE);
        tv_menuname.setText("选择会员");
        ll_back.setOnClickListener(this);
        rl_right.setOnClickListener(this);
    }

    private void init() {
        et_search = findViewById(shop.randian.car.R.id.et_search);
        iv_close = findViewById(shop.randian.car.R.id.iv_close);
        mSwipeRefreshLayout = findViewById(shop.randian.car.R.id.swipe_refresh_layout);
        rlv_data = findViewById(shop.randian.car.R.id.rlv_data);
        ll_datanull = findViewById(shop.randian.car.R.id.ll_datanull);
        iv_close.setOnClickListener(this);
        // textWatcher is a field set when the activity is constructed, so it already exists when
        // it is registered here.
        et_search.addTextChangedListener(textWatcher);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(SelVipActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                    // The search key reloads page 1 with the current text, which the text watcher
                    // has usually requested already; both replies pass the check in getdata
                    // because the text matches.
                    page = 1;
                    getdata();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        //排版
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 1);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rlv_data.setLayoutManager(layoutManager);
        adapter = new SelVipAdapter(mContext, list);
        mLoadMoreWrapper = new LoadMoreWrapper(adapter);
        rlv_data.setAdapter(mLoadMoreWrapper);
        adapter.setOnItemClickListener(new SelVipAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, MemberListBean data) {
                Intent intent = getIntent();
                intent.putExtra("bean", JSON.toJSONString(data));
                // RESULT_OK here, unlike the count-card picker, which returns 1.
                setResult(RESULT_OK, intent);
                SelVipActivity.this.finish();
            }
        });
        //刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                page = 1;
                getdata();
                // A fallback for the spinner: a reply dropped for stale text or a failed request
                // never calls setRefreshing(false), so after 1000 ms the spinner is turned off
                // here if it is still showing.
                mSwipeRefreshLayout.postDelayed(new Runnable() {
                    public void run() {
                        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 1000);
            }
        });
        //滑动监听
        rlv_data.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onLoadMore() {
                if (hasMore) {
                    mLoadMoreWrapper.setLoadState(mLoadMoreWrapper.LOADING);
                    page = page + 1;
                    getdata();
                } else {
                    mLoadMoreWrapper.setLoadState(mLoadMoreWrapper.LOADING_END);
                }
            }
        });
        // The first page loads here once, not in onResume, so coming back to this screen keeps the
        // current results.
        getdata();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case shop.randian.car.R.id.ll_back:
                finish();
                break;
            case shop.randian.car.R.id.iv_close:
                // Clearing the text fires onTextChanged, which reloads page 1 with an empty search
                // key.
                et_search.setText("");
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(SelVipActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                break;
        }
    }

    /**
     * The first argument is the item count of the last response. With pagesize 10: 10 items keeps
     * paging on, 1 to 9 items ends it with LOADING_COMPLETE, and 0 with LOADING_END. Each page-1 reply
     * turns paging back on first, so a new search pages again.
     */
    private void loadMoreEnd(int count, int pageSize) {
        if (count >= pageSize) {
            mLoadMoreWrapper.setLoadState(mLoadMoreWrapper.LOADING_COMPLETE);
        } else if (count > 0) {
            mLoadMoreWrapper.setLoadState(mLoadMoreWrapper.LOADING_COMPLETE);
            hasMore = false;
        } else {
            mLoadMoreWrapper.setLoadState(mLoadMoreWrapper.LOADING_END);
            hasMore = false;
        }
        mLoadMoreWrapper.notifyDataSetChanged();
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every keystroke sends its own page-1 request; getdata later drops replies for text
            // that has since changed.
            page = 1;
            getdata();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    private void getdata() {
        // Copies taken at send time, because page and the search field can both change before the
        // reply arrives, and the callbacks compare against these copies.
        final int p = page;
        final String key = et_search.getText().toString();
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("rows", pagesize);
        // The search key is read from the field when the request is built, so every page of a
        // search uses the current text. A reply for older text is dropped, as the text change sent
        // a newer request.
        params.put("vip_key", key);
        OkGo.<String>post("https://api.store.example/api/vip/getlist")
                .params(HttpParamsBean.params())
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Example: typing "ab" sends requests for "a" and then "ab"; if the "a"
                        // reply arrives last, it is ignored here. This return also skips
                        // setRefreshing(false), which the delayed runnable in onRefresh covers.
                        if (!key.equals(et_search.getText().toString())) return;
                        ResultHead head = JSON.parseObject(response.body(), ResultHead.class);
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (head.getCode() == 0 && head.getData() != null && !head.getData().isEmpty()) {
                            MemberBean bean = JSON.parseObject(head.getData(), MemberBean.class);
                            // Uses the captured p, not page, which a later scroll or search may
                            // already have changed.
                            if (p == 1) {
                                list.clear();
                                hasMore = true;
                                // An empty first page hides the refresh layout together with the
                                // list and skips loadMoreEnd.
                                if (bean.getList() == null || bean.getList().size() == 0) {
                                    ll_datanull.setVisibility(View.VISIBLE);
                                    mSwipeRefreshLayout.setVisibility(View.GONE);
                                } else {
                                    ll_datanull.setVisibility(View.GONE);
                                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                                    list.addAll(bean.getList());
                                    loadMoreEnd(bean.getList().size(), pagesize);
                                }
                            } else {
                                // Later pages add to the rows already shown rather than replacing
                                // them.
                                list.addAll(bean.getList());
                                loadMoreEnd(bean.getList().size(), pagesize);
                            }
                        } else {
                            // An error code or empty data is treated as the end of the list and
                            // hasMore turns false. On page 1 the previous results are cleared too.
                            if (p == 1) {
                                list.clear();
                            }
                            loadMoreEnd(0, pagesize);
                            // The server message is shown both for an error code and for a code 0
                            // reply with empty data.
                            Toasty.normal(mContext, head.getMsg()).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed later page is asked for again on the next scroll.
                        if (p > 1 && p == page) {
                            // The rollback happens only while page still equals p. If page 3
                            // fails, page goes back to 2 and the next scroll asks for 3 again. If
                            // a new search reset page to 1 while page 3 was loading, p is 3, so
                            // page stays 1.
                            page = p - 1;
                            // Clears the footer spinner that onLoadMore set before the failed
                            // request.
                            mLoadMoreWrapper.setLoadState(mLoadMoreWrapper.LOADING_COMPLETE);
                        }
                    }
                });
    }

}
