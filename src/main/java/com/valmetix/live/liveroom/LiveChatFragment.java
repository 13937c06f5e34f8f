/*
 * Shows the live room's chat tab: a message list stacked from the bottom, a text input, and entry
 * icons that open the gift, red pack, luck pan, login-star and draw-box dialogs. initView reads
 * the LiveRoomBean from the arguments, wires every listener and observes the activity-scoped
 * GuardViewModel, so the gift dialog can be given the current guard info. Messages enter only
 * through addMessage, which appends to the list the adapter reads. The enclosing room fragment
 * drives the public setters, which need the view to exist. Typed text is handed to the host's
 * LiveRoomListener rather than sent here, and a remote config call decides whether the luck pan
 * icon is shown.
 */
package com.valmetix.live.liveroom;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmetix.base.util.ClickGuard;
import com.valmetix.base.util.LogUtil;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsFragment;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.common.cache.JsonUtils;
import com.valmetix.common.login.LoginHelper;
import com.valmetix.common.recycleview.adapter.MultiTypeAdapter;
import com.valmetix.common.recycleview.delegate.CommonViewHolder;
import com.valmetix.common.recycleview.delegate.ItemViewDelegate;
import com.valmetix.live.R;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.bean.ChatMessage;
import com.valmetix.live.bean.GuardInfo2;
import com.valmetix.live.bean.GuardViewModel;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.bean.StarStatus;
import com.valmetix.live.chat.ChatMessageHelper;
import com.valmetix.live.ui.activity.XQLiveActivity;
import com.valmetix.live.ui.dialog.AnchorInfoDialog;
import com.valmetix.live.ui.dialog.LiveGiftDialog;
import com.valmetix.live.ui.dialog.LiveUserDrawBoxDialog;
import com.valmetix.live.ui.dialog.LoginStarDialog;
import com.valmetix.live.ui.dialog.LuckPanDialog;
import com.valmetix.live.ui.dialog.RedPackListDialog;
import com.valmetix.live.ui.dialog.SendRedPackDialog;
import com.valmetix.live.ui.views.LiveDrawBoxEntryView;
import com.valmetix.live.ui.views.LiveRoomListener;
import com.valmetix.live.ui.views.LoginStarEntryView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class LiveChatFragment extends AbsFragment {
    private RecyclerView chatList;

    private MultiTypeAdapter<ChatMessage> adapter;
    /**
     * Backing list shared with the adapter; addMessage mutates it in place and then notifies the
     * adapter, so it must not be replaced after the adapter is built.
     */
    private List<ChatMessage> messages;
    private LiveRoomBean liveBean;
    private LiveRoomListener listener;
    private ImageView redPackView;

    private EditText messageInput;
    private LiveDrawBoxEntryView drawBoxEntry;
    /**
     * Latest guard info pushed by GuardViewModel; it stays null until the first emission, and the
     * gift button does nothing until then.
     */
    private GuardInfo2 guardInfo;
    private LoginStarEntryView loginStarEntry;
    /**
     * Set only by setLoginStarBegin; the login-star click opens its dialog only once this is
     * non-null.
     */
    private StarStatus loginStarBean;

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_chat;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            liveBean = bundle.getParcelable("liveBean");
        }
        // Scoped to the activity, so this tab receives the same guard data as the other room tabs
        // that observe it.
        GuardViewModel guardViewModel = ViewModelProviders.of(requireActivity()).get(GuardViewModel.class);
        guardViewModel.getGuardData().observe(this, this::onGuardDataForChat);
        chatList = findViewById(R.id.rvChat);
        redPackView = findViewById(R.id.ivRedPack);
        messageInput = findViewById(R.id.edtMsg);

        loginStarEntry = findViewById(R.id.iv_login_star_entry);
        drawBoxEntry = findViewById(R.id.iv_draw_box);

        // The entry observes the activity's lifecycle, which outlives this fragment's view, so
        // onDestroyView removes it again to keep a recreated view from leaving the old one
        // registered.
        requireActivity().getLifecycle().addObserver(loginStarEntry);
        ImageView luckPanView =   findViewById(R.id.ivLuckPan);
        luckPanView.setOnClickListener(v->{
            // Every entry except the gift button returns early when isLoginRequired() reports
            // true.
            if(UserManager.getInstance().isLoginRequired()){
                return;
            }
            LuckPanDialog.show(getChildFragmentManager(),liveBean.getUid(),liveBean.getStream());
        });
        loginStarEntry.setOnClickListener(v->{
            if(UserManager.getInstance().isLoginRequired()){
                return;
            }
            if(loginStarBean!=null){
                LoginStarDialog.newInstance(getChildFragmentManager(),liveBean.getUid(),liveBean.getStream(), loginStarBean);
            }
        });
        drawBoxEntry.setOnClickListener(v->{
            if(UserManager.getInstance().isLoginRequired()){
                return;
            }
            if(!ClickGuard.isClickAllowed()){
                return;
            }
            // Besides opening the draw-box dialog, a host XQLiveActivity is asked to refresh its
            // attention state with false.
            LiveUserDrawBoxDialog.newInstance(getChildFragmentManager(), liveBean.getStartTime(), liveBean.getUid());
            if(getActivity()!=null&&getActivity() instanceof XQLiveActivity){
                ((XQLiveActivity)getActivity()).refreshAttention(false);
            }
        });
        redPackView.setOnClickListener(v->{
            if(UserManager.getInstance().isLoginRequired()){
                return;
            }
            if(!ClickGuard.isClickAllowed()){
                return;
            }
            RedPackListDialog.showDialog(getChildFragmentManager(),liveBean.getStream());
        });
        findViewById(R.id.ivGift).setOnClickListener(v -> {
            if(!ClickGuard.isClickAllowed()){
                return;
            }
            // The gift dialog needs the guard info from the ViewModel plus a uid and stream, so
            // taps before guard data has arrived are ignored.
            if(liveBean == null || guardInfo == null || TextUtils.isEmpty(liveBean.getUid()) || TextUtils.isEmpty(liveBean.getStream())){
                return;
            }
            LiveGiftDialog.newInstance(getChildFragmentManager(), guardInfo,liveBean.getUid(), liveBean.getStream());
        });
        findViewById(R.id.ivSendRedPack).setOnClickListener(v->{
            if(UserManager.getInstance().isLoginRequired()){
                return;
            }
            if(!ClickGuard.isClickAllowed()){
                return;
            }
            SendRedPackDialog.showSendDialog(getChildFragmentManager(), liveBean.getStream());
        });
        messageInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only the send action is handled. Empty text shows a toast and consumes the event;
            // otherwise the text goes to the host listener's onBanner, the field is cleared, and
            // false is returned so the editor's default handling still runs.
            if(actionId == EditorInfo.IME_ACTION_SEND){
                String content = messageInput.getText().toString();
                if(TextUtils.isEmpty(content)){
                    ToastUtil.showToast("内容不能为空");
                    return true;
                }
                listener.onBanner(content);
                messageInput.setText("");
            }
            return false;
        });
        chatList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false);
        // Stacking from the end keeps a short chat pinned to the bottom of the list.
        layoutManager.setStackFromEnd(true);
        chatList.setLayoutManager(layoutManager);
        messages = new ArrayList<>();
        adapter = new MultiTypeAdapter<>(requireContext(), messages);
        // The two delegates split on type 5, so each message matches exactly one: type 5 uses the
        // red pack layout with plain content text, and all others use the simple layout.
        adapter.addDelegate(new ItemViewDelegate<ChatMessage>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_live_chat_redpack;
            }

            @Override
            public boolean isForViewType(ChatMessage chatMessage, int position) {
                return chatMessage.getType() == 5;
            }

            @Override
            public void convert(CommonViewHolder holder, ChatMessage entity, int position) {
                TextView textView = (TextView) holder.itemView;
                textView.setText(entity.getContent());
            }
        });
        adapter.addDelegate(new ItemViewDelegate<ChatMessage>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_live_chat_simple;
            }

            @Override
            public boolean isForViewType(ChatMessage chatMessage, int position) {
                return chatMessage.getType() != 5;
            }

            @Override
            public void convert(CommonViewHolder holder, ChatMessage entity, int position) {
                TextView textView = (TextView) holder.itemView;
                // Type 1 lines get the primary color and plain text. Types 3 and 4 are opaque
                // light grey and the rest use the message color; these go through
                // ChatMessageHelper with a click that opens the anchor info dialog for the
                // message's id.
                if(entity.getType() == 1){
                    textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryMain));
                    textView.setText(entity.getContent());
                    textView.requestLayout();
                }else{
                    if(entity.getType() == 3 || entity.getType() == 4){
                        textView.setTextColor(0xffc8c8c8);
                    }else{
                        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_msg_ct));
                    }
                    ChatMessageHelper.bindChatLine(LiveChatFragment.this, textView, entity, v -> {
                        // The click is dropped when the room uid or the message id is empty.
                        if(liveBean == null || TextUtils.isEmpty(liveBean.getUid()) || TextUtils.isEmpty(entity.getId())){
                            return;
                        }
                        AnchorInfoDialog.newInstance(getChildFragmentManager(), liveBean.getUid(), liveBean.getStream(), entity.getId());
                    });
                }
            }
        });
        chatList.setAdapter(adapter);

        // the luck pan entry is hidden when the "switch" config is set to anything other than "1"
        LiveApi.getLiveConfig()
                .as(AutoDisposeUtils.autoDisposeLifecycle(LiveChatFragment.this))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                       String switchStr= JsonUtils.getStringField(s,"switch");
                       // A missing or empty switch also counts as on, so "switch":"0" hides the
                       // icon while a response without the field shows it.
                       boolean switchOn=TextUtils.isEmpty(switchStr)||"1".equals(switchStr);
                        luckPanView.setVisibility(switchOn?View.VISIBLE:View.GONE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the icon keeps whatever visibility the layout gave it.
                        LogUtil.log(throwable.getMessage());
                    }
                });
    }

    private void onGuardDataForChat(GuardInfo2 guardInfo) {
        this.guardInfo = guardInfo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof LiveRoomListener){
            listener = (LiveRoomListener) context;
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the lifecycle registration made in initView before the view is torn down.
        if (loginStarEntry != null && getActivity() != null) {
            getActivity().getLifecycle().removeObserver(loginStarEntry);
            loginStarEntry.onDestroy(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the register button is hidden once the user has logged in and
        // comes back.
        ImageView registerButton =   findViewById(R.id.btnRegister);
        registerButton.setVisibility(UserManager.getInstance().isLogin() ? View.GONE : View.VISIBLE);
        registerButton.setOnClickListener(v-> LoginHelper.register());
    }

    /**
     * Does nothing before initView has found the entry view. Status 0 resets the entry; any other
     * status starts its countdown from getStarTime(), and the bean is kept for the entry's click.
     */
    public void setLoginStarBegin(StarStatus loginStarBegin){
        if(loginStarEntry!=null){
            this.loginStarBean=loginStarBegin;
            loginStarEntry.setVisibility(View.VISIBLE);
            if(loginStarBean.getStarStatus()==0){
                loginStarEntry.reset();
            }else{
              loginStarEntry.startCountDown(loginStarBean.getStarTime());
            }
        }
    }

    /**
     * The liveBean key must match the one initView reads back.
     */
    public static LiveChatFragment newInstance(LiveRoomBean liveRoomBean){
        LiveChatFragment liveChatFragment = new LiveChatFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("liveBean", liveRoomBean);
        liveChatFragment.setArguments(bundle);
        return liveChatFragment;
    }


    public void setRedPackVisible(boolean visible){
        if(redPackView != null) {
            redPackView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }


    public void setDrawBoxVisible(boolean visible){
        if(visible)
        drawBoxEntry.setVisibility(View.VISIBLE);
        else{
            drawBoxEntry.setVisibility(View.GONE);
        }
    }

    public void setDrawState(boolean isApplyAnswerEnough) {
        drawBoxEntry.setDrawState(isApplyAnswerEnough);
    }

    /**
     * Appends to the shared list and notifies a single insert rather than a full refresh; a null
     * message is ignored.
     */
    public void addMessage(ChatMessage message){
        if(message == null){
            return;
        }
        messages.add(message);
        int position = messages.size() - 1;
        adapter.notifyItemInserted(position);
        ViewGroup parent = (ViewGroup) chatList.getParent();
        // Once the list has grown to its parent's height, its layout params are switched to
        // match-parent (-1, -1) in both directions.
        if(chatList.getHeight() >= parent.getHeight()){
            chatList.setLayoutParams(new LinearLayout.LayoutParams(-1,-1));
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) chatList.getLayoutManager();
        if(layoutManager == null){
            return;
        }
        // Scrolls to the newly inserted last position so the latest message is brought into view.
        layoutManager.scrollToPositionWithOffset(position, Integer.MIN_VALUE);
    }
}
