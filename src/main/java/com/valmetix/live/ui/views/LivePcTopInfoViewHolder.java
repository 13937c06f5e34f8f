/*
 * Runs the top information bar of a live room screen: the anchor's avatar, level, name and id, the
 * follow, contribution, related-live and close buttons, the viewer count and a horizontal strip of
 * top viewers. preInit takes the room bean from args[0] and decides whether the logged-in user is
 * the anchor, and initView then fills the views from that bean. setLiveInfo stores the room id,
 * stream name and poll period, and then starts refreshAudience. refreshAudience polls the user
 * list for as long as lifecycleOwner allows, refreshing the count and the strip. The viewer count
 * is kept as text in the room bean, so increaseNums, setOnlineCount and the poll all build on one
 * stored figure.
 */
package com.valmetix.live.ui.views;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.util.ClickGuard;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.UserManager;
import com.valmetix.common.model.LevelInfo;
import com.valmetix.common.http.Analytics;
import com.valmetix.common.callback.FileCallback2;
import com.valmetix.live.R;
import com.valmetix.live.bean.GuardInfo;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.adapter.TopUserAdapter;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.ui.activity.LiveActivity;
import com.valmetix.live.ui.activity.LiveAnchorActivity;
import com.valmetix.live.ui.activity.XQLiveActivity1;
import com.valmetix.live.ui.dialog.AnchorInfoDialog;
import com.valmetix.live.ui.dialog.RelatedLiveDialog;
import com.valmetix.live.chat.NumberParser;
import com.valmetix.live.ui.dialog.ContributeInfoDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LivePcTopInfoViewHolder extends AbsViewHolder implements View.OnClickListener {

    /**
     * Room bean from args[0]; it supplies the header fields and also holds the current viewer
     * count as a string.
     */
    private LiveRoomBean userInfo;
    private ImageView avatarView;
    private ImageView levelView;
    private TextView nameView;
    private TextView idView;
    private View followButton;
    private ImageView closeButton;

    private TopUserAdapter adapter;
    private String liveId;
    private String streamName;
    /**
     * True only when the logged-in uid equals the room's uid; initView then hides the follow and
     * related-live buttons.
     */
    private boolean isSelf = false;
    private ViewGroup contributionButton;
    private ViewGroup relativeButton;
    private TextView audienceNumView;
    /**
     * Poll period in milliseconds from setLiveInfo; refreshAudience raises anything below 5000 to
     * 5000.
     */
    private int refreshInterval;

    public LivePcTopInfoViewHolder(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_pc_top_info;
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The guard is checked before dispatch, so taps it refuses on any of the four buttons do
        // nothing.
        if (!ClickGuard.isClickAllowed()) {
            return;
        }
        if (i == R.id.btn_follow) {
            followAnchor();
        } else if (i == R.id.btn_contribution) {     // 显示贡献榜单
            showContributionDialog();
        } else if (i == R.id.btn_relative) {        //相关直播
            showRelativeDialog();
        } else if (i == R.id.iv_close) {
            ((AppCompatActivity) context).onBackPressed();
        }
    }

    /**
     * 关注主播
     */
    private void followAnchor() {
        // With no room id from setLiveInfo there is nothing to follow, so no request is sent.
        if (TextUtils.isEmpty(liveId)) {
            return;
        }
        Analytics.follow(liveId, new FileCallback2<Integer>() {
            @Override
            public void callback(Integer value) {
                // Only a result of 1 posts a notice, made of the user's nickname followed by the
                // follow text; it appears only when the host is one of the two activity types
                // below.
                if (value == 1) {
                    if (LivePcTopInfoViewHolder.this.context instanceof XQLiveActivity1) {
                        ((XQLiveActivity1) context).onNotice(UserManager.getInstance().getUserBean().getUserNiceName() + com.blankj.utilcode.util.StringUtils.getString(R.string.live_follow_anchor));
                    } else if (LivePcTopInfoViewHolder.this.context instanceof LiveActivity) {
                        ((LiveActivity) context).onNotice(UserManager.getInstance().getUserBean().getUserNiceName() + com.blankj.utilcode.util.StringUtils.getString(R.string.live_follow_anchor));
                    }
                }
            }
        });
    }

    //显示贡献榜单
    private void showContributionDialog() {
        // Opens the contribution list for this room and stream; both stay null until setLiveInfo
        // has run.
        ContributeInfoDialog.newInstance(((AbsActivity) context).getSupportFragmentManager(), liveId, streamName, 2);
    }

    //显示相关直播
    private void showRelativeDialog() {
        RelatedLiveDialog.showDialog(((AbsActivity) context).getSupportFragmentManager(), userInfo);
    }


    //增加观众人数
    public void increaseNums(int count) {
        // The count is stored as text, so it is parsed, shifted and written back; for example
        // "120" with count 5 becomes "125", and a negative count lowers it.
        int nums = NumberParser.parseIntOrZero(userInfo.getNums());
        nums += count;
        userInfo.setNums(String.valueOf(nums));
        audienceNumView.setText(userInfo.getNums());
    }

    /** Shows count viewers (kept in the room, so increaseNums counts on from it). */
    public void setOnlineCount(int count) {
        // Replaces the count outright instead of adding to it.
        userInfo.setNums(String.valueOf(count));
        audienceNumView.setText(userInfo.getNums());
    }

    //设置主播等级图标
    public void setLevelIcon(int level) {
        // Does nothing when the level view is missing or UserManager has no anchor level entry for
        // this level.
        if (levelView != null) {
            LevelInfo levelInfo = UserManager.getInstance().getAnchorLevel(level);
            if (levelInfo != null) {
                ImageLoader.load((Object) levelInfo.getThumbIcon(), levelView);
            }
        }
    }


    //设置关注按钮是否可见
    public void setFollowVisible(int visible) {
        if (followButton != null) {
            // Any value other than VISIBLE, INVISIBLE included, ends as GONE, and visibility is
            // only set when it would actually change.
            if (visible == View.VISIBLE) {
                if (followButton.getVisibility() != View.VISIBLE) {
                    followButton.setVisibility(View.VISIBLE);
                }
            } else {
                if (followButton.getVisibility() == View.VISIBLE) {
                    followButton.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void initView() {
        avatarView = (ImageView) findViewById(R.id.avatar);
        levelView = (ImageView) findViewById(R.id.level_anchor);
        nameView = (TextView) findViewById(R.id.name);
        idView = (TextView) findViewById(R.id.id_val);
        followButton = findViewById(R.id.btn_follow);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        contributionButton = (ViewGroup) findViewById(R.id.btn_contribution);
        relativeButton = (ViewGroup) findViewById(R.id.btn_relative);
        audienceNumView = (TextView) findViewById(R.id.tv_audience_num);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.user_recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context
                , LinearLayoutManager.HORIZONTAL, false);
        // Items in the horizontal strip are laid out from the end of the row.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TopUserAdapter(context);
        // A tap on a top viewer goes through showUserDialog, which ignores it until setLiveInfo
        // has given a room id.
        adapter.setCallback((bean, position) -> showUserDialog(bean.getId()));
        recyclerView.setAdapter(adapter);
        //主播端隐藏观众人数
        if (context instanceof LiveAnchorActivity) {
            audienceNumView.setVisibility(View.GONE);
        }
        // Reads the bean set in preInit, so that method must have stored a non-null bean before
        // the views are filled.
        setLevelIcon(userInfo.getLevelAnchor());
        nameView.setText(userInfo.getUserNiceName());
        idView.setText(userInfo.getUid());
        relativeButton.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        followButton.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        followButton.setOnClickListener(this);
        contributionButton.setOnClickListener(this);
        relativeButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        ImageLoader.load((Object) userInfo.getAvatar(), avatarView);
        // The avatar dialog gets the anchor uid in the first and last places and the stream in the
        // middle, while showUserDialog puts the room id first.
        avatarView.setOnClickListener(view -> {
            if (!ClickGuard.isClickAllowed()) {
                return;
            }
            AnchorInfoDialog.newInstance(((AppCompatActivity) context).getSupportFragmentManager(),
                    userInfo.getUid(), userInfo.getStream(), userInfo.getUid());

        });

    }

    public void refreshAudience() {
        // Polling needs a room id from setLiveInfo and the adapter built in initView; each call
        // that gets past this check starts a new interval chain.
        if (TextUtils.isEmpty(liveId) || adapter == null) {
            return;
        }
        // The first tick comes at 0, so the fetch starts at once; an interval of 3000 polls every
        // 5000 ms and 10000 stays at 10000.
        io.reactivex.Observable.interval(0, Math.max(refreshInterval, 5 * 1000), TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(aLong -> LiveApi.getUserList(liveId, streamName))
                .as(AutoDisposeUtils.autoDisposeLifecycle(lifecycleOwner))
                .subscribe(httpResponseInfo -> {
                    if (adapter != null) {
                        // The first response element is JSON holding a "userlist" array and a
                        // "vir_nums" count.
                        JSONObject object = JSON.parseObject(httpResponseInfo[0]);
                        List<GuardInfo> guardInfos = JSON.parseArray(object.getString("userlist"), GuardInfo.class);
                        audienceNumView.setText(object.getString("vir_nums"));
                        // Copies the shown count back into the bean so that later increaseNums
                        // calls count on from the server's figure.
                        userInfo.setNums(audienceNumView.getText().toString());
                        List<GuardInfo> displayList = new ArrayList<>();
                        if (context instanceof LiveAnchorActivity) {      //主播端显示全部
                            displayList.addAll(guardInfos);
                        } else {
                            // Viewers see at most the first three users, so five entries show
                            // three and two show two; the anchor side shows the whole list.
                            if (guardInfos.size() >= 3) {
                                displayList.addAll(guardInfos.subList(0, 3));
                            } else {
                                displayList.addAll(guardInfos.subList(0, guardInfos.size()));
                            }
                        }
                        adapter.setUsers(displayList);
                    }
                }, throwable -> {
                    // An error ends the interval chain in RxJava, so polling stops after this
                    // toast until refreshAudience runs again.
                    ToastUtil.showToast(throwable.getMessage());
                });
    }

    private void showUserDialog(String uid) {
        if (TextUtils.isEmpty(liveId) || TextUtils.isEmpty(uid)) {
            return;
        }
        AnchorInfoDialog.newInstance(((AppCompatActivity) context).getSupportFragmentManager(),
                liveId, streamName, uid);
    }


    @Override
    protected void preInit(Object... args) {
        super.preInit(args);
        // args[0] must be a LiveRoomBean, or this cast throws.
        userInfo = (LiveRoomBean) args[0];
        // isSelf stays false if either the bean or the logged-in uid is missing.
        if (userInfo != null && UserManager.getInstance().getUid() != null) {
            isSelf = UserManager.getInstance().getUid().equals(userInfo.getUid());
        }
    }

    public void setLiveInfo(String liveId, String streamName, int interval) {
        this.liveId = liveId;
        this.streamName = streamName;
        this.refreshInterval = interval;
        // Call this only after initView, because until the adapter exists refreshAudience returns
        // without polling.
        refreshAudience();
    }
}
