/*
 * Shows the result panel for a finished event: participant count, total reward and a list of
 * winners with a chat action. preInit takes the activity id from the first constructor argument.
 * initView then builds the views and requests the end info right away, and onDestroy cancels that
 * request's tag. The data arrives through handleBusinessError, where the first ext string is
 * parsed as JSON; an empty ext or an empty winner list shows the no-winner tip instead of the
 * list.
 */
package com.valmetix.live.ui.views;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.cache.JsonUtils;
import com.valmetix.common.model.UserBean;
import com.valmetix.im.dialog.ChatRoomDialog;
import com.valmetix.live.R;
import com.valmetix.live.adapter.StarWinnerAdapter;
import com.valmetix.live.bean.GiftRecord;
import com.valmetix.live.bean.event.EmptyBeanD;
import com.valmetix.live.api.LiveApi;
import com.valmetix.network.HttpClient;
import com.valmetix.network.callback.BaseCallback;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoginStarAnchorEndViewHolder extends AbsViewHolder implements StarWinnerAdapter.OnChatClickListener {

    private TextView joinNumView;
    private TextView rewardGiftView;
    private TextView confirmView;
    private RecyclerView rewardList;
    private TextView noWinnerTip;
    private StarWinnerAdapter rewardAdapter;
    /**
     * Set in preInit only when at least one argument is given; otherwise the request is made with
     * a null id.
     */
    private String activityId;

    public LoginStarAnchorEndViewHolder(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_login_star_anchor_active_end;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Cancels any pending request carrying the end-info tag when the owner is destroyed.
        HttpClient.getInstance().cancelTag("getLoginStarAnchorEnd");
    }

    @Override
    protected void initView() {
        rewardList = (RecyclerView) findViewById(R.id.rv);
        joinNumView = (TextView) findViewById(R.id.tv_join_num);
        rewardGiftView = (TextView) findViewById(R.id.tv_reward_gift);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        noWinnerTip = (TextView) findViewById(R.id.tv_no_winner_tip);
        rewardList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm posts an EmptyBeanD on the default EventBus and does not remove the view
                // itself; closing is left to subscribers of that event.
                EventBus.getDefault().post(new EmptyBeanD());
            }
        });
        loadEndInfo();
    }

    @Override
    protected void preInit(Object... args) {
        if (args != null && args.length != 0) {
            activityId = (String) args[0];
        }
    }

    private void loadEndInfo() {
        LiveApi.getLoginStarAnchorEnd(activityId, new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String err, String[] ext) {
                if (ext == null || ext.length == 0) {
                    noWinnerTip.setVisibility(View.VISIBLE);
                    return;
                }
                // Reads the keys in_number, totalcoin, giftInfo and list. The reward text is
                // totalcoin followed by a fixed unit suffix, e.g. 500 becomes 500 plus that
                // suffix.
                JSONObject jsonObj = JSON.parseObject(ext[0]);
                String inNum = jsonObj.getString("in_number");
                joinNumView.setText(inNum);
                String totalCoin = jsonObj.getString("totalcoin");
                rewardGiftView.setText(String.format("%s猩豆", totalCoin));
                String giftName = jsonObj.getString("giftInfo");
                List<GiftRecord> userList = JsonUtils.parseList(jsonObj.getString("list"), GiftRecord.class);
                if (userList.size() == 0) {
                    noWinnerTip.setVisibility(View.VISIBLE);
                    return;
                }
                // Each winner record gets the single event-wide giftInfo value before the adapter
                // is built.
                for (int i = 0; i < userList.size(); i++) {
                    userList.get(i).setGiftName(giftName);
                }
                // A new adapter is created on each response, and this holder is registered as its
                // chat listener.
                rewardAdapter = new StarWinnerAdapter(context, userList);
                rewardAdapter.setOnChatClickListener(LoginStarAnchorEndViewHolder.this);
                rewardList.setAdapter(rewardAdapter);
            }
        });
    }

    /**
     * Builds a minimal UserBean from the record's nick, uid and avatar. The chat dialog opens only
     * when the context is an AppCompatActivity; otherwise the tap does nothing.
     */
    @Override
    public void onChatClick(GiftRecord record) {
        UserBean userBean = new UserBean();
        userBean.setUserNiceName(record.getNick());
        userBean.setId(record.getUid());
        userBean.setAvatar(record.getAvater());
        if (context instanceof AppCompatActivity) {
            ChatRoomDialog.showChatRoom(((AppCompatActivity) context).getSupportFragmentManager(), userBean, true);
        }
    }
}
