package com.valmetix.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.Response;
import com.valmetix.common.cache.JsonUtils;
import com.valmetix.common.cache.PrefsStore;
import com.valmetix.common.callback.FileCallback2;
import com.valmetix.common.http.CommonApi;
import com.valmetix.common.login.LoginHelper;
import com.valmetix.common.model.AdInfoResponse;
import com.valmetix.common.model.LevelInfo;
import com.valmetix.common.model.MenuItem;
import com.valmetix.common.model.UserBean;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.network.model.ApiResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The session: who is logged in (uid, token), the logged-in user and the "me" page menus, the
 * app config from the server, and the gift list cache. All of it is kept in PrefsStore, so a new
 * UserManager (a new process) starts from what was saved.
 * <p>
 * Many callers ask the same question under their own names; each group below has one body.
 */
public class UserManager {

    private static final String KEY_UID = "uid";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_LOGIN = "isLogin";
    private static final String KEY_USER = "userInfo";
    private static final String KEY_USER_INFO_ITEMS = "userInfoItems";
    private static final String KEY_ACTIVE_ITEMS = "activeItems";
    private static final String KEY_CONFIG = "config";
    private static final String KEY_GIFT_LIST = "giftList";

    /**
     * HTTP headers the live player sends with its requests.
     */
    public static Map<String, String> headers = new HashMap<>();

    private static UserManager instance;

    /**
     * Set once the daily sign-in bonus was checked in this process.
     */
    public boolean signCheckShown;

    private final PrefsStore prefs;
    private String uid;
    private String token;
    private boolean login;
    private UserBean userBean;
    private List<MenuItem> userInfoItems;
    private List<MenuItem> activeItems;
    private AdInfoResponse config;
    private String pendingLiveId;

    UserManager() {
        prefs = PrefsStore.getInstance();
        String[] saved = prefs.getStrings(KEY_UID, KEY_TOKEN, KEY_USER, KEY_USER_INFO_ITEMS, KEY_ACTIVE_ITEMS, KEY_CONFIG);
        uid = saved[0];
        token = saved[1];
        login = prefs.getBoolean(KEY_LOGIN);
        userBean = JsonUtils.fromJson(saved[2], UserBean.class);
        userInfoItems = TextUtils.isEmpty(saved[3]) ? null : JsonUtils.parseList(saved[3], MenuItem.class);
        activeItems = TextUtils.isEmpty(saved[4]) ? null : JsonUtils.parseList(saved[4], MenuItem.class);
        config = JsonUtils.fromJson(saved[5], AdInfoResponse.class);
    }

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    // ---- session ----

    /**
     * The logged-in user's id, "" when nobody is.
     */
    public String getUid() {
        return uid == null ? "" : uid;
    }

    public String getUserId() {
        return getUid();
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    /**
     * Keeps a login the server answered (its id and token); login false keeps them without
     * counting as logged in.
     */
    public void saveLogin(String uid, String token, boolean login) {
        this.uid = uid;
        this.token = token;
        this.login = login;
        Map<String, String> values = new HashMap<>();
        values.put(KEY_UID, uid);
        values.put(KEY_TOKEN, token);
        prefs.putAll(values);
        prefs.putBoolean(KEY_LOGIN, login);
    }

    public void saveLoginInfo(String uid, String token, boolean login) {
        saveLogin(uid, token, login);
    }

    /**
     * Forgets the login, the user and the menus (the config stays).
     */
    public void logout() {
        uid = null;
        token = null;
        login = false;
        userBean = null;
        userInfoItems = null;
        activeItems = null;
        signCheckShown = false;
        prefs.removeKeys(KEY_UID, KEY_TOKEN, KEY_USER, KEY_USER_INFO_ITEMS, KEY_ACTIVE_ITEMS);
        prefs.putBoolean(KEY_LOGIN, false);
    }

    // ---- login state: is somebody logged in ----

    public boolean isLogin() {
        return login && !TextUtils.isEmpty(uid) && !TextUtils.isEmpty(token);
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    /**
     * A real account, not a visitor.
     */
    public boolean isRealName() {
        return isLogin();
    }

    /**
     * Higher stream qualities are for logged-in users.
     */
    public boolean canPlayHighQuality() {
        return isLogin();
    }

    // ---- nobody is logged in (no prompt) ----

    public boolean isNotLogin() {
        return !isLogin();
    }

    public boolean isRestricted() {
        return isNotLogin();
    }

    // ---- the action needs a login: when nobody is logged in, opens the login page and says so ----

    public boolean needLogin() {
        if (isLogin()) {
            return false;
        }
        LoginHelper.showLogin();
        return true;
    }

    public boolean isLoginRequired() {
        return needLogin();
    }

    public boolean needsLogin() {
        return needLogin();
    }

    public boolean checkNeedLogin() {
        return needLogin();
    }

    public boolean checkNotLogin() {
        return needLogin();
    }

    public boolean isGuest() {
        return needLogin();
    }

    public boolean isGuestIntercepted() {
        return needLogin();
    }

    public boolean interceptClick() {
        return needLogin();
    }

    public boolean isActionBlocked() {
        return needLogin();
    }

    /**
     * The message tab needs a login.
     */
    public boolean shouldBlockTab() {
        return needLogin();
    }

    // ---- the live room the user is in ----

    /**
     * The room the user is broadcasting or watching, null when none; the main screen clears it
     * when it comes back.
     */
    public void setPendingLiveId(String liveId) {
        pendingLiveId = liveId;
    }

    public boolean isLiveRunning() {
        return !TextUtils.isEmpty(pendingLiveId);
    }

    // ---- the user ----

    /**
     * The logged-in user as last saved; an empty user (no id) when there is none.
     */
    public UserBean getUserBean() {
        return userBean != null ? userBean : new UserBean();
    }

    public UserBean getUserInfo() {
        return getUserBean();
    }

    public static UserBean getUser() {
        return getInstance().getUserBean();
    }

    /**
     * Keeps the logged-in user as the server sent it (getBaseInfo / getUserInfo).
     */
    public void setUserBean(UserBean bean) {
        userBean = bean;
        prefs.putString(KEY_USER, bean != null ? JSON.toJSONString(bean) : "");
    }

    public boolean isSignedToday() {
        return getUserBean().getSignedToday() == 1;
    }

    /**
     * The "me" page menus as the server sent them with the user: the info rows and the activity
     * grid. null until they were saved.
     */
    public void setMenuItems(List<MenuItem> userInfoItems, List<MenuItem> activeItems) {
        this.userInfoItems = userInfoItems;
        this.activeItems = activeItems;
        prefs.putString(KEY_USER_INFO_ITEMS, userInfoItems != null ? JSON.toJSONString(userInfoItems) : "");
        prefs.putString(KEY_ACTIVE_ITEMS, activeItems != null ? JSON.toJSONString(activeItems) : "");
    }

    public List<MenuItem> getUserInfoItems() {
        return userInfoItems;
    }

    public List<MenuItem> getActiveItems() {
        return activeItems;
    }

    // ---- the config ----

    /**
     * The config last fetched (kept across starts); an empty one before the first fetch.
     */
    public AdInfoResponse getConfig() {
        return config != null ? config : new AdInfoResponse();
    }

    public AdInfoResponse getAdInfo() {
        return getConfig();
    }

    /**
     * Hands over the kept config, or fetches it when there is none yet.
     */
    public void getConfig(FileCallback2<AdInfoResponse> callback) {
        if (config != null) {
            callback.onResult(config);
        } else {
            requestAdConfig(callback);
        }
    }

    /**
     * Fetches the config from the server ("Home.getConfig"), keeps it and hands it over; null
     * when the request failed.
     */
    public void requestAdConfig(final FileCallback2<AdInfoResponse> callback) {
        CommonApi.getConfig(new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                AdInfoResponse fetched = null;
                if (code == 0 && info != null && info.length > 0) {
                    fetched = JsonUtils.fromJson(info[0], AdInfoResponse.class);
                    if (fetched != null) {
                        config = fetched;
                        prefs.putString(KEY_CONFIG, info[0]);
                    }
                }
                callback.onResult(fetched);
            }

            @Override
            public void onError(Response<ApiResponse> response) {
                super.onError(response);
                callback.onResult(null);
            }
        });
    }

    /**
     * The config's switch for recharging: off when the config says so (or has not come yet).
     */
    public boolean isRechargeDisabled() {
        return getConfig().getRechargeSwitch() != 1;
    }

    /**
     * Goods can be added from the mini program too.
     */
    public boolean isXcxEnabled() {
        return getConfig().getXcxSwitch() == 1;
    }

    /**
     * What the users' currency is called.
     */
    public String getCoinName() {
        String name = getConfig().getCoinName();
        return name == null ? "" : name;
    }

    /**
     * What the anchors' earnings are called (votes).
     */
    public String getVotesName() {
        String name = getConfig().getVotesName();
        return name == null ? "" : name;
    }

    public String getAnchorCoinName() {
        return getVotesName();
    }

    public String getVoteUnit() {
        return getVotesName();
    }

    public String getNiceName() {
        return getVotesName();
    }

    // ---- levels (from the config) ----

    /**
     * A user level's badge, null when the config has no such level.
     */
    public LevelInfo getLevelInfo(int level) {
        return findLevel(getConfig().getLevels(), level);
    }

    public LevelInfo getLevel(int level) {
        return getLevelInfo(level);
    }

    public LevelInfo getUserLevel(int level) {
        return getLevelInfo(level);
    }

    /**
     * An anchor level's badge, null when the config has no such level.
     */
    public LevelInfo getAnchorLevelInfo(int level) {
        return findLevel(getConfig().getAnchorLevels(), level);
    }

    public LevelInfo getAnchorLevel(int level) {
        return getAnchorLevelInfo(level);
    }

    private static LevelInfo findLevel(List<LevelInfo> levels, int level) {
        if (levels != null) {
            for (LevelInfo info : levels) {
                if (info.getLevel() == level) {
                    return info;
                }
            }
        }
        return null;
    }

    // ---- gift list cache ----

    /**
     * The room gift list's JSON as last saved, "" when none.
     */
    public String getGiftListCache() {
        return prefs.getString(KEY_GIFT_LIST);
    }

    public void saveGiftListCache(String giftListJson) {
        prefs.putString(KEY_GIFT_LIST, giftListJson);
    }
}
