/*
 * Shows the joining phase of an event: participant count, the list of users who joined, and a
 * minutes:seconds countdown. preInit reads the activity id and the starting seconds from the
 * constructor arguments, and initView then requests the join list. A successful response fills the
 * list and starts the once-per-second countdown on countdownHandler. onDestroy drops all pending
 * handler messages and cancels the request tag, so the countdown stops along with the owner.
 */
package com.valmetix.live.ui.views;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.cache.JsonUtils;
import com.valmetix.live.R;
import com.valmetix.live.adapter.AnchorJoinAdapter;
import com.valmetix.live.bean.GiftMessage;
import com.valmetix.live.api.LiveApi;
import com.valmetix.network.HttpClient;
import com.valmetix.network.callback.BaseCallback;

import java.util.List;
import java.util.Locale;

public class LoginStarAnchorJoinViewHolder extends AbsViewHolder {

    private RecyclerView joinList;
    private TextView joinNumView;
    private TextView timeView;
    private String activityId;
    private AnchorJoinAdapter joinAdapter;
    private String joinCount;
    /**
     * Remaining seconds, decremented before each display; stays 0 if preInit received fewer than
     * two arguments.
     */
    private int countdownSeconds;
    // Message 14 ticks the countdown once per second until it reaches zero
    private final Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 14) {
                // Pending copies of message 14 are removed first, so at most one tick is queued at
                // any time.
                removeMessages(14);
                // The first tick is sent without delay and already decrements, so a start of 90
                // shows 01:29 immediately. At 0 or below, the fixed zero text is shown and no
                // further tick is posted.
                countdownSeconds--;
                if (countdownSeconds <= 0) {
                    showTimeUp();
                } else {
                    updateCountdown();
                    sendEmptyMessageDelayed(14, 1000L);
                }
            }
        }
    };

    private void showTimeUp() {
        timeView.setText("剩余时间: 00:00");
    }

    public LoginStarAnchorJoinViewHolder(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_login_star_anchor_user_join;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);
        }
        HttpClient.getInstance().cancelTag("getLoginStarAnchorJoin");
    }

    @Override
    protected void initView() {
        joinList = (RecyclerView) findViewById(R.id.rv_join_user);
        joinNumView = (TextView) findViewById(R.id.tv_join_num);
        timeView = (TextView) findViewById(R.id.tv_time);
        joinList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        loadJoinList();
    }

    @Override
    protected void preInit(Object... args) {
        // Both values are needed; with fewer than two arguments neither field is set. args[1] must
        // be an Integer, because the cast unboxes it.
        if (args == null || args.length <= 1) {
            return;
        }
        activityId = (String) args[0];
        countdownSeconds = (int) args[1];
    }

    private void loadJoinList() {
        LiveApi.getLoginStarAnchorJoin(activityId, new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String err, String[] ext) {
                if (ext == null || ext.length == 0) {
                    return;
                }
                JSONObject jsonObj = JSON.parseObject(ext[0]);
                joinCount = jsonObj.getString("in_number");
                joinNumView.setText(String.format("参与人数：%s人", joinCount));
                // The countdown starts only when the join response arrives, not when the view is
                // built.
                countdownHandler.sendEmptyMessage(14);
                List<GiftMessage> joinUserList = JsonUtils.parseList(jsonObj.getString("list"), GiftMessage.class);
                joinAdapter = new AnchorJoinAdapter(context, joinUserList);
                joinList.setAdapter(joinAdapter);
            }
        });
    }

    private void updateCountdown() {
        // Hours are dropped by the modulo: 3725 seconds gives 2 minutes and 5 seconds, shown as
        // 02:05.
        int totalSeconds = countdownSeconds;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        timeView.setText(String.format(Locale.getDefault(), "剩余时间: %02d:%02d", minutes, seconds));
    }
}
