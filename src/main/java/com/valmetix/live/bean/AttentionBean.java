/*
 * Extends UserBean with one int flag read from the JSON key isattention, and carries that flag
 * through Android parcels by writing it after the parent's fields.
 */
package com.valmetix.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.valmetix.common.model.UserBean;

/**
 * 关注用户实体
 */

public class AttentionBean extends UserBean {


    /**
     * No-arg constructor used for JSON mapping; attention stays 0 until it is set.
     */
    public AttentionBean() {

    }

    private int attention;

    @JSONField(name = "isattention")
    public int getAttention() {
        return attention;
    }

    @JSONField(name = "isattention")
    public void setAttention(int attention) {
        this.attention = attention;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first and attention goes last, so the Parcel constructor must
        // read them in the same order or every later value would shift.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.attention);
    }

    public AttentionBean(Parcel in) {
        super(in);
        this.attention = in.readInt();
    }

    public static final Parcelable.Creator<AttentionBean> CREATOR = new Parcelable.Creator<AttentionBean>() {
        @Override
        public AttentionBean createFromParcel(Parcel source) {
            return new AttentionBean(source);
        }

        @Override
        public AttentionBean[] newArray(int size) {
            return new AttentionBean[size];
        }
    };
}
