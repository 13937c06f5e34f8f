/*
 * Shows a bottom sheet for one video, which newInstance passes in as a parcelable argument. The
 * sheet holds a horizontal row of share targets taken from the user config's video share types,
 * plus a report button. Tapping a target hands the video's title and href to ShareHelper. When
 * ShareHelper calls back, VideoApi.addShare counts the share on the server, and the returned share
 * count goes to the listener captured when the share started. The sheet dismisses itself right
 * after the share starts, so the reply path uses only the captured video and listener.
 */
package com.valmetix.video.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.UserManager;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.social.bean.ShareItem;
import com.valmetix.social.share.ShareHelper;
import com.valmetix.video.R;
import com.valmetix.video.activity.VideoReportActivity;
import com.valmetix.video.adapter.ShareListAdapter;
import com.valmetix.video.bean.VideoBean;
import com.valmetix.video.http.VideoApi;

/**
 * The share sheet of a video (argument "videoBean"): the places the config lets videos be shared
 * to (video_share_type), each handing the video's title and address to the share helper, and
 * report. A share is counted by the server; the ShareListener hears the new count.
 */
public class VideoShareDialogFragment extends AbsDialogFragment {

    public interface ShareListener {
        void onShared(String shareNum);
    }

    private ShareListener shareListener;

    /**
     * The video goes into the fragment arguments, which Android restores when it recreates the
     * fragment, so onActivityCreated can always read it back under the same key.
     */
    public static VideoShareDialogFragment newInstance(VideoBean video) {
        VideoShareDialogFragment dialog = new VideoShareDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("videoBean", video);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * The listener is kept only in this field, not in the arguments; share() reads it when a share
     * begins.
     */
    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_video_share;
    }

    /**
     * The sheet spans the full width, wraps its height and is pinned to the bottom, sliding up
     * with its animation.
     */
    @Override
    protected void initWindow(Window window) {
        window.setWindowAnimations(R.style.Anim_bottomToTop300);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This expects the "videoBean" argument that newInstance puts in; a fragment built without
        // newInstance would have none.
        final VideoBean video = getArguments().getParcelable("videoBean");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        ShareListAdapter adapter = new ShareListAdapter(mContext,
                ShareItem.getVideoShareTypeList(UserManager.getInstance().getConfig().getVideoShareTypes()));
        adapter.setListener((item, position) -> share(video, item));
        recyclerView.setAdapter(adapter);
        // The sheet closes on every tap, but the report screen opens only when needLogin() returns
        // false.
        findViewById(R.id.btn_report).setOnClickListener(v -> {
            dismiss();
            if (!UserManager.getInstance().needLogin()) {
                VideoReportActivity.start(mContext, video.getId());
            }
        });
    }

    private void share(VideoBean video, ShareItem item) {
        // The listener is captured now, so the later server reply still reaches it after dismiss()
        // has closed the sheet.
        final ShareListener listener = shareListener;
        new ShareHelper().shareLink(mContext, item.getType(), video.getTitle(), video.getHref(),
                type -> VideoApi.addShare(video.getId(), new BaseCallback() {
                    @Override
                    public void handleBusinessError(int code, String msg, String[] info) {
                        // Success needs code 0 and at least one info row; for example, info[0]
                        // {"shares":"12"} calls onShared("12"). Any other code, or empty info,
                        // shows msg instead.
                        if (code != 0 || info == null || info.length == 0) {
                            ToastUtil.showToast(msg);
                        } else if (listener != null) {
                            listener.onShared(JSON.parseObject(info[0]).getString("shares"));
                        }
                    }
                }));
        // The sheet closes at once; the share and its count finish without it.
        dismiss();
    }
}
