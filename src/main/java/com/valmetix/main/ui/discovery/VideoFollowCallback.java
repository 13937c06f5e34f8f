/*
 * Finishes a follow request started from one row of VideoListFragment. On attention 1 it toasts,
 * sets that VideoBean to followed and, if the owner's adapter exists, redraws the row at the
 * position captured when it was tapped.
 */
package com.valmetix.main.ui.discovery;

import com.valmetix.base.util.ToastUtil;
import com.valmetix.common.callback.FileCallback2;
import com.valmetix.video.bean.VideoBean;

class VideoFollowCallback extends FileCallback2<Integer> {
    final VideoListFragment owner;
    final VideoBean video;
    final int position;

    VideoFollowCallback(VideoListFragment videoListFragment, VideoBean videoBean, int i) {
        super();
        owner = videoListFragment;
        video = videoBean;
        position = i;
    }

    @Override
    public void onSuccess(Integer attention) {
        if (attention == 1) {
            ToastUtil.showToast("关注成功");
            video.setAttent(1);
            if (owner.listGroup.getAdapter() != null) {
                owner.listGroup.getAdapter().notifyItemChanged(position);
            }
        }
    }
}
