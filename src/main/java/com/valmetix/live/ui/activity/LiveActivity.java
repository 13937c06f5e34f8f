/*
 * Shared base for the live-room screens: it reacts to room socket events by handing them to the
 * room view holder and to the message, audience and PK controllers, and turns room actions into
 * outgoing messages through LiveMessageSender over chatClient. It checks whether it is a
 * LiveAnchorActivity or LiveAudienceActivity1 to vary behaviour, such as the chat-level check, the
 * goods page and privacy handling. It reads the room fields (liveRoomBean, anchorUid, liveUid,
 * guardInfo, the controllers) without assigning them, apart from isAnchor, started, chatLevel and
 * privacyOpen. initViews registers with EventBus, and onDestroy unregisters, releases the
 * controllers and nulls them.
 */
package com.valmetix.live.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.blankj.utilcode.util.BarUtils;
import com.valmetix.base.util.LogUtil;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.model.AdInfoResponse;
import com.valmetix.common.model.GiftBean;
import com.valmetix.common.model.UserBean;
import com.valmetix.common.model.event.ChargeSuccessEvent;
import com.valmetix.common.model.event.FollowEvent;
import com.valmetix.im.dialog.ChatListDialog;
import com.valmetix.im.manager.ImManager;
import com.valmetix.live.R;
import com.valmetix.live.bean.BannerGiftMessage;
import com.valmetix.live.bean.ChatMessage;
import com.valmetix.live.bean.GuardInfo;
import com.valmetix.live.bean.GuardInfo2;
import com.valmetix.live.bean.LiveEvent;
import com.valmetix.live.bean.LiveGuardBean;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.bean.RoomNoticeBean;
import com.valmetix.live.bean.ScreenGiftMessage;
import com.valmetix.live.bean.UserChatBean;
import com.valmetix.live.share.LiveAuxController;
import com.valmetix.live.share.PkController;
import com.valmetix.live.share.RoomMessageController;
import com.valmetix.live.socket.ChatClient;
import com.valmetix.live.socket.LiveCallback;
import com.valmetix.live.socket.LiveMessageSender;
import com.valmetix.live.ui.dialog.GiftPrizePoolDialog;
import com.valmetix.live.ui.dialog.GuardListDialog;
import com.valmetix.live.ui.dialog.LiveChatInputDialog;
import com.valmetix.live.ui.dialog.LuckPanDialog;
import com.valmetix.live.ui.dialog.PrivacyTipDialog;
import com.valmetix.live.ui.dialog.RedPackListDialog;
import com.valmetix.live.ui.dialog.SendRedPackDialog;
import com.valmetix.live.ui.dialog.ShareDialog;
import com.valmetix.live.ui.views.LiveRoomListener;
import com.valmetix.live.ui.views.LiveRoomViewHolder1;
import com.valmetix.social.share.ShareBean;
import com.valmetix.social.share.ShareHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间
 */

public abstract class LiveActivity extends AbsActivity
        implements LiveRoomListener
        , LiveCallback
        , LiveCallback.GiftCallback
        , LiveCallback.ChatCallback
        , LiveCallback.RoomEventCallback, ShareDialog.ShareTargetListener {

    /**
     * False until the first pulling onToggle; once true, the start messages are not sent again for
     * this activity.
     */
    public boolean started;
    /**
     * Set in initViews; decides the chat-list target, anchor page versus viewer dialog for goods,
     * and whether the chat-level limit applies.
     */
    protected boolean isAnchor;
    /**
     * May be null, and is nulled in onDestroy, so every use below is behind a null check.
     */
    protected LiveRoomViewHolder1 roomViewHolder;
    protected RoomMessageController liveManager;
    protected LiveAuxController audienceManager;
    protected PkController pkController;
    protected LiveRoomBean liveRoomBean;
    protected ChatClient chatClient;
    protected String liveUid;
    protected String roomUid;
    protected GuardInfo2 guardInfo;
    protected String anchorUid;
    /**
     * Sent with room-entry messages as the user's type: the room's answer on entering (40 a
     * manager), then onStatusChange sets it to 30 or 40 for the current user.
     */
    protected int chatLevel;
    /**
     * Lowest user level a viewer needs to send in onBanner; for example minLevel 5 and level 3
     * show the limit toast and nothing is sent.
     */
    protected int minLevel;
    /**
     * Values 2 and 3 make onToggle send the current votes when the live starts.
     */
    protected int liveType;
    protected int votes;
    protected int pkState;
    /**
     * sortType and pageNo travel with gift, entry and red-packet messages as the sender's inner-tester
     * and super-admin flags (a viewer's room sets them from enterRoom).
     */
    public int sortType = 0;
    public int pageNo = 0;
    /**
     * Set by onNameChange: false for state "0", true for any other state.
     */
    public boolean privacyOpen = false;
    /**
     * Kept after the first call so later calls show the same dialog instead of building a new one.
     */
    private LiveChatInputDialog chatInputDialog;
    private PrivacyTipDialog privacyTipDialog;
    private ShareHelper shareHelper;
    /**
     * Built and attached to the content view on the first showGoods by an anchor; later calls only
     * animate it in again.
     */
    private com.valmetix.live.ui.views.LiveGoodsAddViewHolder goodsPage;


    /**
     * EventBus registration here must be matched by the unregister in onDestroy, or the bus keeps
     * delivering events to a finished activity.
     */
    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        BarUtils.setStatusBarLightMode(this, false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The anchor screen is recognised by type, not by a flag passed in.
        isAnchor = this instanceof LiveAnchorActivity;
    }

    protected String getImUid() {
        return ImManager.getInstance().getUid();
    }

    public String getLiveUid() {
        return liveUid;
    }

    public String getRoomUid() {
        return roomUid;
    }

    public boolean isLiveManagerReady() {
        return liveManager != null && liveManager.isReady();
    }

    public boolean isAudienceManagerReady() {
        return audienceManager != null && audienceManager.isReady();
    }

    /****************************
     * 各种框
     *********************************/

    /**
     * 显示聊天列表
     */
    public void showChatList() {
        // When needLogin reports true nothing is shown.
        if (UserManager.getInstance().needLogin()) {
            return;
        }
        // The anchor passes null, while a viewer passes anchorUid to the chat list.
        ChatListDialog.showChatList(getSupportFragmentManager(), isAnchor ? null : anchorUid);
    }

    /**
     * 打开输入聊天内容的框
     */
    public void showChatInput() {
        if (UserManager.getInstance().needLogin()) {
            return;
        }

        // The first call builds the dialog through newInstance; later calls re-show the kept
        // dialog under its class's simple name as tag.
        if (chatInputDialog == null) chatInputDialog = LiveChatInputDialog.newInstance(getSupportFragmentManager());
        else chatInputDialog.show(getSupportFragmentManager(), LiveChatInputDialog.class.getSimpleName());

    }

    /**
     * 显示守护列表
     */
    public void showGuardList() {
        GuardListDialog.newInstance(getSupportFragmentManager(),  liveRoomBean, guardInfo, isAnchor);
    }

    public void showLuckPan() {
        if (UserManager.getInstance().needLogin()) {
            return;
        }

        LuckPanDialog.show(getSupportFragmentManager(),  anchorUid, liveUid);
    }


    public void showPrizePool() {
        if (UserManager.getInstance().needLogin()) {
            return;
        }
        // Reads uid and stream from liveRoomBean directly, so it must already be set.
        GiftPrizePoolDialog.newInstance(getSupportFragmentManager(), liveRoomBean.getUid(), liveRoomBean.getStream());
    }

    public void showRedPackList() {
        RedPackListDialog.showDialog(getSupportFragmentManager(), liveRoomBean.getStream());
    }

    public void showSendRedPack() {
        if (UserManager.getInstance().needLogin()) {
            return;
        }
        SendRedPackDialog.showSendDialog(getSupportFragmentManager(), liveRoomBean.getStream());
    }

    /**
     * Opens the share dialog; this activity implements the dialog's ShareTargetListener, whose
     * onShareTypeSelected below handles the chosen type.
     */
    public void showAdminDialog() {
        ShareDialog.showShareDialog(getSupportFragmentManager());
    }

    /**
     * The room's goods: the anchor puts theirs on sale on a page over the room (the live goes on),
     * a viewer sees those on sale.
     */
    public void showGoods() {
        // The anchor gets a page laid over the room's content view; a viewer gets a dialog listing
        // liveUid's goods.
        if (isAnchor) {
            if (goodsPage == null) {
                goodsPage = new com.valmetix.live.ui.views.LiveGoodsAddViewHolder(this, (ViewGroup) findViewById(android.R.id.content));
                goodsPage.attachToParent();
            }
            goodsPage.animateIn();
        } else {
            com.valmetix.live.ui.dialog.LiveGoodsDialog.showDialog(getSupportFragmentManager(), liveUid);
        }
    }



    /****************************************************直播生命周期***********************************************/


    @Override
    public void onToggle(boolean isPull) {
        // Only a pulling toggle counts, and only the first one: the rest of the block runs once
        // per activity.
        if (isPull) {
            if (!started) {
                started = true;
                // For example liveType 3 with votes 120 sends sendUpdateVotes(chatClient, 120, 1)
                // before the fans request.
                if (liveType == 2 || liveType == 3) {
                    LiveMessageSender.sendUpdateVotes(chatClient, votes, 1);
                }
                LiveMessageSender.sendRequestFans(chatClient);
                // Only the anchor screen also announces the live start for anchorUid.
                if (this instanceof LiveAnchorActivity) {
                    LiveMessageSender.sendStartEndLive(chatClient, anchorUid, true);
                }
            }
        }
    }

    @Override
    public void onTimedEvent(String type, String time, int number) {
        if (UserManager.getInstance().getUid().equals(type)) {

        }
    }

    public void onReset() {
        if (liveManager != null) liveManager.reset();
    }


    public void onPairStart(String action, String data) {
        if (liveManager != null) {
            liveManager.startPair(action, data);
        }
    }

    public void onPairUpdate(String action, String data) {
        if (audienceManager != null) {
            audienceManager.updatePair(action, data);
        }
        if (this instanceof LiveAudienceActivity1) {
            ((LiveAudienceActivity1) this).setLinkState(true);
        }
    }

    public void onMessageReceived(String info) {
        if (liveManager != null) {
            liveManager.handleMessage(info);
        }
    }

    @Override
    public void onNameChange(String state) {
        // The type checks in this method go through the inherited context field rather than this.
        if ("0".equals(state)) {
            privacyOpen = false;
            if (context instanceof LiveAnchorActivity) {
                // Turning privacy off on the anchor screen only dismisses an open tip.
                if (privacyTipDialog != null) privacyTipDialog.dismiss();
            }
        } else {
            privacyOpen = true;
            if (context instanceof LiveAnchorActivity) {
                // Any earlier tip is dismissed first, so at most one tip dialog stays on screen.
                if (privacyTipDialog != null) privacyTipDialog.dismiss();
                privacyTipDialog = new PrivacyTipDialog();
                privacyTipDialog.show(getSupportFragmentManager(), "LiveAnchorPrivacyTipDialogFragment");
                // The tip's listener lets the anchor switch privacy back off by calling
                // changePrivacy("0").
                privacyTipDialog.setListener(v -> ((LiveAnchorActivity) context).changePrivacy("0"));
            }
        }
        // A viewer screen is told the new mode in both branches.
        if (context instanceof LiveAudienceActivity1) {
            ((LiveAudienceActivity1) context).setPrivacyMode(privacyOpen);
        }
    }

    @Override
    public void onLiveStop() {
        if (liveManager != null) liveManager.stop();
    }

    public void onViewRefresh() {
        if (roomViewHolder != null) roomViewHolder.refresh();
    }

    public void onFragmentsDetach() {
        // Detaches every fragment, each in its own transaction.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            getSupportFragmentManager().beginTransaction().detach(fragment).commitAllowingStateLoss();
        }
    }

    public void onMessageClear() {
        if (liveManager != null) liveManager.clearMessage();
    }

    @Override
    public void onRefresh() {
        // A disconnect only logs here; no reconnect is started.
        LogUtil.log("socket already disconnect");
    }


    /**
     * 充值成功后刷新玩家余额
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoinChangeEvent(ChargeSuccessEvent event) {
        // Only a viewer screen refreshes its coin balance; a failed charge is ignored.
        if (event.isChargeSuccess()) {
            if (this instanceof LiveAudienceActivity1) {
                ((LiveAudienceActivity1) this).refreshCoin();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Controllers are released and then nulled, so socket callbacks that still arrive meet the
        // null checks and do nothing.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (liveManager != null) {
            liveManager.release();
        }
        if (audienceManager != null) {
            audienceManager.release();
        }
        if (pkController != null) {
            pkController.release();
        }
        if (shareHelper != null) shareHelper.release();
        liveManager = null;
        audienceManager = null;
        pkController = null;
        roomViewHolder = null;
        shareHelper=null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent e) {
        // Reacts only to follow changes for this room's anchor; an empty anchorUid ignores them
        // all.
        if (!TextUtils.isEmpty(anchorUid) && anchorUid.equals(e.getToUid())) {
            if (roomViewHolder != null) {
                roomViewHolder.setAttention(e.getIsAttention());
            }
        }
    }

    @Override
    public void onPause() {
        // Controllers pause before super.onPause, and in onResume they resume after
        // super.onResume.
        if (liveManager != null) liveManager.onPause();
        if (audienceManager != null) audienceManager.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (liveManager != null) liveManager.onResume();
        if (audienceManager != null) {
            audienceManager.onResume();
        }
    }

    public void onPkStop() {
        if (pkController != null) pkController.stop();
    }

    /**
     * Clears link state: audience controller reset, PK stopped, and a viewer screen's link flag
     * set false.
     */
    public void onLiveReset() {
        if (audienceManager != null) audienceManager.reset();
        if (pkController != null) pkController.stop();
        if (this instanceof LiveAudienceActivity1) {
            ((LiveAudienceActivity1) this).setLinkState(false);
        }
    }

    @Override
    public void onUpdate() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Allows state loss, like onWait and onFragmentsDetach, so it can run after the state
            // is saved.
            getSupportFragmentManager().beginTransaction().detach(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Same fragment detaching as onUpdate and onFragmentsDetach.
     */
    @Override
    public void onWait() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            getSupportFragmentManager().beginTransaction().detach(fragment).commitAllowingStateLoss();
        }
    }

    public void onRoomEnd() {
        if (liveManager != null) liveManager.endRoom();
    }

    /***************************************************socket*******************************************************/


    @Override
    public void onUserInfo(UserBean u) {
        if (liveManager != null) liveManager.updateUserInfo(u);
    }

    @Override
    public void onPairEvent(String action, String data) {
        // Passes action and data unchanged to sendKickUser over chatClient.
        LiveMessageSender.sendKickUser(chatClient, action, data);
    }

    @Override
    public void onLiveEnd() {
        LiveMessageSender.sendStopLive(chatClient);
    }


    @Override
    public void onNotice(String content) {
        LiveMessageSender.sendAnchorNotice(chatClient, content);
    }

    @Override
    public void onBanner(String content) {
        // Needs a logged-in user; the anchor skips the level check, and a viewer with no user bean
        // is let through.
        if (UserManager.getInstance().needLogin()) {
            return;
        }
        if (!isAnchor) {
            //不是主播,等级小于对应等级的不能聊天
            UserBean levelBean = UserManager.getInstance().getUserBean();
            if (levelBean != null) {
                if (levelBean.getLevel() < minLevel) {
                    ToastUtil.showToast(String.format(ResourceUtils.getString(R.string.live_level_chat_limit), minLevel));
                    return;
                }
            }
        }
        // Without guardInfo the message carries guard type 0 and an empty thumb.
        int guardType = guardInfo != null ? guardInfo.getMyGuardType() : 0;
        String guardThumb = guardInfo != null ? guardInfo.getThumb() : "";
        // Also carries chatLevel and the sortType and pageNo flags described on those fields.
        LiveMessageSender.sendEnterRoomMsg(chatClient, content, isAnchor, chatLevel, guardType, sortType, pageNo, guardThumb);
    }

    public void onAnnounce(String content) {
        if (pkController != null) {
            pkController.announce(content);
        }
    }

    public void sendRoomMessage(String content) {
        LiveMessageSender.sendSystemNotice(chatClient, content);
    }

    public void onPairEnd(String action, String data) {
        if (liveManager != null) {
            liveManager.endPair(action, data);
        }
    }

    @Override
    public void onShareTypeSelected(String type) {
        // For "link", copies the live share url followed by anchorUid to the clipboard; for
        // example anchorUid 1001 is appended to the url base. It returns quietly if anchorUid is
        // empty or there is no ad info.
        if ("link".equals(type)) {
            if (TextUtils.isEmpty(anchorUid)) {
                return;
            }
            AdInfoResponse adInfoResponse = UserManager.getInstance().getAdInfo();
            if (adInfoResponse == null) {
                return;
            }
            String link = adInfoResponse.getLiveWxShareUrl() + anchorUid;
            ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", link));
            ToastUtil.showToast(ResourceUtils.getString(R.string.copy_success));
        } else {
            // Every other type goes to shareTo with no callback.
            shareTo(type, null);
        }
    }

    public void setAudienceCount(int count) {
        // Sends count through sendVotes over chatClient.
        LiveMessageSender.sendVotes(chatClient, count);

    }

    public void onPkStatus(String content) {
        if (pkController != null) {
            pkController.updateStatus(content);
        }
    }

    @Override
    public void onAnchorInfo(ChatMessage bean) {
        if (roomViewHolder != null) {

            // A type 1 "Box" notice is rewritten with the anchor's nickname and turns chat on, but
            // only when liveRoomBean is present; otherwise it is shown unchanged.
            if ((bean.getType() == 1) && "Box".equals(bean.getContent())) {
                if (liveRoomBean != null) {
                    bean.setContent(liveRoomBean.getUserNiceName() + "开启了你的盒子快去看看吧");
                    roomViewHolder.setChatEnabled(true);
                }
            }
            roomViewHolder.onChatHint(bean);
        }
        // Runs even when the holder is null, since the away dialog does not need it.
        showAnchorAway(bean);
       // Type 4 also refreshes the room view.
       if(bean.getType() == 4){
           onViewRefresh();
       }
    }

    /** The anchor's notice that they stepped away asks the viewers to stay until they are back. */
    private void showAnchorAway(ChatMessage bean) {
        // Only viewers react, and only to type 1 notices whose id matches liveUid.
        if (isAnchor || bean.getType() != 1 || liveUid == null || !liveUid.equals(bean.getId())) {
            return;
        }
        // The tag lookup keeps a second away dialog from opening, and a return notice with no
        // dialog shown does nothing.
        Fragment shown = getSupportFragmentManager().findFragmentByTag("AnchorDiscontinueDialog");
        if (ResourceUtils.getString(R.string.live_anchor_leave).equals(bean.getContent()) && shown == null) {
            new com.valmetix.live.ui.dialog.AnchorDiscontinueDialog().show(getSupportFragmentManager(), "AnchorDiscontinueDialog");
        } else if (ResourceUtils.getString(R.string.live_anchor_come_back).equals(bean.getContent()) && shown != null) {
            ((android.support.v4.app.DialogFragment) shown).dismissAllowingStateLoss();
        }
    }

    @Override
    public void onRoomInfo(UserChatBean userMessageBean) {
        if (roomViewHolder != null) {
            userMessageBean.getUserBean();
            roomViewHolder.onChatHint(userMessageBean.getLiveChatBean());
            roomViewHolder.showCarEntry(userMessageBean);
        }
    }

    public void onLiveInfo(UserBean user) {
        if (liveManager != null)
            liveManager.updateLiveInfo(user);
    }

    @Override
    public void onRankUpdate(BannerGiftMessage bannerGiftMessage, int messageType) {
        if (roomViewHolder != null) {

            // Adds a chat line when the combo countdown is "0", the gift is from source 1, or
            // messageType is 2. For example countdown "3", source 0 and type 1 add no line, while
            // the gift effect below still plays.
            if ("0".equals(bannerGiftMessage.getComboCountDown()) ||
                    bannerGiftMessage.getGiftFrom() == 1 ||
                    messageType == 2) {
                roomViewHolder.onChatHint(bannerGiftMessage.getLiveChatBean());
            }

        }
        if (roomViewHolder != null) {
            roomViewHolder.showGiftEffect(bannerGiftMessage);
        }
    }

    @Override
    public void onRankInfo(BannerGiftMessage bannerGiftMessage) {
        if (roomViewHolder != null) {

            // Adds a chat line once the count reaches comboshowNum; with comboshowNum 10 a count
            // of 9 adds nothing and 10 adds it.
            if (bannerGiftMessage.getGiftCount() >= bannerGiftMessage.getComboshowNum()) {
                roomViewHolder.onChatHint(bannerGiftMessage.getLiveChatBean());
            }

        }
    }


    @Override
    public void onGiftInfo(ScreenGiftMessage bean) {
        if (bean != null && roomViewHolder != null) {
            roomViewHolder.showNotice(bean);
        }
    }

    public void onPkCount(long myVotes, long otherVotes) {
        if (pkController != null) {
            pkController.updateVotes(myVotes, otherVotes);
        }
    }

    @Override
    public void onStatusChange(String retCode, int coin) {
        // Ignores empty codes and codes for other users; for the current user coin 1 gives 40 and
        // any other value gives 30.
        if (TextUtils.isEmpty(retCode)) {
            return;
        }
        String uid = UserManager.getInstance().getUid();
        if (retCode.equals(uid)) {
            chatLevel = (coin == 1) ? 40 : 30;
        }
    }

    @Override
    public void onItemList(List<GuardInfo> g) {
        if (roomViewHolder != null) {
            roomViewHolder.updateOnlineUsers(g);
        }
    }

    @Override
    public void onLiveInfo(LiveGuardBean g) {
        // Without the room holder, the guard count update is skipped too.
        if (roomViewHolder == null) {
            return;
        }
        if (guardInfo != null) guardInfo.setGuardNum(g.getGuardNum());
        ChatMessage bean = new ChatMessage();
        // A non-empty duration makes a type 7 guard line with name, guard type and time; otherwise
        // a type 1 text line of the name plus the guard-bought string.
        if (!TextUtils.isEmpty(g.getDuration())) {
            bean.setType(7);
            bean.setUserNiceName(g.getUserName());
            bean.setGuardType(g.getGuardType());
            bean.setGuardTime(g.getDuration());
        } else {
            bean.setContent(g.getUserName() + ResourceUtils.getString(R.string.guard_buy_msg));
            bean.setType(1);
        }

        roomViewHolder.onChatHint(bean);
    }

    public void onPkResult(String content1, String content2, String content3) {
        if (liveManager != null) {
            liveManager.showPkResult(content1, content2, content3);
        }
    }

    @Override
    public void onUserList(RoomNoticeBean roomNoticeBean) {
        if (roomViewHolder != null) {
            roomViewHolder.showRoomNotice(roomNoticeBean);
        }
    }

    @Override
    public void onRoomRefresh() {
        // Sends the red-packet message with the sortType and pageNo flags.
        LiveMessageSender.sendRedPacket(chatClient, sortType, pageNo);
    }


    @Override
    public void onCodeMessage(int decCoin, String giftContent) {
        // Passes 1 and 1 where onGiftCount passes gid and COU, and guard type 0 without guardInfo.
        int guardType = guardInfo == null ? 0 : guardInfo.getMyGuardType();
        LiveMessageSender.sendGift(chatClient, decCoin, giftContent, anchorUid,
                sortType, pageNo, 1, 1, guardType);
    }

    @Override
    public void onGiftCount(int decCoin, String giftContent, int gid, int COU) {
        int guardType = guardInfo == null ? 0 : guardInfo.getMyGuardType();
        LiveMessageSender.sendGift(chatClient, decCoin, giftContent, anchorUid, sortType, pageNo, gid, COU, guardType);
    }


    @Override
    public void onSeatEvent(GiftBean bean, int count, int comboId) {
        // Reads the anchor's nickname from liveRoomBean, so it must be set.
        LiveMessageSender.sendGiftEndNotice(chatClient, anchorUid, liveRoomBean.getUserNiceName(), bean, count, comboId);
    }

    @Override
    public void onUserEvent(String liveUid, String toUserUid, int stime) {
        LiveMessageSender.sendShutUp(chatClient, liveUid, toUserUid, stime);
    }

    @Override
    public void onMessage(int guardNum, String userId, String ruid) {
        LiveMessageSender.sendSetAdmin(chatClient, guardNum, userId, ruid);
    }

    @Override
    public void onRoomEvent(String action, int orderType, int payType, String ruid) {
        LiveMessageSender.sendBuyGuard(chatClient, action, orderType, payType, ruid);
    }

    /**
     * 分享到第三方平台
     */
    public void shareTo(String shareTo, ShareHelper.ShareCallback callback) {
        // Nothing is shared without ad info; the helper is created on first use and released in
        // onDestroy.
        AdInfoResponse adInfoResponse = UserManager.getInstance().getAdInfo();
        if (adInfoResponse == null) {
            return;
        }
        if (shareHelper == null) {
            shareHelper = new ShareHelper();
        }
        ShareBean shareInfo = new ShareBean();
        shareInfo.setTitle(adInfoResponse.getLiveShareTitle());
        shareInfo.setDes(liveRoomBean.getUserNiceName() + adInfoResponse.getLiveShareDes());
        shareInfo.setImgUrl(liveRoomBean.getAvatarThumb());
        String apkUrl = adInfoResponse.getDownloadApkUrl();
        // "wx" and "wchat" targets get the live share url plus anchorUid; every other target gets
        // the download url.
        String url = "wx".equals(shareTo) || "wchat".equals(shareTo) ? adInfoResponse.getLiveWxShareUrl() + anchorUid : apkUrl;
        shareInfo.setWebUrl(url);
        shareHelper.share(shareTo, shareInfo, callback);
    }

    /**
     * This and the callbacks below have empty bodies, so those events are ignored here unless a
     * subclass overrides them.
     */
    public void onConnected() {}

    public void onUserMessage(UserBean user, String content) {}

    @Override
    public void onSeatInfo(LiveEvent event) {}

    public void onSystemMessage(String content) {}

    public void onRoomMessage(String type, String data) {}

    @Override
    public void onCountChange(int type, int count) {}

    public void onUserNotice(UserBean user, String content) {}

    @Override
    public void onAnchorUpdate(ChatMessage bean) {}

    public void onTip(String content) {}

    public void onUserCountChange(int count) {}

    public void onWarning(String content) {}

    public void onDisconnected() {}

    public void onBroadcast(String content) {}

    public void onRoomClose() {}

    public void onPkStart() {}

    public void onReconnect() {}

    public void onLinkEnd() {}

    @Override
    public void onPairResult(String key, String value) {}

    @Override
    public void onMessage(String message) {}

    @Override
    public void onTipShown(String tip) {}

    @Override
    public void onHostChange(String hostId) {}

    @Override
    public void onError(String error) {}

    @Override
    public void onCodeResult(int code) {}

    @Override
    public void onLiveStart() {}

    @Override
    public void onUserEvent(UserBean userBean, String event) {}

    @Override
    public void onProgress(long current, long total) {}

    @Override
    public void onFinish() {}

    @Override
    public void onKicked() {}

    @Override
    public void onRoomClosed(String reason) {}

    @Override
    public void onChatReply(String uid, String content) {}

    @Override
    public void onChatUser(UserBean userBean, String content) {}

    @Override
    public void onChatEnable() {}

    @Override
    public void onClear() {}

    @Override
    public void onChatLoad() {}

    @Override
    public void onChatRefresh() {}

    @Override
    public void onChatEnd() {}

    @Override
    public void onGiftNotice(String title, String content) {}

    @Override
    public void onGiftResult(String code, String message) {}

    @Override
    public void onGiftSend(String uid, String name, String content) {}

    @Override
    public void onGiftUser(UserBean userBean) {}

    @Override
    public void onGiftClear() {}

    @Override
    public void onGiftHide() {}

    @Override
    public void onGiftShow() {}

    @Override
    public void onGiftTip(String tip) {}

    @Override
    public void onGiftEnd() {}
}
