/*
 * Plain data holder that fastjson fills from server JSON through the setters and reads back
 * through the getters, with the annotated names mapping the server's key names onto the Java
 * properties. The two derived getters are marked not to serialize, so turning the bean back into
 * JSON adds no extra keys. The Parcel path carries only the sixteen scalar and string fields,
 * written and read in one fixed order. The nested Vip and CarInfo objects and the two receive
 * fields are left out of it.
 */
package com.valmetix.common.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A user as the server sends it (getBaseInfo, room user lists, profiles): fastjson maps the
 * server's keys through the annotations. Parcelable so screens can pass it in intents;
 * subclasses (AttentionBean) write their fields after these.
 */
public class UserBean implements Parcelable {

    /**
     * Fields are protected so subclasses can read them and write them to a parcel after the base
     * fields.
     */
    protected String id;
    protected String userNiceName;
    protected String avatar;
    protected String avatarThumb;
    protected int sex;
    protected String signature;
    protected String coin;
    protected int level;
    protected int levelAnchor;
    protected String levelThumb;
    protected long fans;
    protected long follows;
    protected int hasPassword;
    protected int vipType;
    protected String goodName;
    protected int signedToday;
    /**
     * vip and car come only from JSON; writeToParcel skips them, so after passing through an
     * intent both are null.
     */
    protected Vip vip;
    protected CarInfo car;
    /**
     * receiveUid and receiveUserName are not parcelled either, and their getters are excluded from
     * JSON output.
     */
    protected String receiveUid;
    protected String receiveUserName;

    /**
     * The no-argument constructor lets fastjson create the bean before it calls the setters.
     */
    public UserBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The id as the profile shows it ("ID:123"); the pretty number (liang) replaces the id when
     * the user has one.
     */
    @JSONField(serialize = false)
    public String getIDString() {
        // With goodName "8888" and id "123" this gives "ID:8888"; with no goodName it gives
        // "ID:123"; with neither, nothing follows "ID:" and no null text appears.
        return "ID:" + (TextUtils.isEmpty(goodName) ? (id == null ? "" : id) : goodName);
    }

    /**
     * The same name sits on both the getter and the setter, so parsing and serializing use the
     * same key.
     */
    @JSONField(name = "user_nicename")
    public String getUserNiceName() {
        return userNiceName;
    }

    @JSONField(name = "user_nicename")
    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    /**
     * The same nickname, under the name one caller reads.
     */
    @JSONField(serialize = false)
    public String getNickname() {
        // Marked not to serialize so the nickname is not written a second time under another key.
        return userNiceName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @JSONField(name = "avatar_thumb")
    public String getAvatarThumb() {
        return avatarThumb;
    }

    @JSONField(name = "avatar_thumb")
    public void setAvatarThumb(String avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    /**
     * 1 = male, 2 = female, anything else unknown.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * The balance, a numeric string.
     */
    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @JSONField(name = "level_anchor")
    public int getLevelAnchor() {
        return levelAnchor;
    }

    @JSONField(name = "level_anchor")
    public void setLevelAnchor(int levelAnchor) {
        this.levelAnchor = levelAnchor;
    }

    @JSONField(name = "level_thumb")
    public String getLevelThumb() {
        return levelThumb;
    }

    @JSONField(name = "level_thumb")
    public void setLevelThumb(String levelThumb) {
        this.levelThumb = levelThumb;
    }

    public long getFans() {
        return fans;
    }

    public void setFans(long fans) {
        this.fans = fans;
    }

    public long getFollows() {
        return follows;
    }

    public void setFollows(long follows) {
        this.follows = follows;
    }

    /**
     * 1 when the account has a login password set.
     */
    @JSONField(name = "has_password")
    public int getHasPassword() {
        return hasPassword;
    }

    @JSONField(name = "has_password")
    public void setHasPassword(int hasPassword) {
        this.hasPassword = hasPassword;
    }

    @JSONField(name = "vip_type")
    public int getVipType() {
        return vipType;
    }

    @JSONField(name = "vip_type")
    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    /**
     * The pretty number (liang), empty when the user has none.
     */
    @JSONField(name = "goodnum")
    public String getGoodName() {
        return goodName;
    }

    @JSONField(name = "goodnum")
    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    /**
     * 1 when the user has signed in today (daily bonus).
     */
    @JSONField(name = "is_signedtoday")
    public int getSignedToday() {
        return signedToday;
    }

    @JSONField(name = "is_signedtoday")
    public void setSignedToday(int signedToday) {
        this.signedToday = signedToday;
    }

    public Vip getVip() {
        return vip;
    }

    public void setVip(Vip vip) {
        this.vip = vip;
    }

    public CarInfo getCar() {
        return car;
    }

    public void setCar(CarInfo car) {
        this.car = car;
    }

    /**
     * Only the getter is annotated, so a key of this name still fills the field when JSON is
     * parsed, but it is never written out.
     */
    @JSONField(serialize = false)
    public String getReceiveUid() {
        return receiveUid;
    }

    public void setReceiveUid(String receiveUid) {
        this.receiveUid = receiveUid;
    }

    @JSONField(serialize = false)
    public String getReceiveUserName() {
        return receiveUserName;
    }

    public void setReceiveUserName(String receiveUserName) {
        this.receiveUserName = receiveUserName;
    }

    /**
     * The user's VIP: type 0 = none.
     */
    public static class Vip {
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * The mount (car) shown when the user enters a room: id 0 = none; swf is the effect file.
     */
    public static class CarInfo {
        private int id;
        private String swf;
        private String words;
        private String bg;
        private String imgUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSwf() {
            return swf;
        }

        public void setSwf(String swf) {
            this.swf = swf;
        }

        public String getWords() {
            return words;
        }

        public void setWords(String words) {
            this.words = words;
        }

        /** The entry banner's background. */
        public String getBg() {
            return bg;
        }

        public void setBg(String bg) {
            this.bg = bg;
        }

        /** The mount's picture. */
        @JSONField(name = "img_url")
        public String getImgUrl() {
            return imgUrl;
        }

        @JSONField(name = "img_url")
        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Writes the fields that identify and show the user; subclasses write theirs after these and
     * read them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract with UserBean(Parcel): adding, removing or reordering a
        // line in one without the other shifts every later read. Each read must also use the same
        // type as its write, for example writeLong for fans.
        dest.writeString(id);
        dest.writeString(userNiceName);
        dest.writeString(avatar);
        dest.writeString(avatarThumb);
        dest.writeInt(sex);
        dest.writeString(signature);
        dest.writeString(coin);
        dest.writeInt(level);
        dest.writeInt(levelAnchor);
        dest.writeString(levelThumb);
        dest.writeLong(fans);
        dest.writeLong(follows);
        dest.writeInt(hasPassword);
        dest.writeInt(vipType);
        dest.writeString(goodName);
        dest.writeInt(signedToday);
    }

    /**
     * Reads mirror writeToParcel one for one. A subclass constructor must call this first, then
     * read its own fields in the order its writeToParcel wrote them.
     */
    public UserBean(Parcel in) {
        id = in.readString();
        userNiceName = in.readString();
        avatar = in.readString();
        avatarThumb = in.readString();
        sex = in.readInt();
        signature = in.readString();
        coin = in.readString();
        level = in.readInt();
        levelAnchor = in.readInt();
        levelThumb = in.readString();
        fans = in.readLong();
        follows = in.readLong();
        hasPassword = in.readInt();
        vipType = in.readInt();
        goodName = in.readString();
        signedToday = in.readInt();
    }

    /**
     * Android finds this public static field to rebuild the bean from a parcel through the Parcel
     * constructor.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };
}
