/*
 * Lets the user pick one goods item from a paged list or from a keyword search and returns that
 * choice when the screen is closed with back. Two CommonRefreshView lists, the full list and a
 * search overlay, both load pages through Analytics.getGoodsList with the shared keyword field and
 * parse results with parseGoods. Typing is debounced through WeakHandler, which calls search() 500
 * ms after the last change; an IME search action calls search() directly. A click in either list
 * stores selectedGoods, which is re-applied to the adapters after each load and put back into the
 * result Intent in onBackPressed.
 */
package com.valmetix.video.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.cache.JsonUtils;
import com.valmetix.common.model.GoodsBean;
import com.valmetix.common.recycleview.CommonRefreshView;
import com.valmetix.common.recycleview.RecyclerDataHelper;
import com.valmetix.common.http.Analytics;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.video.R;
import com.valmetix.video.adapter.GoodsAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择和添加商品
 */
public class VideoGoodsAddActivity extends AbsActivity implements OnItemClickListener<GoodsBean> {

    private EditText searchEdit;
    private CommonRefreshView refreshView;
    private CommonRefreshView searchRefreshView;
    private GoodsAdapter adapter;
    private GoodsAdapter searchAdapter;
    /**
     * The current choice: first read from the "goods" extra, replaced by any item click, and sent
     * back as the result; null means nothing is chosen.
     */
    private GoodsBean selectedGoods;
    /**
     * Created at the end of initViews, so the text watcher's null checks cover changes made before
     * that point; set to null in onDestroy.
     */
    private WeakHandler handler;
    /**
     * Search term passed to every page request from both lists; search() sets it from the trimmed
     * input and clearing the input sets it to null.
     */
    private String keyword = "";

    /**
     * Delivers the delayed debounce message to the activity; every message, whatever its what
     * value, triggers search().
     */
    private static class WeakHandler extends Handler {
        private VideoGoodsAddActivity activity;

        public WeakHandler(VideoGoodsAddActivity activity) {
            this.activity = new WeakReference<>(activity).get();
        }

        /**
         * Called from onDestroy so a message that is already being delivered finds no activity and
         * does nothing.
         */
        public void clearActivity() {
            this.activity = null;
        }

        @Override
        public void handleMessage(Message msg) {
            if (activity != null) {
                activity.search();
            }
        }
    }

    /**
     * Shared by the debounce timer and the IME search key; whitespace-only input such as "  "
     * trims to empty, shows a toast and leaves the previous keyword and results in place.
     */
    private void search() {
        String key = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            ToastUtil.showToastRes(R.string.content_empty);
            return;
        }
        // Drops any pending debounce message so that pressing search before the 500 ms runs out
        // does not start a second identical load.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        keyword = key;
        if (searchRefreshView.getVisibility() != View.VISIBLE) {
            searchRefreshView.setVisibility(View.VISIBLE);
        }
        // Reloads the search list from its first page using the keyword just stored.
        searchRefreshView.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_goods_add;
    }

    @Override
    protected void initViews() {
        // May be null when the caller passed no preselected item.
        selectedGoods = getIntent().getParcelableExtra("goods");
        searchEdit = (EditText) findViewById(R.id.edit);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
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

            // Each keystroke cancels the pending timer and restarts it, so typing "tea" quickly
            // fires one search, 500 ms after the "a".
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                if (!TextUtils.isEmpty(s)) {
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(0, 500);
                    }
                } else {
                    // An emptied box clears the search results and hides the overlay, then
                    // re-marks the selection on the main list, because a click in the search list
                    // may have changed it.
                    keyword = null;
                    if (searchAdapter != null) {
                        searchAdapter.clear();
                    }
                    if (searchRefreshView.getVisibility() == View.VISIBLE) {
                        searchRefreshView.setVisibility(View.INVISIBLE);
                        adapter.setSelectedGoods(selectedGoods);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        refreshView = (CommonRefreshView) findViewById(R.id.refreshView);
        refreshView.setEmptyLayoutId(R.layout.view_no_data_shop_add);
        refreshView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Feeds the main list; the adapter is created once on the first getAdapter call and reused
        // for later pages.
        refreshView.setDataHelper(new RecyclerDataHelper<GoodsBean>() {
            @Override
            public RecyclerView.Adapter getAdapter(List<GoodsBean> list) {
                if (adapter == null) {
                    adapter = new GoodsAdapter(context, list);
                    adapter.setItemClickListener(VideoGoodsAddActivity.this);
                }
                return adapter;
            }

            @Override
            public void onRefreshSuccess(List<GoodsBean> list, int requestCode) {
                adapter.setSelectedGoods(selectedGoods);
                adapter.setGoods(list);
            }

            @Override
            public void loadData(int requestCode, BaseCallback c) {
                Analytics.getGoodsList(requestCode, keyword, c);
            }

            @Override
            public List<GoodsBean> processData(String[] info) {
                return parseGoods(info);
            }

            // Does not call setGoods here; it only re-marks the selected item after a further page
            // arrives.
            @Override
            public void onLoadMoreSuccess(List<GoodsBean> list, int requestCode) {
                adapter.setSelectedGoods(selectedGoods);
            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
        searchRefreshView = (CommonRefreshView) findViewById(R.id.refreshView_search);
        searchRefreshView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Same wiring as the main list, but for the search overlay and its own adapter.
        searchRefreshView.setDataHelper(new RecyclerDataHelper<GoodsBean>() {
            @Override
            public RecyclerView.Adapter getAdapter(List<GoodsBean> list) {
                if (searchAdapter == null) {
                    searchAdapter = new GoodsAdapter(context, list);
                    searchAdapter.setItemClickListener(VideoGoodsAddActivity.this);
                }
                return searchAdapter;
            }

            @Override
            public void onRefreshSuccess(List<GoodsBean> list, int requestCode) {
                searchAdapter.setSelectedGoods(selectedGoods);
                searchAdapter.setGoods(list);
            }

            @Override
            public void loadData(int requestCode, BaseCallback c) {
                Analytics.getGoodsList(requestCode, keyword, c);
            }

            @Override
            public List<GoodsBean> processData(String[] info) {
                return parseGoods(info);
            }

            @Override
            public void onLoadMoreSuccess(List<GoodsBean> list, int requestCode) {
                searchAdapter.setSelectedGoods(selectedGoods);
            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
        handler = new WeakHandler(this);
        // Starts the first load of the main list; the keyword is still "" at this point.
        refreshView.initData();
    }


    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        // Reuses the launching Intent as the result, so its other extras go back with it; with no
        // choice the "goods" extra is removed so the caller does not get back its own
        // preselection.
        if (selectedGoods != null) {
            intent.putExtra("goods", selectedGoods);
        } else {
            intent.removeExtra("goods");
        }
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Removes pending debounce messages before the views go away, then drops the activity
        // reference from the handler.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.clearActivity();
        }
        handler = null;
        // Cancels in-flight requests registered under this tag so callbacks do not reach a
        // destroyed screen.
        Analytics.cancel("Shop.GetGoodsList");
        super.onDestroy();
    }

    private List<GoodsBean> parseGoods(String[] info) {
        if (info != null && info.length > 0) {
            // Arrays.toString joins the entries as "[a, b]", so when each entry is one JSON
            // object, such as {"{…}","{…}"}, the result "[{…}, {…}]" is a JSON array that parses
            // into a list of GoodsBean.
            return JsonUtils.parseList(Arrays.toString(info), GoodsBean.class);
        }
        // Null or empty input gives an empty list, never null.
        return new ArrayList<>(1);
    }

    @Override
    public void onItemClick(GoodsBean bean, int position) {
        // Only records the choice; it stays in effect until another click or until the result is
        // returned on back.
        selectedGoods = bean;
    }
}
