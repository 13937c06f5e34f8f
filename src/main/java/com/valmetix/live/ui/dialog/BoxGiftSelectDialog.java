/*
 * Lets the user pick one of three boxes and shows what came out of it. showDialog stores a
 * LuckyBox and a show id as arguments, and onActivityCreated reads them back and fills the anchor
 * line. A box tap calls loadGifts with type "1", "2" or "3", which sends the pick to
 * LiveApi.openAnchorBox. It then swaps the unopened layout for either the opened layout (up to
 * four gifts) or the empty layout (a per-box message). Both outcomes are broadcast on EventBus as
 * a GiftBoxInfo, so loadGifts relies on boxInfoBean and showId having been read from the arguments
 * first.
 */
package com.valmetix.live.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.common.cache.JsonUtils;
import com.valmetix.common.model.UserBean;
import com.valmetix.live.R;
import com.valmetix.live.bean.GuessBet;
import com.valmetix.live.bean.LuckyBox;
import com.valmetix.live.bean.event.GiftBoxInfo;
import com.valmetix.live.api.LiveApi;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 开宝箱并展示获得的礼物
 */
public class BoxGiftSelectDialog extends AbsDialogFragment implements View.OnClickListener {
    /**
     * Three mutually exclusive states: unopened is shown at first, and loadGifts hides it and
     * reveals either openedLayout or emptyLayout.
     */
    private ConstraintLayout unopenedLayout;
    private ConstraintLayout openedLayout;
    private ConstraintLayout emptyLayout;
    private ImageView closeButton;
    private TextView descText;

    /**
     * Each box image maps to one request type: one to "1", two to "2", three to "3".
     */
    private ImageView boxOneImage;
    private ImageView boxTwoImage;
    private ImageView boxThreeImage;

    /**
     * Four fixed gift slots filled from result items 0 to 3; any fifth or later item in the
     * response is not displayed.
     */
    private ImageView giftOneImage;
    private ImageView giftTwoImage;
    private ImageView giftThreeImage;
    private ImageView giftFourImage;

    private TextView giftOneDesc;
    private TextView giftTwoDesc;
    private TextView giftThreeDesc;
    private TextView giftFourDesc;

    private TextView giftOneNum;
    private TextView giftTwoNum;
    private TextView giftThreeNum;
    private TextView giftFourNum;

    private TextView rewardConfirmButton;
    private TextView emptyConfirmButton;

    /**
     * A slot's group is made visible only when the result has an item for it, so with two results
     * only groupOne and groupTwo are switched on.
     */
    private Group groupOne;
    private Group groupTwo;
    private Group groupThree;
    private Group groupFour;
    private TextView boxDesText;
    private TextView emptyTipText;
    /**
     * Read from the arguments and sent with every box request.
     */
    private String showId;
    private LuckyBox boxInfoBean;
    /**
     * Taken from the anchor in the LuckyBox and reused to rebuild descText after a box is opened.
     */
    private String userNiceName;
    private String userId;

    /**
     * Keys "userboxinfobean" and "showId" must match the ones read back in onActivityCreated; the
     * dialog is shown with its simple class name as the fragment tag.
     */
    public static BoxGiftSelectDialog showDialog(FragmentManager fragmentManager, LuckyBox userboxinfoBean, String showId) {

        BoxGiftSelectDialog dialog = new BoxGiftSelectDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("userboxinfobean", userboxinfoBean);
        bundle.putString("showId", showId);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, BoxGiftSelectDialog.class.getSimpleName());
        return dialog;
    }

    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_dim;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_anchor_draw_box_gift_select;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        unopenedLayout = (ConstraintLayout) findViewById(R.id.cl_gift_un_open);
        openedLayout = (ConstraintLayout) findViewById(R.id.cl_gift_open);
        emptyLayout = (ConstraintLayout) findViewById(R.id.cl_gift_empty);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        descText = (TextView) findViewById(R.id.tv_des);
        boxOneImage = (ImageView) findViewById(R.id.iv_box_one);
        boxTwoImage = (ImageView) findViewById(R.id.iv_box_two);
        boxThreeImage = (ImageView) findViewById(R.id.iv_box_three);
        emptyTipText = (TextView) findViewById(R.id.tv_empty_tip);

        giftOneImage = (ImageView) findViewById(R.id.iv_gift_one);
        giftTwoImage = (ImageView) findViewById(R.id.iv_gift_two);
        giftThreeImage = (ImageView) findViewById(R.id.iv_gift_three);
        giftFourImage = (ImageView) findViewById(R.id.iv_gift_four);

        giftOneDesc = (TextView) findViewById(R.id.tv_gift_one_des);
        giftTwoDesc = (TextView) findViewById(R.id.tv_gift_two_des);
        giftThreeDesc = (TextView) findViewById(R.id.tv_gift_three_des);
        giftFourDesc = (TextView) findViewById(R.id.tv_gift_four_des);

        giftOneNum = (TextView) findViewById(R.id.tv_gift_one_num);
        giftTwoNum = (TextView) findViewById(R.id.tv_gift_two_num);
        giftThreeNum = (TextView) findViewById(R.id.tv_gift_three_num);
        giftFourNum = (TextView) findViewById(R.id.tv_gift_four_num);

        rewardConfirmButton = (TextView) findViewById(R.id.iv_gift_reward_confirm);
        emptyConfirmButton = (TextView) findViewById(R.id.iv_gift_empty_confirm);

        groupOne = (Group) findViewById(R.id.group_one);
        groupTwo = (Group) findViewById(R.id.group_two);
        groupThree = (Group) findViewById(R.id.group_three);
        groupFour = (Group) findViewById(R.id.group_four);

        boxDesText = (TextView) findViewById(R.id.tv_box_des);

        boxOneImage.setOnClickListener(this);
        boxTwoImage.setOnClickListener(this);
        boxThreeImage.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        rewardConfirmButton.setOnClickListener(this);
        emptyConfirmButton.setOnClickListener(this);
        if (getArguments() != null) {
            boxInfoBean = (LuckyBox) getArguments().getSerializable("userboxinfobean");
            showId = getArguments().getString("showId");
            // The description line is filled only when the box carries anchor data; otherwise
            // descText keeps its layout text.
            if (boxInfoBean != null && boxInfoBean.getAnchorBoxBean() != null) {
                UserBean anchorBoxBean = boxInfoBean.getAnchorBoxBean();
                userNiceName = anchorBoxBean.getUserNiceName();
                userId = anchorBoxBean.getId();
                // Names longer than 8 characters are cut and marked: "abcdefghij" (10 chars)
                // becomes "abcdefgh...", while an 8-character name is left as is.
                if (userNiceName.length() > 8)
                    userNiceName = userNiceName.substring(0, 8) + "...";
                String content = "" + userNiceName + "" + userId + "";
                descText.setText(content);
            }
        }

    }

    @Override
    public void onClick(View v) {
        // The three box images trigger a request, and close plus both confirm buttons all just
        // dismiss.
        int id = v.getId();
        if (id == R.id.iv_box_one) {
            loadGifts("1");
        } else if (id == R.id.iv_box_two) {
            loadGifts("2");
        } else if (id == R.id.iv_box_three) {
            loadGifts("3");
        } else if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.iv_gift_reward_confirm) {
            dismiss();
        } else if (id == R.id.iv_gift_empty_confirm) {
            dismiss();
        }
    }

    private void loadGifts(String type) {
        // Each box tap issues a new request, and the subscription is tied to this dialog's
        // lifecycle through AutoDisposeUtils. The unopened layout only hides once a response
        // arrives.
        LiveApi.openAnchorBox(showId, boxInfoBean.getId(), type).as(AutoDisposeUtils.autoDisposeLifecycle(this)).subscribe(strings -> {
            // The String[] response is joined into one array text for parsing. For example,
            // {"{\"num\":2}", "{\"num\":5}"} becomes [{"num":2}, {"num":5}], which parses as two
            // GuessBet items.
            List<GuessBet> list = JsonUtils.parseList(Arrays.toString(strings), GuessBet.class);
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    GuessBet bet = list.get(i);
                    // The first item also sets the box description and rewrites descText to the
                    // "opened" wording; later items only fill their own slot.
                    if (i == 0) {
                        ImageLoader.load((Object) bet.getGift().getIcon(), giftOneImage);
                        giftOneDesc.setText(bet.getGift().getName());
                        giftOneNum.setText(bet.getNum() + "");
                        groupOne.setVisibility(View.VISIBLE);

                        String des = "" + bet.getDes();
                        boxDesText.setText(des);

                        String content = "" + userNiceName + "" + userId + ")的宝箱\n 并获得了";
                        descText.setText(content);

                    } else if (i == 1) {
                        ImageLoader.load((Object) bet.getGift().getIcon(), giftTwoImage);
                        giftTwoDesc.setText(bet.getGift().getName());
                        giftTwoNum.setText(bet.getNum() + "");
                        groupTwo.setVisibility(View.VISIBLE);
                    } else if (i == 2) {
                        ImageLoader.load((Object) bet.getGift().getIcon(), giftThreeImage);
                        giftThreeDesc.setText(bet.getGift().getName());
                        giftThreeNum.setText(bet.getNum() + "");
                        groupThree.setVisibility(View.VISIBLE);
                    } else if (i == 3) {
                        ImageLoader.load((Object) bet.getGift().getIcon(), giftFourImage);
                        giftFourDesc.setText(bet.getGift().getName());
                        giftFourNum.setText(bet.getNum() + "");
                        groupFour.setVisibility(View.VISIBLE);

                    }
                }
                unopenedLayout.setVisibility(View.GONE);
                openedLayout.setVisibility(View.VISIBLE);
            } else {
                String content = "" + userNiceName + "" + userId + "";
                descText.setText(content);
                unopenedLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                StringBuilder text = new StringBuilder();
                text.append("");
                if ("1".equals(type)) {
                    text.append(boxInfoBean.getFirstBoxMessage());
                    emptyTipText.setText(text);
                } else if ("2".equals(type)) {
                    text.append(boxInfoBean.getSecondBoxMessage());
                    emptyTipText.setText(text);
                } else if ("3".equals(type)) {
                    text.append(boxInfoBean.getThreeBoxMessage());
                    emptyTipText.setText(text);
                }
            }
            // Posted for both outcomes, carrying the raw joined response and the box bean, so
            // listeners elsewhere learn the box was opened even when it held nothing.
            GiftBoxInfo giftBoxInfo = new GiftBoxInfo();
            giftBoxInfo.setGiftInfo(Arrays.toString(strings));
            giftBoxInfo.setUserBoxInfoBean(boxInfoBean);
            EventBus.getDefault().post(giftBoxInfo);
        }, throwable -> ToastUtil.showToast(throwable.getMessage()));
    }

    @Override
    protected void initWindow(Window window) {
        window.setWindowAnimations(R.style.Anim_bottomToTop300);
        WindowManager.LayoutParams params = window.getAttributes();
        // Same sizing as the other centered dialogs: screen width minus 65dp (885px on a 1080px
        // screen at density 3), with wrapped height.
        params.width = ScreenUtils.getScreenWidth() - AutoSizeUtils.dp2px(getContext(), 65);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        getDialog().setCanceledOnTouchOutside(false);
    }
}
