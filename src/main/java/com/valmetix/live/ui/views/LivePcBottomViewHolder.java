/*
 * Shows the bottom bar of a live room with the viewer's avatar, a guard badge, a chat input, and
 * buttons for activities, gifts and more, plus an unread-message count. preInit takes the room,
 * stream and guard from the constructor arguments, and initView wires the buttons and follows the
 * guard data held by GuardViewModel. Pressing send hands the text to the hosting activity as a
 * LiveRoomListener, limited by two delayed Handler messages: a 3-second counting window and a
 * 5-second cooldown. The constructor subscribes to EventBus for unread counts, and onDestroy
 * unsubscribes and clears the handler.
 */
package com.valmetix.live.ui.views;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.valmetix.base.util.ClickGuard;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.UserManager;
import com.valmetix.common.ImageLoader;
import com.valmetix.im.dialog.ChatListDialog;
import com.valmetix.im.model.event.SessionUnreadCount;
import com.valmetix.live.R;
import com.valmetix.live.bean.GuardInfo2;
import com.valmetix.live.bean.GuardViewModel;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.bean.StarActivity;
import com.valmetix.live.bean.StarStatus;
import com.valmetix.live.ui.activity.LiveAudienceActivity1;
import com.valmetix.live.ui.dialog.GuardBuyDialog;
import com.valmetix.live.ui.dialog.ActivityListDialog;
import com.valmetix.live.ui.dialog.LiveChatInputDialog;
import com.valmetix.live.ui.dialog.LiveGiftDialog2;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LivePcBottomViewHolder extends AbsViewHolder implements View.OnClickListener {
    
    private ImageView avatarView;
    private ImageView badgeView;
    private TextView inputView;
    private ImageView activeView;
    private ImageView giftView;
    private ImageView moreView;
    private TextView unreadView;
    private LiveRoomBean liveRoomBean;
    private String stream;
    private LiveChatInputDialog chatInputDialog;
    private GuardInfo2 guard;
    /**
     * Sends in the current 3-second window; reset to 0 when message 291 is delivered.
     */
    private int sendCount;
    private SendLimitHandler sendLimitHandler;
    private LiveRoomListener roomListener;
    /**
     * Null until setActivities is called; while null the activity list shows a toast instead of
     * opening.
     */
    private List<StarActivity> starList;
    private boolean anonymousMode;
    
    public LivePcBottomViewHolder(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
        // Paired with unregister in onDestroy; the registration delivers SessionUnreadCount events
        // to onImUnReadCountEvent.
        EventBus.getDefault().register(this);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.view_live_pc_bottom;
    }
    
    @Override
    protected void initView() {
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        badgeView = (ImageView) findViewById(R.id.iv_badge);
        inputView = (TextView) findViewById(R.id.et_content);
        activeView = (ImageView) findViewById(R.id.iv_active);
        giftView = (ImageView) findViewById(R.id.iv_gift);
        unreadView = (TextView) findViewById(R.id.tv_msg_num);
        moreView = (ImageView) findViewById(R.id.iv_more);
        // The same placeholder drawable is used both while loading and when the avatar load fails.
        ImageLoader.load(UserManager.getInstance().getUserInfo().getAvatar(), avatarView,
                RequestOptions.placeholderOf(R.drawable.icon_avatar_login_placeholder).error(R.drawable.icon_avatar_login_placeholder));
        activeView.setImageResource(R.drawable.xq_live_pc_active_pan_btn);
        giftView.setImageResource(R.drawable.xq_live_pc_gift_pan_btn);
        moreView.setImageResource(R.drawable.xq_live_pc_more_pan_btn);
        // The more button is made visible only when hosted by LiveAudienceActivity1, the type the
        // iv_more click casts mContext to.
        if (mContext instanceof LiveAudienceActivity1) {
            moreView.setVisibility(View.VISIBLE);
        }
        avatarView.setOnClickListener(this);
        badgeView.setOnClickListener(this);
        activeView.setOnClickListener(this);
        giftView.setOnClickListener(this);
        moreView.setOnClickListener(this);
        inputView.setOnClickListener(this);
        // 291: counting window for sends, 292: cooldown after too many sends
        inputView.setOnEditorActionListener((v, actionId, event) -> {
            // Trace: the 1st send sets the count to 1 and posts 291 for 3 s; a 2nd send within
            // that window makes it 2; the 3rd makes it 3 and posts 292, so every send is refused
            // for 5 s; if 291 fires first the count goes back to 0.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String content = inputView.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showToast("内容不能为空");
                    return true;
                }
                // Checked before sending, so the send that reaches a count of 3 still goes out and
                // only the sends after it are refused.
                if (sendLimitHandler.hasMessages(292)) {
                    ToastUtil.showToast("弹幕发送频繁, 休息一下吧");
                    return true;
                }
                // If the host is not a LiveRoomListener the text is neither sent nor cleared and
                // nothing is counted.
                if (mContext instanceof LiveRoomListener) {
                    roomListener = (LiveRoomListener) mContext;
                    roomListener.onBanner(content);
                    inputView.setText("");
                    sendCount++;
                    if (!sendLimitHandler.hasMessages(291)) {
                        sendLimitHandler.sendEmptyMessageDelayed(291, 3000);
                    } else {
                        if (sendCount == 3) {
                            if (!sendLimitHandler.hasMessages(292)) {
                                sendLimitHandler.sendEmptyMessageDelayed(292, 5000);
                            }
                        }
                    }
                }
            }
            return false;
        });
        // Caps the input at 30 characters, using the filter below.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new MaxLengthFilter(30);
        inputView.setFilters(filters);
        // mContext must be an AppCompatActivity; observing with it as owner ties the badge updates
        // to that activity's lifecycle.
        AppCompatActivity activity = (AppCompatActivity) mContext;
        ViewModelProviders.of(activity)
                .get(GuardViewModel.class)
                .getGuardData()
                .observe(activity, guardInfo2 -> {
                    guard = guardInfo2;
                    // A non-empty thumb is loaded at its original size, since Glide treats
                    // Integer.MIN_VALUE as the original-size marker; any other case shows the
                    // no-badge drawable.
                    if (guard != null && !TextUtils.isEmpty(guardInfo2.getThumb())) {
                        ImageLoader.load(guard.getThumb(), badgeView,
                                new RequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE));
                    } else {
                        badgeView.setImageResource(R.drawable.xq_live_pc_no_badge);
                    }
                });
        // Created at the end of initView, before any send can reach the editor listener above, and
        // on the thread running initView.
        sendLimitHandler = new SendLimitHandler(this);
    }
    
    /**
     * Static and holding only a weak reference, so delayed messages waiting in the queue do not
     * keep the holder alive.
     */
    private static class SendLimitHandler extends Handler {
        
        private WeakReference<LivePcBottomViewHolder> holderRef;
        
        public SendLimitHandler(LivePcBottomViewHolder holder) {
            holderRef = new WeakReference<>(holder);
        }
        
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (holderRef.get() == null) {
                return;
            }
            LivePcBottomViewHolder holder = holderRef.get();
            if (holder == null) {
                return;
            }
            // Delivery of 291 ends the counting window and resets the count; delivery of 292 ends
            // the cooldown, and removeMessages drops any copy still queued.
            if (msg.what == 291) {
                holder.sendCount = 0;
                removeMessages(291);
            } else if (msg.what == 292) {
                removeMessages(292);
            }
        }
    }
    
    public class MaxLengthFilter implements InputFilter {
        private int maxLength;
        
        public MaxLengthFilter(int maxLength) {
            this.maxLength = maxLength;
        }
        
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // keep is the space left after the replaced range is removed, e.g. a limit of 30 with
            // 28 chars and nothing selected gives 2, so pasting 5 chars shows the toast and keeps
            // the first 2.
            int keep = maxLength - (dest.length() - (dend - dstart));
            int len = end - start;
            if (keep < len) {
                ToastUtil.showToast("最多只能输入" + maxLength + "个字");
            }
            
            if (keep <= 0) {
                return "";
            } else if (keep >= len) {
                // Returning null tells the framework to accept the source text unchanged.
                return null; // keep original
            } else {
                return source.subSequence(start, start + keep);
            }
        }
    }
    
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_avatar) {
            if (UserManager.getInstance().needLogin()) {
                return;
            }
            AppCompatActivity activity = (AppCompatActivity) mContext;
            // Opens the chat list, passing the room owner's uid unless anonymousMode is set, in
            // which case null is passed.
            ChatListDialog.showChatList(activity.getSupportFragmentManager(), anonymousMode ? null : liveRoomBean.getUid());
        } else if (i == R.id.iv_badge) {
            if (UserManager.getInstance().needLogin()) {
                return;
            }
            // Buying a guard needs a login plus a room with both a uid and a stream.
            if (liveRoomBean == null || TextUtils.isEmpty(liveRoomBean.getUid()) || TextUtils.isEmpty(liveRoomBean.getStream())) {
                return;
            }
            AppCompatActivity activity = (AppCompatActivity) mContext;
            GuardBuyDialog.show(activity.getSupportFragmentManager(), guard, liveRoomBean);
        } else if (i == R.id.iv_active) {
            showActivityList();
        } else if (i == R.id.iv_gift) {
            showGiftDialog();
        } else if (i == R.id.et_content) {
            showChatInput();
        } else if (i == R.id.iv_more) {
            ((LiveAudienceActivity1) mContext).showMoreDialog();
        }
    }
    
    
    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Unsubscribes from EventBus, then drops all queued limit messages before releasing the
        // handler.
        EventBus.getDefault().unregister(this);
        sendLimitHandler.removeCallbacksAndMessages(null);
        sendLimitHandler = null;
    }
    
    /**
     * 未读消息数变化时
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImUnReadCountEvent(SessionUnreadCount unreadCount) {
        // An empty count leaves the old badge as it is; "0" hides it and any other value shows it.
        String count = unreadCount.getUnReadCount();
        if (!TextUtils.isEmpty(count)) {
            unreadView.setText(count);
            if ("0".equals(count)) {
                unreadView.setVisibility(View.GONE);
            } else {
                unreadView.setVisibility(View.VISIBLE);
            }
        }
    }
    
    public void showActivityList() {
        if (!ClickGuard.isClickAllowed()) {
            return;
        }
        // Only a null list is refused; an empty list set through setActivities still opens the
        // dialog.
        if (starList == null) {
            ToastUtil.showToast("暂无活动");
            return;
        }
        AppCompatActivity activity = (AppCompatActivity) mContext;
        ActivityListDialog
                .newInstance(activity.getSupportFragmentManager(), liveRoomBean, starList);
    }
    
    public void showChatInput() {
        if (UserManager.getInstance().needLogin()) {
            return;
        }
        // The first call only stores what newInstance returns and exits; later calls show that
        // stored dialog.
        if (chatInputDialog == null) {
            AppCompatActivity activity = (AppCompatActivity) mContext;
            chatInputDialog = LiveChatInputDialog.newInstance(activity.getSupportFragmentManager());
            return;
        }
        AppCompatActivity activity = (AppCompatActivity) mContext;
        chatInputDialog.show(activity.getSupportFragmentManager(), LiveChatInputDialog.class.getSimpleName());
    }
    
    public void showGiftDialog() {
        // Gifting needs the room uid and the stream passed to preInit, not the stream inside
        // liveRoomBean.
        if (TextUtils.isEmpty(liveRoomBean.getUid()) || TextUtils.isEmpty(stream)) {
            return;
        }
        AppCompatActivity activity = (AppCompatActivity) mContext;
        LiveGiftDialog2.newInstance(activity.getSupportFragmentManager(), guard, liveRoomBean.getUid(), stream);
    }
    
    @Override
    protected void preInit(Object... args) {
        super.preInit(args);
        // Arguments must arrive in the order LiveRoomBean, stream String, GuardInfo2; fewer than
        // three, or other types, throw here.
        liveRoomBean = (LiveRoomBean) args[0];
        stream = (String) args[1];
        guard = (GuardInfo2) args[2];
    }
    
    /**
     * Enables or disables the chat input and sets the hint it shows.
     */
    public void setInputEnabled(boolean enabled, String hint) {
        inputView.setEnabled(enabled);
        inputView.setHint(hint);
    }
    
    public void setActivities(List<StarActivity> starList) {
        this.starList = starList;
    }

    /** A star activity the room was told of: the sheet's star entry, built from the list, shows it running. */
    public void onStarBegun(StarStatus star) {
        if (starList == null) {
            return;
        }
        // Every entry named "star" is updated in place, so the list passed to setActivities, and
        // any dialog later built from it, carries the new live id, status and seconds.
        for (StarActivity activity : starList) {
            if ("star".equals(activity.getAct_name())) {
                activity.setStar_liveid(star.getLiveId());
                activity.setStarstatus(star.getStarStatus());
                activity.setStarseconds(star.getStarTime());
            }
        }
    }
}
