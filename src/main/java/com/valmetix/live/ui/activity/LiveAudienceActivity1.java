package com.valmetix.live.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.valmetix.base.util.ToastUtil;
import com.valmetix.common.cache.DialogUtil;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.login.LoginHelper;
import com.valmetix.live.R;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.bean.ScreenGiftMessage;
import com.valmetix.live.socket.LiveMessageSender;
import com.valmetix.live.ui.dialog.MoreToolDialog;
import com.valmetix.network.callback.BaseCallback;

/**
 * The portrait room a viewer enters (rooms that are not PC streams): LiveAudienceActivity with the
 * room overlay's answers: a tap on the room, the minute charge of a timed room (a failed charge
 * pauses the stream; after a recharge the room is paid again and plays on), privacy, the quality
 * picker.
 */
public class LiveAudienceActivity1 extends LiveAudienceActivity {

    private boolean coinNotEnough;
    private boolean linked;

    public static void launch(Context context, LiveRoomBean bean, int type, int typeVal, String key, int livePosition) {
        Intent intent = new Intent(context, LiveAudienceActivity1.class);
        intent.putExtra("liveBean", bean);
        intent.putExtra("liveType", type);
        intent.putExtra("liveTypeVal", typeVal);
        intent.putExtra("liveKey", key);
        intent.putExtra("livePosition", livePosition);
        context.startActivity(intent);
    }

    public void onRoomClick() {
        onRootViewClick();
    }

    /** A minute was paid: the anchor's votes grow by the price. */
    public void onTimeChargeSuccess() {
        checkKicked();
    }

    public void onTimeChargeFailed() {
        pauseVideo();
    }

    public void setCoinNotEnough(boolean coinNotEnough) {
        this.coinNotEnough = coinNotEnough;
    }

    /**
     * After a recharge: a timed room stopped for coins is paid again, plays on and charges each
     * minute again; still too few coins asks again.
     */
    public void refreshCoin() {
        if (liveType != 3 || !coinNotEnough) {
            return;
        }
        coinNotEnough = false;
        LiveApi.roomCharge(liveUid, liveRoomBean.getStream(), new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                if (code == 0) {
                    checkKicked();
                    resumePlayer();
                    if (roomViewHolder != null) {
                        roomViewHolder.scheduleChargeCheck();
                    }
                } else if (code == 1008) {
                    coinNotEnough = true;
                    DialogUtil.showSimpleDialog(mContext, ResourceUtils.getString(R.string.live_coin_not_enough), false,
                            new DialogUtil.DialogCallback() {
                                @Override
                                public void onConfirmClick(Dialog dialog, String content) {
                                    LoginHelper.openRecharge(mContext);
                                }

                                @Override
                                public void onCancel() {
                                    onBackPressed();
                                }
                            });
                }
            }
        });
    }

    /** Privacy on: the stream is hidden. */
    public void setPrivacyMode(boolean privacy) {
        setPlayerVisible(!privacy);
    }

    public void setLinkState(boolean linked) {
        this.linked = linked;
    }

    public void showDefinitionSelect() {
        audienceViewHolder.showQualitySelect(getCurrentQuality());
    }

    /** The viewer asks to link their mic: there is no pusher in this app, so it can't be had. */
    public void onLinkMicClick() {
        ToastUtil.showToast2(ResourceUtils.getString(R.string.live_link_mic_unavailable));
    }

    public void showMoreDialog() {
        MoreToolDialog.showDialog(getSupportFragmentManager(),
                liveRoomBean.getQualityList() != null && liveRoomBean.getQualityList().size() > 1, liveUid);
    }

    /** A gift sent to this room's anchor as a notice to every room (Giftsystem). */
    public void sendTargetedMessage(ScreenGiftMessage bean) {
        bean.setReceiveUserName(liveRoomBean.getUserNiceName());
        bean.setReceiveUid(liveUid);
        LiveMessageSender.sendGiftSystem(chatClient, bean);
    }
}
