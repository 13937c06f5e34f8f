package com.valmetix.live.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.DialogUtil;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.login.LoginHelper;
import com.valmetix.live.R;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.bean.ScreenGiftMessage;
import com.valmetix.live.bean.event.LinkMicState;
import com.valmetix.live.listener.LinkMicListener;
import com.valmetix.live.socket.LiveCallback.LinkMicCallback;
import com.valmetix.live.socket.LiveMessageSender;
import com.valmetix.live.ui.dialog.MoreToolDialog;
import com.valmetix.live.ui.views.AbsLiveLinkMicPushViewHolder;
import com.valmetix.live.ui.views.LiveLinkMicPushTxViewHolder;
import com.valmetix.network.callback.BaseCallback;

import org.greenrobot.eventbus.EventBus;

/**
 * The portrait room a viewer enters (rooms that are not PC streams): LiveAudienceActivity with the
 * room overlay's answers: a tap on the room, the minute charge of a timed room (a failed charge
 * pauses the stream; after a recharge the room is paid again and plays on), privacy, the quality
 * picker, the viewer's link mic with the anchor.
 */
public class LiveAudienceActivity1 extends LiveAudienceActivity implements LinkMicCallback, LinkMicListener {

    /** How long a link-mic request waits for the anchor's answer. */
    static final long LINK_MIC_WAIT_MS = 10000;

    private boolean coinNotEnough;
    private boolean linked;
    private String linkMicPush;
    private String linkMicPull;
    private Dialog linkMicWaitDialog;
    private AbsLiveLinkMicPushViewHolder linkMicPushHolder;
    private final Handler linkMicHandler = new Handler();
    /** The anchor did not answer in time: the viewer stops waiting, and the anchor is told. */
    private final Runnable linkMicTimeout = () -> {
        giveUpLinkMicWait();
        ToastUtil.showToastRes(R.string.link_mic_anchor_not_response);
    };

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

    /**
     * The viewer asks to link their mic with the anchor: the server answers whether the anchor
     * takes requests, with where this viewer would push; then the anchor is asked through the
     * room's chat, and the viewer waits LINK_MIC_WAIT_MS for the answer.
     */
    public void onLinkMicClick() {
        if (UserManager.getInstance().checkNotLogin() || linked || linkMicWaitDialog != null) {
            return;
        }
        LiveApi.checkLinkMic(liveUid, new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                if (linked || linkMicWaitDialog != null) {
                    return;
                }
                if (code != 0 || info.length == 0) {
                    ToastUtil.showToastRes(R.string.live_link_mic_cannot_link);
                    return;
                }
                JSONObject addresses = JSON.parseObject(info[0]);
                linkMicPush = addresses.getString("push");
                linkMicPull = addresses.getString("pull");
                LiveMessageSender.sendLinkMic(chatClient, LinkMicCallback.APPLY, liveUid, "");
                linkMicWaitDialog = new Dialog(mContext, R.style.DialogTheme_alpha);
                linkMicWaitDialog.setContentView(R.layout.dialog_link_mic_wait);
                linkMicWaitDialog.setCancelable(false);
                linkMicWaitDialog.show();
                linkMicHandler.postDelayed(linkMicTimeout, LINK_MIC_WAIT_MS);
            }
        });
    }

    /**
     * The anchor's answer to this viewer, or the end of its link; the anchor's switch turned off
     * ends a wait or a link too.
     */
    @Override
    public void onLinkMic(int action, String uid, String uname, String toUid, String content) {
        if (action == LinkMicCallback.SWITCH) {
            if ("0".equals(content) && giveUpLinkMicWait()) {
                ToastUtil.showToastRes(R.string.live_link_mic_cannot_link);
            } else if ("0".equals(content) && linked) {
                onCloseLinkMic();
                ToastUtil.showToastRes(R.string.live_link_mic_cannot_link);
            }
        } else if (!UserManager.getInstance().getUid().equals(toUid) || !liveUid.equals(uid)) {
            return;
        } else if (action == LinkMicCallback.ACCEPT && endLinkMicWait()) {
            ToastUtil.showToastRes(R.string.link_mic_anchor_accept);
            setLinkState(true);
            linkMicPushHolder = new LiveLinkMicPushTxViewHolder(mContext, (ViewGroup) findViewById(android.R.id.content), linkMicPush);
            linkMicPushHolder.setListener(this);
            linkMicPushHolder.attachToParent();
            linkMicPushHolder.onPushStart();
            EventBus.getDefault().post(new LinkMicState(true));
        } else if ((action == LinkMicCallback.REFUSE || action == LinkMicCallback.BUSY) && endLinkMicWait()) {
            ToastUtil.showToastRes(action == LinkMicCallback.REFUSE ? R.string.link_mic_refuse : R.string.link_mic_anchor_busy);
        } else if (action == LinkMicCallback.CLOSE && linked) {
            stopLinkMicPush();
            ToastUtil.showToastRes(R.string.link_mic_anchor_close);
        }
    }

    /** The push began: the anchor is told where to play it. */
    @Override
    public void onPushStarted() {
        LiveMessageSender.sendLinkMic(chatClient, LinkMicCallback.PUSHING, liveUid, linkMicPull);
    }

    /** The push view's close button: the room is told, the push ends. */
    @Override
    public void onCloseLinkMic() {
        LiveMessageSender.sendLinkMic(chatClient, LinkMicCallback.CLOSE, liveUid, "");
        stopLinkMicPush();
    }

    /** Leaving the room ends a wait or a link (the anchor is told). */
    @Override
    protected void onDestroy() {
        giveUpLinkMicWait();
        if (linked) {
            onCloseLinkMic();
        }
        super.onDestroy();
    }

    /** Stops waiting for the anchor's answer and tells the anchor: false when the viewer was not waiting. */
    private boolean giveUpLinkMicWait() {
        if (!endLinkMicWait()) {
            return false;
        }
        LiveMessageSender.sendLinkMic(chatClient, LinkMicCallback.GIVE_UP, liveUid, "");
        return true;
    }

    /** Ends the wait for the anchor's answer: false when the viewer was not waiting. */
    private boolean endLinkMicWait() {
        linkMicHandler.removeCallbacks(linkMicTimeout);
        if (linkMicWaitDialog == null) {
            return false;
        }
        linkMicWaitDialog.dismiss();
        linkMicWaitDialog = null;
        return true;
    }

    private void stopLinkMicPush() {
        setLinkState(false);
        if (linkMicPushHolder != null) {
            linkMicPushHolder.onPushStop();
            linkMicPushHolder.removeFromParent();
            linkMicPushHolder = null;
        }
        EventBus.getDefault().post(new LinkMicState(false));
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
