package com.valmetix.video.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.UserManager;
import com.valmetix.video.R;
import com.valmetix.video.bean.VideoBean;

/**
 * One page of the full-screen video pager: the video's cover, its author, title and counts, and the
 * buttons to like, follow, comment and share. The pager's one player is put into the page that is
 * selected (play); a tap on the page pauses or plays it. The taps on the buttons go to the
 * ActionListener given with the player.
 */
public class VideoPlayWrapViewHolder extends AbsViewHolder<Context> {

    public interface ActionListener {
        void onAvatarClick(VideoBean video);

        void onFollowClick(VideoBean video);

        void onLikeClick(VideoBean video);

        void onCommentClick(VideoBean video);

        void onShareClick(VideoBean video);
    }

    private FrameLayout container;
    private ImageView cover;
    private ImageView playIcon;
    private ImageView avatar;
    private ImageView followButton;
    private ImageView likeButton;
    private TextView likeNum;
    private TextView commentNum;
    private TextView shareNum;
    private TextView name;
    private TextView title;
    private ProgressBar progress;
    private Drawable[] zanIcons;
    private VideoBean video;
    private boolean shownLiked;
    private VideoPlayViewHolder player;
    private ActionListener listener;

    public VideoPlayWrapViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_video_play_wrap;
    }

    @Override
    protected void initView() {
        container = findViewById(R.id.container);
        cover = findViewById(R.id.cover);
        playIcon = findViewById(R.id.btn_play);
        avatar = findViewById(R.id.avatar);
        followButton = findViewById(R.id.btn_follow);
        likeButton = findViewById(R.id.btn_like);
        likeNum = findViewById(R.id.like_num);
        commentNum = findViewById(R.id.comment_num);
        shareNum = findViewById(R.id.share_num);
        name = findViewById(R.id.name);
        title = findViewById(R.id.title);
        progress = findViewById(R.id.progress);
        avatar.setOnClickListener(v -> act(0));
        followButton.setOnClickListener(v -> act(1));
        likeButton.setOnClickListener(v -> act(2));
        findViewById(R.id.btn_comment).setOnClickListener(v -> act(3));
        findViewById(R.id.btn_share).setOnClickListener(v -> act(4));
    }

    private void act(int action) {
        if (listener == null || video == null) {
            return;
        }
        switch (action) {
            case 0:
                listener.onAvatarClick(video);
                break;
            case 1:
                listener.onFollowClick(video);
                break;
            case 2:
                listener.onLikeClick(video);
                break;
            case 3:
                listener.onCommentClick(video);
                break;
            default:
                listener.onShareClick(video);
                break;
        }
    }

    /**
     * The frames of the like animation; the last one is the liked icon.
     */
    public void setZanIcons(Drawable[] zanIcons) {
        this.zanIcons = zanIcons;
    }

    /**
     * Binds the video; a payload (a change of counts, like or follow state) leaves the cover and
     * texts as they are.
     */
    public void setData(VideoBean bean, Object payload) {
        boolean likedBefore = video == bean && shownLiked;
        video = bean;
        shownLiked = bean.getLike() == 1;
        if (payload == null) {
            ImageLoader.load((Object) bean.getThumb(), cover);
            ImageLoader.loadWithAvatarPlaceholder(bean.getUserBean().getAvatar(), avatar);
            name.setText(bean.getUserBean().getUserNiceName());
            title.setText(bean.getTitle());
        }
        likeNum.setText(bean.getLikeNum());
        commentNum.setText(bean.getCommentNum());
        shareNum.setText(bean.getShareNum());
        boolean own = bean.getUid() != null && bean.getUid().equals(UserManager.getInstance().getUid());
        followButton.setVisibility(own || bean.getAttent() == 1 ? View.INVISIBLE : View.VISIBLE);
        if (bean.getLike() == 1 && payload != null && !likedBefore && zanIcons != null && zanIcons.length > 0) {
            AnimationDrawable animation = new AnimationDrawable();
            for (Drawable frame : zanIcons) {
                animation.addFrame(frame, 30);
            }
            animation.setOneShot(true);
            likeButton.setImageDrawable(animation);
            animation.start();
        } else if (bean.getLike() == 1 && zanIcons != null && zanIcons.length > 0) {
            likeButton.setImageDrawable(zanIcons[zanIcons.length - 1]);
        } else {
            likeButton.setImageResource(R.drawable.icon_video_zan_01);
        }
    }

    public VideoBean getVideoBean() {
        return video;
    }

    /**
     * Plays this page's video in the pager's player, whose listener this page's taps now reach.
     */
    public void play(VideoPlayViewHolder player, ActionListener listener) {
        this.player = player;
        this.listener = listener;
        View playerView = player.getContentView();
        if (playerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) playerView.getParent()).removeView(playerView);
        }
        container.addView(playerView, 0);
        playIcon.setVisibility(View.INVISIBLE);
        player.setVideoBean(video);
    }

    /**
     * The player shows its first picture.
     */
    public void hideCover() {
        cover.setVisibility(View.INVISIBLE);
    }

    /**
     * How far the video has played, in percent.
     */
    public void setProgress(int percent) {
        progress.setProgress(percent);
    }

    /**
     * A tap on the page: pauses the video or plays it on.
     */
    public void onItemClick() {
        if (player == null) {
            return;
        }
        player.togglePlay();
        playIcon.setVisibility(player.isPaused() ? View.VISIBLE : View.INVISIBLE);
    }

    public void onPageSelected() {
        cover.setVisibility(View.VISIBLE);
        progress.setProgress(0);
    }

    public void onViewAttached() {
    }

    /**
     * Off screen: the page lets go of the player and shows its cover again.
     */
    public void onViewDetached() {
        player = null;
        listener = null;
        cover.setVisibility(View.VISIBLE);
        playIcon.setVisibility(View.INVISIBLE);
    }

    public void onRecycled() {
        onViewDetached();
    }
}
