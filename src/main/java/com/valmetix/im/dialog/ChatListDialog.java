/*
 * Shows the chat list in a dialog 300 dp tall that sits at the bottom of the screen and slides in
 * from the bottom. showChatList builds the dialog and can pass a live uid through its arguments.
 * onViewCreated reads that uid back and hosts a ChatListFragment in flContainer. It also makes the
 * title bar's right button mark every conversation in that fragment as read.
 */
package com.valmetix.im.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.FragmentUtils;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.custom.SimpleTitleBar;
import com.valmetix.im.R;
import com.valmetix.im.chat.ChatListFragment;

public class ChatListDialog extends AbsDialogFragment {

    public static void showChatList(FragmentManager fragmentManager, String liveUid) {
        ChatListDialog dialog = new ChatListDialog();
        // An empty or null uid leaves the dialog without arguments, so onViewCreated gets a null
        // bundle and passes null to ChatListFragment.newInstance.
        if (!TextUtils.isEmpty(liveUid)) {
            Bundle bundle = new Bundle();
            bundle.putString("liveUid", liveUid);
            dialog.setArguments(bundle);
        }
        dialog.show(fragmentManager, ChatListDialog.class.getSimpleName());
    }

    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_alpha;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        String liveUid = null;
        if (bundle != null) {
            liveUid = bundle.getString("liveUid");
        }
        // A restored dialog keeps the list its child fragment manager restored.
        ChatListFragment restored = (ChatListFragment) getChildFragmentManager().findFragmentById(R.id.flContainer);
        // Reusing the restored fragment, and adding a new one only when none exists, keeps a
        // recreated dialog from stacking two lists in the same container.
        final ChatListFragment chatListFragment = restored != null ? restored : ChatListFragment.newInstance(liveUid);
        if (restored == null) {
            FragmentUtils.add(getChildFragmentManager(), chatListFragment, R.id.flContainer);
        }

        SimpleTitleBar titleBar = (SimpleTitleBar) findViewById(R.id.titleBar);
        // The lambda captures whichever instance was chosen above, so after a restore the button
        // acts on the restored list.
        titleBar.setOnRightClickListener(v -> {
            chatListFragment.markAllRead();
        });
    }

    @Override
    protected void initWindow(Window window) {
        window.setWindowAnimations(R.style.Anim_bottomToTop300);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = DpUtil.dp2px(300.0F);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
}
