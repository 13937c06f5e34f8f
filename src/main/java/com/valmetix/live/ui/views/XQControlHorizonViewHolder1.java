/*
 * Drives the landscape overlay of the live room. It fills the anchor's name, id, avatar and level
 * from the LiveRoomBean, and routes each button either to the hosting XQLiveActivity1 or to a
 * dialog it opens itself. The activity handles player pause, resume and stop, the danmu toggle,
 * the rank and contribution dialogs and sending chat text. controlLayout hides itself 10 s after
 * being shown, through a HorizonHandler holding message 1; a tap on the root view toggles it, and
 * attachToParent shows it again. preInit must store the room and anchor before initView runs,
 * because initView reads liveRoom directly, and activity lists, HD state and level changes arrive
 * later through the public setters.
 */
package com.valmetix.live.ui.views;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.valmetix.base.util.ClickGuard;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.UserManager;
import com.valmetix.common.callback.FileCallback2;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.model.LevelInfo;
import com.valmetix.common.http.Analytics;
import com.valmetix.common.login.LoginHelper;
import com.valmetix.live.R;
import com.valmetix.live.bean.GuardInfo2;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.bean.StarActivity;
import com.valmetix.live.bean.StarStatus;
import com.valmetix.live.ui.activity.XQLiveActivity1;
import com.valmetix.live.ui.dialog.LiveGiftDialog2;
import com.valmetix.live.ui.dialog.ActivityListDialog;
import com.valmetix.live.ui.dialog.AnchorInfoDialog;
import com.valmetix.live.ui.dialog.ShareDialog;

import java.lang.ref.WeakReference;
import java.util.List;

public class XQControlHorizonViewHolder1 extends AbsViewHolder<XQLiveActivity1> {

    private RelativeLayout controlLayout;
    private ImageView avatarView;
    private ImageView danmuButton;
    private LinearLayout contributionButton;
    private LinearLayout relativeButton;
    private View attentionView;
    private EditText contentInput;
    /**
     * Same object as the inherited context, kept as the Activity handed to
     * KeyboardUtils.hideSoftInput after a message is sent.
     */
    private XQLiveActivity1 activity;
    private LiveRoomBean liveRoom;
    /**
     * Anchor data taken from params[1]; it is handed unchanged to LiveGiftDialog2 when the gift
     * button is tapped.
     */
    private GuardInfo2 liveAnchor;
    private ImageView pauseButton;
    private ImageView refreshButton;
    private ImageView activeButton;
    /**
     * Child holder built in initView inside active_container; it stays null until then, which is
     * why setHdInfo, setHdPlaying, setHdVisible and setActivityList check it first.
     */
    private LiveHDViewPageHolder hdPageHolder;
    /**
     * List supplied by setActivities and opened by the activity button; while it is null the
     * button only shows a toast.
     */
    private List<StarActivity> activities;
    private ImageView registerButton;
    private ImageView giftButton;
    private ImageView levelIcon;
    private TextView nameText;
    private TextView idText;
    private TextView qualityText;
    /**
     * Carries the auto-hide message (what = 1) for controlLayout; it is created in initView, so it
     * is null before then, and onDestroy and attachToParent check for that.
     */
    private HorizonHandler hideHandler;

    public XQControlHorizonViewHolder1(XQLiveActivity1 context, ViewGroup parentView, LiveRoomBean liveRoom, GuardInfo2 anchor) {
        super(context, parentView, liveRoom, anchor);
        activity = context;
    }

    /**
     * Shows the follow view only for 0, the value of View.VISIBLE; any other value, View.INVISIBLE
     * included, makes it GONE. Does nothing before initView has found the view.
     */
    public void setAttentionVisible(int visible) {
        if (attentionView != null) {
            attentionView.setVisibility((visible == 0) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Needs initView to have run, since contentInput is used without a null check; the new hint
     * replaces any earlier one.
     */
    public void setInputEnabled(boolean enabled, String hint) {
        contentInput.setEnabled(enabled);
        contentInput.setHint(hint);
    }

    @Override
    protected void preInit(Object... params) {
        // Reads the room from params[0] and the anchor from params[1], the order in which the
        // constructor passes them to super; any other order would fail these casts.
        liveRoom = (LiveRoomBean) params[0];
        liveAnchor = (GuardInfo2) params[1];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_control_horizon_1;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Drops every queued message and callback, so no pending hide touches the views after
        // destruction.
        super.onDestroy(owner);
        if (hideHandler != null) {
            hideHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        super.onResume(owner);
        // Returns early when initView has not yet found the button; otherwise the real-name flag
        // is read again, so the register button matches the current flag each time the screen
        // resumes.
        if (registerButton == null) return;
        boolean isRealName = UserManager.getInstance().isRealName();
        registerButton.setVisibility(isRealName ? View.GONE : View.VISIBLE);
        registerButton.setOnClickListener(v -> LoginHelper.toLogin());
    }

    @Override
    public void initView() {
        controlLayout = (RelativeLayout) findViewById(R.id.rlControl);
        attentionView = findViewById(R.id.viewAttention);
        danmuButton = (ImageView) findViewById(R.id.ivDanMu);
        contentInput = (EditText) findViewById(R.id.et_content);
        avatarView = (ImageView) findViewById(R.id.avatar);
        contributionButton = (LinearLayout) findViewById(R.id.btn_contribution);
        relativeButton = (LinearLayout) findViewById(R.id.btn_relative);
        pauseButton = (ImageView) findViewById(R.id.iv_pause);
        refreshButton = (ImageView) findViewById(R.id.iv_refresh);
        giftButton = (ImageView) findViewById(R.id.iv_gift);
        activeButton = (ImageView) findViewById(R.id.iv_active);
        levelIcon = (ImageView) findViewById(R.id.level_anchor);
        nameText = (TextView) findViewById(R.id.name);
        // liveRoom must already be set by preInit; the name and uid labels are filled once here
        // and not refreshed later.
        nameText.setText(liveRoom.getUserNiceName());
        idText = (TextView) findViewById(R.id.id_val);
        registerButton = (ImageView) findViewById(R.id.btnRegister);
        idText.setText(liveRoom.getUid());
        boolean isRealName = UserManager.getInstance().isRealName();
        registerButton.setVisibility(isRealName ? View.GONE : View.VISIBLE);
        registerButton.setOnClickListener(v -> LoginHelper.toLogin());
        FrameLayout activeContainer = (FrameLayout) findViewById(R.id.active_container);
        // The HD page holder is attached into active_container at once, so the forwarding setters
        // work from this point on.
        hdPageHolder = new LiveHDViewPageHolder(context, activeContainer, liveRoom);
        hdPageHolder.attachToParent();
        ImageLoader.load((Object) liveRoom.getAvatar(), avatarView);
        qualityText = (TextView) findViewById(R.id.tv_cover_quality);
        contributionButton.setOnClickListener(v -> {
            //贡献榜
            context.showConsumeDialog();
        });
        avatarView.setOnClickListener(this::onAnchorInfoClick);
        // On IME_ACTION_SEND, empty input shows a toast and returns true, consuming the action.
        // Non-empty text goes to onBanner, the field is cleared and the keyboard hidden, and then
        // false is returned, as for every other action.
        contentInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String content = contentInput.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast("内容不能为空");
                    return true;
                }
                context.onBanner(content);
                contentInput.setText("");
                KeyboardUtils.hideSoftInput(activity);
            }
            return false;
        });
        attentionView.setOnClickListener(v -> checkFollowAnchor());
        hideHandler = new HorizonHandler(this);
        // A tap toggles the overlay. The pending hide is removed first so it cannot fire just
        // after a manual change, and only the show branch schedules a new one. Example: a tap at 0
        // s hides it, and a tap at 3 s shows it and schedules a hide at 13 s.
        rootView.setOnClickListener(v -> {
            hideHandler.removeMessages(1);
            if (controlLayout.getVisibility() == View.VISIBLE) {
                controlLayout.setVisibility(View.INVISIBLE);
            } else {
                controlLayout.setVisibility(View.VISIBLE);
                hideHandler.sendEmptyMessageDelayed(1, 10000);
            }
        });
        // First auto-hide, 10 s after the views are set up.
        hideHandler.sendEmptyMessageDelayed(1, 10000);
        // 返回
        findViewById(R.id.iv_back).setOnClickListener(v -> context.onBackPressed());
        findViewById(R.id.ivShare).setOnClickListener(v -> {
            if(!ClickGuard.isClickAllowed()) return;
            ShareDialog.showShareDialog(context.getSupportFragmentManager());
        });
        giftButton.setOnClickListener(v -> {
            if(!ClickGuard.isClickAllowed()) return;
            // The gift dialog opens only when the room has both a non-empty uid and a non-empty
            // stream; otherwise the tap does nothing.
            if(null != liveRoom && !TextUtils.isEmpty(liveRoom.getUid()) && !TextUtils.isEmpty(liveRoom.getStream())) {
                LiveGiftDialog2.newInstance(context.getSupportFragmentManager(), liveAnchor, liveRoom.getUid(), liveRoom.getStream());
            }
        });
        activeButton.setOnClickListener(v -> {
            if(!ClickGuard.isClickAllowed()) return;
            // A null list means setActivities has not supplied one; an empty list still opens the
            // dialog.
            if (this.activities == null) {
                ToastUtil.showToast("暂无活动");
                return;
            }
            ActivityListDialog.newInstance(((AppCompatActivity) context).getSupportFragmentManager(), this.liveRoom, this.activities);
        });
        danmuButton.setOnClickListener(v -> {
            // The button's selected state is the danmu flag: each tap flips it and passes the new
            // value to the activity. setDanmuSelected sets the same state from outside without
            // calling the activity.
            v.setSelected(!v.isSelected());
            context.setDanmuEnabled(v.isSelected());
        });
        // 横屏画质切换
        qualityText.setOnClickListener(v -> {
            // When isGuestIntercepted returns true the tap stops here; otherwise the quality
            // dialog opens.
            if (UserManager.getInstance().isGuestIntercepted()) return;
            QualitySelectDialog.showDialog(context.getSupportFragmentManager());
        });
        // 横屏暂停播放，继续播放操作
        pauseButton.setOnClickListener(v -> {
            // Selected means paused. Example: at first the button is unselected, so a tap shows
            // the play icon, pauses the player and marks it selected; the next tap shows the pause
            // icon, resumes the player and clears it.
            if (pauseButton.isSelected()) {
                // 继续播放
                pauseButton.setImageResource(R.drawable.xq_live_pc_video_pause_btn);
                context.resumePlayer();
            } else {
                pauseButton.setImageResource(R.drawable.xq_live_pc_video_play_btn);
                context.pausePlayer();
            }
            pauseButton.setSelected(!pauseButton.isSelected());
        });
        // 横屏播放的刷新按钮
        refreshButton.setOnClickListener(v -> {
            // Only stops the player; the pause button's icon and selected state stay as they were.
            context.stopPlayer();
        });
        // 横屏排行榜
        relativeButton.setOnClickListener(v -> context.showRankDialog());
        // 显示等级
        updateLevelIcon(liveRoom.getLevelAnchor());
    }

    /**
     * Looks up the LevelInfo for the level through UserManager and loads its thumb icon. Before
     * initView, or when no info exists for that level, the current icon is left unchanged.
     */
    public void updateLevelIcon(int level) {
        if (levelIcon != null) {
            LevelInfo info = UserManager.getInstance().getAnchorLevel(level);
            if (info != null) {
                ImageLoader.load((Object) info.getThumbIcon(), levelIcon);
            }
        }
    }

    private void onAnchorInfoClick(View view) {
        if (!ClickGuard.isClickAllowed()) return;
        AnchorInfoDialog.newInstance(context.getSupportFragmentManager(), liveRoom.getUid(), liveRoom.getStream(), liveRoom.getUid());
    }

    private void checkFollowAnchor() {
        // No request is made when the room has no uid. The notice built from the user's nickname
        // and the follow text is posted only when the callback's result is 1; any other result
        // shows nothing.
        if (TextUtils.isEmpty(liveRoom.getUid())) return;
        Analytics.follow(liveRoom.getUid(), new FileCallback2<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                if (integer == 1) {
                    context.onNotice(UserManager.getInstance().getUserBean().getUserNiceName() + ResourceUtils.getString(R.string.live_follow_anchor));
                }
            }
        });
    }

    /**
     * This setter and the two that follow only forward to the HD page holder, and each does
     * nothing before initView has created it.
     */
    public void setHdInfo(StarStatus playTime) {
        if (hdPageHolder != null) {
            hdPageHolder.updateStar(playTime);
        }
    }

    public void setHdPlaying(boolean playing) {
        if (hdPageHolder == null) return;
        hdPageHolder.postDrawState(playing);
    }

    public void setHdVisible(boolean isTease) {
        if (hdPageHolder == null) return;
        hdPageHolder.updateTease(isTease);
    }

    public void setControlsLocked(boolean locked) {
    }

    /**
     * Maps "pull_sd" to the standard label, "pull_hd" to the high label and any other value to the
     * low label, then makes the label visible. playerQuality must be non-null, and initView must
     * have run.
     */
    public void showQuality(final String playerQuality) {
        qualityText.setVisibility(View.VISIBLE);
        if (playerQuality.equals("pull_sd")) { // 标清
            qualityText.setText(context.getResources().getString(R.string.live_quality_standard));
        } else if (playerQuality.equals("pull_hd")) { // 高清
            qualityText.setText(context.getResources().getString(R.string.live_quality_high));
        } else {
            qualityText.setText(context.getResources().getString(R.string.live_quality_low));
        }
    }

    @Override
    public void attachToParent() {
        super.attachToParent();
        // Guarded because this can run before initView. Each call re-shows the layout and
        // replaces any pending hide with a fresh 10 s one.
        if (controlLayout != null && hideHandler != null) {
            controlLayout.setVisibility(View.VISIBLE);
            hideHandler.removeMessages(1);
            hideHandler.sendEmptyMessageDelayed(1, 10000);
        }
    }

    public void setLiveAnchor(GuardInfo2 liveAnchor) {
    }

    public void setDanmuSelected(boolean enabled) {
        if (danmuButton != null) {
            danmuButton.setSelected(enabled);
        }
    }

    /**
     * Passes the list to the HD page holder only; the list for the activity button is stored
     * separately by setActivities.
     */
    public void setActivityList(List<StarActivity> actives) {
        if (hdPageHolder != null) {
            hdPageHolder.setActivities(actives);
        }
    }

    public void setActivities(List<StarActivity> activities) {
        this.activities = activities;
    }

    /**
     * Holds the holder weakly, so a queued hide does not keep it reachable; once the holder is
     * collected, messages are dropped.
     */
    private static class HorizonHandler extends Handler {
        private WeakReference<XQControlHorizonViewHolder1> holderRef;

        HorizonHandler(XQControlHorizonViewHolder1 holder) {
            holderRef = new WeakReference<>(holder);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            XQControlHorizonViewHolder1 holder = holderRef.get();
            if (holder == null) return;
            // While KeyboardUtils.isSoftInputVisible reports true for the activity, hiding is put off by another 10 s, and this
            // repeats until it returns false.
            if (KeyboardUtils.isSoftInputVisible((Activity) holder.context)) {
                sendEmptyMessageDelayed(1, 10000);
            } else {
                holder.controlLayout.setVisibility(View.INVISIBLE);
            }
        }
    }
}
