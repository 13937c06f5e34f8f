/*
 * Merges the followed-live response into the list FollowListSource built, inserting at index 1,
 * between the first and second titles.
 */
package com.valmetix.main.ui.follow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.common.model.UserBean;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.main.model.FollowStateItem;

import io.reactivex.functions.Function;

import java.util.List;

public final class FollowListMerger implements Function {
    private final List list;

    public FollowListMerger(List list) {
        this.list = list;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        List result = this.list;
        String[] strArr = (String[]) obj;
        // An empty response leaves the list as it was.
        if (strArr.length > 0) {
            JSONObject object = JSON.parseObject(strArr[0]);
            List liveList = JSON.parseArray(object.getString("list"), LiveRoomBean.class);
            List noin = JSON.parseArray(object.getString("noin"), UserBean.class);
            // Followed live rooms win: with two rooms the list becomes title 1, room, room, title
            // 2, and so on; with no rooms, an empty or missing noin gives NO_FOLLOW, otherwise
            // NO_LIVE.
            if (liveList != null && liveList.size() > 0) {
                result.addAll(1, liveList);
            } else if (noin == null || noin.size() == 0) {
                result.add(1, new FollowStateItem(FollowStateItem.TYPE_NO_FOLLOW));
            } else {
                result.add(1, new FollowStateItem(FollowStateItem.TYPE_NO_LIVE));
            }
        }
        return result;
    }
}
