/*
 * Builds a bottom-anchored, full-width dialog for typing a comment or a reply. The host sets the
 * video through setReplyTarget, and the arguments may name the comment being answered. The face
 * button appears only when the host is an AbsVideoCommentActivity, and it borrows that activity's
 * emoji panel into faceContainer. The activity's panel calls onFaceClick and onFaceDeleteClick to
 * edit the input. sendComment calls VideoApi. When the server's code is 0, it posts a
 * CommentCountEvent and closes the dialog. onDismiss returns the panel and tells the activity
 * whether anything was sent.
 */
package com.valmetix.video.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.common.UserManager;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.video.R;
import com.valmetix.video.activity.AbsVideoCommentActivity;
import com.valmetix.video.bean.CommentBean;
import com.valmetix.video.bean.VideoCommentBean;
import com.valmetix.video.bean.event.CommentCountEvent;
import com.valmetix.video.http.VideoApi;
import com.valmetix.video.media.TextSpans;

import org.greenrobot.eventbus.EventBus;

/**
 * The comment input at the bottom of the screen: a comment on a video, or a reply to one of its
 * comments (argument "videoCommnetBean" or "videoDynamicCommnetBean"). On a video screen
 * (AbsVideoCommentActivity) it can show that screen's emoji panel ("videoOpenFace",
 * "videoFaceHeight"). Sending announces the video's new comment count.
 */
public class VideoInputDialogFragment extends DialogFragment {

    private String videoId;
    private String videoUid;
    /**
     * The reply target stays null for a plain comment on the video and is passed as is to
     * VideoApi.setComment.
     */
    private String replyCommentId;
    private String replyName;
    private EditText input;
    private FrameLayout faceContainer;
    /**
     * This flag is set only after a send succeeds. onDismiss passes it to the host activity.
     */
    private boolean sent;

    /**
     * The video commented on and its author.
     */
    public void setReplyTarget(String videoId, String videoUid) {
        this.videoId = videoId;
        this.videoUid = videoUid;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.DialogTheme_dim);
        // A touch outside the dialog cancels it, and onDismiss still runs.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_video_input, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        input = view.findViewById(R.id.input);
        faceContainer = view.findViewById(R.id.face_container);
        view.findViewById(R.id.btn_send).setOnClickListener(v -> sendComment());
        Bundle args = getArguments();
        if (args != null) {
            // A video comment takes priority over a dynamic comment when the arguments hold both.
            VideoCommentBean reply = args.getParcelable("videoCommnetBean");
            CommentBean dynamicReply = args.getParcelable("videoDynamicCommnetBean");
            if (reply != null) {
                replyCommentId = reply.getId();
                replyName = reply.getUserBean().getUserNiceName();
            } else if (dynamicReply != null) {
                replyCommentId = dynamicReply.getId();
                replyName = dynamicReply.getUserBean().getUserNiceName();
            }
        }
        if (!TextUtils.isEmpty(replyName)) {
            input.setHint(getString(R.string.video_comment_reply) + replyName);
        }
        View faceButton = view.findViewById(R.id.btn_face);
        // The face button works only on an AbsVideoCommentActivity, because toggleFace casts the
        // activity to that type to get the panel.
        if (getActivity() instanceof AbsVideoCommentActivity) {
            faceButton.setOnClickListener(v -> toggleFace());
            if (args != null && args.getBoolean("videoOpenFace")) {
                toggleFace();
            }
        } else {
            faceButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window's size and gravity are set in onStart, after the dialog exists, so the input
        // stretches across the bottom of the screen.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    private void toggleFace() {
        // A filled container means the panel is showing, so this click hides it.
        if (faceContainer.getChildCount() > 0) {
            faceContainer.removeAllViews();
            faceContainer.setVisibility(View.GONE);
            return;
        }
        View panel = ((AbsVideoCommentActivity) getActivity()).getFacePanel();
        // A view can have only one parent, and addView fails on a view that already has one, so
        // the panel is taken out of its current place first.
        if (panel.getParent() instanceof ViewGroup) {
            ((ViewGroup) panel.getParent()).removeView(panel);
        }
        faceContainer.addView(panel);
        faceContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Sends what was typed.
     */
    public void sendComment() {
        if (input == null) {
            return;
        }
        String content = input.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToastRes(R.string.video_comment_empty);
            return;
        }
        // An empty message is rejected before the login check, and sending stops whenever
        // UserManager's needLogin() returns true.
        if (UserManager.getInstance().needLogin()) {
            return;
        }
        // The video id is captured now, so the event names the video the comment was sent for even
        // if setReplyTarget runs again before the reply arrives.
        final String commentedVideo = videoId;
        VideoApi.setComment(videoId, videoUid, replyCommentId, content, new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                // In this callback a code of 0 means success, and any other code only shows the
                // server's message, leaving the dialog open.
                if (code != 0) {
                    ToastUtil.showToast(msg);
                    return;
                }
                // The new total is read from the "comments" key of the first info entry. With no
                // info, the event carries a null count.
                String count = null;
                if (info != null && info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    count = obj.getString("comments");
                }
                sent = true;
                EventBus.getDefault().post(new CommentCountEvent(commentedVideo, count));
                // The reply may arrive after the fragment is gone. dismissAllowingStateLoss also
                // works once the activity has saved its state.
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    /**
     * The emoji panel's delete key: removes the emoji code ("[smile]") or character before the
     * cursor.
     */
    public void onFaceDeleteClick() {
        if (input == null) {
            return;
        }
        int end = input.getSelectionStart();
        if (end <= 0) {
            return;
        }
        Editable text = input.getText();
        int start = end - 1;
        // A ']' removes the whole code back to its '[' when no other ']' lies between them. For
        // "hi[smile]" with the cursor at 9, 2..9 is deleted, leaving "hi". For "[a]b]" only the
        // last ']' goes.
        if (text.charAt(start) == ']') {
            int open = text.toString().lastIndexOf('[', start);
            if (open >= 0 && text.toString().lastIndexOf(']', start - 1) < open) {
                start = open;
            }
        }
        text.delete(start, end);
    }

    /**
     * An emoji was picked: its code goes in at the cursor, shown as the face's picture (resId)
     * and sent as the code.
     */
    public void onFaceClick(String code, int resId) {
        if (input == null || TextUtils.isEmpty(code)) {
            return;
        }
        CharSequence face = resId == 0 ? code : TextSpans.createIconSpan(code, resId);
        // getSelectionStart gives -1 when the input has no cursor, and in that case the emoji goes
        // in at the start.
        int at = Math.max(0, input.getSelectionStart());
        input.getText().insert(at, face);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Emptying the container detaches the shared panel, so the activity or the next dialog can
        // take it again.
        if (faceContainer != null) {
            faceContainer.removeAllViews();
        }
        // The host activity is told whether a comment went out.
        if (getActivity() instanceof AbsVideoCommentActivity) {
            ((AbsVideoCommentActivity) getActivity()).hideInputDialog(sent);
        }
    }
}
