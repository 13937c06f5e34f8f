/*
 * Shows a one-at-a-time entrance banner for VIP or guard users joining a live room. enqueue either
 * starts a banner at once or adds the entry to messageQueue while the shared playing flag is set.
 * Each banner is a fixed chain of animators wired in initView: both views slide in, drift to the
 * centre, the star spins, then both slide out. The end of the group's exit resets positions and
 * polls the next queued entry. Entries that do not qualify are skipped by moving straight to the
 * next one, so they cost no animation time.
 */
package com.valmetix.live.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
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
import com.valmetix.common.callback.FileCallback2;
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

public class XQEnterAnimViewHolder extends AbsViewHolder {
    /**
     * Entries that arrive while a banner is playing, drained one per banner by playNext in arrival
     * order.
     */
    private ConcurrentLinkedQueue<UserChatBean> messageQueue;
    private EnterAnimHandler handler;
    private boolean released;
    private boolean paused;
    private GifImageView gifImageView;
    private TextView enterWordView;
    private GifDrawable gifDrawable;
    private MediaController mediaController;
    private int screenWidth;
    /**
     * True from the moment a banner starts until the group exit animator ends or the queue is
     * found empty; enqueue uses it to choose between showing now and queueing.
     */
    private boolean playing;
    private View vipBgView;
    private View userGroupView;
    private ImageView avatarView;
    private TextView nameView;
    private View starView;
    private ObjectAnimator enterAnimator;
    private ObjectAnimator centerAnimator;
    private ObjectAnimator exitAnimator;
    private ObjectAnimator groupEnterAnimator;
    private ObjectAnimator groupCenterAnimator;
    private ObjectAnimator groupExitAnimator;
    /**
     * The larger screen dimension keeps the start and end positions off-screen in either
     * orientation; on a 1080x1920 screen it is 1920 px.
     */
    private int maxScreenSize;
    private Animation rotateAnimation;

    public XQEnterAnimViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_enter;
    }

    private void resetViews() {
        paused = false;
        if (enterWordView != null) {
            enterWordView.setText("");
        }
        if (mediaController != null) {
            mediaController.hide();
        }
        if (gifImageView != null) {
            gifImageView.setImageDrawable(null);
        }
        if (gifDrawable != null && !gifDrawable.isRecycled()) {
            gifDrawable.stop();
            gifDrawable.recycle();
        }
    }

    /**
     * Besides the group exit listener, an empty queue here is the only place that clears playing,
     * which lets the next enqueue start a banner directly.
     */
    private void playNext() {
        if (messageQueue == null) {
            return;
        }
        UserChatBean userChatBean = messageQueue.poll();
        if (userChatBean == null) {
            playing = false;
            return;
        }
        showEnterMessage(userChatBean);
    }

    @Override
    public void initView() {
        vipBgView = findViewById(R.id.ivVipBG);
        userGroupView = findViewById(R.id.rlUserGroup);
        avatarView = (ImageView) findViewById(R.id.ivAvatar);
        nameView = (TextView) findViewById(R.id.tvName);
        starView = findViewById(R.id.star);
        gifImageView = (GifImageView) findViewById(R.id.gifImage);
        enterWordView = (TextView) findViewById(R.id.tvEnterWord);
        messageQueue = new ConcurrentLinkedQueue<>();
        maxScreenSize = Math.max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        // The two views are parked on opposite sides before the first banner, the user group off
        // the left edge and the background off the right edge, so they slide in towards each
        // other.
        userGroupView.setTranslationX(-maxScreenSize);
        vipBgView.setTranslationX(maxScreenSize);
        final AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
        final LinearInterpolator linearInterpolator = new LinearInterpolator();
        final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();

        // Both enter animators stop 70 dp right of the resting position rather than at it; the
        // centre animators then cover that last 70 dp at a constant rate, giving a fast sweep
        // followed by a slow drift.
        enterAnimator = ObjectAnimator.ofFloat(vipBgView, "translationX", maxScreenSize, DpUtil.dp2px(70));
        enterAnimator.setDuration(1000);
        enterAnimator.setInterpolator(accelerateDecelerateInterpolator);

        // With only an end value, the start value is read from the view when the animator starts,
        // which is the 70 dp left by enterAnimator.
        centerAnimator = ObjectAnimator.ofFloat(vipBgView, "translationX", 0);
        centerAnimator.setDuration(700);
        centerAnimator.setInterpolator(linearInterpolator);

        exitAnimator = ObjectAnimator.ofFloat(vipBgView, "translationX", -maxScreenSize);
        exitAnimator.setDuration(300);
        exitAnimator.setInterpolator(accelerateInterpolator);

        groupEnterAnimator = ObjectAnimator.ofFloat(userGroupView, "translationX", -maxScreenSize, DpUtil.dp2px(70));
        groupEnterAnimator.setDuration(1000);
        groupEnterAnimator.setInterpolator(accelerateDecelerateInterpolator);
        // Only the group animator carries the listener that advances the chain; because both enter
        // animators start together with the same 1000 ms duration, the background has also reached
        // 70 dp when this fires.
        groupEnterAnimator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                centerAnimator.start();
                groupCenterAnimator.start();
            }
        });


        groupCenterAnimator = ObjectAnimator.ofFloat(userGroupView, "translationX", 0);
        groupCenterAnimator.setDuration(700);
        groupCenterAnimator.setInterpolator(linearInterpolator);
        // The star spins only after the group has settled at 0.
        groupCenterAnimator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                starView.startAnimation(rotateAnimation);
            }
        });

        groupExitAnimator = ObjectAnimator.ofFloat(userGroupView, "translationX", maxScreenSize);
        groupExitAnimator.setDuration(450);
        groupExitAnimator.setInterpolator(accelerateInterpolator);
        // The background's 300 ms exit has already finished within this 450 ms one, so both views
        // can be parked back at their start positions here. playing is cleared before playNext,
        // which sets it again only if an entry is waiting. With enter 1000, centre 700, spin 1500
        // and exit 450 ms, each banner takes about 3650 ms.
        groupExitAnimator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                playing = false;
                vipBgView.setTranslationX(maxScreenSize);
                userGroupView.setTranslationX(-maxScreenSize);
                if (!paused) {
                    playNext();
                }
            }
        });

        // One full turn about the star's own centre; its end is the only trigger that starts both
        // exit animators.
        rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1500);
        rotateAnimation.setInterpolator(linearInterpolator);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                exitAnimator.start();
                groupExitAnimator.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        screenWidth = ScreenUtils.getScreenWidth();
        handler = new EnterAnimHandler(this);
        FileCallback2<File> fileCallback2 = new FileCallback2<File>() {
            @Override
            public void onResult(File result) {
                if (result != null) {
                    showGif(result);
                }
            }
        };
    }


    /**
     * Plays the enter banner for VIP or guard users; any other entry is skipped.
     */
    private void showEnterMessage(UserChatBean bean) {
        UserBean userBean = bean.getUserBean();
        ChatMessage chatMessage = bean.getLiveChatBean();
        // An entry lacking either the user or the chat message is dropped without touching
        // playing, and the queue moves on.
        if (userBean == null || chatMessage == null) {
            playNext();
            return;
        }
        boolean showAnim = false;
        // Set before knowing whether this entry qualifies; a skipped entry falls through to
        // playNext, which leaves it set only if another entry is waiting.
        playing = true;

        // Either a non-zero VIP type or a non-zero guard type qualifies; for example, vipType 0
        // with guardType 1 still plays the banner.
        if (userBean.getVipType() != 0 || chatMessage.getGuardType() != 0) {
            showAnim = true;
            ImageLoader.load(bean.getUserBean().getAvatar(), avatarView);
            ChatMessageHelper.bindSimpleLine(lifecycleOwner, nameView, chatMessage);
            // Starting both enter animators is all that is needed here; the listeners on the group
            // animators carry the banner through to the next entry.
            enterAnimator.start();
            groupEnterAnimator.start();

        }

        // Each skipped entry calls playNext directly, so a run of skipped entries is walked
        // recursively until one qualifies or the queue is empty.
        if (!showAnim) {
            playNext();
        }
    }

    /**
     * While a banner is playing, the entry waits in the queue; otherwise it is shown at once.
     */
    public void enqueue(UserChatBean enterRoomBean) {
        if (playing) {
            messageQueue.offer(enterRoomBean);
        } else {
            showEnterMessage(enterRoomBean);
        }
    }

    /**
     * Scales the gif view's height to the screen width, keeping the drawable's aspect ratio.
     */
    private void adjustGifHeight(Drawable drawable) {
        float w = drawable.getIntrinsicWidth();
        float h = drawable.getIntrinsicHeight();
        ViewGroup.LayoutParams layoutParams = gifImageView.getLayoutParams();
        layoutParams.height = (int) (screenWidth * h / w);
        gifImageView.setLayoutParams(layoutParams);
    }

    private void showGif(File gifFile) {
        if (released) {
            return;
        }
        try {
            gifDrawable = new GifDrawable(gifFile);
            gifDrawable.setLoopCount(1);
            adjustGifHeight(gifDrawable);
            gifImageView.setImageDrawable(gifDrawable);
            if (mediaController == null) {
                mediaController = new MediaController(context);
                mediaController.setVisibility(View.GONE);
            }
            mediaController.setMediaPlayer((GifDrawable) gifImageView.getDrawable());
            mediaController.setAnchorView(gifImageView);
            int duration = gifDrawable.getDuration();
            mediaController.show(duration);
            duration = Math.max(4000, duration);
            if (handler != null) {
                handler.sendEmptyMessageDelayed(0, duration);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (handler != null) {
                handler.sendEmptyMessageDelayed(0, 4000);
            }
        }
    }

    /**
     * Static, and holding the holder only weakly, so a pending delayed message does not keep the
     * view holder reachable; a message arriving after the holder is gone does nothing.
     */
    private static class EnterAnimHandler extends Handler {

        private WeakReference<XQEnterAnimViewHolder> mHolderWeakReference;

        public EnterAnimHandler(XQEnterAnimViewHolder holder) {
            mHolderWeakReference = new WeakReference<>(holder);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            XQEnterAnimViewHolder holder = mHolderWeakReference.get();
            if (holder == null) {
                return;
            }
            // Any message, whatever its what value, clears the current text and gif and then shows
            // the next queued entry.
            holder.resetViews();
            holder.playNext();
        }

    }

}
