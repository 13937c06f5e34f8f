/*
 * Represents one selectable recharge choice: an id, coin, money and give amount, all held as
 * strings, plus a checked selection flag. It implements Parcelable so it can travel in Intents and
 * Bundles. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.valmetix.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RechargeOption implements Parcelable {
    private String id;
    private String coin;
    private String money;
    private String give;
    private boolean checked;

    /**
     * An explicit no-arg constructor is needed because declaring the Parcel constructor removes
     * the implicit default one.
     */
    public RechargeOption() {

    }

    public String getCoin() {
        return coin;
    }

    public String getGive() {
        return give;
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setGive(String give) {
        this.give = give;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }


    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.coin);
        dest.writeString(this.money);
        dest.writeString(this.give);
        // The boolean is written as byte 1 or 0. On reading, any nonzero byte counts as true.
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    /**
     * Fields are read back in the exact write order. Swapping any two on one side shifts values,
     * for example coin would receive the money string.
     */
    public RechargeOption(Parcel in) {
        this.id = in.readString();
        this.coin = in.readString();
        this.money = in.readString();
        this.give = in.readString();
        this.checked = in.readByte() != 0;
    }

    /**
     * Android requires this public static CREATOR to rebuild instances. newArray returns an array
     * of nulls.
     */
    public static final Parcelable.Creator<RechargeOption> CREATOR = new Parcelable.Creator<RechargeOption>() {
        @Override
        public RechargeOption createFromParcel(Parcel source) {
            return new RechargeOption(source);
        }

        @Override
        public RechargeOption[] newArray(int size) {
            return new RechargeOption[size];
        }
    };
}
