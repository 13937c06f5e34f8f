package com.valmetix.im.chat;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.base.view.AbsFragment;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.UserManager;
import com.valmetix.common.model.UserBean;
import com.valmetix.im.R;
import com.valmetix.im.manager.ImManager;
import com.valmetix.im.model.ChatMessage;
import com.valmetix.im.model.event.SessionInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat with one peer: the messages the store keeps (theirs on the left, the signed-in
 * user's on the right) and an input that sends text. Opening it marks the chat read.
 */
public class ChatRoomFragment extends AbsFragment {

    private UserBean peer;
    private final List<ChatMessage> messages = new ArrayList<>();
    private MessageAdapter adapter;
    private RecyclerView recyclerView;
    private EditText input;

    public static ChatRoomFragment newInstance(UserBean userBean, boolean follow) {
        ChatRoomFragment fragment = new ChatRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("userBean", userBean);
        bundle.putBoolean("follow", follow);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_chat_room;
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        peer = args == null ? null : args.getParcelable("userBean");
        if (peer == null) {
            return;
        }
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new MessageAdapter();
        recyclerView.setAdapter(adapter);
        input = findViewById(R.id.edit);
        findViewById(R.id.btn_send).setOnClickListener(v -> send());
        EventBus.getDefault().register(this);
        reload();
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        input.setText("");
        ImManager.getInstance().sendMessage(peer.getId(), text);
    }

    private void reload() {
        messages.clear();
        messages.addAll(ImManager.getInstance().getMessages(peer.getId()));
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            recyclerView.scrollToPosition(messages.size() - 1);
        }
        ImManager.getInstance().markConversationRead(peer.getId(), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSessionInfo(SessionInfo info) {
        if (peer != null && peer.getId() != null && peer.getId().equals(info.getUid())) {
            reload();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private class MessageAdapter extends RecyclerView.Adapter<MessageHolder> {

        @Override
        public int getItemViewType(int position) {
            return UserManager.getInstance().getUid().equals(messages.get(position).getFromUid()) ? 1 : 0;
        }

        @NonNull
        @Override
        public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout = viewType == 1 ? R.layout.item_chat_text_right : R.layout.item_chat_text_left;
            return new MessageHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
            ChatMessage message = messages.get(position);
            boolean mine = getItemViewType(position) == 1;
            UserBean who = mine ? UserManager.getInstance().getUserBean() : peer;
            ImageLoader.loadWithAvatarPlaceholder(who.getAvatar(), holder.avatar);
            holder.text.setText(message.getContent());
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    private static class MessageHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView text;

        MessageHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            text = itemView.findViewById(R.id.text);
        }
    }
}
