package com.valmetix.live.bean.event;

import java.io.Serializable;

/**
 * <p>描述：连麦所发送的对象</p>
 */
public class StreamTarget implements Serializable {

    /**
     * 要连麦的类型
     */
    private int mType;

    /**
     * 流名
     */
    private String mToStream;

    /**
     * 发送流的 类型
     *
     * @param type     连麦类型
     * @param toStream 要连麦的流名
     */
    public StreamTarget(int type, String toStream) {
        // Both values are fixed here and have no setters. The type is not range-checked, and
        // toStream may be null.
        mType = type;
        mToStream = toStream;
    }

    /**
     * @return 流名
     */
    public String getToStream() {
        return mToStream;
    }

    /**
     * @return 连麦类型
     */
    public int getType() {
        return mType;
    }
}
