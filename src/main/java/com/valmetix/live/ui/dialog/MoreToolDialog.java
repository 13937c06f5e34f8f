/*
 * Shows a bottom sheet with three actions for the viewer: a private message to the user in toUid,
 * a picture-quality picker, and sharing. showDialog stores a quality flag and the target uid, and
 * onViewCreated reads the uid and binds the three clicks. Every click first passes the UserManager
 * interceptClick gate. The private-message path loads the stored conversation and opens a
 * ChatRoomDialog on it.
 */
package com.valmetix.live.ui.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.im.dialog.ChatRoomDialog;
import com.valmetix.im.data.ConversationRepository;
import com.valmetix.live.R;
import com.valmetix.live.ui.activity.LiveAudienceActivity1;

public class MoreToolDialog extends AbsDialogFragment implements View.OnClickListener {

    private TextView privateLetterView, anchorDefinitionView, anchorShareView;

    public static MoreToolDialog showDialog(FragmentManager fragmentManager, boolean qualityLevdef,String toUid) {

        MoreToolDialog dialog = new MoreToolDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("quality_visiable", qualityLevdef);
        bundle.putString("ToUid", toUid);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, MoreToolDialog.class.getSimpleName());

        return dialog;
    }

    private void openPrivateChat() {
        // Only the first conversation found for toUid is opened. An empty result is filtered out,
        // so nothing happens and this dialog stays open; only a found conversation dismisses it.
        ConversationRepository
                .loadConversation(toUid)
                .filter(conversations -> conversations.size() > 0)
                .map(conversations -> conversations.get(0))
                .as(AutoDisposeUtils.autoDisposeLifecycle(this))
                .subscribe(conversation -> {
                    // The attention flag is passed as a boolean that is true only when getAttent()
                    // equals 1. The host must be an AbsActivity for the fragment manager lookup.
                    ChatRoomDialog.showChatRoom(((AbsActivity) context).getSupportFragmentManager(),
                            conversation, conversation.getAttent() == 1);
                    dismiss();
                }, throwable -> {
                    ToastUtil.showToast(throwable.getMessage());
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_more_tool;
    }

    /**
     * Set from the "ToUid" argument in onViewCreated and used as the conversation key in
     * openPrivateChat.
     */
    private String toUid;

    @Override
    public void onClick(View v) {
        // When interceptClick returns true, the tap is dropped before any action runs.
        if (UserManager.getInstance().interceptClick()) {
            return;
        }
        int i = v.getId();
        if (i == R.id.tv_private_letter) {//私信
            openPrivateChat();

        } else if (i == R.id.tv_anchor_definition) {//画质
            // The quality picker only acts inside LiveAudienceActivity1; in any other host the tap
            // does nothing and the dialog stays open.
            if (context instanceof LiveAudienceActivity1) {
                ((LiveAudienceActivity1) context).showDefinitionSelect();
                dismiss();
            }
        } else if (i == R.id.tv_anchor_share) {//分享
            // Share opens ShareDialog through the host's fragment manager, then closes this sheet.
            ShareDialog.showShareDialog(((AbsActivity) context).getSupportFragmentManager());
            dismiss();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getBoolean("quality_visiable");
            toUid = bundle.getString("ToUid");
        }
        privateLetterView = (TextView) findViewById(R.id.tv_private_letter);
        anchorDefinitionView = (TextView) findViewById(R.id.tv_anchor_definition);
        anchorShareView = (TextView) findViewById(R.id.tv_anchor_share);

        privateLetterView.setOnClickListener(this);
        anchorDefinitionView.setOnClickListener(this);
        anchorShareView.setOnClickListener(this);
    }

    @Override
    protected void initWindow(Window window) {
        window.setWindowAnimations(R.style.Anim_bottomToTop300);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width, anchored to the bottom, with a slide-up animation.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

}
