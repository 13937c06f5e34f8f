/*
 * When the reply value is 1, shows a toast, marks the video as followed and refreshes that row in
 * the holder's video list; any other value does nothing.
 */
package com.valmetix.main.ui.views;

import com.valmetix.common.callback.FileCallback2;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.video.bean.VideoBean;

class FollowResultCallback extends FileCallback2<Integer> {
    final UserHomeViewHolder1 holder;
    final VideoBean video;
    final int position;
    FollowResultCallback(UserHomeViewHolder1 holder, VideoBean video, int position) {
        this.holder = holder;
        this.video = video;
        this.position = position;

    }

    @Override
    public void onSuccess(Integer data) {
        if (data == 1) {
            ToastUtil.showToast("关注成功");
            video.setAttent(1);
            if (holder.videoList.getAdapter() != null) {
                holder.videoList.getAdapter().notifyItemChanged(position);
            }
        }
    }
}
