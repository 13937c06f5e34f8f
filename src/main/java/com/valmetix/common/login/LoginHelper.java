package com.valmetix.common.login;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.common.PaySuccessActivity;
import com.valmetix.common.QuickLoginManager;
import com.valmetix.common.config.AppUrls;
import com.valmetix.common.dialog.DialogUtil;
import com.valmetix.common.model.GoodsBean;
import com.valmetix.social.pay.PayCallback;
import com.valmetix.social.pay.PayHelper;

/**
 * Opens the screens that other modules own, through their ARouter paths: the login (the one-tap
 * login first, under each of the names callers use for it), the session-expired notice, a user's home page, the
 * profile editor, the report page, a goods page; and the recharge page, which is the charge dialog.
 */
public class LoginHelper {

    public static final String PATH_LOGIN = "/main/LoginActivity";
    public static final String PATH_LOGIN_INVALID = "/main/LoginInvalidActivity";
    public static final String PATH_USER_HOME = "/main/UserHomeActivity";
    public static final String PATH_EDIT_PROFILE = "/main/EditProfileActivity";
    public static final String PATH_REPORT = "/main/ReportActivity";
    public static final String PATH_GOODS = "/main/ShopGoodsActivity";

    /**
     * Starts the one-tap login (it also registers a new phone number); where it can't be had,
     * its callback's onLoginFailed opens the login page.
     */
    public static void showLogin() {
        QuickLoginManager.getInstance().prefetchNumber();
    }

    public static void startLogin(Context context) {
        showLogin();
    }

    public static void login() {
        showLogin();
    }

    public static void launchLogin() {
        showLogin();
    }

    public static void startLogin() {
        showLogin();
    }

    public static void toLogin() {
        showLogin();
    }

    public static void register() {
        showLogin();
    }

    public static void openRegister() {
        showLogin();
    }

    /**
     * The one-tap login failed or was left: the ordinary login page takes over.
     */
    public static void onLoginFailed() {
        ARouter.getInstance().build(PATH_LOGIN).navigation();
    }

    /**
     * The one-tap login starts fetching the phone number; nothing to open yet.
     */
    public static void onPrefetchStart() {
    }

    /**
     * The server said the session is gone (code 700): shows its message on the notice page,
     * which logs out and leads to the login page.
     */
    public static void showLoginInvalid(String msg) {
        ARouter.getInstance().build(PATH_LOGIN_INVALID).withString("tip", msg).navigation();
    }

    public static void openUserHome(Context context, String toUid) {
        openUserHome(context, toUid, false, null);
    }

    /**
     * A user's home page; from a live room it also gets the room's anchor.
     */
    public static void openUserHome(Context context, String toUid, boolean fromLiveRoom, String liveUid) {
        ARouter.getInstance().build(PATH_USER_HOME)
                .withString("toUid", toUid)
                .withBoolean("fromLiveRoom", fromLiveRoom)
                .withString("liveUid", liveUid)
                .navigation(context);
    }

    public static void forwardUserHome(Context context, String toUid) {
        openUserHome(context, toUid);
    }

    public static void openUserProfile(Context context, String toUid) {
        openUserHome(context, toUid);
    }

    public static void openEditProfile(Context context) {
        ARouter.getInstance().build(PATH_EDIT_PROFILE).navigation(context);
    }

    /**
     * Reporting the user toUid.
     */
    public static void openReport(String toUid) {
        ARouter.getInstance().build(PATH_REPORT).withString("toUid", toUid).navigation();
    }

    /**
     * A goods page; uid is the shop's owner when the caller knows it.
     */
    public static void openGoods(Context context, GoodsBean goods, String uid) {
        ARouter.getInstance().build(PATH_GOODS)
                .withParcelable("goods", goods)
                .withString("uid", uid)
                .navigation(context);
    }

    /**
     * The recharge page is the charge dialog over the current screen. A paid recharge refreshes
     * the balance (a larger one reaches the rooms as ChargeSuccessEvent) and shows the payment's
     * end; an unpaid one tells why.
     */
    public static void openRecharge(Context context) {
        FragmentActivity activity = (FragmentActivity) context;
        PayHelper payHelper = new PayHelper(activity);
        payHelper.setAliOrderPrefix("Charge.getAliOrder");
        payHelper.setWxOrderPrefix("Charge.getWxOrder");
        payHelper.setAliNotifyUrl(AppUrls.ALI_NOTIFY_URL);
        payHelper.setCallback(new PayCallback() {
            @Override
            public void onSuccess(String msg) {
                payHelper.refreshBalance();
                PaySuccessActivity.start(activity);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showToast(msg);
            }
        });
        DialogUtil.showChargeDialog(activity.getSupportFragmentManager(), payHelper);
    }

    public static void startCharge(Context context) {
        openRecharge(context);
    }
}
