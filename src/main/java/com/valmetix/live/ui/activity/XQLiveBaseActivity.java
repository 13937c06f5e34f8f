/*
 * Abstract base screen for live rooms that turns callbacks from the room UI, the share dialog and
 * the socket into outgoing socket messages via LiveMessageSender. Every sender call reads the room
 * fields at call time, so the identifiers, modes, level limit and profile data must be filled in
 * before the callbacks fire. The socket and room fields are not assigned in this class. Touches
 * outside a focused EditText close the keyboard. Share content is built from the ad info held by
 * UserManager. onDestroy releases the share helper and the socket. Several callbacks are left
 * empty for subclasses to override.
 */
package com.valmetix.live.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.blankj.utilcode.util.BarUtils;
import com.valmetix.base.util.LogUtil;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.model.AdInfoResponse;
import com.valmetix.common.model.GiftBean;
import com.valmetix.common.model.UserBean;
import com.valmetix.live.R;
import com.valmetix.live.bean.GuardInfo2;
import com.valmetix.live.bean.LiveEvent;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.socket.ChatClient;
import com.valmetix.live.socket.LiveCallback;
import com.valmetix.live.socket.LiveMessageSender;
import com.valmetix.live.ui.dialog.ShareDialog;
import com.valmetix.live.ui.views.LiveRoomListener;
import com.valmetix.social.share.ShareBean;
import com.valmetix.social.share.ShareHelper;

import java.util.Objects;

public abstract class XQLiveBaseActivity extends AbsActivity implements LiveRoomListener, LiveCallback, ShareDialog.ShareTargetListener {

	protected LiveRoomBean userInfo;
	private ShareHelper shareHelper;
	protected ChatClient liveSocket;
	protected String liveId;
	protected int minLevel;
	protected String streamUrl;
	protected int chatType;
	protected GuardInfo2 myInfo = new GuardInfo2();

	public int liveMode = 0;
	public int liveSubMode = 0;

	@Override
	protected void initViews() {
		// Turns status-bar light mode off and keeps the screen awake while the room is open.
		BarUtils.setStatusBarLightMode(this, false);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	public void onCodeResult(int code) {

	}

	@Override
	public void onCodeMessage(int id, String gifUrl) {
		// Without myInfo the guard type is 0; this path always sends a single gift, with count and
		// repeat count both 1.
		int guardType = myInfo == null ? 0 : myInfo.getMyGuardType();
		LiveMessageSender.sendGift(liveSocket, id, gifUrl, liveId, liveMode, liveSubMode, 1, 1, guardType);
	}

	@Override
	public void onPairEvent(String toUid, String userName) {
		LiveMessageSender.sendKickUser(liveSocket, toUid, userName);
	}

	@Override
	public void onLiveEnd() {
		LiveMessageSender.sendStopLive(liveSocket);
	}



	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Checked only on ACTION_DOWN, so it runs once per gesture; the event is still passed on,
		// so the tapped view also gets it.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View view = getCurrentFocus();
			if (isTouchOutsideEditText(view, ev)) {
				// view is non-null here, because a null view fails the instanceof check and
				// returns false.
				hideKeyboard(view.getWindowToken());
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	// True when the focused view is an EditText and the touch lies outside its bounds
	private boolean isTouchOutsideEditText(View view, MotionEvent event) {
		if (view instanceof EditText) {
			int[] location = {0, 0};
			view.getLocationInWindow(location);
			int left = location[0];
			int top = location[1];
			int bottom = top + view.getHeight();
			int right = left + view.getWidth();
			// The inequalities are strict, so a touch exactly on an edge counts as outside: an
			// EditText at left 100 and width 200 has right 300, and x = 300 hides the keyboard.
			return !(event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom);
		}
		return false;
	}

	private void hideKeyboard(IBinder token) {
		if (token != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED open.
			Objects.requireNonNull(imm).hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public void onNotice(String content) {
		LiveMessageSender.sendSystemNotice(liveSocket, content);
	}

	@Override
	public void onBanner(String content) {

		// Logged-out users send nothing, and no message is shown.
		if (UserManager.getInstance().isNotLogin()) {
			return;
		}

		UserBean user = UserManager.getInstance().getUser();
		// A null user skips the level check; otherwise levels below minLevel get a toast that
		// includes minLevel, and nothing is sent.
		if (user != null && user.getLevel() < minLevel) {
			ToastUtil.showToast(String.format(ResourceUtils.getString(R.string.live_level_chat_limit), minLevel));
			return;
		}

		int guardType = myInfo != null ? myInfo.getMyGuardType() : 0;
		String avatar = myInfo != null ? myInfo.getThumb() : "";
		LiveMessageSender.sendEnterRoomMsg(liveSocket, content, false, chatType, guardType, liveMode, liveSubMode, avatar);
	}

	@Override
	public void onSeatInfo(LiveEvent datas) {

	}

	@Override
	public void onError(String msg) {

	}


	private boolean initialized;
	protected int liveType;

	@Override
	public void onToggle(boolean visible) {
		// initialized makes this run only the first time the view becomes visible; later toggles
		// do nothing.
		if (visible && !initialized) {
			initialized = true;
			// Only live types 2 and 3 also send a vote update for seatPosition.
			if (liveType == 2 || liveType == 3) {
				LiveMessageSender.sendUpdateVotes(liveSocket, seatPosition, 1);
			}
			LiveMessageSender.sendRequestFans(liveSocket);
		}
	}

	@Override
	public void onLiveStart() {

	}

	@Override
	public void onLiveStop() {

	}

	@Override
	public void onUpdate() {

	}

	@Override
	public void onShareTypeSelected(String type) {
		if ("link".equals(type)) {
			//复制链接
			AdInfoResponse adInfo = UserManager.getInstance().getAdInfo();
			// Without a room id or ad info, the copy is silently skipped.
			if (TextUtils.isEmpty(liveId) || adInfo == null) {
				return;
			}

			String link = adInfo.getLiveWxShareUrl() + liveId;
			ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clipData = ClipData.newPlainText("text", link);
			Objects.requireNonNull(clip).setPrimaryClip(clipData);
			ToastUtil.showToast(ResourceUtils.getString(R.string.copy_success));
		} else {
			AdInfoResponse adInfo = UserManager.getInstance().getAdInfo();
			if (adInfo == null) {
				return;
			}
			// Created lazily, reused for later shares, and released in onDestroy.
			if (shareHelper == null) {
				shareHelper = new ShareHelper();
			}
			ShareBean content = new ShareBean();
			content.setTitle(adInfo.getLiveShareTitle());
			// userInfo must already be set, because it is dereferenced here without a check.
			content.setDes(userInfo.getUserNiceName() + adInfo.getLiveShareDes());
			content.setImgUrl(userInfo.getAvatarThumb());
			String downloadUrl = adInfo.getDownloadApkUrl();
			// For the "wx" and "wchat" targets, the link points to the room share URL instead of
			// the APK download URL.
			if ("wx".equals(type) || "wchat".equals(type)) {
				downloadUrl = adInfo.getLiveWxShareUrl() + liveId;
			}
			content.setWebUrl(downloadUrl);
			shareHelper.share(type, content, null);
		}
	}


	@Override
	public void onMessage(int targetId, String name, String message) {
		LiveMessageSender.sendSetAdmin(liveSocket, targetId, name, message);
	}

	protected int seatPosition;

	@Override
	public void onRefresh() {
		LogUtil.log("socket already disconnect...");
	}

	@Override
	protected void onDestroy() {
		// The share helper and socket are released and nulled only after the superclass teardown.
		super.onDestroy();
		if (shareHelper != null) {
			shareHelper.release();
			shareHelper = null;
		}

		if (liveSocket != null) {
			liveSocket.release();
			liveSocket = null;
		}
	}

	public void sendMicStatus(int status) {
		LiveMessageSender.sendVotes(liveSocket, status);
	}

	@Override
	public void onRoomRefresh() {
		LiveMessageSender.sendRedPacket(liveSocket, liveMode, liveSubMode);
	}

	@Override
	public void onGiftCount(int gifId, String giftUrl, int giftCount, int giftRepeatCount) {
		int guardType = myInfo == null ? 0 : myInfo.getMyGuardType();
		// Unlike onCodeMessage, the caller's count and repeat count are passed through as given.
		LiveMessageSender.sendGift(liveSocket, gifId, giftUrl, liveId, liveMode, liveSubMode, giftCount, giftRepeatCount, guardType);
	}

	@Override
	public void onSeatEvent(GiftBean giftBean, int position, int seatCount) {
		LiveMessageSender.sendGiftEndNotice(liveSocket, liveId, userInfo.getUserNiceName(), giftBean, position, seatCount);
	}

	@Override
	public void onUserEvent(String toUid, String userName, int type) {
		LiveMessageSender.sendShutUp(liveSocket, toUid, userName, type);
	}

	@Override
	public void onRoomEvent(String guardUid, int type, int duration, String guardName) {
		LiveMessageSender.sendBuyGuard(liveSocket, guardUid, type, duration, guardName);
	}

	@Override
	public void onHostChange(String content) {

	}

	@Override
	public void onTimedEvent(String toUid, String userName, int type) {

	}
}
