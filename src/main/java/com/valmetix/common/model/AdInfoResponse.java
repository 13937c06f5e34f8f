package com.valmetix.common.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The app config the server sends (service "Home.getConfig", info[0]); UserManager fetches and
 * caches it. fastjson maps the server's keys through the annotations.
 */
public class AdInfoResponse {

    private String version;
    private String downloadApkUrl;
    private String updateDes;
    private int forceUpdate;
    private int maintainSwitch;
    private String maintainTips;
    private String coinName;
    private String votesName;
    private int priMsgSwitch;
    private int rechargeSwitch;
    private int xcxSwitch;
    private List<CategoryItem> liveClass;
    private String[][] liveType;
    private String[] liveTimeCoin;
    private String[] shareType;
    private String[] videoShareTypes;
    private String liveWxShareUrl;
    private String liveShareTitle;
    private String liveShareDes;
    private List<VipBean> vipBeans;
    private String innerTestIcon;
    private String superIcon;
    private String realEstateManagement;
    private List<LevelInfo> levels;
    private List<LevelInfo> anchorLevels;

    /**
     * The newest app version; a different one than the running app's asks for an update.
     */
    @JSONField(name = "apk_ver")
    public String getVersion() {
        return version;
    }

    @JSONField(name = "apk_ver")
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Where the newest APK (or a download page) is.
     */
    @JSONField(name = "apk_url")
    public String getDownloadApkUrl() {
        return downloadApkUrl;
    }

    @JSONField(name = "apk_url")
    public void setDownloadApkUrl(String downloadApkUrl) {
        this.downloadApkUrl = downloadApkUrl;
    }

    /**
     * What the update brings, shown in the update dialog.
     */
    @JSONField(name = "apk_des")
    public String getUpdateDes() {
        return updateDes;
    }

    @JSONField(name = "apk_des")
    public void setUpdateDes(String updateDes) {
        this.updateDes = updateDes;
    }

    /**
     * 1 = the update cannot be put off (VersionUpdateDialog), 0 = optional.
     */
    @JSONField(name = "force_update")
    public int getForceUpdate() {
        return forceUpdate;
    }

    @JSONField(name = "force_update")
    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    /**
     * 1 = the service is under maintenance; maintainTips says so.
     */
    @JSONField(name = "maintain_switch")
    public int getMaintainSwitch() {
        return maintainSwitch;
    }

    @JSONField(name = "maintain_switch")
    public void setMaintainSwitch(int maintainSwitch) {
        this.maintainSwitch = maintainSwitch;
    }

    @JSONField(name = "maintain_tips")
    public String getMaintainTips() {
        return maintainTips;
    }

    @JSONField(name = "maintain_tips")
    public void setMaintainTips(String maintainTips) {
        this.maintainTips = maintainTips;
    }

    /**
     * What the users' currency is called.
     */
    @JSONField(name = "name_coin")
    public String getCoinName() {
        return coinName;
    }

    @JSONField(name = "name_coin")
    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    /**
     * What the anchors' earnings are called.
     */
    @JSONField(name = "name_votes")
    public String getVotesName() {
        return votesName;
    }

    @JSONField(name = "name_votes")
    public void setVotesName(String votesName) {
        this.votesName = votesName;
    }

    /**
     * 1 = private messages are on.
     */
    @JSONField(name = "private_letter_switch")
    public int getPriMsgSwitch() {
        return priMsgSwitch;
    }

    @JSONField(name = "private_letter_switch")
    public void setPriMsgSwitch(int priMsgSwitch) {
        this.priMsgSwitch = priMsgSwitch;
    }

    /**
     * 1 = recharging is on.
     */
    @JSONField(name = "recharge_switch")
    public int getRechargeSwitch() {
        return rechargeSwitch;
    }

    @JSONField(name = "recharge_switch")
    public void setRechargeSwitch(int rechargeSwitch) {
        this.rechargeSwitch = rechargeSwitch;
    }

    /**
     * 1 = goods can be added from the mini program too.
     */
    @JSONField(name = "xcx_switch")
    public int getXcxSwitch() {
        return xcxSwitch;
    }

    @JSONField(name = "xcx_switch")
    public void setXcxSwitch(int xcxSwitch) {
        this.xcxSwitch = xcxSwitch;
    }

    /**
     * The live categories.
     */
    @JSONField(name = "liveclass")
    public List<CategoryItem> getLiveClass() {
        return liveClass;
    }

    @JSONField(name = "liveclass")
    public void setLiveClass(List<CategoryItem> liveClass) {
        this.liveClass = liveClass;
    }

    /**
     * The room types an anchor may choose: each is {id, name}.
     */
    @JSONField(name = "live_type")
    public String[][] getLiveType() {
        return liveType;
    }

    @JSONField(name = "live_type")
    public void setLiveType(String[][] liveType) {
        this.liveType = liveType;
    }

    /**
     * The prices a timed (paid) room may charge.
     */
    @JSONField(name = "live_time_coin")
    public String[] getLiveTimeCoin() {
        return liveTimeCoin;
    }

    @JSONField(name = "live_time_coin")
    public void setLiveTimeCoin(String[] liveTimeCoin) {
        this.liveTimeCoin = liveTimeCoin;
    }

    /**
     * The share channels of a live room.
     */
    @JSONField(name = "share_type")
    public String[] getShareType() {
        return shareType;
    }

    @JSONField(name = "share_type")
    public void setShareType(String[] shareType) {
        this.shareType = shareType;
    }

    /**
     * The share channels of a video.
     */
    @JSONField(name = "video_share_type")
    public String[] getVideoShareTypes() {
        return videoShareTypes;
    }

    @JSONField(name = "video_share_type")
    public void setVideoShareTypes(String[] videoShareTypes) {
        this.videoShareTypes = videoShareTypes;
    }

    /**
     * The page a shared room links to.
     */
    @JSONField(name = "wx_siteurl")
    public String getLiveWxShareUrl() {
        return liveWxShareUrl;
    }

    @JSONField(name = "wx_siteurl")
    public void setLiveWxShareUrl(String liveWxShareUrl) {
        this.liveWxShareUrl = liveWxShareUrl;
    }

    @JSONField(name = "share_title")
    public String getLiveShareTitle() {
        return liveShareTitle;
    }

    @JSONField(name = "share_title")
    public void setLiveShareTitle(String liveShareTitle) {
        this.liveShareTitle = liveShareTitle;
    }

    @JSONField(name = "share_des")
    public String getLiveShareDes() {
        return liveShareDes;
    }

    @JSONField(name = "share_des")
    public void setLiveShareDes(String liveShareDes) {
        this.liveShareDes = liveShareDes;
    }

    /**
     * The VIP levels' badges.
     */
    @JSONField(name = "vip")
    public List<VipBean> getVipBeans() {
        return vipBeans;
    }

    @JSONField(name = "vip")
    public void setVipBeans(List<VipBean> vipBeans) {
        this.vipBeans = vipBeans;
    }

    /**
     * Badges shown before chat lines: inner tester, super manager, room manager.
     */
    @JSONField(name = "inner_test_icon")
    public String getInnerTestIcon() {
        return innerTestIcon;
    }

    @JSONField(name = "inner_test_icon")
    public void setInnerTestIcon(String innerTestIcon) {
        this.innerTestIcon = innerTestIcon;
    }

    @JSONField(name = "super_icon")
    public String getSuperIcon() {
        return superIcon;
    }

    @JSONField(name = "super_icon")
    public void setSuperIcon(String superIcon) {
        this.superIcon = superIcon;
    }

    @JSONField(name = "room_manager_icon")
    public String getRealEstateManagement() {
        return realEstateManagement;
    }

    @JSONField(name = "room_manager_icon")
    public void setRealEstateManagement(String realEstateManagement) {
        this.realEstateManagement = realEstateManagement;
    }

    /**
     * The user levels and the anchor levels, with their badges.
     */
    @JSONField(name = "level")
    public List<LevelInfo> getLevels() {
        return levels;
    }

    @JSONField(name = "level")
    public void setLevels(List<LevelInfo> levels) {
        this.levels = levels;
    }

    @JSONField(name = "levelanchor")
    public List<LevelInfo> getAnchorLevels() {
        return anchorLevels;
    }

    @JSONField(name = "levelanchor")
    public void setAnchorLevels(List<LevelInfo> anchorLevels) {
        this.anchorLevels = anchorLevels;
    }

    private String[] loginTypes;

    /**
     * The other login types the account login screen lists (e.g. "wx", "qq").
     */
    @JSONField(name = "login_type")
    public String[] getLoginTypes() {
        return loginTypes;
    }

    @JSONField(name = "login_type")
    public void setLoginTypes(String[] loginTypes) {
        this.loginTypes = loginTypes;
    }
}
