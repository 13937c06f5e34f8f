/*
 * Shows a live room's chat list together with a nested activity strip and a rotating notice bar.
 * preInit takes the room bean from the first constructor argument. initView then binds the views,
 * builds a LiveHDViewPageHolder inside the activity container, sets up a two-delegate adapter over
 * a shared message list, and starts the first notice fetch. Incoming messages go through
 * addChatMessage, which appends them, jumps to the end and retries the notice fetch while the bar
 * is hidden. The other public setters forward activity, star and visibility updates to the nested
 * holder, and they do nothing before it exists.
 */
package com.valmetix.live.ui.views;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.common.recycleview.delegate.CommonViewHolder;
import com.valmetix.common.recycleview.delegate.ItemViewDelegate;
import com.valmetix.common.recycleview.adapter.MultiTypeAdapter;
import com.valmetix.common.UserManager;
import com.valmetix.common.login.LoginHelper;
import com.valmetix.live.R;
import com.valmetix.live.bean.ChatMessage;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.bean.StarActivity;
import com.valmetix.live.bean.StarStatus;
import com.valmetix.live.chat.ChatMessageHelper;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.ui.custom.LiveNoticeTextSwitcher;
import com.valmetix.live.ui.dialog.AnchorInfoDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//聊天消息和热点栏位视图
public class LiveChatActiveViewHolder extends AbsViewHolder {


    private RecyclerView recyclerView;
    private MultiTypeAdapter<ChatMessage> chatAdapter;
    /**
     * Backs chatAdapter: the same list instance is handed to the adapter in initView, so every
     * append here must be followed by a notify call on the adapter.
     */
    private List<ChatMessage> chatMessages;
    /**
     * Created in initView; the forwarding setters check it for null, so calls made before then are
     * dropped.
     */
    private LiveHDViewPageHolder activeHolder;
    private ImageView registerButton;
    private FrameLayout activeContainer;
    private LiveNoticeTextSwitcher noticeSwitcher;
    /**
     * Room bean read from args[0] in preInit; initView passes it on and loadNotices dereferences
     * it, so it must be non-null by then.
     */
    private LiveRoomBean liveUserInfo;


    public LiveChatActiveViewHolder(Context context, ViewGroup parentView, Object... args) {
        super(context, parentView, args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_room_chat_and_active_container;
    }

    /**
     * Re-checks login state on every resume, so the register button hides once the user has signed
     * in through LoginHelper and comes back; the null check covers a resume before initView has
     * found the button.
     */
    @Override
    public void onResume(LifecycleOwner owner) {
        super.onResume(owner);
        if (registerButton == null) return;
        registerButton.setVisibility(UserManager.getInstance().isLogin() ? View.GONE : View.VISIBLE);
        registerButton.setOnClickListener(view -> LoginHelper.login());
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recyclerView);
        registerButton = findViewById(R.id.btnRegister);
        noticeSwitcher  = findViewById(R.id.text_switcher);
        activeContainer = findViewById(R.id.active_container);
        registerButton.setVisibility(UserManager.getInstance().isLogin() ? View.GONE : View.VISIBLE);
        registerButton.setOnClickListener(view -> LoginHelper.login());
        activeHolder = new LiveHDViewPageHolder(context, activeContainer, liveUserInfo);
        activeHolder.attachToParent();

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The list is created and assigned to chatMessages in the same expression, so the field
        // and the adapter share one instance.
        chatAdapter = new MultiTypeAdapter<>(context, (chatMessages = new ArrayList<>()));
        //红包信息
        chatAdapter.addDelegate(new ItemViewDelegate<ChatMessage>() {

            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_live_chat_redpack;
            }

            @Override
            public boolean isForViewType(ChatMessage item, int position) {
                // Type 5 goes to the red packet layout; the second delegate tests the opposite
                // condition, so exactly one delegate matches any message.
                return item.getType() == 5;
            }

            @Override
            public void convert(CommonViewHolder holder, ChatMessage data, int position) {
                // The item layout's root is cast straight to TextView, so item_live_chat_redpack
                // must have a TextView as its root.
                TextView redPackageText = (TextView) holder.itemView;
                redPackageText.setText(data.getContent());
            }
        });
        //普通聊天消息
        chatAdapter.addDelegate(new ItemViewDelegate<ChatMessage>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_live_chat_simple;
            }

            @Override
            public boolean isForViewType(ChatMessage item, int position) {
                return item.getType() != 5;
            }

            @Override
            public void convert(CommonViewHolder holder, ChatMessage data, int position) {
                TextView msgTextView = (TextView) holder.itemView;

                // The background is reset on every bind because rows are recycled and a type 6 row
                // swaps in the steed entry drawable; without this a reused row would keep that
                // background.
                msgTextView.setBackground(context.getResources().getDrawable(
                        R.drawable.bg_live_pc_chat_item));

                //系统消息
                if (data.getType() == 1) {
                    // Type 1 (system) shows only the raw content in the primary color, with no
                    // click handler and no padding change.
                    msgTextView.setTextColor(ContextCompat.getColor(context,R.color.colorPrimaryMain));
                    msgTextView.setText(data.getContent());
                    msgTextView.requestLayout();
                } else {
                    //点灯消息和欢迎语气泡设计为不同的颜色
                    if (data.getType() == 3 || data.getType() == 4) {
                        // Types 3 and 4 share a fixed opaque light grey; text color is set in
                        // every branch so a recycled row never keeps an earlier message's color.
                        msgTextView.setTextColor(0xFFC8C8C8);
                    } else {
                        msgTextView.setTextColor(ContextCompat.getColor(context,R.color.color_msg_ct));
                    }

                    // Uses the start padding for all four sides, so the inset is uniform; e.g. a
                    // start padding of 8px gives 8px on top, end and bottom as well.
                    msgTextView.setPadding(msgTextView.getPaddingStart(), msgTextView.getPaddingStart(),
                            msgTextView.getPaddingStart(), msgTextView.getPaddingStart());
                    if (data.getType() == 6) {//骑乘进场消息
                        msgTextView.setBackground(context.getResources().getDrawable(
                                R.drawable.bg_live_pc_steed_entry_tip));
                        // Type 6 renders an entry line with a fixed highlight color, and the
                        // context is cast to AppCompatActivity without a check.
                        ChatMessageHelper.bindEnterRoomLine((AppCompatActivity) context, Color.parseColor("#FF009E"), msgTextView, data,
                                view -> {
                                    // A tap opens the anchor info dialog only when both the room
                                    // uid and the message id are non-empty; otherwise it does
                                    // nothing.
                                    if (liveUserInfo != null && !TextUtils.isEmpty(liveUserInfo.getUid()) && !TextUtils.isEmpty(data.getId())) {
                                        AnchorInfoDialog.newInstance(((AppCompatActivity) context).getSupportFragmentManager(), liveUserInfo.getUid(), liveUserInfo.getStream(), data.getId());
                                    }
                                });
                    }  else if (data.getType() == 7) {
                        // Type 7 and all remaining non-system types bind through bindChatLine,
                        // with the context cast to LifecycleOwner, and use the same tap rule.
                        ChatMessageHelper.bindChatLine((LifecycleOwner) context, msgTextView, data,view -> {
                            if (liveUserInfo != null && !TextUtils.isEmpty(liveUserInfo.getUid()) && !TextUtils.isEmpty(data.getId())) {
                                AnchorInfoDialog.newInstance(((AppCompatActivity) context).getSupportFragmentManager(), liveUserInfo.getUid(), liveUserInfo.getStream(), data.getId());
                            }
                        });
                    } else {
                        ChatMessageHelper.bindChatLine((LifecycleOwner) context, msgTextView, data,view -> {
                            if (liveUserInfo != null && !TextUtils.isEmpty(liveUserInfo.getUid()) && !TextUtils.isEmpty(data.getId())) {
                                AnchorInfoDialog.newInstance(((AppCompatActivity) context).getSupportFragmentManager(), liveUserInfo.getUid(), liveUserInfo.getStream(), data.getId());
                            }
                        });
                    }

                }
            }
        });
        recyclerView.setAdapter(chatAdapter);

        //自动加载公告
        loadNotices();
    }

    /**
     * Fetches notices for the room uid, with the subscription tied to the activity lifecycle
     * through AutoDispose. On success the returned array is wrapped in a list and the switcher is
     * shown. Errors are swallowed and leave the switcher's visibility unchanged, so addChatMessage
     * can retry later.
     */
    private void loadNotices() {
        // 获取公告列表
        LiveApi.getNotices(liveUserInfo.getUid())
                .as(AutoDisposeUtils.autoDisposeLifecycle((AppCompatActivity) context))
                .subscribe(s -> {
                    noticeSwitcher.setData(Arrays.asList(s));
                    noticeSwitcher.setVisibility(View.VISIBLE);
                }, throwable -> {
                });
    }

    @Override
    protected void preInit(Object... args) {
        super.preInit(args);
        // Reads only the first argument and casts it; no arguments throws
        // ArrayIndexOutOfBoundsException, and any other type throws ClassCastException.
        liveUserInfo = (LiveRoomBean) args[0];
    }

    /**
     * Forwards the draw state to the nested holder; it is ignored until initView has created that
     * holder.
     */
    public void setPageEnabled(boolean enabled) {
        if (activeHolder == null) return;
        activeHolder.postDrawState(enabled);
    }

    public void addChatMessage(ChatMessage msg) {
        if (msg == null) return;
        chatMessages.add(msg);
        // Notifies only the new last index; e.g. after the 10th message the size is 10 and
        // position 9 is inserted, so earlier rows are not rebound.
        chatAdapter.notifyItemInserted(chatMessages.size() - 1);
        ViewGroup layout_chat_view = (ViewGroup) recyclerView.getParent();
        int layout_chat_view_Height = recyclerView.getHeight();
        int layout_live_history_chat_view_Height = layout_chat_view.getHeight();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) return;
        // Jumps to the new last message on every append, whatever position the user had scrolled
        // to.
        layoutManager.scrollToPositionWithOffset(chatMessages.size() - 1, Integer.MIN_VALUE);

        //公告未显示时重新获取公告
        if (noticeSwitcher.getVisibility()==View.GONE) {
            // Retries the fetch while the bar is still GONE, e.g. after a failed or unfinished
            // first load; each such message can start another request.
            loadNotices();
        }

    }

    /**
     * 设置栏位信息
     */
    public void setActiveItems(List<StarActivity> activities) {
        if (activeHolder == null) return;
        activeHolder.setActivities(activities);
    }

    /**
     * 星光点
     */
    public void setActiveEvent(StarStatus starStatus) {
        // Pushes a star status update to the nested holder; it is dropped if called before
        // initView.
        if (activeHolder == null) return;
        activeHolder.updateStar(starStatus);
    }

    /**
     * 是否显示活动
     */
    public void setActiveVisible(boolean visible) {
        if (activeHolder == null) return;
        activeHolder.updateTease(visible);
    }


}
