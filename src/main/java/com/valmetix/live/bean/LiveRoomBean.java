/*
 * Holds one room and its anchor's display data in 24 fields, and the same fields take two paths.
 * fastjson fills them from JSON, using the paired annotations wherever a key differs from the
 * field name. Parcelable copies them one by one into and out of a Parcel. writeToParcel and the
 * Parcel constructor must list the same 24 fields in the same order, using matching kinds of call.
 * CREATOR is the entry Android uses to rebuild the object. No method holds logic beyond storing
 * and returning a value.
 */
package com.valmetix.live.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.HashMap;

/**
 * A live room as the server lists it (home, class and follow lists, related rooms, push
 * "userinfo"): the room row plus its anchor's name, avatar and level. fastjson maps the server's
 * keys through the annotations; Parcelable for the "liveBean" intent extra; also posted on
 * EventBus to open the room.
 */
public class LiveRoomBean implements Parcelable {

    private String uid;
    private String stream;
    private String pull;
    private String title;
    private String thumb;
    private String city;
    private String avatar;
    private String avatarThumb;
    private String userNiceName;
    private int levelAnchor;
    /**
     * nums and hotNums are strings, not numbers, so callers show them as given or parse them
     * themselves.
     */
    private String nums;
    private String hotNums;
    private String goodNum;
    private int anyway;
    /**
     * Declared as HashMap rather than Map because the Parcel code writes it with writeSerializable
     * and casts the read back to HashMap; a null map goes through those two calls as null.
     */
    private HashMap<String, String> qualityList;
    private int liveClassId;
    private String subClass;
    private int type;
    private String typeVal;
    private int isPk;
    private int isStar;
    private String isGuard;
    private String distance;
    private String startTime;

    /**
     * fastjson can create the bean through this constructor and then fill it with setters; the
     * other constructor is only for Parcels.
     */
    public LiveRoomBean() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    /**
     * The play address (rtmp/flv) of the room's stream.
     */
    public String getPull() {
        return pull;
    }

    public void setPull(String pull) {
        this.pull = pull;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Annotating the getter and the setter alike makes both parsing and serializing use
     * avatar_thumb; annotating only one side would leave the other on the default name
     * avatarThumb.
     */
    @JSONField(name = "avatar_thumb")
    public String getAvatarThumb() {
        return avatarThumb;
    }

    @JSONField(name = "avatar_thumb")
    public void setAvatarThumb(String avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    @JSONField(name = "user_nicename")
    public String getUserNiceName() {
        return userNiceName;
    }

    @JSONField(name = "user_nicename")
    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    @JSONField(name = "level_anchor")
    public int getLevelAnchor() {
        return levelAnchor;
    }

    @JSONField(name = "level_anchor")
    public void setLevelAnchor(int levelAnchor) {
        this.levelAnchor = levelAnchor;
    }

    /**
     * Viewers in the room now.
     */
    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    @JSONField(name = "hotvotes")
    public String getHotNums() {
        return hotNums;
    }

    @JSONField(name = "hotvotes")
    public void setHotNums(String hotNums) {
        this.hotNums = hotNums;
    }

    /**
     * The anchor's pretty number, shown in place of the uid when set.
     */
    @JSONField(name = "goodnum")
    public String getGoodNum() {
        return goodNum;
    }

    @JSONField(name = "goodnum")
    public void setGoodNum(String goodNum) {
        this.goodNum = goodNum;
    }

    /**
     * 1: pushed from a PC (landscape stream), 0: from the phone.
     */
    public int getAnyway() {
        return anyway;
    }

    public void setAnyway(int anyway) {
        this.anyway = anyway;
    }

    /**
     * Play addresses by quality (pull_hd, pull_sd, pull_ld); null when the room has one.
     */
    @JSONField(name = "pulls")
    public HashMap<String, String> getQualityList() {
        return qualityList;
    }

    @JSONField(name = "pulls")
    public void setQualityList(HashMap<String, String> qualityList) {
        this.qualityList = qualityList;
    }

    /**
     * Read as an int from the key liveclassid, while the related sub_class below stays a String.
     */
    @JSONField(name = "liveclassid")
    public int getLiveClassId() {
        return liveClassId;
    }

    @JSONField(name = "liveclassid")
    public void setLiveClassId(int liveClassId) {
        this.liveClassId = liveClassId;
    }

    @JSONField(name = "sub_class")
    public String getSubClass() {
        return subClass;
    }

    @JSONField(name = "sub_class")
    public void setSubClass(String subClass) {
        this.subClass = subClass;
    }

    /**
     * The room type: 0 open, 1 password, 2 paid, 3 paid per minute.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @JSONField(name = "type_val")
    public String getTypeVal() {
        return typeVal;
    }

    @JSONField(name = "type_val")
    public void setTypeVal(String typeVal) {
        this.typeVal = typeVal;
    }

    /**
     * Returned as the raw int from the key ispk; no boolean view is given, so callers compare the
     * number themselves, and isStar works the same way.
     */
    @JSONField(name = "ispk")
    public int getIsPk() {
        return isPk;
    }

    @JSONField(name = "ispk")
    public void setIsPk(int isPk) {
        this.isPk = isPk;
    }

    @JSONField(name = "isstar")
    public int getIsStar() {
        return isStar;
    }

    @JSONField(name = "isstar")
    public void setIsStar(int isStar) {
        this.isStar = isStar;
    }

    /**
     * The guard badge's image address; empty when the viewer guards no one here.
     */
    @JSONField(name = "isguard")
    public String getIsGuard() {
        return isGuard;
    }

    @JSONField(name = "isguard")
    public void setIsGuard(String isGuard) {
        this.isGuard = isGuard;
    }

    /**
     * No annotation, so the JSON key is the property name, distance.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * The show id: when this broadcast started.
     */
    @JSONField(name = "showid")
    public String getStartTime() {
        return startTime;
    }

    @JSONField(name = "showid")
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns 0 because only strings, ints and one serialized map are written, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in declaration order. Each write must match a read of the same kind at the same
     * position in the Parcel constructor. For example, levelAnchor is the 10th value written and
     * the 10th read; writing it as a String would break every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(stream);
        dest.writeString(pull);
        dest.writeString(title);
        dest.writeString(thumb);
        dest.writeString(city);
        dest.writeString(avatar);
        dest.writeString(avatarThumb);
        dest.writeString(userNiceName);
        dest.writeInt(levelAnchor);
        dest.writeString(nums);
        dest.writeString(hotNums);
        dest.writeString(goodNum);
        dest.writeInt(anyway);
        // The map goes in as a Java-serialized object at the 15th position, between anyway and
        // liveClassId.
        dest.writeSerializable(qualityList);
        dest.writeInt(liveClassId);
        dest.writeString(subClass);
        dest.writeInt(type);
        dest.writeString(typeVal);
        dest.writeInt(isPk);
        dest.writeInt(isStar);
        dest.writeString(isGuard);
        dest.writeString(distance);
        dest.writeString(startTime);
    }

    /**
     * The annotation covers the unchecked cast below: generic types are erased, so only the
     * HashMap part of that cast is checked at runtime, not the String keys and values.
     */
    @SuppressWarnings("unchecked")
    protected LiveRoomBean(Parcel in) {
        uid = in.readString();
        stream = in.readString();
        pull = in.readString();
        title = in.readString();
        thumb = in.readString();
        city = in.readString();
        avatar = in.readString();
        avatarThumb = in.readString();
        userNiceName = in.readString();
        levelAnchor = in.readInt();
        nums = in.readString();
        hotNums = in.readString();
        goodNum = in.readString();
        anyway = in.readInt();
        // Reads the map back at the same 15th position it was written; moving this line or the
        // matching write would misread every field after it.
        qualityList = (HashMap<String, String>) in.readSerializable();
        liveClassId = in.readInt();
        subClass = in.readString();
        type = in.readInt();
        typeVal = in.readString();
        isPk = in.readInt();
        isStar = in.readInt();
        isGuard = in.readString();
        distance = in.readString();
        startTime = in.readString();
    }

    /**
     * Android rebuilds the object by looking up this field by the name CREATOR; newArray supplies
     * typed arrays for Parcel array reads.
     */
    public static final Creator<LiveRoomBean> CREATOR = new Creator<LiveRoomBean>() {
        @Override
        public LiveRoomBean createFromParcel(Parcel in) {
            return new LiveRoomBean(in);
        }

        @Override
        public LiveRoomBean[] newArray(int size) {
            return new LiveRoomBean[size];
        }
    };
}
