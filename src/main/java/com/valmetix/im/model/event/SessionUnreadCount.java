/*
 * Carries an unread count as a String, not a number. The field is public, so it can also be read
 * directly.
 */
package com.valmetix.im.model.event;

import java.io.Serializable;

public class SessionUnreadCount implements Serializable {
    public String mUnReadCount;

    public SessionUnreadCount(String unReadCount) {
        mUnReadCount = unReadCount;
    }

    public String getUnReadCount() {
        return mUnReadCount;
    }

    public void setUnReadCount(String unReadCount) {
        mUnReadCount = unReadCount;
    }
}
