/*
 * Screen for browsing goods and searching them by keyword, with two paged lists filled through
 * Analytics.getGoodsList. The full list uses an empty keyword and loads when onPageReady fires;
 * the search list uses the keyword field and stays hidden until a search runs. Typing schedules a
 * search 500 ms after the last change through SearchHandler, the keyboard search action runs one
 * at once, and clearing the text hides the search list. Both lists parse responses with
 * parseGoods, and animateOut empties their adapters.
 */
package com.valmetix.live.ui.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.valmetix.base.util.ToastUtil;
import com.valmetix.common.cache.JsonUtils;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.http.Analytics;
import com.valmetix.common.model.GoodsBean;
import com.valmetix.common.recycleview.CommonRefreshView;
import com.valmetix.common.recycleview.RecyclerDataHelper;
import com.valmetix.live.R;
import com.valmetix.live.adapter.AddGoodsAdapter;
import com.valmetix.network.callback.BaseCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LiveGoodsAddViewHolder extends AbsLivePageViewHolder {

    private EditText searchEdit;
    private CommonRefreshView refreshView;
    private CommonRefreshView searchRefreshView;
    private AddGoodsAdapter adapter;
    private AddGoodsAdapter searchAdapter;
    /**
     * Debounces typing: each text change removes pending messages before posting a new one, so
     * only the last change within 500 ms leads to search.
     */
    private SearchHandler handler;
    /**
     * Read by the search list's loadData; null after the field is cleared.
     */
    private String keyword;

    public LiveGoodsAddViewHolder(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_goods_add;
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView)findViewById(R.id.titleView)).setText(ResourceUtils.getString(R.string.goods_tip_21));
        searchEdit = (EditText) findViewById(R.id.edit);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; other actions are left to the default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing "abc" with 200 ms between keys cancels the messages for "a" and
                // "ab", and one search runs 500 ms after "c".
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                if (!TextUtils.isEmpty(s)) {
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(0, 500);
                    }
                } else {
                    // Clearing the text drops the keyword and the search results and hides the
                    // search list without running a search.
                    keyword = null;
                    if (searchAdapter != null) {
                        searchAdapter.clear();
                    }
                    if (searchRefreshView.getVisibility() == View.VISIBLE) {
                        searchRefreshView.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        refreshView = (CommonRefreshView) findViewById(R.id.refreshView);
        refreshView.setEmptyLayoutId(R.layout.view_no_data_shop_add);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        refreshView.setDataHelper(new RecyclerDataHelper<GoodsBean>(){
            @Override
            public RecyclerView.Adapter getAdapter(List<GoodsBean> data) {
                // The adapter is built on the first call and returned for every later call, so
                // each list keeps one adapter.
                if (adapter == null) {
                    adapter = new AddGoodsAdapter(mContext, data);
                }
                return adapter;
            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onRefreshSuccess(List<GoodsBean> list, int dataCount) {
            }

            @Override
            public void onLoadMoreFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<GoodsBean> list, int dataCount) {

            }

            @Override
            public void loadData(int p, BaseCallback callback) {
                // Requests page p of the full list with an empty keyword.
                Analytics.getGoodsList(p,"", callback);
            }

            @Override
            public List<GoodsBean> processData(String[] info) {
                return parseGoods(info);
            }
        });
        searchRefreshView = (CommonRefreshView) findViewById(R.id.refreshView_search);
        searchRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        searchRefreshView.setDataHelper(new RecyclerDataHelper<GoodsBean>(){
            @Override
            public RecyclerView.Adapter getAdapter(List<GoodsBean> data) {
                if (searchAdapter == null) {
                    searchAdapter = new AddGoodsAdapter(mContext, data);
                }
                return searchAdapter;
            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onRefreshSuccess(List<GoodsBean> list, int dataCount) {
            }

            @Override
            public void onLoadMoreFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<GoodsBean> list, int dataCount) {

            }

            @Override
            public void loadData(int p, BaseCallback callback) {
                // Reads keyword at request time, so later pages of a search follow the keyword set
                // by the last search call.
                Analytics.getGoodsList(p,keyword, callback);
            }

            @Override
            public List<GoodsBean> processData(String[] info) {
                return parseGoods(info);
            }
        });
        handler = new SearchHandler(this);

        findViewById(R.id.btn_back).setOnClickListener(v -> animateOut() );

    }

    @Override
    public void animateOut() {
        super.animateOut();
        // Results are cleared when the page leaves; the search adapter only when it is attached to
        // a RecyclerView.
        if (adapter != null) {
            adapter.clear();
        }
        if (searchAdapter != null) {
            if (searchAdapter.getRecyclerView() != null) {
                searchAdapter.clear();
            }
        }
    }

    @Override
    public void onPageReady() {
        // The full list loads each time the page becomes ready, not in initView.
        refreshView.refresh();
    }


    /**
     * Arrays.toString joins the elements as "[e1, e2]", which parses as a JSON list when each
     * element is a JSON object; for example {"{\"a\":1}", "{\"a\":2}"} becomes "[{\"a\":1},
     * {\"a\":2}]". Null or empty input gives an empty list.
     */
    private List<GoodsBean> parseGoods(String[] info) {
        if (info == null || info.length <= 0) {
            return new ArrayList<>(1);
        } else {
            String s = Arrays.toString(info);
            return JsonUtils.parseList(s, GoodsBean.class);
        }
    }

    /**
     * Any message runs search on the holder; the holder is read from the weak reference once, at
     * construction, and kept in the field.
     */
    private static class SearchHandler extends Handler {

        private LiveGoodsAddViewHolder holder;

        public SearchHandler(LiveGoodsAddViewHolder liveShopCenterIndexViewHolder) {
            WeakReference<LiveGoodsAddViewHolder> weakReference = new WeakReference<LiveGoodsAddViewHolder>(liveShopCenterIndexViewHolder);
            holder = weakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            if (holder != null) {
                holder.search();
            }
        }
    }

    /**
     * An empty or blank field only shows a toast, so typing only spaces shows it after the
     * debounce delay. Pending messages are removed so a keyboard-triggered search is not repeated
     * 500 ms later, and the search list is made visible before refresh reloads it with the new
     * keyword.
     */
    private void search() {
        String kw = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(kw)) {
            ToastUtil.showToastRes(R.string.content_empty);
            return;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        keyword = kw;
        if (searchRefreshView.getVisibility() != View.VISIBLE) {
            searchRefreshView.setVisibility(View.VISIBLE);
        }
        searchRefreshView.refresh();
    }
}
