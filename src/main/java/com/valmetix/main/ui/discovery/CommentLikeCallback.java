/*
 * Handles the server's reply to a like tap on one comment. When the code is 0 and the info array
 * has an entry, it reads "islike" and "likes" from the first entry's JSON and stores them on the
 * held comment. It then redraws only that row of the owner activity's comment list.
 */
package com.valmetix.main.ui.discovery;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.video.bean.CommentBean;

class CommentLikeCallback extends BaseCallback {
    final CommentBean comment;
    final int position;
    final DynamicDetailsActivity owner;

    CommentLikeCallback(DynamicDetailsActivity dynamicDetailsActivity, CommentBean commentBean, int i) {
        super();
        owner = dynamicDetailsActivity;
        comment = commentBean;
        position = i;
    }

    @Override
    public void handleBusinessError(int code, String msg, String[] info) {
        if (code == 0) {
            if (info.length > 0) {
                JSONObject object = JSON.parseObject(info[0]);
                int isLike = object.getIntValue("islike");
                String likes = object.getString("likes");

                comment.setIsLike(isLike);
                comment.setLikeNum(likes);

                // position is the index looked up when the like was tapped, so only that one row
                // is rebound; other rows keep their current views.
                owner.listGroup.getAdapter().notifyItemChanged(position);
            }
        }
    }
}
