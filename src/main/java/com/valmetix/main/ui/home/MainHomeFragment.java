package com.valmetix.main.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.valmetix.base.util.Analytics;
import com.valmetix.base.util.ActivityNavigator;
import com.valmetix.base.util.ClickGuard;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsFragment;
import com.valmetix.common.QuickLoginManager;
import com.valmetix.common.UserManager;
import com.valmetix.common.WebViewActivity;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.common.custom.LinearGradientIndicator;
import com.valmetix.common.login.LoginHelper;
import com.valmetix.common.model.AdInfoResponse;
import com.valmetix.common.model.CategoryItem;
import com.valmetix.common.model.event.DoubleClickEvent;
import com.valmetix.im.manager.ImManager;
import com.valmetix.im.manager.ImSessionManager;
import com.valmetix.im.model.event.SessionUnreadCount;
import com.valmetix.main.R;
import com.valmetix.main.http.MainApi;
import com.valmetix.main.custom.MainHomePagerTitleView;
import com.valmetix.main.model.GiftItem;
import com.valmetix.main.model.live.LiveEvent;
import com.valmetix.main.ui.MainActivity;
import com.valmetix.main.ui.RecommendActivity;
import com.valmetix.main.ui.follow.FollowFragment;
import com.valmetix.network.ApiConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class MainHomeFragment extends AbsFragment {

    private AppBarLayout appBarLayout;

    private LinearLayout llLayout;
    private ImageView doubleElevenView;
    private int lastTouchX;
    private int lastTouchY;

    /**
     * Drags the floating image by rewriting its right and bottom margins inside the fragment's
     * root view. A gesture that never passes the touch slop is delivered as a click on release.
     */
    class DraggableTouchListener implements View.OnTouchListener {
        boolean isDrag = false;
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates stay valid while the view moves under the finger.
                    lastTouchX = (int) event.getRawX();
                    lastTouchY = (int) event.getRawY();
                    // Reset on every press so an earlier drag can't swallow the next tap.
                    isDrag = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int dx = (int)event.getRawX() - lastTouchX;
                    int dy = (int)event.getRawY() - lastTouchY;
                    // The view follows the finger even below the slop. The slop only decides
                    // whether the release still counts as a click.
                    if (Math.abs(dx) > ViewConfiguration.get(v.getContext()).getScaledTouchSlop() ||
                            Math.abs(dy) > ViewConfiguration.get(v.getContext()).getScaledTouchSlop()){
                        isDrag = true;
                    }
                    // The new left and top come from the current position plus this step's delta,
                    // then get converted to margins.
                    int l = v.getLeft() + dx;
                    int t = v.getTop() + dy;

                    CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)v.getLayoutParams();
                    // 左滑过头处理
                    if (l <= 0) {
                        l = 0;
                    }

                    // 上滑过头处理
                    if (t < 0) {
                        t = 0;
                    }

                    //获取到父类布局的宽高

                    if (getView() == null) {
                        break;
                    }
                    int parentWidth = getView().getWidth();
                    int parentHeight = getView().getHeight();

                    int right = parentWidth - l - v.getWidth();//获取右边距
                    // Example: parent 1080 wide, view 200 wide, l = 700 gives a right margin of
                    // 180.
                    int bottom = parentHeight - t - v.getHeight();//获取下边距

                    // Clamping to zero keeps the view inside the parent's right and bottom edges.
                    if (right < 0) {
                        right = 0;
                    }

                    if (bottom < 0) {
                        bottom = 0;
                    }

                    layoutParams.rightMargin = right;
                    layoutParams.bottomMargin = bottom;
                    v.setLayoutParams(layoutParams);
                    // The base point moves only after an applied move, so the next delta is
                    // measured from here.
                    lastTouchX = (int) event.getRawX();
                    lastTouchY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    //处理点击事件
                    if (!isDrag) {
                        v.performClick();
                    }
                    break;
                default:
                    break;
            }
            // Every event is consumed, so clicks reach the view only through performClick above.
            return true;
        }
    }

    /**
     * 注册登录回调
     */
    private void registerLoginListener() {
        // A quick-login success goes on to login(token, requestId). A failure goes straight to
        // LoginHelper.
        QuickLoginManager.getInstance().setupUiConfig();
        QuickLoginManager.getInstance().setCallback(new QuickLoginManager.LoginCallback() {
            @Override
            public void onLoginSuccess(String token, String requestId) {
                login(token, requestId);
            }

            @Override
            public void onLoginError(String code, String msg) {
                LoginHelper.onLoginFailed();
            }
        });
    }

    private TextView unreadBadge;
    private ViewPager viewPager;

    public static MainHomeFragment newInstance() {
        return new MainHomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_home;
    }

    @Override
    public void initView() {
        // EventBus rejects a second registration of the same subscriber. This call pairs with the
        // unregister in onDestroyView.
        EventBus.getDefault().register(this);

        llLayout = (LinearLayout) findViewById(R.id.ll_layout);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) llLayout.getLayoutParams();
        // A top margin equal to the status bar height keeps the header below the status bar.
        marginLayoutParams.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
        llLayout.setLayoutParams(marginLayoutParams);

        viewPager = (ViewPager) findViewById(R.id.viewPager);

        doubleElevenView = (ImageView) findViewById(R.id.iv_double_11);
        doubleElevenView.setOnTouchListener(new DraggableTouchListener());
        doubleElevenView.setOnClickListener(v -> {
            // Restricted users get no reaction from the image tap.
            if (UserManager.getInstance().isRestricted()) {
                return;
            }
            if (ClickGuard.isClickAllowed()) {
                WebViewActivity.start(getActivity(), ApiConfig.getInstance().getBaseUrl() + "/index.php?g=Appapi&m=DoubleElevenActivity&a=index");
            }
        });

        MagicIndicator indicator = (MagicIndicator) findViewById(R.id.indicator);

        List<CategoryItem> tabs = new ArrayList<>();

        // The two fixed tabs come first and carry the ids -2 and -1. getItem maps these ids to the
        // follow and recommend pages, so a server category using either id would show that page
        // instead.
        CategoryItem itemFollow = new CategoryItem();
        itemFollow.setName("关注");
        itemFollow.setId(-2);
        tabs.add(itemFollow);

        CategoryItem recommend = new CategoryItem();
        recommend.setName("推荐");
        recommend.setId(-1);
        tabs.add(recommend);

        AdInfoResponse adInfo = UserManager.getInstance().getConfig();
        if (adInfo != null) {
            List<CategoryItem> liveClass = adInfo.getLiveClass();
            // Server categories follow in config order. Without config, only the two fixed tabs
            // exist.
            if (liveClass != null && liveClass.size() > 0) {
                tabs.addAll(liveClass);
            }
        }

        FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public Fragment getItem(int index) {
                CategoryItem item = tabs.get(index);
                if (item.getId() == -1) {
                    return HomeListFragment.newInstance();
                } else if (item.getId() == -2) {
                    return FollowFragment.newInstance();
                }
                // Every id other than -1 and -2 becomes a category list page.
                return LiveClassListFragment.newInstance(item);
            }

        };
        viewPager.setAdapter(pagerAdapter);

        CommonNavigator subNavigator = new CommonNavigator(requireContext());
        subNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                MainHomePagerTitleView badgePagerTitleView = new MainHomePagerTitleView(context);
                badgePagerTitleView.setNormalColor(Color.parseColor("#1C4866"));
                badgePagerTitleView.setSelectedColor(Color.parseColor("#0E2433"));
                CategoryItem item = tabs.get(index);
                badgePagerTitleView.setText(item.getName());
                // Each title captures its own index and switches the pager to it.
                badgePagerTitleView.setOnClickListener(v -> {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinearGradientIndicator indicator = new LinearGradientIndicator(context);
                indicator.setLineWidth(DpUtil.dp2px(22f));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(DpUtil.dp2px(2f));
                indicator.setYOffset(DpUtil.dp2px(1f));
                indicator.setGradientColors(Color.parseColor("#ffffb93b"), Color.parseColor("#fffed32e"));
                return indicator;

            }
        });

        indicator.setNavigator(subNavigator);
        // Binding makes the indicator follow both swipes and title taps.
        ViewPagerHelper.bind(indicator, viewPager);

        View allClass = findViewById(R.id.ivAllClass);
        allClass.setOnClickListener(view -> ActivityNavigator.startActivity(this, LiveSelectClassActivity.class));

        // Seeds the badge from the current count. Later changes arrive as SessionUnreadCount
        // events.
        unreadBadge = findViewById(R.id.tv_msg_num);
        String unreadCount = ImManager.getInstance().getUnreadCount();
        updateUnreadBadge(unreadCount);

        registerLoginListener();

        // Opens on index 1, the recommend tab, not on follow.
        viewPager.setCurrentItem(1);
        // A limit equal to the tab count keeps every created page alive. Switching back never
        // rebuilds a page, but every category stays in memory.
        viewPager.setOffscreenPageLimit(tabs.size());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoubleClick(DoubleClickEvent doubleClickEvent) {
        if (appBarLayout != null) {
            appBarLayout.setExpanded(true, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImUnReadCountEvent(SessionUnreadCount unreadCountEvent) {
        String unReadCount = unreadCountEvent.getUnReadCount();
        // Empty counts are ignored, so the badge keeps its last value.
        if (!TextUtils.isEmpty(unReadCount)) {
            updateUnreadBadge(unReadCount);
        }
    }

    /**
     * No threadMode means the default posting thread. This handler touches the pager, so LiveEvent
     * must be posted from the main thread.
     */
    @Subscribe
    public void onRecommendEvent(LiveEvent event) {
        // Jumps to index 0, the follow tab, and only once the pager has child views.
        if (viewPager != null && viewPager.getChildCount() > 0) {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Exchanges the quick-login token and stores the credentials. On the io thread it fetches user
     * info and logs into IM. Back on the main thread it reads the first login response to choose
     * the next screen. AutoDispose ends the chain with the fragment's lifecycle.
     */
    private void login(String token, String requestId){
        MainApi.loginByToken(token, requestId)
                .doOnNext(strings -> {
                    // The first array element must be a JSON object with id and token. An empty
                    // array or bad JSON throws here, and the error handler below receives it.
                    JSONObject obj = JSON.parseObject(strings[0]);
                    Analytics.reportValue("login", 1L);
                    String id = obj.getString("id");
                    String identifyToken = obj.getString("token");
                    UserManager.getInstance().saveLoginInfo(id, identifyToken, true);
                    com.umeng.analytics.MobclickAgent.onProfileSignIn("phone", id);
                })
                .observeOn(Schedulers.io())

                .flatMap(strings -> MainApi.getUserInfo()
                        .observeOn(Schedulers.io())
                        .doOnNext(u -> {
                            ImManager.getInstance().login(u.getId());
                            ImSessionManager.getInstance().onLogin();
                        }).map(new StringArrayPassThroughFunction(strings))
                )
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposeUtils.autoDisposeLifecycle(this))
                .subscribe(strings -> {
                    JSONObject obj = JSON.parseObject(strings[0]);
                    // fastjson's getIntValue yields 0 for a missing field, so an absent isreg or
                    // isagent reads as false.
                    boolean isreg = obj.getIntValue("isreg") == 1;
                    boolean isAgent = obj.getIntValue("isagent") == 1;
                    String regRewardInfo = obj.getString("reg_reward_info");
                    GiftItem giftItem = null;
                    // The registration reward is parsed only when present and stays null
                    // otherwise.
                    if (!TextUtils.isEmpty(regRewardInfo)) {
                        giftItem = JSON.parseObject(regRewardInfo, GiftItem.class);
                    }
                    navigateAfterLogin(isreg, isAgent, giftItem);
                    QuickLoginManager.getInstance().hideCustomView();
                }, throwable -> {
                    ToastUtil.showToast(throwable.getMessage());
                    LoginHelper.onLoginFailed();
                    QuickLoginManager.getInstance().hideCustomView();
                    QuickLoginManager.getInstance().quitLoginPage();
                });
    }

    /**
     * New registrations are reported and go to RecommendActivity with their reward. Returning
     * users with no MainActivity in the stack also go there, without a reward. Otherwise
     * MainActivity is started.
     */
    private void navigateAfterLogin(boolean isReg, boolean isAgent, GiftItem item) {
        if (isReg) {
            Analytics.reportValue("regist", 1L);
            Analytics.reportRegister();
            ActivityNavigator.startActivity(this, RecommendActivity.class,
                    MainActivity.buildArguments(isAgent, true, item));
        } else if (!ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            ActivityNavigator.startActivity(this, RecommendActivity.class,
                    MainActivity.buildArguments(isAgent, false, null));
        } else {
            ActivityNavigator.startActivity(this, MainActivity.class, null);
        }
    }

    private void updateUnreadBadge(String unreadCount) {
        if (unreadBadge != null) {
            // Only the exact string "0" hides the badge, and INVISIBLE keeps its space. An empty
            // count leaves it visible with no text.
            unreadBadge.setVisibility("0".equals(unreadCount) ? View.INVISIBLE : View.VISIBLE);
            unreadBadge.setText(TextUtils.isEmpty(unreadCount) ? "" : unreadCount);
        }
    }
}
