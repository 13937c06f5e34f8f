package com.valmetix.im.activity;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.FragmentUtils;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.custom.SimpleTitleBar;
import com.valmetix.common.model.UserBean;
import com.valmetix.im.R;
import com.valmetix.im.chat.ChatRoomFragment;

/**
 * The chat with one peer as its own screen (from the conversation list tab or a user's home
 * page); the chat itself is ChatRoomFragment.
 */
public class ChatRoomActivity extends AbsActivity {

    /**
     * userBean: the peer; follow: the signed-in user follows them; fromUserHome: opened from the
     * peer's home page.
     */
    public static void forward(Context context, UserBean userBean, boolean follow, boolean fromUserHome) {
        Intent intent = new Intent(context, ChatRoomActivity.class);
        intent.putExtra("userBean", userBean);
        intent.putExtra("follow", follow);
        intent.putExtra("fromUserHome", fromUserHome);
        context.startActivity(intent);
    }

    public static void start(Context context, UserBean userBean, boolean follow, boolean fromUserHome) {
        forward(context, userBean, follow, fromUserHome);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_room;
    }

    @Override
    protected void initViews() {
        UserBean userBean = getIntent().getParcelableExtra("userBean");
        if (userBean == null) {
            finish();
            return;
        }
        SimpleTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitleText(userBean.getUserNiceName());
        titleBar.setOnBackClickListener(v -> finish());
        FragmentUtils.add(getSupportFragmentManager(),
                ChatRoomFragment.newInstance(userBean, getIntent().getBooleanExtra("follow", false)), R.id.container);
    }
}
