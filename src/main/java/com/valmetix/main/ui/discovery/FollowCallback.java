/*
 * Finishes a follow request started from DynamicDetailsActivity. On attention 1 it toasts, marks
 * the shown video as followed and hides the follow button; any other value changes nothing.
 */
package com.valmetix.main.ui.discovery;

import android.view.View;

import com.valmetix.base.util.ToastUtil;
import com.valmetix.common.callback.FileCallback2;

class FollowCallback extends FileCallback2<Integer> {
    final DynamicDetailsActivity activity;

    FollowCallback(DynamicDetailsActivity dynamicDetailsActivity) {
        super();
        activity = dynamicDetailsActivity;
    }

    @Override
    public void onSuccess(Integer attention) {
        if (attention == 1) {
            ToastUtil.showToast("关注成功");
            activity.video.setAttent(1);
            activity.followButton.setVisibility(View.GONE);
        }
    }
}
