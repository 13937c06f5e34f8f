package com.valmetix.im.chat;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsFragment;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.common.cache.PrefsStore;
import com.valmetix.common.model.AdInfoResponse;
import com.valmetix.common.model.event.FollowEvent;
import com.valmetix.common.recycleview.listgroup.RefreshListView;
import com.valmetix.common.recycleview.listgroup.SmartListGroup;
import com.valmetix.im.R;
import com.valmetix.im.adapter.ConversationAdapter;
import com.valmetix.im.activity.ChatRoomActivity;
import com.valmetix.im.activity.SystemMessageActivity;
import com.valmetix.im.data.ConversationRepository;
import com.valmetix.im.dialog.ChatRoomDialog;
import com.valmetix.im.dialog.SystemMsgDialog;
import com.valmetix.im.manager.ImManager;
import com.valmetix.im.model.Conversation;
import com.valmetix.im.model.event.SessionBean;
import com.valmetix.im.model.event.SessionInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Conversation list shown either as its own page (mode 0) or inside a parent fragment (mode 1).
 * The mode decides how system messages and chats are opened.
 */
public class ChatListFragment extends AbsFragment implements View.OnClickListener, ConversationAdapter.Listener {

    private TextView titleBar;
    ConversationAdapter adapter;
    private TextView msgText;
    private TextView timeText;
    private View redPoint;
    int mode = 0;//0:独立页面 1:嵌入父Fragment
    String liveUid;
    boolean priMsgEnabled;
    private SmartListGroup listGroup;

    /**
     * liveUid may be null. initView tolerates missing arguments, and then no anchor is ever
     * pinned.
     */
    public static ChatListFragment newInstance(String liveUid) {
        ChatListFragment fragment = new ChatListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("liveUid", liveUid);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_chat_list;
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            liveUid = arguments.getString("liveUid");
        }
        // Mode comes from whether a parent fragment exists, not from the arguments.
        mode = getParentFragment() == null ? 0 : 1;
        if (mode == 0) {
            titleBar = (TextView) findViewById(R.id.titleBar);
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        }
        // Paired with the EventBus call in onDestroyView, so the subscription follows the view's
        // lifetime.
        EventBus.getDefault().register(this);
        AdInfoResponse adInfoResponse = UserManager.getInstance().getConfig();
        // Read once per view; later config changes apply only after the view is rebuilt.
        priMsgEnabled = adInfoResponse != null && adInfoResponse.getPriMsgSwitch() == 1;
        RefreshListView refreshListView = (RefreshListView) findViewById(R.id.refreshListView);
        SmartListGroup<Conversation> listGroup = new SmartListGroup<>();
        listGroup.bindListView(refreshListView);
        listGroup.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        listGroup.setDataProvider(new ChatListGroupCallback(this));
        this.listGroup = listGroup;
        // Embedded lists load at once; the standalone page waits for setUserVisibleHint.
        if (this.mode == 1 && UserManager.getInstance().isLogin()) {
            this.listGroup.start();
        }
    }

    /**
     * Called from ChatListGroupCallback.createAdapter right after the adapter is assigned. Until
     * then the header fields below are null.
     */
    final void initHeader() {
        View header = adapter.getHeaderView();
        header.findViewById(R.id.btn_system_msg).setOnClickListener(this);
        redPoint = header.findViewById(R.id.red_point);
        msgText = header.findViewById(R.id.msg);
        timeText = header.findViewById(R.id.time);
        ImageView avatar = header.findViewById(R.id.avatar);
        avatar.setImageResource(AppUtils.getAppIconId());
        loadSystemMsg();
    }

    private void loadSystemMsg() {
        // Only the first entry of page 1 is shown. An empty page emits nothing, and the header
        // keeps its old text.
        ConversationRepository.getSystemMessages(1)
                .filter(list -> list.size() > 0)
                .map(list -> list.get(0))
                .as(AutoDisposeUtils.autoDisposeLifecycle(this))
                .subscribe(sysMsgBean -> {
                    // The null checks cover events that arrive before initHeader has run.
                    if (msgText != null) {
                        msgText.setText(sysMsgBean.getContent());
                    }
                    if (timeText != null) {
                        timeText.setText(sysMsgBean.getAddtime());
                    }
                    // The stored flag decides the red point. This is the only place it is shown; a
                    // click or markAllRead hides it.
                    if (PrefsStore.getInstance().getBoolean("hasSystemMsg")) {
                        if (redPoint != null && redPoint.getVisibility() != View.VISIBLE) {
                            redPoint.setVisibility(View.VISIBLE);
                        }
                    }
                }, throwable -> ToastUtil.showToast(throwable.getMessage()));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_system_msg) {
            onSystemMsgClick();
        }
    }

    private void onSystemMsgClick() {
        // The flag is cleared before navigating, so the red point stays hidden on return.
        PrefsStore.getInstance().putBoolean("hasSystemMsg", false);
        if (redPoint != null && redPoint.getVisibility() == View.VISIBLE) {
            redPoint.setVisibility(View.INVISIBLE);
        }
        if (mode == 0) {
            SystemMessageActivity.forward(requireContext());
        } else {
            SystemMsgDialog.showDialog(getChildFragmentManager());
        }
    }

    /**
     * Clears the system-message flag as well as every conversation's unread count.
     */
    public void markAllRead() {
        PrefsStore.getInstance().putBoolean("hasSystemMsg", false);
        if (redPoint != null && redPoint.getVisibility() == View.VISIBLE) {
            redPoint.setVisibility(View.INVISIBLE);
        }
        ImManager.getInstance().markAllConversationsRead();
        if (adapter != null) {
            adapter.clearAllUnread();
        }
        ToastUtil.showToastRes(R.string.im_msg_ignore_unread_2);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 关注和取消关注
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent e) {
        if (e != null && adapter != null) {
            adapter.updateAttention(e.getToUid(), e.getIsAttention());
        }
    }

    /**
     * 系统消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemMsgEvent(SessionBean e) {
        loadSystemMsg();
    }

    /**
     * 收到新的消息，刷新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImUserMsgEvent(SessionInfo sessionInfo) {
        // Ignored while private messages are off, matching loadPage, which then shows only the
        // blank item.
        if (!priMsgEnabled) {
            return;
        }
        if (sessionInfo == null) {
            return;
        }
        // Events that arrive before the first page has built the adapter are dropped.
        if (adapter != null) {
            String sessionUid = sessionInfo.getUid();
            int position = adapter.findPosition(sessionUid);
            // For an unknown sender, its conversation is fetched and inserted with the session's
            // last message, unread count and time.
            if (position < 0) {
                //找不到这个人
                ConversationRepository.getConversationsByUids(sessionInfo.getUid())
                        .filter(list -> list.size() > 0)
                        .map(list -> {
                            Conversation c = list.get(0);
                            c.setLastMessage(sessionInfo.getLastMessage());
                            c.setUnReadCount(sessionInfo.getUnReadCount());
                            c.setLastTime(sessionInfo.getLastTime());
                            return c;
                        })
                        .as(AutoDisposeUtils.autoDisposeLifecycle(this))
                        .subscribe(conversation1 -> {
                            adapter.insertItem(conversation1);
                        }, throwable -> ToastUtil.showToast(throwable.getMessage()));
            } else {
                adapter.updateItem(sessionInfo.getLastMessage(), sessionInfo.getLastTime(), sessionInfo.getUnReadCount(), position);
            }
        }
    }

    @Override
    public void onItemClick(Conversation conversation) {
        if (conversation == null) {
            return;
        }
        // Marked read before opening, in both modes.
        ImManager.getInstance().markConversationRead(conversation.getId(), true);
        if (mode == 0) {
            ChatRoomActivity.forward(requireContext(), conversation, conversation.getAttent() == 1, false);
        } else {
            ChatRoomDialog.showChatRoom(getFragmentManager(), conversation, conversation.getAttent() == 1);
        }
    }

    @Override
    public void onItemRemove(Conversation conversation, int position) {
        ImManager.getInstance().removeConversation(conversation.getId());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the view exists, hence the null check. Loading also requires
        // the fragment to be resumed and a user to be logged in.
        if (isVisibleToUser && isResumed() && UserManager.getInstance().isLogin()) {
            if (listGroup != null) {
                listGroup.start();
            }
        }
    }
}
