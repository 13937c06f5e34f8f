/*
 * Runs the "me" tab: a header with avatar, name, level icons and coin line, a vertical user-info
 * menu, a four-column activity grid, a sign-in button and a draggable "become anchor" button.
 * initViews first fills everything from UserManager's cached data. onResume then reloads the
 * header and menus through MainApi.getUserInfo and reloads the sign state, and becoming visible
 * reloads the header and menus again. Menu rows, avatar, name, icon area and settings clicks all
 * go through handleItemClick, which routes by href or numeric id. EventBus is registered in
 * initViews and unregistered in onDestroy, and the coin field links bindUserInfo to the gift-count
 * handler.
 */
package com.valmetix.main.ui.me;

import android.annotation.SuppressLint;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.util.ActivityNavigator;
import com.valmetix.base.util.ClickGuard;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.util.LogUtil;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsFragment;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.UserManager;
import com.valmetix.common.WebViewActivity;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.common.cache.SexIconHelper;
import com.valmetix.common.model.LevelInfo;
import com.valmetix.common.model.MenuItem;
import com.valmetix.common.model.UserBean;
import com.valmetix.common.recycleview.adapter.BaseRecyclerAdapter;
import com.valmetix.common.recycleview.delegate.CommonViewHolder;
import com.valmetix.common.login.LoginHelper;
import com.valmetix.live.ui.activity.RoomManageActivity;
import com.valmetix.main.R;
import com.valmetix.main.http.MainApi;
import com.valmetix.main.dialog.SignBonusDialog;
import com.valmetix.main.model.live.GiftNumEvent;
import com.valmetix.main.model.live.SignBonusEvent;
import com.valmetix.main.ui.FansActivity;
import com.valmetix.main.ui.FollowActivity;
import com.valmetix.main.ui.MainActivity;
import com.valmetix.main.ui.SettingActivity;
import com.valmetix.main.ui.ShopActivity;
import com.valmetix.main.ui.ThreeDistributionActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MeFragment extends AbsFragment implements View.OnClickListener {
    private ImageView settingView;
    private ImageView avatarView;
    private TextView nameView;
    private TextView signatureView;
    private ImageView sexView;
    private ImageView anchorLevelView;
    private ImageView levelView;
    private TextView idView;
    private TextView coinView;
    private TextView signView;
    private RecyclerView userInfoList;
    private RecyclerView activeList;
    /**
     * Rows of the vertical menu; bindUserInfo clears and refills this same list and then notifies
     * the adapter, rather than assigning a new list.
     */
    private List<MenuItem> userInfoItems = new ArrayList<>();
    /**
     * Cells of the grid menu, refilled in place by bindActiveItems in the same way.
     */
    private List<MenuItem> activeItems = new ArrayList<>();
    private ImageView openAnchorView;
    /**
     * Last coin string bound from a UserBean; signEvent(GiftNumEvent) adds to it, so it must be
     * set by bindUserInfo before such events can change the display.
     */
    private String coin;
    private ImageView bgView;


    public static MeFragment newInstance() {
        MeFragment fragment = new MeFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_me_one;
    }

    @Override
    protected void initView() {
        initViews();
    }

    private void openProfileEdit() {
        LoginHelper.openEditProfile(requireContext());
    }

    private void openSettings() {
        ActivityNavigator.startActivity(this, SettingActivity.class);
    }

    /**
     * The shop, fans and follow pages are all opened for the current user's own id from
     * UserManager.
     */
    private void openShop() {
        ShopActivity.start(requireContext(), UserManager.getInstance().getUserId());
    }

    private void openProfit() {
        ActivityNavigator.startActivity(this, MyProfitActivity.class);
    }

    private void openRoomManage() {
        ActivityNavigator.startActivity(this, RoomManageActivity.class);
    }

    private void openVideos() {
        ActivityNavigator.startActivity(this, MyVideoActivity.class);
    }

    private void openFans() {
        FansActivity.start(requireContext(), UserManager.getInstance().getUserId());
    }

    private void openFollow() {
        FollowActivity.start(requireContext(), UserManager.getInstance().getUserId());
    }

    private void openBackpack() {
        ActivityNavigator.startActivity(this, MyBackpackActivity.class);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        // Registration here pairs with the unregister in onDestroy; both @Subscribe handlers below
        // touch views found in this method.
        EventBus.getDefault().register(this);
        settingView = (ImageView) findViewById(R.id.iv_set);
        avatarView = (ImageView) findViewById(R.id.avatar);
        nameView = (TextView) findViewById(R.id.name);
        sexView = (ImageView) findViewById(R.id.sex);
        idView = (TextView) findViewById(R.id.id_val);
        signatureView = (TextView) findViewById(R.id.tv_signature);
        anchorLevelView = (ImageView) findViewById(R.id.level_anchor);
        levelView = (ImageView) findViewById(R.id.level);
        signView = (TextView) findViewById(R.id.tvSign);
        coinView = (TextView) findViewById(R.id.tvCoin);
        userInfoList = (RecyclerView) findViewById(R.id.rv_user_info);
        activeList = (RecyclerView) findViewById(R.id.rv_active);
        openAnchorView = (ImageView) findViewById(R.id.iv_open_anchor);
        bgView = (ImageView) findViewById(R.id.bg);
        userInfoList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        // Activity entries are laid out four per row.
        activeList.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        // Adds 9dp of space above and below the grid content.
        activeList.setPadding(0, DpUtil.dp2px(9.0F), 0, DpUtil.dp2px(9.0F));
        BaseRecyclerAdapter<MenuItem> userInfoAdapter = new BaseRecyclerAdapter<MenuItem>(requireContext(), R.layout.item_mine_user_info, userInfoItems) {
            @Override
            protected void convert(CommonViewHolder viewHolder, MenuItem item, int i) {
                viewHolder.setText(R.id.title, item.getName());
                // Ids -1 and -2 are the follow and fans rows that bindUserInfo puts first; they
                // use bundled icons and show a count, while other rows load their thumb URL only
                // when one is present.
                if (item.getId() == -1) {
                    viewHolder.setImageResource(R.id.thumb, R.drawable.xq_live_mine_follow_icon);
                } else if (item.getId() == -2) {
                    viewHolder.setImageResource(R.id.thumb, R.drawable.xq_live_mine_fans_icon);
                } else {
                    if (!TextUtils.isEmpty(item.getThumb())) {
                        ImageLoader.load(item.getThumb(), (ImageView) viewHolder.getView(R.id.thumb));
                    }
                }

                if (item.getId() == -1 || item.getId() == -2) {
                    viewHolder.setText(R.id.num, item.getNum());
                }

                viewHolder.getConvertView().setOnClickListener(v -> handleItemClick(item));
                // The divider is hidden on the last row only; with 5 rows, index 4 gets no
                // divider.
                viewHolder.setVisible(R.id.divider, i != getItemCount() - 1);
            }
        };
        userInfoList.setAdapter(userInfoAdapter);
        activeList.setAdapter(new BaseRecyclerAdapter<MenuItem>(requireContext(), R.layout.item_mine_active, activeItems) {
            @Override
            protected void convert(CommonViewHolder viewHolder, MenuItem item, int i) {
                viewHolder.setText(R.id.title, item.getName());
                if (!TextUtils.isEmpty(item.getThumb())) {
                    ImageLoader.load(item.getThumb(), (ImageView) viewHolder.getView(R.id.thumb));
                }
                viewHolder.getConvertView().setOnClickListener(v -> handleItemClick(item));
            }
        });
        // Binds cached data right away so the header is filled before the network refresh that
        // onResume starts.
        UserManager instance = UserManager.getInstance();
        UserBean user = instance.getUserInfo();
        List<MenuItem> items = instance.getUserInfoItems();

        // With no cached user, nothing is bound and the views keep their layout defaults until
        // refreshUserData runs.
        if (user != null && items != null) {
            bindUserInfo(user, items);
        }
        List<MenuItem> activeMenuItems = instance.getActiveItems();
        if (user != null && activeMenuItems != null) {
            bindActiveItems(user, activeMenuItems);
        }

        avatarView.setOnClickListener(this);
        nameView.setOnClickListener(this);

        signView.setOnClickListener(view -> {
            // Clicking when already signed does nothing; otherwise the sign info is fetched and
            // the bonus dialog is shown only when signbonus_switch is "1". result[0] carries the
            // raw JSON passed on to the dialog.
            if (instance.isSignedToday()) {
                return;
            }
            MainApi.getSignInfo()
                    .as(AutoDisposeUtils.autoDisposeLifecycle(this))
                    .subscribe(result -> {
                        String resAll = result[0];
                        JSONObject resObj = JSON.parseObject(resAll);
                        String sign_switch_csj = resObj.getString("signbonus_switch");
                        if ("1".equals(sign_switch_csj)) {
                            SignBonusDialog.showSignBonus(getChildFragmentManager(), resAll);
                        }
                    }, error -> ToastUtil.showToast(error.getMessage()));
        });

        bgView.setOnClickListener(v -> {

        });

        // Reuses menu id 2, so this area opens profile editing and needs a login like that menu
        // entry.
        findViewById(R.id.view_icon_area).setOnClickListener(view -> {
            MenuItem item = new MenuItem();
            item.setId(2);
            handleItemClick(item);
        });

        // Goes through id 13, which handleItemClick lets through even when signed out.
        settingView.setOnClickListener(view -> {
            MenuItem item = new MenuItem();
            item.setId(13);
            handleItemClick(item);
        });
        // 点击成为主播
        openAnchorView.setOnClickListener(view -> {
            // Acts only when hosted by MainActivity; a throttled click calls the activity's
            // onSuccess when logged in, else the login prompt.
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                if (!ClickGuard.isClickAllowed())
                    return;
                if (UserManager.getInstance().isLogin()) {
                    ((MainActivity) getActivity()).onSuccess();
                } else {
                    LoginHelper.showLogin();
                }
            }
        });
        // The drag listener consumes every touch, so this view's click listener fires only through
        // its performClick on a release without movement.
        openAnchorView.setOnTouchListener(new MeFragment.DragTouchListener());
    }

    /**
     * Pointer position in screen coordinates at the previous touch event, updated by
     * DragTouchListener.
     */
    private int lastRawX, lastRawY;


    /**
     * The sign button's selected state and text follow is_signedtoday: "1" shows "已签", anything
     * else "签到". Signed out, it resets without a request.
     */
    private void refreshSignState() {
        if (UserManager.getInstance().isLogin()) {
            MainApi.getSignInfo()
                    .as(AutoDisposeUtils.autoDisposeLifecycle(this))
                    .subscribe(result -> {
                        String resAll = result[0];
                        JSONObject resObj = JSON.parseObject(resAll);
                        String isSigned = resObj.getString("is_signedtoday");
                        if ("1".equals(isSigned)) {
                            signView.setSelected(true);
                        } else {
                            signView.setSelected(false);
                        }
                        signView.setText("1".equals(isSigned) ? "已签" : "签到");
                    }, error -> ToastUtil.showToast(error.getMessage()));
        } else {
            signView.setSelected(false);
            signView.setText("签到");
        }
    }

    /**
     * Logged in, reloads the user and rebinds header and menus from UserManager's cached item
     * lists; a null bean binds nothing and errors are only logged, not shown.
     */
    private void refreshUserData() {
        if (!UserManager.getInstance().isLogin()) {
            // signed out the server is not asked: the header shows the empty user as logged out
            bindUserInfo(UserManager.getInstance().getUserBean(), null);
            return;
        }
        MainApi.getUserInfo()
                .as(AutoDisposeUtils.autoDisposeLifecycle(this))
                .subscribe(userBean -> {
                    UserManager instance = UserManager.getInstance();
                    List<MenuItem> items = instance.getUserInfoItems();
                    if (userBean != null) {
                        bindUserInfo(userBean, items);
                    }
                    List<MenuItem> activeMenuItems = instance.getActiveItems();
                    if (userBean != null && activeMenuItems != null) {
                        bindActiveItems(userBean, activeMenuItems);
                    }
                }, error -> LogUtil.log(error.getMessage()));
    }

    /**
     * Moves the dragged view by rewriting its right and bottom ConstraintLayout margins, measured
     * from the fragment's root view, so it stays inside that root.
     */
    class DragTouchListener implements View.OnTouchListener {
        boolean moved = false;
        @Override
        public boolean onTouch(final View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    moved = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int dx = (int) event.getRawX() - lastRawX;
                    int dy = (int) event.getRawY() - lastRawY;
                    // The slop is checked against the step since the previous move event, because
                    // lastRawX and lastRawY are reset after each move; any single step larger than
                    // the slop marks the gesture as a drag.
                    if (Math.abs(dx) > ViewConfiguration.get(v.getContext()).getScaledTouchSlop() ||
                            Math.abs(dy) > ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
                        moved = true;
                    }
                    // The view follows the finger even for steps under the slop; only the click
                    // decision depends on moved.
                    int left = v.getLeft() + dx;
                    int top = v.getTop() + dy;
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) v.getLayoutParams();
                    // Clamps at the left and top edges, so left and top never go negative.
                    if (left <= 0) left = 0;
                    if (top < 0) top = 0;
                    // Without a root view there is nothing to measure against, so this event is
                    // dropped and the last position is kept.
                    if (getView() == null) {
                        break;
                    }
                    // Converts left and top into margins: root width 1080, view width 120, left
                    // 900 gives a right margin of 60; left 1000 would give -40, clamped to 0 at
                    // the right edge.
                    int right = getView().getWidth() - left - v.getWidth();
                    int bottom = getView().getHeight() - top - v.getHeight();
                    if (right < 0) {
                        right = 0;
                    }
                    if (bottom < 0) {
                        bottom = 0;
                    }
                    layoutParams.rightMargin = right;
                    layoutParams.bottomMargin = bottom;
                    v.setLayoutParams(layoutParams);
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    // A press and release with no step over the slop counts as a tap and fires the
                    // view's click listener.
                    if (!moved) {
                        v.performClick();
                    }
                    break;
            }
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Avatar and name both open the user's own profile page via the special id -1001.
        if (id == R.id.avatar || id == R.id.name) {
            // 打开用户个人详情
            MenuItem item = new MenuItem();
            item.setId(-1001);
            handleItemClick(item);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header, menus and sign state are reloaded each time the fragment resumes, so changes
        // made on other screens show on return.
        refreshUserData();
        refreshSignState();
    }

    /**
     * Fills the header from the bean. An empty id is treated as logged out: the name shows "未登录"
     * and the signature and the coin line are blank.
     */
    private void bindUserInfo(UserBean bean, List<MenuItem> items) {
        UserManager instance = UserManager.getInstance();
        // An empty avatar URL is still passed to the loader together with a placeholder drawable;
        // a non-empty one uses the avatar loader.
        if (TextUtils.isEmpty(bean.getAvatar())) {
            ImageLoader.loadWithOptions(bean.getAvatar(), avatarView, R.drawable.icon_avatar_login_placeholder);
        } else {
            ImageLoader.loadAvatar(bean.getAvatar(), avatarView);
        }
        nameView.setText(TextUtils.isEmpty(bean.getId()) ? "未登录" : bean.getUserNiceName());
        signatureView.setText(TextUtils.isEmpty(bean.getId()) ? "" : bean.getSignature());
        sexView.setImageResource(SexIconHelper.getSexIcon(bean.getSex()));
        // A level icon is hidden when UserManager has no LevelInfo for the bean's level.
        LevelInfo anchorLevelInfo = instance.getAnchorLevelInfo(bean.getLevelAnchor());
        if (anchorLevelInfo != null) {
            anchorLevelView.setVisibility(View.VISIBLE);
            ImageLoader.load(anchorLevelInfo.getThumb(), anchorLevelView);
        } else {
            anchorLevelView.setVisibility(View.GONE);
        }
        LevelInfo levelInfo = instance.getLevelInfo(bean.getLevel());
        if (levelInfo != null) {
            levelView.setVisibility(View.VISIBLE);
            ImageLoader.load(levelInfo.getThumb(), levelView);
        } else {
            levelView.setVisibility(View.GONE);
        }
        idView.setText(bean.getIDString());
        // Shows the coin as "<coin name>: <amount>", for example "Coins: 120", or blank when
        // logged out.
        coinView.setText(TextUtils.isEmpty(bean.getId()) ? "" : String.format("%s: %s", instance.getCoinName(), bean.getCoin()));
        coin = bean.getCoin();
        // The menu is rebuilt only for a non-empty item list, so passing null (the signed-out
        // path) keeps the rows already shown. The follow and fans rows built from the bean's
        // counts always come first.
        if (items != null && items.size() > 0) {
            userInfoItems.clear();
            MenuItem following = new MenuItem();
            following.setId(-1);
            following.setName("我的关注");
            following.setNum(String.valueOf(bean.getFollows()));
            MenuItem fans = new MenuItem();
            fans.setId(-2);
            fans.setNum(String.valueOf(bean.getFans()));
            fans.setName("我的粉丝");

            userInfoItems.add(following);
            userInfoItems.add(fans);
            userInfoItems.addAll(items);
            if (userInfoList.getAdapter() != null) {
                userInfoList.getAdapter().notifyDataSetChanged();
            }
        }
    }

    private void bindActiveItems(UserBean bean, List<MenuItem> items) {
        // An empty list leaves the current grid unchanged.
        if (items.size() > 0) {
            activeItems.clear();
            activeItems.addAll(items);
            if (activeList.getAdapter() != null) {
                activeList.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Routes a menu choice, throttled by ClickGuard. Settings (id 13 without href) opens even when
     * signed out; everything else first requires a login. Without href the id picks a native page,
     * and unknown ids do nothing; with an href, id 8 opens the distribution page with the item's
     * name and the link, and any other id opens the link in WebViewActivity.
     */
    public void handleItemClick(MenuItem item) {
        if (!ClickGuard.isClickAllowed()) {
            return;
        }
        String href = item.getHref();
        if (TextUtils.isEmpty(href)) {
            if (item.getId() == 13) {
                openSettings();
                return;
            }
        }
        if (!UserManager.getInstance().isLogin()) {
            LoginHelper.showLogin();
            return;
        }
        if (TextUtils.isEmpty(href)) {
            switch (item.getId()) {
                case -1001:
                    // 查看个人主页
                    LoginHelper.openUserProfile(requireContext(), UserManager.getInstance().getUserId());
                    break;
                //我的关注
                case -1:
                    openFollow();
                    break;
                //我的粉丝
                case -2:
                    openFans();
                    break;
                // 查看个人信息
                case 2:
                    openProfileEdit();
                    break;
                //我的背包
                case 12:
                    openBackpack();
                    break;
                //我的商城
                case 22:
                    openShop();
                    break;
                //我的收益
                case 1:
                    openProfit();
                    break;
                // 房间管理
                case 20:
                    openRoomManage();
                    break;
                // 我的视频
                case 19:
                    openVideos();
                    break;
            }
        } else {
            if (item.getId() == 8) {
                ThreeDistributionActivity.start(requireContext(), item.getName(), href);
            } else {
                WebViewActivity.start(requireContext(), href);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The view check skips refreshes requested before the view exists; onResume covers that
        // first load.
        if (isVisibleToUser && getView() != null) {
            refreshUserData();
        }
    }

    /**
     * Adds the event's count to the stored coin: coin "100" and num "20" give 120, which is
     * written to the cached user and shown. If either value fails to parse, coinInt stays 0 and
     * nothing changes; a sum of exactly 0 is also not shown.
     */
    @Subscribe
    public void signEvent(GiftNumEvent e) {
        int coinInt = 0;
        try {
            coinInt = Integer.parseInt(coin) + Integer.parseInt(e.getNum());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (coinInt != 0) {
            UserBean bean = UserManager.getInstance().getUserInfo();
            bean.setCoin(String.valueOf(coinInt));
            coinView.setText(String.format("%s: %s", UserManager.getInstance().getCoinName(), bean.getCoin()));
            coin = bean.getCoin();
        }
    }

    /**
     * After a sign bonus, reloads the sign state so the button shows as signed.
     */
    @Subscribe
    public void signEvent(SignBonusEvent e) {
        refreshSignState();
    }
}
