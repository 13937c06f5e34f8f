/*
 * Fills the live-end stats texts from a successful reply: votes and length are shown as given, and
 * nums is read as a long and formatted by TextFormatUtils.formatWanWithSuffix.
 */
package com.valmetix.live.ui.views;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.common.cache.TextFormatUtils;
import com.valmetix.network.callback.BaseCallback;

class LiveEndStatsCallback extends BaseCallback {
    final LiveEndViewHolder endViewHolder;

    LiveEndStatsCallback(LiveEndViewHolder holder) {
        endViewHolder = holder;
    }

    @Override
    public void handleBusinessError(int code, String message, String[] info) {
        // Only code 0 with a non-empty info array is handled, and only info[0] is parsed; any
        // other reply leaves the three texts unchanged.
        if (code == 0 && info.length > 0) {
            JSONObject obj = JSON.parseObject(info[0]);
            endViewHolder.votesText.setText(obj.getString("votes"));
            endViewHolder.durationText.setText(obj.getString("length"));
            endViewHolder.watchNumText.setText(TextFormatUtils.formatWanWithSuffix(obj.getLongValue("nums")));
        }
    }
}
