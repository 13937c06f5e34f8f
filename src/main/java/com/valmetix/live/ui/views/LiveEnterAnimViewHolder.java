/*
 * Plays queued entrance effects for users joining a live room. A user with a non-zero VIP or guard
 * type gets a banner: the background and user group slide in, settle back, wait while a star
 * spins, then slide out. A user whose car has a gif URL gets a one-shot gif with a caption, and
 * one user can get both. The banner stages are chained by animator listeners, while the gif's end
 * is timed by a delayed message to HideHandler. The next queued entry is pulled when that message
 * fires, when an entry has nothing to show, or when the banner leaves with no gif playing.
 */
package com.valmetix.live.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.cache.GifLoader;
import com.valmetix.common.callback.FileCallback2;
import com.valmetix.common.http.Analytics;
import com.valmetix.common.model.UserBean;
import com.valmetix.live.R;
import com.valmetix.live.bean.ChatMessage;
import com.valmetix.live.bean.UserChatBean;
import com.valmetix.live.chat.ChatMessageHelper;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class LiveEnterAnimViewHolder extends AbsViewHolder<FragmentActivity> {

    private View bgView;
    private View userGroupView;
    private ImageView avatarView;
    private TextView nameView;
    private View starView;
    private GifImageView gifView;
    private TextView wordView;
    private MediaController mediaController;
    private Handler hideHandler;
    private int screenWidth;

    private ObjectAnimator bgSlideIn;//第一段动画，进入
    private ObjectAnimator bgMoveBack;//第二段动画，回位
    private ObjectAnimator bgSlideAway;//第三段动画，离开

    private ObjectAnimator groupSlideIn; //第一段动画，进入
    private ObjectAnimator groupMoveBack; //第二段动画，回位
    private ObjectAnimator groupSlideAway; //第三段动画，离开

    private Animation starRotateAnim;//星星的旋转动画

    /**
     * True only while a car gif is loading or showing. It is set in showEnter and cleared in
     * resetViews, and it stops the banner's exit from pulling the next entry before the gif's hide
     * message does.
     */
    private boolean isPlaying;
    private int slideDistance; //移动的距离
    private GifDrawable gifDrawable;
    private FileCallback2<File> gifCallback;
    private ConcurrentLinkedQueue<UserChatBean> pendingQueue;
    /**
     * Set once by destroy. playGif checks it, so a gif file that arrives afterwards is not shown.
     */
    private boolean isReleased;

    public LiveEnterAnimViewHolder(FragmentActivity context, ViewGroup parentView) {
        super(true, context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_anim_enter;
    }

    @Override
    protected void initView() {

        bgView = findViewById(R.id.jg_bg);
        userGroupView = findViewById(R.id.rlUserGroup);
        avatarView = (ImageView) findViewById(R.id.jg_avatar);
        nameView = (TextView) findViewById(R.id.jg_name);
        starView = findViewById(R.id.star);
        gifView = (GifImageView) findViewById(R.id.enter_room_gif);
        wordView = (TextView) findViewById(R.id.enter_room_word);

        slideDistance = DpUtil.dp2px(500); //滑动距离500dp,为了看不到
        pendingQueue = new ConcurrentLinkedQueue<>();

        AccelerateDecelerateInterpolator acc = new AccelerateDecelerateInterpolator(); //动画开始和结束都很慢，中间快
        LinearInterpolator lin = new LinearInterpolator(); //匀速
        AccelerateInterpolator accel = new AccelerateInterpolator(); //开始慢，结束快

        bgSlideIn = ObjectAnimator.ofFloat(bgView, "translationX", DpUtil.dp2px(70)); //x轴向右移动一定位移
        bgSlideIn.setDuration(1000);
        bgSlideIn.setInterpolator(acc);

        bgMoveBack = ObjectAnimator.ofFloat(bgView, "translationX", 0);
        bgMoveBack.setDuration(700);
        bgMoveBack.setInterpolator(lin);

        bgSlideAway = ObjectAnimator.ofFloat(bgView, "translationX", -slideDistance);
        bgSlideAway.setDuration(300);
        bgSlideAway.setInterpolator(accel);

        groupSlideIn = ObjectAnimator.ofFloat(userGroupView, "translationX", DpUtil.dp2px(70)); //用户组合view
        groupSlideIn.setDuration(1000);
        groupSlideIn.setInterpolator(acc);
        // Only the group animators carry listeners, so the group's end events drive both views
        // through each stage. In the exit stage the group runs 450 ms against the background's 300
        // ms, so the reset below runs after both have left.
        groupSlideIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                bgMoveBack.start();
                groupMoveBack.start();

            }
        });

        groupMoveBack = ObjectAnimator.ofFloat(userGroupView, "translationX", 0); //用户组合view
        groupMoveBack.setDuration(700);
        groupMoveBack.setInterpolator(lin);
        groupMoveBack.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                starView.startAnimation(starRotateAnim);
            }
        });

        groupSlideAway = ObjectAnimator.ofFloat(userGroupView, "translationX", slideDistance);
        groupSlideAway.setDuration(450);
        groupSlideAway.setInterpolator(accel);
        groupSlideAway.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                //位移回起始位置
                bgView.setTranslationX(slideDistance);
                // Each view is parked on the side opposite to where it just left: background at
                // +slideDistance, group at -slideDistance. The next slide-in therefore starts off
                // screen.
                userGroupView.setTranslationX(-slideDistance);

                //如果没有动画执行则检查下一个
                if (!isPlaying) {
                    playNext();
                }
            }
        });

        // Turns once about the star's own center. Its end, not a timer, starts the exit of both
        // views, so the 1500 ms spin is how long the banner holds still.
        starRotateAnim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        starRotateAnim.setDuration(1500L);
        starRotateAnim.setInterpolator(lin);
        starRotateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bgSlideAway.start();
                groupSlideAway.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        screenWidth = ScreenUtils.getScreenWidth();
        hideHandler = new HideHandler(this);
        // Kept in a field so destroy can drop it. GifLoader hands the file, or null, back through
        // it.
        gifCallback = new FileCallback2<File>() {
            @Override
            public void callback(File file) {
                // A null file frees the slot after 4 s, as a gif that fails to load does.
                if (file != null) {
                    playGif(file);
                } else if (hideHandler != null) {
                    hideHandler.sendEmptyMessageDelayed(0, 4000);
                }
            }
        };
    }

    /**
     * Halts the current entry and empties the queue without marking the holder released, so
     * showEnter can run again later. Pending hide messages are removed first, so none of them can
     * call playNext. The queue is cleared before the cancels because ObjectAnimator.cancel fires
     * onAnimationEnd, and groupSlideAway's end handler calls playNext. The cancels follow the
     * chain's order, so a stage started by an earlier cancel's end listener is cancelled or
     * cleared after it.
     */
    public void stopAll() {
        Analytics.cancel("downloadGif");
        if (hideHandler != null) {
            hideHandler.removeCallbacksAndMessages(null);
        }
        if (pendingQueue != null) {
            pendingQueue.clear();
        }
        if (bgSlideIn != null) {
            bgSlideIn.cancel();
        }
        if (bgSlideAway != null) {
            bgSlideAway.cancel();
        }
        if (groupSlideIn != null) {
            groupSlideIn.cancel();
        }
        if (bgMoveBack != null) {
            bgMoveBack.cancel();
        }
        if (groupMoveBack != null) {
            groupMoveBack.cancel();
        }
        if (groupSlideAway != null) {
            groupSlideAway.cancel();
        }
        if (starView != null) {
            starView.clearAnimation();
        }

        if (mediaController != null) {
            mediaController.hide();
            mediaController.setAnchorView(null);
        }

        if (gifView != null) {
            gifView.setImageDrawable(null);
        }

        if (gifDrawable != null && !gifDrawable.isRecycled()) {
            gifDrawable.stop();
            gifDrawable.recycle();
            gifDrawable = null;
        }
    }

    /**
     * Marks the holder released before stopping, then drops the callback and handler. A gif result
     * arriving later returns early in playGif, and the null-handler checks skip scheduling.
     */
    public void destroy() {
        isReleased = true;
        stopAll();
        gifCallback = null;
        hideHandler = null;
    }

    /**
     * 播放下一个用户
     */
    private void playNext() {
        // Shows at most one entry per call; an empty queue just returns and leaves the holder
        // idle.
        if (pendingQueue == null) {
            return;
        }
        UserChatBean chatBean = pendingQueue.poll();
        if (chatBean != null) {
            showEnter(chatBean);
        }
    }

    /**
     * Clears the caption and gif when a hide message fires. It leaves the banner translations
     * alone, because groupSlideAway's listener resets those.
     */
    private void resetViews() {
        isPlaying = false;
        if (wordView != null) {
            wordView.setText("");
        }
        if (mediaController != null) {
            mediaController.hide();
        }
        if (gifView != null) {
            gifView.setImageDrawable(null);
        }
        if (gifDrawable != null && !gifDrawable.isRecycled()) {
            gifDrawable.stop();
            gifDrawable.recycle();
        }
    }

    /**
     * 显示入场view
     */
    private void showEnter(UserChatBean chatBean) {
        UserBean bean = chatBean.getUserBean();
        ChatMessage liveChatBean = chatBean.getLiveChatBean();
        // An entry missing its user or chat data is dropped and the next entry is pulled.
        if (bean == null || liveChatBean == null){
            playNext();
            return;
        }
        // Records whether the banner or the gif was started. If neither was, the entry is skipped
        // at once and the next one is pulled.
        boolean hasAnim = false;
        //如果是vip或守护,先播放入场动画用户名字样式
        if (bean.getVipType() != 0 || liveChatBean.getGuardType() != 0) {
            hasAnim = true;

            ImageLoader.loadWithAvatarPlaceholder(chatBean.getUserBean().getAvatar(), avatarView);

            ChatMessageHelper.bindSimpleLine(context, nameView, liveChatBean);

            bgSlideIn.start();
            groupSlideIn.start();
        }
        UserBean.CarInfo car = bean.getCar();
        // A car counts only with a non-zero id and a non-empty gif URL. Only this path sets
        // isPlaying, so an entry with just a banner hands over on its own exit.
        if (car != null && car.getId() != 0) {
            String swf = car.getSwf();
            if (!TextUtils.isEmpty(swf)) {
                hasAnim = true;
                isPlaying = true;
                //展示坐骑或者特效 ,gif特效格式需要为 用户名+特效
                wordView.setText(String.format("%s%s", bean.getUserNiceName(), car.getWords()));
                // The load key is built from the car id, e.g. id 12 gives gif_car_12. The result
                // comes back through gifCallback.
                GifLoader.loadGif("gif_car_" + car.getId(), swf, gifCallback);
            }
        }
        if (!hasAnim) {
            playNext();
        }
    }

    /**
     * Sets the gif view's height so the drawable keeps its aspect ratio at full screen width; only
     * the height changes. For a 1080 px screen and a 540×300 gif, height = 1080 * 300 / 540 = 600
     * px.
     */
    private void adjustHeight(Drawable drawable) {
        float with = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        ViewGroup.LayoutParams params = gifView.getLayoutParams();
        params.height = (int) (screenWidth * height / with);
        gifView.setLayoutParams(params);
    }

    /**
     * Decodes the file, sets it to loop once and schedules the hide message after the gif's
     * duration, raised to at least 4000 ms. A 2500 ms gif hides at 4000 ms, and a 6000 ms gif
     * hides at 6000 ms. Any exception while decoding or binding schedules the 4000 ms hide
     * instead, so the queue keeps moving.
     */
    private void playGif(File file) {
        if (isReleased) {
            return;
        }
        try {
            gifDrawable = new GifDrawable(file);
            gifDrawable.setLoopCount(1);
            adjustHeight(gifDrawable);
            gifView.setImageDrawable(gifDrawable);
            // The MediaController is created once, kept GONE and reused. Each time it is given the
            // current drawable as its player and anchored to gifView.
            if (mediaController == null) {
                mediaController = new MediaController(context);
                mediaController.setVisibility(View.GONE);
            }
            mediaController.setMediaPlayer((GifDrawable) gifView.getDrawable());
            mediaController.setAnchorView(gifView);
            int duration = gifDrawable.getDuration();
            mediaController.show(duration);
            if (duration < 4000) {
                duration = 4000;
            }
            if (hideHandler != null) {
                hideHandler.sendEmptyMessageDelayed(0, duration);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (hideHandler != null) {
                hideHandler.sendEmptyMessageDelayed(0, 4000);
            }
        }
    }

    /**
     * Holds the view holder through a WeakReference, so queued delayed messages do not keep it
     * reachable. Every message, whatever it contains, resets the gif views and pulls the next
     * entry.
     */
    private static class HideHandler extends Handler {

        private WeakReference<LiveEnterAnimViewHolder> mHolder;

        HideHandler(LiveEnterAnimViewHolder holder) {
            mHolder = new WeakReference<>(holder);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LiveEnterAnimViewHolder holder = mHolder.get();
            if (holder == null) {
                return;
            }
            holder.resetViews();
            holder.playNext();
        }
    }
}
