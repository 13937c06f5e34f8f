/*
 * Shows a paged list of past winners with a back button. initView gives the refresh view a
 * RecyclerDataHelper that requests page p through LiveApi and parses the info array of the first
 * response string into GiftUser items. The same helper supplies a single adapter, and initView
 * then calls initData. Tapping chat on a winner opens a chat room dialog for that user; tapping
 * back notifies the optional BackCallback and then removes the view. onDestroy cancels the pending
 * request tag.
 */
package com.valmetix.live.ui.views;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.cache.JsonUtils;
import com.valmetix.common.model.UserBean;
import com.valmetix.common.recycleview.CommonRefreshView;
import com.valmetix.common.recycleview.RecyclerDataHelper;
import com.valmetix.im.dialog.ChatRoomDialog;
import com.valmetix.live.R;
import com.valmetix.live.adapter.WinnerListAdapter;
import com.valmetix.live.bean.GiftUser;
import com.valmetix.live.api.LiveApi;
import com.valmetix.network.HttpClient;
import com.valmetix.network.callback.BaseCallback;

import java.util.List;

public class LoginStarAnchorRecordViewHolder extends AbsViewHolder {

    private CommonRefreshView refreshView;
    private WinnerListAdapter recordAdapter;
    /**
     * Optional; the back button removes the view whether or not a callback is set.
     */
    private BackCallback callback;
    private ImageView backButton;

    public interface BackCallback {
        void onBack();
    }

    public LoginStarAnchorRecordViewHolder(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_login_star_anchor_record;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        HttpClient.getInstance().cancelTag("getLoginStarAnchorRecord");
    }

    @Override
    protected void initView() {
        refreshView = (CommonRefreshView) findViewById(R.id.refreshListView);
        refreshView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        refreshView.setFootTipColor(R.color.white);
        refreshView.setDataHelper(new RecyclerDataHelper<GiftUser>() {
            @Override
            public RecyclerView.Adapter getAdapter(List<GiftUser> list) {
                // The adapter is created on the first call only and returned unchanged afterwards,
                // so any list passed in later calls is not used here.
                if (recordAdapter == null) {
                    recordAdapter = new WinnerListAdapter(context, list);
                    recordAdapter.setListener(new WinnerListAdapter.OnChatClickListener() {
                        @Override
                        public void onChatClick(GiftUser giftUser) {
                            UserBean userBean = new UserBean();
                            userBean.setUserNiceName(giftUser.getNick());
                            userBean.setId(giftUser.getUid());
                            userBean.setAvatar(giftUser.getAvater());
                            // The chat dialog needs an AppCompatActivity context for its fragment
                            // manager; with any other context the tap is ignored.
                            if (context instanceof AppCompatActivity) {
                                ChatRoomDialog.showChatRoom(((AppCompatActivity) context).getSupportFragmentManager(), userBean, true);
                            }
                        }
                    });
                }
                return recordAdapter;
            }

            @Override
            public void loadData(int p, BaseCallback callback) {
                LiveApi.getLoginStarAnchorRecord(p, callback);
            }

            @Override
            public List<GiftUser> processData(String[] strArr) {
                // Only the first response string is read, and its info field holds the winners for
                // that page.
                JSONObject obj = JSON.parseObject(strArr[0]);
                return JsonUtils.parseList(obj.getString("info"), GiftUser.class);
            }

            // No extra handling is done here for refresh or load-more success or failure.
            @Override
            public void onRefreshFailure() {
            }

            @Override
            public void onRefreshSuccess(List<GiftUser> list, int p) {
            }

            @Override
            public void onLoadMoreFailure() {
            }

            @Override
            public void onLoadMoreSuccess(List<GiftUser> list, int p) {
            }
        });
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The callback runs before the view is removed from its parent.
                    callback.onBack();
                }
                removeFromParent();
            }
        });
        // Loading starts only after the data helper and back button have been set up.
        refreshView.initData();
    }

    public void setCallback(BackCallback callback) {
        this.callback = callback;
    }
}
