/*
 * Plays the recording at the "url" extra and shows the "userBean" user's avatar, anchor level
 * icon, name and id above a seek bar and play button. LiveRecordPlayViewHolder drives playback and
 * calls back through PlayerListener to update progress, current time, duration and the play or
 * pause icon. A ShareHelper filled with the user's id, name, avatar thumb and fan count handles
 * the choice made in the share dialog. The follow button is wired only when the bean is an
 * AttentionBean.
 */
package com.valmetix.live.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.TextFormatUtils;
import com.valmetix.common.model.LevelInfo;
import com.valmetix.common.model.UserBean;
import com.valmetix.common.http.Analytics;
import com.valmetix.common.callback.FileCallback2;
import com.valmetix.live.R;
import com.valmetix.live.bean.AttentionBean;
import com.valmetix.live.share.ShareHelper;
import com.valmetix.live.ui.dialog.ShareDialog;
import com.valmetix.live.ui.views.LiveRecordPlayViewHolder;

/**
 * 录播间
 */
public class LiveRecordPlayActivity extends AbsActivity implements LiveRecordPlayViewHolder.PlayerListener, View.OnClickListener, ShareDialog.ShareTargetListener {

    /**
     * Does nothing if either value is missing, matching initViews, which also returns early
     * without them.
     */
    public static void start(Context context, String playUrl, UserBean userBean) {
        if (TextUtils.isEmpty(playUrl) || userBean == null) {
            return;
        }
        Intent intent = new Intent(context, LiveRecordPlayActivity.class);
        intent.putExtra("url", playUrl);
        intent.putExtra("userBean", userBean);
        context.startActivity(intent);
    }

    private SeekBar seekBar;
    private TextView curTimeView;
    private TextView durationView;
    private ImageView playButton;
    private UserBean userBean;
    private ImageView avatarView;
    private ImageView levelView;
    private TextView nameView;
    private TextView idView;
    private View followButton;
    private LiveRecordPlayViewHolder viewHolder;
    private ShareHelper playerHelper;
    /**
     * Flipped by togglePlay and reset to false after a seek, since the seek calls onPageReady.
     */
    private boolean paused;
    /**
     * Holds the last value from setDuration and stays 0 until the holder reports one, so a seek
     * before that passes 0.
     */
    private long duration;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_record_play;
    }

    @Override
    protected void initViews() {
        BarUtils.setStatusBarLightMode(this, false);
        Intent intent = getIntent();
        userBean = intent.getParcelableExtra("userBean");
        if (userBean == null) {
            return;
        }
        String playUrl = intent.getStringExtra("url");
        if (TextUtils.isEmpty(playUrl)) {
            return;
        }
        avatarView = findViewById(R.id.avatar);
        levelView = findViewById(R.id.level_anchor);
        nameView = findViewById(R.id.name);
        idView = findViewById(R.id.id_val);
        followButton = findViewById(R.id.btn_follow);
        ImageLoader.loadWithAvatarPlaceholder(userBean.getAvatar(), avatarView);
        LevelInfo levelInfo = UserManager.getInstance().getAnchorLevel(userBean.getLevelAnchor());
        if (levelInfo != null) {
            ImageLoader.load(levelInfo.getThumbIcon(), levelView);
        }
        nameView.setText(userBean.getUserNiceName());
        idView.setText(userBean.getIDString());
        if (userBean instanceof AttentionBean) {
            AttentionBean attentionBean = (AttentionBean) userBean;
            // An attention value of 0 shows the button, and any other value leaves its layout
            // visibility; the click listener is set either way.
            if (attentionBean.getAttention() == 0) {
                if (followButton.getVisibility() != View.VISIBLE) {
                    followButton.setVisibility(View.VISIBLE);
                }
            }
            followButton.setOnClickListener(this);
        }
        playerHelper = new ShareHelper(context);
        playerHelper.setCode(userBean.getId());
        playerHelper.setTitle(userBean.getUserNiceName());
        playerHelper.setImgUrl(userBean.getAvatarThumb());
        // The fan count is used as the share description.
        playerHelper.setDescription(String.valueOf(userBean.getFans()));
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
        playButton = findViewById(R.id.btn_play);
        playButton.setOnClickListener(this);

        seekBar = findViewById(R.id.seek_bar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (viewHolder != null) {
                    viewHolder.onPageReady();
                    paused = false;
                    // The target is the duration times progress divided by 100000: with duration
                    // 200000 and progress 25000, seekTo gets 50000.0; onPageReady is called and
                    // paused cleared first.
                    int progressPercent = seekBar.getProgress();
                    viewHolder.seekTo(duration * progressPercent / 100000f);
                }
            }
        });

        curTimeView = findViewById(R.id.cur_time);
        durationView = findViewById(R.id.duration);
        ViewGroup container = findViewById(R.id.container);
        viewHolder = new LiveRecordPlayViewHolder(context, container);
        // The listener is set before play so callbacks raised once playback starts reach this
        // activity.
        viewHolder.setPlayerListener(this);
        viewHolder.attachToParent();
        viewHolder.play(playUrl);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the holder is told to hide.
        super.onBackPressed();
        if (viewHolder != null) {
            viewHolder.onHideEnd();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks from the back, share, play and follow views registered in initViews.
        int id = v.getId();
        if (id == R.id.btn_back) {
            onBackPressed();
        } else if (id == R.id.btn_share) {
            share();
        } else if (id == R.id.btn_play) {
            togglePlay();
        } else if (id == R.id.btn_follow) {
            followAnchor();
        }
    }

    @Override
    protected void onDestroy() {
        // Either object may be null if initViews returned early for a missing extra.
        if (viewHolder != null) {
            viewHolder.onHideEnd();
        }
        if (playerHelper != null) {
            playerHelper.reset();
        }
        super.onDestroy();
    }

    @Override
    public void setPlayProgress(int progress) {
        // Each PlayerListener callback null-checks its view because initViews can return before
        // the views are found.
        if (seekBar != null) {
            seekBar.setProgress(progress);
        }
    }

    @Override
    public void updateCurTime(long curTime) {
        if (curTimeView != null) {
            curTimeView.setText(TextFormatUtils.formatDuration(curTime));
        }
    }

    @Override
    public void setDuration(long duration) {
        // Stored even without a view, so the seek listener can scale against it.
        this.duration = duration;
        if (durationView != null) {
            durationView.setText(TextFormatUtils.formatDuration(duration));
        }
    }

    @Override
    public void showPauseIcon() {
        if (playButton != null) {
            playButton.setImageResource(R.drawable.icon_live_record_pause);
        }
    }

    @Override
    public void showPlayIcon() {
        if (playButton != null) {
            playButton.setImageResource(R.drawable.icon_live_record_play);
        }
    }

    /**
     * 播放或暂停
     */
    private void togglePlay() {
        if (viewHolder != null) {
            // When paused, onPageReady resumes; otherwise animateOut is called; the flag flips
            // only when a holder exists.
            if (paused) {
                viewHolder.onPageReady();
            } else {
                viewHolder.animateOut();
            }
            paused = !paused;
        }
    }

    private void sendCommand(String s) {
        if (playerHelper != null) {
            playerHelper.shareTo(s);
        }
    }

    private void share() {
        ShareDialog.showShareDialog(getSupportFragmentManager());
    }

    @Override
    public void onShareTypeSelected(String type) {
        // "link" goes to stopPlayer, which asks the helper to copy the link; any other type is
        // passed to shareTo through sendCommand.
        if ("link".equals(type)) {
            stopPlayer();
        } else {
            sendCommand(type);
        }
    }

    private void stopPlayer() {
        if (playerHelper != null) {
            playerHelper.copyLink();
        }
    }

    private void followAnchor() {
        if (userBean == null) {
            return;
        }
        // A callback value of 1 hides the follow button; other values leave it shown.
        Analytics.setAttention(userBean.getId(), new FileCallback2<Integer>() {
            @Override
            public void callback(Integer integer) {
                if (integer == 1 && followButton.getVisibility() == View.VISIBLE) {
                    followButton.setVisibility(View.GONE);
                }
            }
        });
    }
}
