package com.valmetix.main.http;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.valmetix.common.BaseApplication;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.JsonUtils;
import com.valmetix.common.model.GoodsBean;
import com.valmetix.common.model.MenuItem;
import com.valmetix.common.model.UserBean;
import com.valmetix.main.model.Banner2;
import com.valmetix.network.HttpClient;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.network.model.ApiResponse;
import com.valmetix.network.transformer.InfoTransformer;
import com.valmetix.network.transformer.ResponseTransformer;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main area's server calls (home feeds, follows, ranking, sign-in bonus, login, shop, search,
 * discovery videos and comments). Every call posts to the app API with the signed-in user's uid
 * and token; the Rx calls answer on the main thread, the callback calls are tagged so that
 * cancel(tag) stops them.
 */
public class MainApi {

    private MainApi() {
    }

    // ---- request building ----

    /**
     * The session every signed-in call carries (empty when nobody is signed in).
     */
    private static HttpParams session() {
        HttpParams params = new HttpParams();
        UserManager user = UserManager.getInstance();
        if (!TextUtils.isEmpty(user.getUid())) {
            params.put("uid", user.getUid());
            params.put("token", user.getToken());
        }
        return params;
    }

    private static HttpParams session(String... keyValues) {
        HttpParams params = session();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        return params;
    }

    /**
     * info as an array of JSON strings; fails with ApiException when code != 0.
     */
    private static Observable<String[]> array(String service, HttpParams params) {
        return HttpClient.getInstance().postForArray(service, params);
    }

    /**
     * info as one JSON text (an object or an array), for answers that are not a list of rows.
     */
    private static Observable<String> info(String service, HttpParams params) {
        return HttpClient.getInstance().post(service, params)
                .compose(new ResponseTransformer())
                .compose(new InfoTransformer());
    }

    private static PostRequest<ApiResponse> request(String service, String tag) {
        return HttpClient.getInstance().newPostRequest(service, tag).params(session());
    }

    public static void cancel(String tag) {
        HttpClient.getInstance().cancelTag(tag);
    }

    public static void cancelRequest(String tag) {
        cancel(tag);
    }

    // ---- session, login ----

    /**
     * Sends a login code to the phone.
     */
    public static Observable<String[]> getSmsCode(String phone) {
        return array("Login.getCode", session("mobile", phone));
    }

    /**
     * info[0]: id, token, isreg, isagent, reg_reward_info.
     */
    public static Observable<String[]> loginBySms(String phone, String code) {
        return array("Login.userLogin", session("user_login", phone, "code", code));
    }

    /**
     * Account login: the phone number and its password; info[0] as for loginBySms.
     */
    public static Observable<String[]> loginByPwd(String phone, String pwd) {
        return array("Login.userLoginByPwd", session("user_login", phone, "user_pass", pwd));
    }

    /**
     * Exchanges the one-tap login token for a session; info[0] as for loginBySms.
     */
    public static Observable<String[]> loginByToken(String token, String requestId) {
        return array("Login.userLoginByToken", session("accessToken", token, "requestId", requestId));
    }

    /**
     * The signed-in user, kept in UserManager together with the "me" page menus that come with
     * it (list: the info rows, activelist: the activity grid). Nothing (no request) while nobody
     * is signed in: the server would only answer that the session is gone.
     */
    public static Observable<UserBean> getUserInfo() {
        if (!UserManager.getInstance().isLogin()) {
            return Observable.empty();
        }
        return array("User.getBaseInfo", session()).map(info -> {
            JSONObject obj = JSON.parseObject(info[0]);
            UserBean user = JSON.parseObject(info[0], UserBean.class);
            UserManager manager = UserManager.getInstance();
            manager.setUserBean(user);
            manager.setMenuItems(menus(obj, "list"), menus(obj, "activelist"));
            return user;
        });
    }

    public static Observable<UserBean> getBaseInfo() {
        return getUserInfo();
    }

    private static List<MenuItem> menus(JSONObject obj, String key) {
        String json = obj.getString(key);
        return TextUtils.isEmpty(json) ? new ArrayList<>() : JsonUtils.parseList(json, MenuItem.class);
    }

    /**
     * Binds the inviter's code to the signed-in user.
     */
    public static void submitInvitationCode(String code, BaseCallback callback) {
        request("User.setDistribut", "setDistribut").params("code", code).execute(callback);
    }

    // ---- sign-in bonus ----

    /**
     * info[0]: signbonus_switch, is_signedtoday, day, sign_desc, user_bonuslist.
     */
    public static Observable<String[]> getSignInfo() {
        return array("User.getBonus", session());
    }

    /**
     * Signs today; info[0].bonusinfo lists the rewards.
     */
    public static Observable<String[]> signIn() {
        return array("User.Bonus", session());
    }

    // ---- home feeds ----

    /**
     * The recommend tab: info[0].list holds a page of rooms on air.
     */
    public static Observable<String[]> getHomeList(int page) {
        return array("Home.getHomeLive", session("p", String.valueOf(page)));
    }

    /**
     * The slides the home feed puts first, where HomeBannerDelegate draws them ("hot" picks the
     * home page's set).
     */
    public static Observable<List<Banner2>> getLiveList(String type) {
        return array("Home.getSlide", session("type", type)).map(info -> parseList(info, Banner2.class));
    }

    /**
     * The ranking strip of the home feed (the top anchors' avatars, drawn by RankItemDelegate).
     */
    public static Observable<List<UserBean>> getBannerList() {
        return array("Home.getRankTop", session()).map(info -> parseList(info, UserBean.class));
    }

    /**
     * A page of one live class's rooms on air; each info entry is a room.
     */
    public static Observable<String[]> getClassLiveList(int classId, int page) {
        return array("Home.getClassLive", session("liveclassid", String.valueOf(classId), "p", String.valueOf(page)));
    }

    /**
     * As getClassLiveList, narrowed to one sub-class by its name.
     */
    public static Observable<String[]> getSubClassLiveList(int classId, String subClassName, int page) {
        return array("Home.getSubClassLive", session("liveclassid", String.valueOf(classId),
                "subclass", subClassName, "p", String.valueOf(page)));
    }

    /**
     * The slides of one live class.
     */
    public static Observable<List<Banner2>> getClassBanners(String classId) {
        return array("Home.getClassSlide", session("liveclassid", classId)).map(info -> parseList(info, Banner2.class));
    }

    /**
     * The follow tab's "you may like": info[0].list holds rooms on air.
     */
    public static Observable<String[]> getGuessLikeList(int page) {
        return array("Home.getGuessLike", session("p", String.valueOf(page)));
    }

    /**
     * Followed anchors: info[0].list those on air, info[0].noin those off air.
     */
    public static Observable<String[]> getFollowLiveList(int page) {
        return array("Home.getFollow", session("p", String.valueOf(page)));
    }

    // ---- ranking ----

    /**
     * Anchors by earnings over day/week/month/total, a page at a time.
     */
    public static Observable<String[]> getFollowList(String dateType, int page) {
        return array("Home.profitList", session("type", dateType, "p", String.valueOf(page)));
    }

    /**
     * Users by spending over day/week/month/total, a page at a time.
     */
    public static Observable<String[]> getRecommendList(String dateType, int page) {
        return array("Home.consumeList", session("type", dateType, "p", String.valueOf(page)));
    }

    // ---- users ----

    public static void getFansList(String touid, int page, BaseCallback callback) {
        request("User.getFansList", "getFansList").params("touid", touid).params("p", page).execute(callback);
    }

    public static void getFollowList(String touid, int page, BaseCallback callback) {
        request("User.getFollowsList", "getFollowList").params("touid", touid).params("p", page).execute(callback);
    }

    public static void searchUser(String keyword, int page, BaseCallback callback) {
        request("Home.search", "search").params("key", keyword).params("p", page).execute(callback);
    }

    /**
     * Users to follow after registering.
     */
    public static void getRecommend(BaseCallback callback) {
        request("Home.getRecommend", "getRecommend").execute(callback);
    }

    /**
     * Follows the users of a comma-joined id list ("3,7").
     */
    public static void recommendFollow(String touids, BaseCallback callback) {
        request("Home.attentRecommend", "recommendFollow").params("touid", touids).execute(callback);
    }

    /**
     * info[0]: code (the invite code) and qr (its QR image).
     */
    public static void loadQrCode(BaseCallback callback) {
        request("Agent.getCode", "getQrCode").execute(callback);
    }

    // ---- the me page ----

    /**
     * The settings screen's items: id, name, href.
     */
    public static void getSettingList(BaseCallback callback) {
        request("User.getPerSetting", "getPerSetting").execute(callback);
    }

    /**
     * Changes the signed-in user's fields, given as a JSON object (user_nicename, sex, avatar,
     * avatar_thumb); info[0].msg says it is done.
     */
    public static void updateFields(String fields, BaseCallback callback) {
        request("User.updateFields", "updateFields").params("fields", fields).execute(callback);
    }

    /**
     * info: {videos:[...]}, a page of a user's videos, newest first.
     */
    public static Observable<String> getHomeVideo(int page, String touid) {
        return info("Video.getHomeVideo", session("touid", touid, "p", String.valueOf(page)));
    }

    /**
     * The gifts the signed-in user holds: each a gift with nums, how many.
     */
    public static void getBackpack(BaseCallback callback) {
        request("Backpack.getBackpackGift", "getBackpackGift").execute(callback);
    }

    // ---- a user's home page ----

    /**
     * info[0]: the user (touid) with isattention, isblack, islive, birthday, location, label (top
     * impressions), contribute (top givers) and guardlist.
     */
    public static void getUserHome(String touid, BaseCallback callback) {
        request("User.getUserHome", "getUserHome").params("touid", touid).execute(callback);
    }

    /**
     * Blocks touid, or unblocks a blocked one; info[0].isblack is the new state.
     */
    public static void setBlack(String touid, BaseCallback callback) {
        request("User.setBlack", "setBlack").params("touid", touid).execute(callback);
    }

    // ---- shop ----

    /**
     * info[0]: shopinfo, nums and list (a page of goods).
     */
    public static void loadGoodsPage(int page, String touid, BaseCallback callback) {
        request("Shop.GetShop", "Shop.GetShop").params("touid", touid).params("p", page).execute(callback);
    }

    /**
     * type 0: a Taobao link with its own name, prices, text and image; type 1: a mini-program
     * goods found by getGoodsInfo.
     */
    public static void addGoods(int type, GoodsBean goods, BaseCallback callback) {
        PostRequest<ApiResponse> request = request("Shop.SetGoods", " Shop.SetGoods").params("type", type);
        if (!TextUtils.isEmpty(goods.getId())) {
            request.params("goodsid", goods.getId());
        }
        request.params("href", nonNull(goods.getLink()))
                .params("name", nonNull(goods.getName()))
                .params("old_price", nonNull(goods.getPriceOrigin()))
                .params("price", nonNull(goods.getPriceNow()))
                .params("des", nonNull(goods.getDes()))
                .params("thumb", nonNull(goods.getThumb()))
                .execute(callback);
    }

    /**
     * Looks up a mini-program goods by its id.
     */
    public static void getGoodsInfo(String goodsId, BaseCallback callback) {
        request("Shop.GetGoods", "getGoodsInfo").params("goodsid", goodsId).execute(callback);
    }

    /**
     * info[0]: the shop (uid, name, des, thumb) and nums, its goods on sale.
     */
    public static void loadShop(String touid, BaseCallback callback) {
        request("Shop.GetShop_info", "Shop.GetShop_info").params("touid", touid).execute(callback);
    }

    /**
     * A page of the shop's goods on sale, one goods each info entry.
     */
    public static void loadShopGoods(String touid, int page, BaseCallback callback) {
        request("Shop.GetRecomment", "Shop.GetRecomment").params("touid", touid).params("p", page).execute(callback);
    }

    /**
     * Puts the owner's goods on sale (1) or takes it off (-1); info[0].status is the new status.
     */
    public static void updateGoodsStatus(String goodsId, int status, BaseCallback callback) {
        request("Shop.UpStatus", "Shop.UpStatus").params("goodsid", goodsId).params("status", status).execute(callback);
    }

    public static void delGoods(String goodsId, BaseCallback callback) {
        request("Shop.DelGoods", "Shop.DelGoods").params("goodsid", goodsId).execute(callback);
    }

    // ---- earnings, cash-out accounts ----

    /**
     * info[0]: votes (those that can be cashed out), cash_rate (votes to one yuan) and cash_min
     * (the least yuan a cash-out takes).
     */
    public static void getProfit(BaseCallback callback) {
        request("User.getProfit", "getProfit").execute(callback);
    }

    /**
     * Cashes out votes to the account accountId.
     */
    public static void cash(String votes, String accountId, BaseCallback callback) {
        request("User.setCash", "setCash").params("cashvote", votes).params("accountid", accountId).execute(callback);
    }

    /**
     * The signed-in user's cash-out accounts; each info entry is one (id, account, type).
     */
    public static void getUserAccountList(BaseCallback callback) {
        request("User.GetUserAccountList", "GetUserAccountList").execute(callback);
    }

    /**
     * type 1 Alipay (account, name), 2 WeChat (account), 3 bank card (account, name, bank);
     * info[0] is the new account.
     */
    public static void addCashAccount(String account, String name, String bank, int type, BaseCallback callback) {
        request("User.SetUserAccount", "addCashAccount").params("account", account)
                .params("name", nonNull(name)).params("account_bank", nonNull(bank))
                .params("type", type).execute(callback);
    }

    public static void deleteCashAccount(String id, BaseCallback callback) {
        request("User.DelUserAccount", "deleteCashAccount").params("id", id).execute(callback);
    }

    // ---- discovery ----

    /**
     * info: {videos:[...]}, a page of the hot feed.
     */
    public static Observable<String> getHotVideos(int page) {
        return info("Video.getVideoList", session("p", String.valueOf(page)));
    }

    /**
     * info: {videos:[...]} of followed users, or an empty array.
     */
    public static Observable<String> getFollowVideos(int page) {
        return info("Video.getAttentionVideo", session("p", String.valueOf(page)));
    }

    /**
     * info: {total, comments:[...]}, a page of a video's comments.
     */
    public static Observable<String> getComments(String videoId, int page) {
        return info("Video.getComments", session("videoid", videoId, "p", String.valueOf(page)));
    }

    public static Observable<String[]> deleteComment(String commentId) {
        return array("Video.delComments", session("commentid", commentId));
    }

    // ---- nearby ----

    /**
     * A page of the rooms near the device's last known place (lng, lat; none sent when it has no
     * place yet or may not read it), nearest first; each entry is a room with its distance.
     */
    public static void requestPage(int page, BaseCallback callback) {
        PostRequest<ApiResponse> request = request("Home.getNearby", "getNear").params("p", page);
        Location place = lastPlace();
        if (place != null) {
            request.params("lng", String.valueOf(place.getLongitude()))
                    .params("lat", String.valueOf(place.getLatitude()));
        }
        request.execute(callback);
    }

    /**
     * Ends the requests under a tag, as cancel does (the nearby list's name for it).
     */
    public static void request(String tag) {
        cancel(tag);
    }

    private static Location lastPlace() {
        Context context = BaseApplication.instance;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : manager.getProviders(true)) {
            Location place = manager.getLastKnownLocation(provider);
            if (place != null) {
                return place;
            }
        }
        return null;
    }

    // ---- helpers ----

    private static <T> List<T> parseList(String[] info, Class<T> type) {
        if (info == null || info.length == 0) {
            return new ArrayList<>();
        }
        List<T> list = JSON.parseArray(Arrays.toString(info), type);
        return list == null ? new ArrayList<>() : list;
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
