/*
 * Home screen holding four tab fragments in a ViewPager. Radio-button touch handlers drive the
 * pager, and the pager's page listener sets which button is checked. On creation it checks the ad
 * config for maintenance and version updates, logs into IM if a user is stored, requests
 * permissions, and registers an application-wide lifecycle callback that shows the sign-bonus
 * check once. EventBus events update the message badge, open a floating live-room window, or
 * return to the first tab. onNewIntent reads the extras written by buildArguments to show the
 * register-success and invitation dialogs, and onDestroy undoes the registrations and clears
 * caches.
 */
package com.valmetix.main.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valmetix.base.util.ClickGuard;
import com.valmetix.base.util.LogUtil;
import com.valmetix.base.util.PermissionTransformer;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.QuickLoginManager;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.common.cache.DialogUtil;
import com.valmetix.common.cache.JsonUtils;
import com.valmetix.common.cache.PermissionGrantHandler;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.cache.VersionUpdater;
import com.valmetix.common.callback.FileCallback2;
import com.valmetix.common.login.LoginHelper;
import com.valmetix.common.model.AdInfoResponse;
import com.valmetix.common.model.JPushEvent;
import com.valmetix.common.model.event.DoubleClickEvent;
import com.valmetix.common.stat.FirstRunApi;
import com.valmetix.im.chat.ChatListFragment;
import com.valmetix.im.manager.ImManager;
import com.valmetix.im.manager.ImSessionManager;
import com.valmetix.im.model.event.SessionUnreadCount;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.bean.event.EmptyBeanB;
import com.valmetix.live.chat.RoomListCache;
import com.valmetix.live.ui.activity.LiveAnchorActivity;
import com.valmetix.main.R;
import com.valmetix.main.http.MainApi;
import com.valmetix.main.custom.MainRadioButton;
import com.valmetix.main.dialog.RegisterSuccessDialog;
import com.valmetix.main.dialog.SignBonusDialog;
import com.valmetix.main.dialog.StartChoiceDialog;
import com.valmetix.main.helper.FollowLiveHelper;
import com.valmetix.main.lifecycle.ActivityLifecycleAdapter;
import com.valmetix.main.interfaces.SignActionListener;
import com.valmetix.main.model.GiftItem;
import com.valmetix.main.model.live.LiveEvent;
import com.valmetix.main.ui.discovery.DiscoveryFragment;
import com.valmetix.main.ui.home.MainHomeFragment;
import com.valmetix.main.ui.me.MeFragment;
import com.valmetix.video.activity.VideoRecordActivity;
import com.valmetix.video.media.VideoCache;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @ClassName MainActivity
 * @Description 首页面
 *
 */
public class MainActivity extends AbsActivity implements SignActionListener {

    /**
     * Requested in onSuccess and onFailure before starting the anchor or video-record screen.
     */
    private final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
    };
    private RadioGroup tabGroup;
    private ViewPager viewPager;
    private MainRadioButton msgButton;
    private RxPermissions rxPermissions;
    private FollowLiveHelper floatWindow;
    /**
     * Registered on the Application, so it receives resumes of every activity and must be
     * unregistered in onDestroy.
     */
    private ActivityLifecycleAdapter signCheckCallback;
    /**
     * True until the first onResume, so the sync reset there happens once per instance.
     */
    private boolean firstResume = true;

    /**
     * 检查版本号
     */
    private void checkAppVersion() {
        // A null config does nothing. A maintenance switch of 1 shows the maintenance dialog. The
        // version check runs independently of that switch: a version that differs from the current
        // one shows the update dialog, and a matching version deletes the APK file for the
        // download URL.
        UserManager.getInstance().requestAdConfig(new FileCallback2<AdInfoResponse>() {
            @Override
            public void onResult(AdInfoResponse adInfo) {
                if (adInfo != null) {

                    if(adInfo.getMaintainSwitch()==1){
                        DialogUtil.showMessageDialog(context, ResourceUtils.getString(R.string.main_maintain_notice),adInfo.getMaintainTips());
                    }

                    if (!VersionUpdater.isCurrentVersion(adInfo.getVersion())) {
                        //有新版本需要安装
                        VersionUpdater.showUpdateDialog(MainActivity.this, adInfo, adInfo.getDownloadApkUrl());
                    } else {
                        VersionUpdater.deleteApkFile(adInfo.getDownloadApkUrl());
                    }
                }
            }
        });
    }

    private void initViewPager() {
        viewPager = findViewById(R.id.viewPager);
        // The limit of 4 is at least as large as the page count, so all four fragments stay
        // created once built.
        viewPager.setOffscreenPageLimit(4);
        tabGroup = findViewById(R.id.rgTab);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Page order is home, discovery, chat list, me. Any index of 3 or more returns the
                // Me fragment.
                switch (i){
                      case 0:
                          return MainHomeFragment.newInstance();
                      case 1:
                          return DiscoveryFragment.newInstance();
                      case 2:
                          return ChatListFragment.newInstance(null);
                      default:
                         return MeFragment.newInstance();
                }
            }

            @Override
            public int getCount() {
                return 4;
            }
        });

        tabGroup.setOnCheckedChangeListener((radioGroup, i) ->{
        });
        ((RadioButton) findViewById(R.id.rbHome)).setChecked(true);

        RadioButton rbHome = findViewById(R.id.rbHome);
        RadioButton rbFx   = findViewById(R.id.rbFx);
        msgButton = findViewById(R.id.rbMsg);
        RadioButton rbMe   = findViewById(R.id.rbMine);
        // Each handler returns true, consuming every touch, so the radio buttons never toggle
        // themselves. Checked state comes only from onPageSelected.
        for (int i = 0; i < tabGroup.getChildCount() ; ++i) {
            final int j = i;
            tabGroup.getChildAt(j).setOnTouchListener((view,event)->{
                if(event.getAction() == MotionEvent.ACTION_UP){
                    // Tab 2 opens the chat list. When login is needed, the tap is swallowed and
                    // the page does not change.
                    if(j==2){
                        if(UserManager.getInstance().needsLogin()){
                            return true;
                        }
                    }
                    // Tapping the tab that is already showing posts a DoubleClickEvent with that
                    // page index before the no-op page set.
                    if(viewPager.getCurrentItem()==j){
                        EventBus.getDefault().post(new DoubleClickEvent(viewPager.getCurrentItem()));
                    }
                    viewPager.setCurrentItem(j);
                }return true;
            });
        }

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                // Exactly one button matches page i. The status bar uses light mode on every page
                // except page 3.
                rbHome.setChecked(i==0);
                rbFx.setChecked(i==1);
                msgButton.setChecked(i==2);
                rbMe.setChecked(i==3);
                com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(MainActivity.this,i!=3);
            }
        });
    }

    /**
     * 显示填写邀请码对话框
     */
    private void showInvitationDialog() {
        // Empty input shows a toast and returns without submitting. Otherwise the code is
        // submitted with a callback that holds the dialog.
        DialogUtil.showInputDialog(context, StringUtils.getString(R.string.main_input_invatation_code), DialogUtil.INPUT_TYPE_NUMBER, (dialog, content) -> {
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showToastRes(R.string.main_input_invatation_code);
                return;
            }
            MainApi.submitInvitationCode(content, new DialogRequestCallback(MainActivity.this, dialog));
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    @SuppressLint("MissingPermission")
    protected void initViews() {
        // Registered before initViewPager runs, so subscribers may fire while viewPager is still
        // null.
        EventBus.getDefault().register(this);
        rxPermissions = new RxPermissions(this);
        checkAppVersion();
        // Restores the IM session with the stored user id on every creation when a user is logged
        // in.
        if(UserManager.getInstance().isLoggedIn()){
            String uid = UserManager.getInstance().getUserId();
            ImManager.getInstance().login(uid);
            ImSessionManager.getInstance().loadConversations();
        }
        //读写手机存储权限
        rxPermissions.requestEach(Manifest.permission.READ_PHONE_STATE,
                                  Manifest.permission.ACCESS_COARSE_LOCATION,
                                  Manifest.permission.READ_EXTERNAL_STORAGE,
                                  Manifest.permission.WRITE_EXTERNAL_STORAGE)
                     .compose(new PermissionTransformer())
                     .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                     .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                     .as(AutoDisposeUtils.autoDisposeLifecycle(this))
                     .subscribe((permit)->{
                         // Each result emitted after PermissionTransformer calls handleGranted;
                         // errors are only logged.
                         PermissionGrantHandler.getInstance().handleGranted();
                     },(error)->{
                         LogUtil.log(error.getMessage());
                     });

        signCheckCallback = new ActivityLifecycleAdapter(){
            @Override
            public void onActivityResumed(Activity activity) {
                super.onActivityResumed(activity);
                // Runs the sign check only for a logged-in user and only while signCheckShown is
                // false. checkSignBonus sets the flag first, so one resumed activity triggers it.
                // RecommendActivity is skipped, leaving the check for the next activity resumed.
                if(UserManager.getInstance().isLoggedIn()){
                    if(!UserManager.getInstance().signCheckShown){
                        if(activity instanceof RecommendActivity){return;}
                        checkSignBonus(activity);
                    }
                }
            }
        };
        getApplication().registerActivityLifecycleCallbacks(signCheckCallback);

        initViewPager();

        // The default of true makes the first launch write false and fetch the first-run config;
        // later launches skip both.
        if (com.blankj.utilcode.util.SPUtils.getInstance().getBoolean("isFirstRunApp_119", true)) {
            com.blankj.utilcode.util.SPUtils.getInstance().put("isFirstRunApp_119", false);
            FirstRunApi.fetchFirstRunConfig()
                     .as(AutoDisposeUtils.autoDisposeLifecycle(this))
                     .subscribe();
        }

    }

    @Override
    public void onSuccess() {
        // Requests camera, audio and storage. Any emitted result with granted set starts
        // LiveAnchorActivity with 0.
        rxPermissions.requestEach(permissions)
                .compose(new PermissionTransformer())
                .as(AutoDisposeUtils.autoDisposeLifecycle(this))
                .subscribe((permit)->{
                    if (permit.granted) {
                        //权限通过
                        LiveAnchorActivity.start(context, 0);
                    }
                });
    }

    @Override
    public void onFailure() {
        // Same permission request as onSuccess, but a granted result opens the video recorder
        // instead.
        rxPermissions.requestEach(permissions)
                .compose(new PermissionTransformer())
                .as(AutoDisposeUtils.autoDisposeLifecycle(this))
                .subscribe((permit)->{
                    if (permit.granted) {
                        startActivity(new Intent(context, VideoRecordActivity.class));
                    }
                });
    }

    public void mainClick(View view) {
        // ClickGuard decides whether the click is allowed; if it is not, the click is dropped
        // before any id check.
        if(!ClickGuard.isClickAllowed()){return;}
        int i = view.getId();
        if (i == R.id.btn_search) {//搜索
            SearchActivity.start(context);

        } else if (i == R.id.btn_start) {
            // The start dialog needs a logged-in user; otherwise the login flow is launched.
            if(UserManager.getInstance().isLoggedIn()) {
                (new StartChoiceDialog()).show(getSupportFragmentManager(), StartChoiceDialog.class.getSimpleName());
            } else {
                LoginHelper.launchLogin();
            }



        }

    }


    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes this activity here. The text and 2000 ms are
        // handed to ClickUtils.back2HomeFriendly.
        com.blankj.utilcode.util.ClickUtils.back2HomeFriendly(getString(R.string.main_click_next_exit), 2000L, new com.blankj.utilcode.util.ClickUtils.Back2HomeFriendlyListener() {
            @Override
            public void show(CharSequence text, final long duration) {
                // Only the show callback acts, turning the text into a toast; dismiss does
                // nothing.
                ToastUtil.showToast(text.toString());
            }

            @Override
            public void dismiss() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus and lifecycle-callback registrations made in initViews, then cancels
        // tagged requests and releases helpers and caches.
        EventBus.getDefault().unregister(this);
        if (signCheckCallback != null) {
            getApplication().unregisterActivityLifecycleCallbacks(signCheckCallback);
        }
        LiveApi.cancelRequest("getLiveSdk");
        MainApi.cancelRequest("getConfig");
        MainApi.cancelRequest("requestBonus");
        MainApi.cancelRequest("getBonus");
        MainApi.cancelRequest("setDistribut");
        // The floating window exists only if openLiveRoom was called at least once.
        if (floatWindow != null) {
            floatWindow.release();
        }
        PermissionGrantHandler.getInstance().release();
        RoomListCache.getInstance().clear();
        VideoCache.getInstance().clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImUnReadCountEvent(SessionUnreadCount event){
        // An empty count is ignored. "0" passes false to the badge, and any other value passes
        // true, each with the count text.
        String unReadCount = event.getUnReadCount();
        if(!TextUtils.isEmpty(unReadCount)){
             if("0".equals(unReadCount)){
                 msgButton.setText(false,unReadCount);
             }else{
                 msgButton.setText(true,unReadCount);
             }
        }
    }

    @Subscribe
    public void onJPushNotificationEvent(JPushEvent event) {
        // Runs on the posting thread, since no thread mode is given. The message is JSON whose
        // userinfo field holds the room; an unparseable room stops here.
        if(TextUtils.isEmpty(event.getMsg())) return;
        JSONObject object = JSON.parseObject(event.getMsg());
        String liveJson = object.getString("userinfo");
        LiveRoomBean room = JsonUtils.fromJson(liveJson,LiveRoomBean.class);
        if(room==null){return;}
        // When no live stream is running, EmptyBeanB is posted first. Opening the room is then
        // delayed 100 ms and moved to the main thread. While a stream is running, only a toast is
        // shown.
        if(!UserManager.getInstance().isLiveRunning()){
            EventBus.getDefault().post(new EmptyBeanB());
            Observable.timer(100,TimeUnit.MILLISECONDS)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .as(AutoDisposeUtils.autoDisposeLifecycle(this))
                    .subscribe((cnt)->{
                        openLiveRoom(room, "", 0);
                    });
        } else {
            ToastUtil.showToast("正在直播中, 无法退出");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveRoomRelated(LiveRoomBean room){
        // A LiveRoomBean posted on the EventBus opens the floating window on the main thread with
        // an empty stream and type 0.
        openLiveRoom(room, "", 0);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent==null){return;}
        // Keys match buildArguments. A missing rewardInfo reads as null, which skips the
        // register-success dialog.
        boolean showInvite = intent.getBooleanExtra("showInvite",false);
        boolean first      = intent.getBooleanExtra("firstLogin",false);
        GiftItem giftItem  = (GiftItem) intent.getSerializableExtra("rewardInfo");
        // The sign check waits until the register-success dialog is dismissed, because
        // checkSignBonus skips its dialog while that fragment is present.
        if(first && giftItem!=null){
            RegisterSuccessDialog.showRegisterSuccess(getSupportFragmentManager(),giftItem)
                    .setOnDismissListener((dialog)->{
                        checkSignBonus(this);
                    });
        }
        if (showInvite){
             showInvitationDialog();
        }

    }

     @Subscribe
     public void onRecommendEvent(LiveEvent event){
        // The EventBus registration happens before initViewPager, so viewPager can still be null
        // when this event arrives.
        if(viewPager!=null){
            viewPager.setCurrentItem(0);
        }
     }

    @Override
    protected void onResume() {
        super.onResume();
        // Only on the first resume: if the session manager needs a sync, its syncing flag is
        // cleared and the unread count reset to 0.
        if(firstResume){
            firstResume = false;
            if(ImSessionManager.getInstance().needsSync()){
                ImSessionManager.getInstance().setSyncing(false);
                ImSessionManager.getInstance().setUnreadCount(0);
            }
        }
        // On every resume, the pending live id and the quick-login token-requesting state are
        // cleared.
        UserManager.getInstance().setPendingLiveId(null);
        QuickLoginManager.getInstance().clearTokenRequesting();
    }


    /**
     * The keys showInvite, firstLogin and rewardInfo are the ones onNewIntent reads back. A null
     * gift is left out rather than stored.
     */
    public static Bundle buildArguments(boolean invite,boolean firstLogin,GiftItem giftItem){
        Bundle bundle = new Bundle();
        bundle.putBoolean("showInvite",invite);
        bundle.putBoolean("firstLogin",firstLogin);
        if(giftItem!=null){
            bundle.putSerializable("rewardInfo",giftItem);
        }
        return bundle;
    }

    /**
     * 打开直播间
     */
    public void openLiveRoom(LiveRoomBean liveRoom, String stream, int type) {
        // The helper is created on first use and reused, so later rooms are shown in the same
        // window object.
        if (floatWindow == null) {
            floatWindow = new FollowLiveHelper(context);
        }
        floatWindow.show(liveRoom);
    }

    private void checkSignBonus(Activity act) {
        // Set before the request, so a failed or ignored request still prevents further checks
        // from the lifecycle callback.
        UserManager.getInstance().signCheckShown = true;
        // Bound to act's lifecycle; act must be a LifecycleOwner and, for the dialog, a
        // FragmentActivity.
        MainApi.getSignInfo().as(AutoDisposeUtils.autoDisposeLifecycle((LifecycleOwner) act)).subscribe((strArray) -> {
            // Skips the sign dialog while the register-success dialog is showing in this activity.
            if(this.getSupportFragmentManager().findFragmentByTag(RegisterSuccessDialog.class.getSimpleName())!=null){return;}
            String signStr = strArray[0];
            JSONObject obj = JSON.parseObject(signStr);
            String signSwitch = obj.getString("signbonus_switch");
            String todaySigned = obj.getString("is_signedtoday");
            // Shown only when the switch is "1" and today's signed flag is anything other than
            // "1", on act's own fragment manager so it appears over whichever activity triggered
            // the check.
            if ("1".equals(signSwitch) && !"1".equals(todaySigned)) {
                SignBonusDialog.showSignBonus(((FragmentActivity) act).getSupportFragmentManager(),signStr);
            }
        }, (error) -> {
            ToastUtil.showToast(error.getMessage());
        });

    }

}
