/*
 * Bottom sheet for buying a guard tier on the anchor of a live room. show packs the viewer's guard
 * state and the room into arguments, and onActivityCreated reads them, fills the header, then
 * requests the tier list, which builds one tab per tier and selects the first. Tab clicks call
 * selectLevel, which re-marks the shared privilege list and keeps selectedGuard current. The buy
 * button runs onBuyClicked, which checks the balance, then the current tier, before requestBuy. A
 * successful purchase updates guard, the cached user, the host listener and the activity's
 * GuardViewModel, then closes the sheet.
 */
package com.valmetix.live.ui.dialog;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.util.LogUtil;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.PaySuccessActivity;
import com.valmetix.common.UserManager;
import com.valmetix.common.analytics.Analytics;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.common.cache.DialogUtil;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.config.AppUrls;
import com.valmetix.common.custom.BordPagerTitleView;
import com.valmetix.common.custom.LinearGradientIndicator;
import com.valmetix.common.dialog.PayDialog;
import com.valmetix.common.model.UserBean;
import com.valmetix.live.R;
import com.valmetix.live.adapter.GuardRightAdapter;
import com.valmetix.live.bean.GuardInfo2;
import com.valmetix.live.bean.GuardLevel;
import com.valmetix.live.bean.GuardViewModel;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.bean.SelectCard;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.ui.views.LiveRoomListener;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.social.pay.PayCallback;
import com.valmetix.social.pay.PayHelper;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class GuardBuyDialog extends AbsDialogFragment implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_guard_buy;
    }
    private RecyclerView privilegeList;
    private MagicIndicator indicator;
    private TextView buyButton;

    private ImageView guardIcon;
    private TextView coinText;
    private  Drawable bgStatus0, bgStatus1;
    private TextView statusText, userNameText, guardNumText, endTimeText;
    private RoundedImageView avatarView;
    /**
     * The viewer's guard state in this room. It feeds the header and the buy checks, is updated in
     * place after a purchase before being handed to GuardViewModel, and is set to null in
     * onDestroy.
     */
    private GuardInfo2 guard;
    private LiveRoomBean liveBean;

    /**
     * Full privilege catalogue from the list response. A tier marks entries by their index in this
     * list, and the same list object is given to the adapter and to the success dialog.
     */
    private List<SelectCard> privileges;
    private List<GuardLevel> guardLevels;
    /**
     * Tier behind the tab last chosen in selectLevel. It stays null until the list response
     * arrives, so onBuyClicked and requestBuy do nothing before then.
     */
    private GuardLevel selectedGuard;
    private GuardRightAdapter privilegeAdapter;
    private String anchorUid, stream;
    /**
     * Balance that arrives with the tier list and again with each purchase; onBuyClicked compares
     * it with the tier price.
     */
    private long coin;
    /**
     * Set only when the host activity implements LiveRoomListener; otherwise it stays null and
     * purchase events are not forwarded.
     */
    private LiveRoomListener guardListener;
    private PayHelper payHelper;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The keys "guard" and "liveBean" must match the ones written in show.
        Bundle bundle = getArguments();
        if (bundle != null){
            guard = bundle.getParcelable("guard");
            liveBean = bundle.getParcelable("liveBean");
            anchorUid = liveBean.getUid();
            stream = liveBean.getStream();
        }
        // initViews fills the header from guard and liveBean, so it has to run after they are
        // read.
        initViews();
        LiveApi.getGuardBuyList(new BaseCallback(){

            @Override
            public void handleBusinessError(int code, String message, String[] info) {
               // Code 0 with a payload is the success path: info[0] holds a JSON object with
               // "privilege", "list" and "coin". Any other code shows the server message.
               if(code==0 && info.length>0){
                   JSONObject obj = JSON.parseObject(info[0]);
                   privileges = JSON.parseArray(obj.getString("privilege"), SelectCard.class);
                   guardLevels = JSON.parseArray(obj.getString("list"), GuardLevel.class);
                   coin = obj.getLongValue("coin");

                   // One tab title per tier, in list order, so tab index i matches the guardLevels
                   // index i that selectLevel uses.
                   String[] titles = new String[guardLevels.size()];
                   int count = guardLevels.size();
                   for (int i = 0; i < count; i++) {
                       if (i < titles.length) {
                           titles[i] = guardLevels.get(i).getName();
                       }
                   }
                   initIndicator(titles);
                   // Selecting index 0 makes the first tier current and creates the adapter. With
                   // an empty tier list, selectLevel changes no selection and selectedGuard stays
                   // null.
                   selectLevel(0);
               }else{
                   ToastUtil.showToast(message);
               }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LiveRoomListener){
            guardListener = (LiveRoomListener) context;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_buy) {
            onBuyClicked();
        }
    }

    @Override
    public void onDestroy() {
        // With guard cleared, a purchase response that arrives after destruction skips the guard
        // update through the null check in requestBuy.
        guard = null;
        LiveApi.cancel("getGuardBuyList");
        super.onDestroy();
    }

    /**
     * Clears every checked flag first so marks from the previous tier don't linger, then checks
     * the privileges whose indices the tier lists. Example: with five privileges and tier ids {0,
     * 2, 7}, entries 0 and 2 are checked and 7 fails the size test. It returns early until both
     * lists have loaded; an index past the tier count leaves all flags cleared without refreshing
     * the adapter.
     */
    private void selectLevel(int index) {
        if (privileges == null || guardLevels == null) {
            return;
        }
        for (SelectCard privilege : privileges) {
            privilege.setChecked(false);
        }
        if (guardLevels.size() > index) {
            GuardLevel guardLevel = guardLevels.get(index);
            selectedGuard = guardLevel;
            int[] ids = guardLevel.getPrivilege();
            for (int id : ids) {
                if (privileges.size() > id) {
                    privileges.get(id).setChecked(true);
                }
            }
            // The adapter is created and bound on the first selection; later selections only
            // refresh it, because they mutate the same list in place.
            if (privilegeAdapter == null) {
                privilegeAdapter = new GuardRightAdapter(context, privileges);
                privilegeList.setAdapter(privilegeAdapter);
            } else {
                privilegeAdapter.notifyDataSetChanged();
            }
            ImageLoader.load((Object) guardLevel.getThumb(), guardIcon);
            // Label is the guard_open string, the tier name, a full-width colon, the tier price
            // and the coin-unit string.
            coinText.setText(ResourceUtils.getString(R.string.guard_open) + guardLevel.getName() + "：" + guardLevel.getCoin()+ResourceUtils.getString(R.string.scarlet_coin));
        }
    }


    /**
     * 购买按钮点击事件
     */
    private void onBuyClicked() {
        // Missing room ids, guard state or selected tier make the click a no-op. These come from
        // the arguments and from the list response.
        if (TextUtils.isEmpty(anchorUid) || TextUtils.isEmpty(stream) || guard == null || selectedGuard == null) {
            return;
        }
        // The balance test runs before any tier comparison, so an underfunded buyer always gets
        // the pay dialog (for example, coin 500 against price 1000). The pay dialog goes on the
        // activity's manager, so it stays after this sheet is dismissed.
        if (coin < selectedGuard.getCoin()) {
            ToastUtil.showToast( ResourceUtils.getString(R.string.live_coin_not_enough2));
            showPayDialog();
            dismiss();
            return;//余额不足
        }
        // Types are compared as plain ints: a current type of 2 with a selected type of 1 stops
        // here with a tip.
        if (guard.getMyGuardType() > selectedGuard.getType()) {

            DialogUtil.showSimpleTipDialog(context,  ResourceUtils.getString(R.string.guard_buy_tip) );
            return;//购买守护等级低于已开通的守护
        }
        // Moving from type 1 to 2 gets its own tip, and confirming it calls requestBuy directly.
        // Every other pair that gets past both checks, such as 0 to any tier or the same tier
        // again, goes through confirmBuy.
        if (guard.getMyGuardType() == 1 && selectedGuard.getType() == 2) {
            DialogUtil.showSimpleDialog(context,  ResourceUtils.getString(R.string.guard_buy_tip_2),(DialogUtil.SimpleCallback) (dialog, id) -> requestBuy());
            return;//已开通守护，确认后直接购买
        }
        confirmBuy();
    }

    /**
     * requestBuy runs only when the user confirms through the SimpleCallback.
     */
    private void confirmBuy() {
        if(selectedGuard == null){
            return;
        }
        DialogUtil.showSimpleDialog(context,  ResourceUtils.getString(R.string.guard_buy_tip_4),(DialogUtil.SimpleCallback) (dialog, id) -> requestBuy());
    }

    private void requestBuy() {
        if (selectedGuard == null) {
            return;
        }
        // Sends the selected tier id with the anchor uid and stream. The response follows the list
        // call's convention: code 0 with a JSON object in info[0].
        LiveApi.buyGuard(anchorUid, stream, selectedGuard.getId(), new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String message, String[] info) {
                if(code==0 && info.length > 0) {
                    JSONObject object = JSON.parseObject(info[0]);
                    String votesTotal = object.getString("votestotal");
                    int guardNum = object.getIntValue("guard_nums");
                    int type = object.getIntValue("type");
                    String guardThumb = object.getString("guard_thumb");
                    // Updating guard in place with the new type, end time, guard count and thumb
                    // makes the object later passed to GuardViewModel reflect the purchase.
                    if (guard != null) {
                        guard.setMyGuardType(type);
                        guard.setMyGuardEndTime(object.getString("endtime"));
                        guard.setGuardNum(guardNum);
                        guard.setThumb(guardThumb);
                    }
                    // The new balance is kept here and, as a string, in the cached UserBean
                    // together with the level, so later checks see the post-purchase balance.
                    coin = object.getLongValue("coin");
                    String coinString = String.valueOf(coin);
                    UserBean u = UserManager.getInstance().getUserBean();
                    if (u != null) {
                        u.setCoin(coinString);
                        u.setLevel(object.getIntValue("level"));
                    }
                    if (guardListener != null) {
                        guardListener.onRoomEvent(votesTotal, guardNum, type, selectedGuard.getDuration());
                    }
                    // The success dialog and requireActivity are used before dismiss, while the
                    // fragment is still attached; requireActivity throws IllegalStateException
                    // when it is not.
                    GuardBuySuccessDialog.showDialog(getFragmentManager(), selectedGuard, privileges);
                    ViewModelProviders.of(requireActivity())
                            .get(GuardViewModel.class)
                            .setGuardData(guard);
                    dismiss();
                }else{
                    ToastUtil.showToast(message);
                }
            }
        });
    }

    /**
     * PayHelper is built once per dialog instance and reused on later calls. The host context must
     * be an AppCompatActivity, and a LifecycleOwner for the success path, or the casts throw
     * ClassCastException.
     */
    private void showPayDialog() {
        if(payHelper==null) {
            payHelper = new PayHelper((AppCompatActivity) context);
            payHelper.setAliOrderPrefix("Charge.getAliOrder");
            payHelper.setWxOrderPrefix("Charge.getWxOrder");
            payHelper.setAliNotifyUrl(AppUrls.ALI_NOTIFY_URL);
            payHelper.setCallback(new PayCallback() {
                @Override
                public void onSuccess(String result) {
                    if(payHelper!=null) {
                        payHelper.refreshBalance();
                    }
                    // The analytics report runs on a new thread, delivers on the main thread and
                    // is disposed with the host lifecycle. Both the result and any error message
                    // are logged.
                    Analytics
                            .report()
                            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .as(AutoDisposeUtils.autoDisposeLifecycle((LifecycleOwner) context))
                            .subscribe(LogUtil::log,e->{
                                LogUtil.log(e.getMessage());
                            });
                    PaySuccessActivity.start((AppCompatActivity)context);
                }

                @Override
                public void onFailure(String errorMsg) {

                    ToastUtil.showToast(errorMsg);
                }
            });
        }
        PayDialog.showDialog(((AppCompatActivity)context).getSupportFragmentManager(), payHelper);
    }

    /**
     * Guard type 0 picks one button label, status badge and hidden end-time row. Types 1 and 2
     * pick the other set and show the end time. Any other type leaves those views as the layout
     * defines them. liveBean must be non-null for the name and avatar.
     */
    private void initViews() {
        bgStatus0 = context.getDrawable( R.drawable.bg_guard_status_0);
        bgStatus1 = context.getDrawable( R.drawable.bg_guard_status_1);
        privilegeList = view.findViewById(R.id.recyclerView);
        privilegeList.setHasFixedSize(true);
        privilegeList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        buyButton = view.findViewById(R.id.btn_buy);
        indicator = view.findViewById(R.id.indicator);
        guardIcon = view.findViewById(R.id.iv_guard);
        coinText = view.findViewById(R.id.tv_guardCoin);
        statusText = view.findViewById(R.id.tv_guard_status);
        avatarView = view.findViewById(R.id.iv_headImage);
        userNameText = view.findViewById(R.id.tv_userName);
        guardNumText = view.findViewById(R.id.tv_guard_num);
        endTimeText = view.findViewById(R.id.tv_guard_endTime);
        buyButton.setOnClickListener(this);
        if(guard!=null) {
            if (guard.getMyGuardType() == 0) {
                buyButton.setText(R.string.guard_buy_2);
                statusText.setText( ResourceUtils.getString(R.string.guard_guard_0));
                statusText.setBackground(bgStatus0);
                statusText.setTextColor(context.getResources().getColor(R.color.color_99));
                endTimeText.setVisibility(View.GONE);
            } else if (guard.getMyGuardType() == 1 || guard.getMyGuardType() == 2) {
                buyButton.setText(R.string.guard_buy_3);
                statusText.setText( ResourceUtils.getString(R.string.guard_guard_1));
                statusText.setBackground(bgStatus1);
                statusText.setTextColor(context.getResources().getColor(R.color.white));
                endTimeText.setVisibility(View.VISIBLE);
                endTimeText.setText(String.format( ResourceUtils.getString(R.string.guard_end_time), guard.getMyGuardEndTime()));
            }
            guardNumText.setText( ResourceUtils.getString(R.string.guard_num) + guard.getGuardNum());
        }
        userNameText.setText(liveBean.getUserNiceName());
        ImageLoader.load((Object) liveBean.getAvatar(), avatarView);
    }

    /**
     * Packs guard and room as parcelables under the keys read back in onActivityCreated, then
     * shows the sheet with the class's simple name as the tag.
     */
    public static GuardBuyDialog show(FragmentManager fm, GuardInfo2 guard, LiveRoomBean liveRoomBean) {
        GuardBuyDialog fragment = new GuardBuyDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("guard", guard);
        bundle.putParcelable("liveBean", liveRoomBean);
        fragment.setArguments(bundle);
        fragment.show(fm, GuardBuyDialog.class.getSimpleName());
        return fragment;
    }

    @Override
    protected void initWindow(Window window) {
        window.setWindowAnimations(R.style.Anim_bottomToTop300);
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is the shorter screen side, so on a 1080x2340 screen the sheet is 1080 wide in
        // both portrait and landscape.
        params.width = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_dim;
    }

    /**
     * The navigator is not bound to a ViewPager, so each title click moves the indicator itself
     * with onPageSelected and a zero-offset onPageScrolled, then calls selectLevel with the same
     * index. The title count equals the tier count.
     */
    private void initIndicator(final String[] titles) {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BordPagerTitleView bordPagerTitleView = new BordPagerTitleView(context);
                bordPagerTitleView.setNormalColor(Color.parseColor("#999999"));
                bordPagerTitleView.setSelectedColor(Color.parseColor("#212121"));
                bordPagerTitleView.setText(titles[index]);
                bordPagerTitleView.setTextSize(16);
                bordPagerTitleView.setOnClickListener(v -> {
                    indicator.onPageSelected(index);
                    indicator.onPageScrolled(index, 0, 0);
                    selectLevel(index);
                });
                return bordPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinearGradientIndicator linearGradientIndicator = new LinearGradientIndicator(context);
                linearGradientIndicator.setMode(2);
                linearGradientIndicator.setLineWidth(DpUtil.dp2px(85));
                linearGradientIndicator.setRoundRadius(DpUtil.dp2px(2));
                linearGradientIndicator.setGradientColors(Color.parseColor("#FFB93B"), Color.parseColor("#FFB93B"));
                return linearGradientIndicator;
            }

        });
        indicator.setNavigator(commonNavigator);

    }
}
