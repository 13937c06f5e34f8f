/*
 * Opens a one-to-one chat as a full-width dialog that is anchored to the bottom and animates in
 * from the left. showChatRoom packs the peer's UserBean and a follow flag into the arguments.
 * onViewCreated unpacks them, sets the title to the peer's nickname and embeds a ChatRoomFragment
 * built from the same two values. The title bar's back button closes the dialog, and its right
 * button opens a small popup whose only action reports the peer.
 */
package com.valmetix.im.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.FragmentUtils;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.UserManager;
import com.valmetix.common.custom.SimpleTitleBar;
import com.valmetix.common.login.LoginHelper;
import com.valmetix.common.model.UserBean;
import com.valmetix.im.R;
import com.valmetix.im.chat.ChatRoomFragment;

public class ChatRoomDialog extends AbsDialogFragment {

    private PopupWindow morePopup;

    public static void showChatRoom(FragmentManager fragmentManager, UserBean userBean, boolean follow) {
        ChatRoomDialog dialog = new ChatRoomDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("userBean", userBean);
        bundle.putBoolean("follow", follow);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, ChatRoomDialog.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_room;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // If the arguments or the UserBean are missing, this returns before any listener or child
        // fragment is set up, and the dialog stays empty.
        if (bundle == null) {
            return;
        }
        UserBean userBean = bundle.getParcelable("userBean");
        boolean follow = bundle.getBoolean("follow", false);
        if (userBean == null) {
            return;
        }
        SimpleTitleBar titleBar = (SimpleTitleBar) findViewById(R.id.titleBar);
        titleBar.setOnBackClickListener(v -> {
            dismiss();
        });
        titleBar.setTitleText(userBean.getUserNiceName());
        titleBar.setOnRightClickListener(v -> {
            showMorePopup(titleBar, userBean.getId());
        });

        // On recreation the child fragment manager brings back the earlier ChatRoomFragment, so
        // adding one only on first creation avoids a second copy in the container.
        if (savedInstanceState == null) {
            FragmentUtils.add(getChildFragmentManager(), ChatRoomFragment.newInstance(userBean, follow), R.id.container);
        }
    }

    @Override
    protected void initWindow(Window window) {
        window.setWindowAnimations(R.style.Anim_leftToRight);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * Each call inflates a new popup and replaces morePopup. The popup is focusable and
     * outside-touchable and has a background set, so a tap outside it closes it.
     */
    private void showMorePopup(View v, final String uid) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_chat_more_popup_window, null);
        TextView tvReport = view.findViewById(R.id.tv_report);
        tvReport.setOnClickListener(clicked -> {
            // When UserManager reports actions as blocked, the tap does nothing and the report
            // screen does not open.
            if (UserManager.getInstance().isActionBlocked()) {
                return;
            }
            LoginHelper.openReport(uid);
        });
        morePopup = new PopupWindow(view, DpUtil.dp2px(90.0F), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        morePopup.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_chat_popup_window));
        morePopup.setOutsideTouchable(true);
        // The popup drops below the title bar with right and bottom gravity and a horizontal
        // offset of -10 dp.
        morePopup.showAsDropDown(v, DpUtil.dp2px(-10.0F), 0, Gravity.BOTTOM | Gravity.RIGHT);
    }
}
