/*
 * Holds one rank entry: a user id, an avatar and a total. The total is stored as a String, so it
 * is shown or compared as text, not as a number.
 */
package com.valmetix.main.model;

import java.io.Serializable;

public class UserRank implements Serializable {

    private String avatar;
    private String uid;
    private String total;
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
