package com.valmetix.live.bean.event;

import java.io.Serializable;

/**
 * <p>描述：连麦消息</p>
 */
public class LinkMicState implements Serializable {

    /**
     * 是否 正在连麦
     */
    private boolean mLinkMic;

    /**
     * Fixed at construction with no setter; create a new instance for each change.
     */
    public LinkMicState(boolean linkMic) {
        mLinkMic = linkMic;
    }

    /**
     * 是否在连麦
     *
     * @return true 表示正在连麦中; false表示连麦结束
     */
    public boolean isLinkMic() {
        return mLinkMic;
    }
}
