/*
 * Lets the user browse a paged goods list and search it, using two refresh views in one layout.
 * The main view loads goods with an empty keyword; the search view loads with the current keyword
 * and is visible only while a search is active. Typing schedules a search 500 ms after the last
 * edit through a Handler, the keyboard search key searches at once, and clearing the text hides
 * the search list and empties its adapter. Both lists parse pages through parseGoods, and pending
 * messages and requests are cancelled in onDestroy.
 */
package com.valmetix.live.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.adapter.BaseListAdapter;
import com.valmetix.common.cache.JsonUtils;
import com.valmetix.common.model.GoodsBean;
import com.valmetix.common.recycleview.CommonRefreshView;
import com.valmetix.common.recycleview.RecyclerDataHelper;
import com.valmetix.common.http.Analytics;
import com.valmetix.live.R;
import com.valmetix.live.adapter.AddGoodsAdapter;
import com.valmetix.live.api.LiveApi;
import com.valmetix.network.callback.BaseCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LiveGoodsAddActivity extends AbsActivity {
    private EditText editText;
    private CommonRefreshView refreshView;
    private CommonRefreshView searchRefreshView;
    private AddGoodsAdapter adapter;
    private AddGoodsAdapter searchAdapter;
    /**
     * Created at the end of initViews and set to null in onDestroy; each use checks for null
     * first.
     */
    private WeakHandler handler;
    /**
     * Read by the search list's loadData for every page, so later pages use the same keyword until
     * search runs again; null while the box is empty.
     */
    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_goods_add;
    }

    @Override
    protected void initViews() {
        editText = findViewById(R.id.edit);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change cancels the queued search first, so only the last edit within 500
                // ms fires one: typing "ab" quickly sends a single message, which searches for
                // "ab".
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                if (!TextUtils.isEmpty(s)) {
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(0, 500);//search after 500
                    }
                } else {
                    // Clearing the text also resets keyword, so the search helper keeps no stale
                    // term.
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
        refreshView = findViewById(R.id.refreshView);
        refreshView.setEmptyLayoutId(R.layout.view_no_data_shop_add);
        refreshView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        refreshView.setDataHelper(new RecyclerDataHelper<GoodsBean>() {
            @Override
            public RecyclerView.Adapter getAdapter(List<GoodsBean> list) {
                // The adapter is created once and then reused, so the list passed on later calls
                // is not used here.
                if (adapter == null) {
                    adapter = new AddGoodsAdapter(context, list);
                }
                return adapter;
            }

            @Override
            public void loadData(int p, BaseCallback callback) {
                // An empty keyword loads the unfiltered list.
                Analytics.getGoodsList(p, "", callback);
            }

            @Override
            public List<GoodsBean> processData(String[] info) {
                return parseGoods(info);
            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onRefreshSuccess(List<GoodsBean> list, int dataCount) {

            }

            @Override
            public void onLoadMoreSuccess(List<GoodsBean> list, int dataCount) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });

        searchRefreshView = findViewById(R.id.refreshView_search);
        searchRefreshView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        searchRefreshView.setDataHelper(new RecyclerDataHelper<GoodsBean>() {
            @Override
            public BaseListAdapter<GoodsBean> getAdapter(List<GoodsBean> list) {
                if (searchAdapter == null) {
                    searchAdapter = new AddGoodsAdapter(context, list);
                }
                return searchAdapter;
            }

            @Override
            public void loadData(int p, BaseCallback callback) {
                Analytics.getGoodsList(p, keyword, callback);
            }

            @Override
            public List<GoodsBean> processData(String[] info) {
                return parseGoods(info);
            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onRefreshSuccess(List<GoodsBean> list, int dataCount) {

            }

            @Override
            public void onLoadMoreSuccess(List<GoodsBean> list, int dataCount) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });

        handler = new WeakHandler(this);
        refreshView.initData();
    }

    /**
     * Reached both from the keyboard search action and from the handler's delayed message.
     */
    private void search() {
        String content = editText.getText().toString().trim();
        // Text made only of spaces trims to empty and is rejected with a toast.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToastRes(R.string.content_empty);
            return;
        }
        if (handler != null) {
            // Drops any queued delayed search so an explicit search is not repeated 500 ms later.
            handler.removeCallbacksAndMessages(null);
        }
        keyword = content;
        if (searchRefreshView.getVisibility() != View.VISIBLE) {
            searchRefreshView.setVisibility(View.VISIBLE);
        }
        // Reloads from the first page with the new keyword.
        searchRefreshView.initData();
    }

    /**
     * Handles messages on the looper of the thread that builds it, here the UI thread in
     * initViews. Any message becomes a search on the activity until release clears the reference.
     */
    private static class WeakHandler extends Handler {
        private LiveGoodsAddActivity activity;

        public WeakHandler(LiveGoodsAddActivity activity) {
            WeakReference<LiveGoodsAddActivity> weakReference = new WeakReference<>(activity);
            this.activity = weakReference.get();
        }

        public void release() {
            activity = null;
        }

        @Override
        public void handleMessage(Message msg) {
            if (activity != null) {
                activity.search();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Messages are removed before release so a queued search cannot reach the activity after
        // it is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.release();
        }
        handler = null;
        Analytics.cancel("Shop.GetGoodsList");
        LiveApi.cancel("Shop.SetSale");
        super.onDestroy();
    }

    private List<GoodsBean> parseGoods(String[] info) {
        List<GoodsBean> list;
        // Arrays.toString joins the strings as "[a, b]", which parses as a JSON array when each
        // element is a JSON object; a null or empty array gives an empty list instead.
        if (info != null && info.length > 0) {
            list = JsonUtils.parseList(Arrays.toString(info), GoodsBean.class);
        } else {
            list = new ArrayList<>(1);
        }
        return list;
    }
}
