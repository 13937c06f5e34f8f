/*
 * Lets the user search for other users by keyword. Typing, or pressing the keyboard's search
 * action, leads to search(), which stores the trimmed text in keyword and refreshes the list; the
 * list's data helper pages through MainApi.searchUser and parses the results into AttentionBean
 * rows. Each edit cancels the request tagged "search" and any queued handler message, then
 * schedules a search 500 ms later, so only a pause in typing sends a request; clearing the field
 * empties the list instead. Follow events from the event bus update the follow state shown in the
 * list.
 */
package com.valmetix.main.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.BarUtils;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.model.event.FollowEvent;
import com.valmetix.common.recycleview.CommonRefreshView;
import com.valmetix.common.recycleview.RecyclerDataHelper;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.common.login.LoginHelper;
import com.valmetix.live.bean.AttentionBean;
import com.valmetix.main.adapter.SearchUserAdapter;
import com.valmetix.main.http.MainApi;
import com.valmetix.network.callback.BaseCallback;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索用户的页面
 */
public class SearchActivity extends AbsActivity implements OnItemClickListener<AttentionBean> {

    private InputMethodManager imm;
    private CommonRefreshView refreshView;
    private SearchUserAdapter adapter;
    private EditText searchEdit;
    private String keyword;
    private SearchHandler handler;

    /**
     * Reached from both the keyboard search action and the delayed handler message. A blank entry
     * only shows a toast and leaves the keyword and the list as they were. Cancelling the request
     * and the queued messages first stops a second refresh: pressing search 200 ms after typing
     * would otherwise be followed by another search 300 ms later.
     */
    private void search() {
        String text = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showToastRes(com.valmetix.main.R.string.content_empty);
            return;
        }
        MainApi.cancel("search");
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Must be set before refresh(), because loadData reads keyword to build the request.
        keyword = text;
        refreshView.refresh();
    }

    @Override
    protected int getLayoutId() {
        return com.valmetix.main.R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        findViewById(com.valmetix.main.R.id.toolBar).setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        findViewById(com.valmetix.main.R.id.tvCancel).setOnClickListener(v -> {
            onBackPressed();
        });
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        searchEdit = findViewById(com.valmetix.main.R.id.edit);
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

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change restarts the 500 ms countdown, so typing "ab" quickly sends one
                // message, not one per letter. The untrimmed text is tested here, so a field
                // holding only spaces still schedules search(), which then shows the empty toast.
                MainApi.cancel("search");
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                if (!TextUtils.isEmpty(s)) {
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(0, 500);
                    }
                } else {
                    // With keyword null, later loadData calls send no request.
                    keyword = null;
                    if (adapter != null) {
                        adapter.clear();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        refreshView = findViewById(com.valmetix.main.R.id.refreshView);
        refreshView.setEmptyLayoutId(com.valmetix.main.R.layout.view_no_data_search);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        refreshView.setDataHelper(new RecyclerDataHelper<AttentionBean>() {
            @Override
            public RecyclerView.Adapter getAdapter(List<AttentionBean> data) {
                // Built once on the first call and reused afterwards; item clicks are routed to
                // onItemClick.
                if (adapter == null) {
                    adapter = new SearchUserAdapter(mContext, data);
                    adapter.setItemClickListener(SearchActivity.this);
                }
                return adapter;
            }

            @Override
            public void loadData(int p, BaseCallback callback) {
                // Without a keyword no request is made and the callback is not invoked.
                if (!TextUtils.isEmpty(keyword)) {
                    MainApi.searchUser(keyword, p, callback);
                }
            }

            @Override
            public List<AttentionBean> processData(String[] info) {
                // Arrays.toString joins the object strings as "[a, b]", which forms a JSON array
                // that fastjson parses into beans.
                return JSON.parseArray(Arrays.toString(info), AttentionBean.class);
            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreFailure() {

            }

            @Override
            public void onRefreshSuccess(List<AttentionBean> list, int p) {

            }

            @Override
            public void onLoadMoreSuccess(List<AttentionBean> list, int p) {

            }
        });
        // Created after the listeners are attached; those listeners null-check handler, which also
        // becomes null once onDestroy runs.
        handler = new SearchHandler(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Stops event delivery and cancels pending network and handler work before the base
        // teardown, so no callback touches a destroyed page.
        EventBus.getDefault().unregister(this);
        MainApi.cancel("search");
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.release();
        }
        handler = null;
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent e) {
        if (adapter != null) {
            adapter.updateAttention(e.getToUid(), e.getIsAttention());
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @Override
    public void onItemClick(AttentionBean bean, int position) {
        // Hides the keyboard before opening the tapped user's home page; neither step happens
        // unless both fields are set.
        if (imm != null && searchEdit != null) {
            imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
            LoginHelper.forwardUserHome(mContext, bean.getId());
        }
    }

    // Runs the delayed search after typing pauses
    private static class SearchHandler extends Handler {

        private SearchActivity activity;

        public SearchHandler(SearchActivity activity) {
            this.activity = new WeakReference<>(activity).get();
        }

        /**
         * After this call, messages that arrive late do nothing, because handleMessage checks for
         * null.
         */
        public void release() {
            this.activity = null;
        }

        @Override
        public void handleMessage(Message msg) {
            // Each message, whatever its code, triggers one search() call.
            if (activity != null) {
                activity.search();
            }
        }
    }

}
