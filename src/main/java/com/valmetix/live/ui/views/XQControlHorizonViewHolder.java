/*
 * Provides the landscape control overlay of a live room. It shows the anchor's title, name,
 * avatar, audience count, guard count, follow state and stream quality, and it has buttons that
 * open dialogs through the host activity's fragment manager or call into the activity for chat,
 * danmu and switching to portrait. Anchor and guard data come in as constructor arguments; preInit
 * copies them into fields, and initView and the click handlers read them. The control layout hides
 * itself 7 seconds after it is shown, through a handler holding a weak reference. Tapping the root
 * view toggles the layout, and attachToParent shows it again. The public setters let the activity
 * push later updates, and most of them do nothing until the views are bound.
 */
package com.valmetix.live.ui.views;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.valmetix.base.util.ClickGuard;
import com.valmetix.base.util.LogUtil;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.common.cache.JsonUtils;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.callback.FileCallback2;
import com.valmetix.common.http.Analytics;
import com.valmetix.common.login.LoginHelper;
import com.valmetix.live.R;
import com.valmetix.live.bean.GuardInfo2;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.bean.StarStatus;
import com.valmetix.live.http.LiveApi;
import com.valmetix.live.ui.activity.XQLiveActivity;
import com.valmetix.live.ui.dialog.AnchorInfoDialog;
import com.valmetix.live.ui.dialog.GuardListDialog;
import com.valmetix.live.ui.dialog.LiveGiftDialog;
import com.valmetix.live.ui.dialog.LuckPanDialog;
import com.valmetix.live.ui.dialog.RedPackListDialog;
import com.valmetix.live.ui.dialog.SendRedPackDialog;
import com.valmetix.live.ui.dialog.ShareDialog;

import java.lang.ref.WeakReference;

// 横屏页面
public class XQControlHorizonViewHolder extends AbsViewHolder<XQLiveActivity> {

  private TextView qualityText;
  private RelativeLayout controlLayout;//横屏显示所有控件布局
  private View attentionView;
  private ImageView danmuButton;
  private TextView attentionText;
  private ImageView luckPanButton;
  private ImageView redPackButton;
  private TextView guardText;
  private EditText messageInput;
  private TextView nameText;
  private ImageView avatarView;
  private TextView titleText;
  private TextView audienceCountText;
  private TextView contributionText;
  /**
   * Message code 1 means "hide the control layout"; every show path removes pending code-1
   * messages and schedules a new one 7000 ms later.
   */
  private HideHandler hideHandler;
  private GuardInfo2 guardInfo;
  private LiveRoomBean anchorInfo;
  /**
   * The same object as context, kept typed so it can be called without casting.
   */
  private XQLiveActivity liveActivity;
  /**
   * Stays null until setPanelCallback is called; until then a tap on the quality label does
   * nothing.
   */
  private QualityChangeListener panelCallback;

  private LiveDrawBoxEntryView drawBoxEntry;
  private LoginStarEntryView loginStarEntry;


  public XQControlHorizonViewHolder(XQLiveActivity context, ViewGroup parentView,
      LiveRoomBean anchorInfo, GuardInfo2 guardInfo) {
    super(context, parentView, anchorInfo, guardInfo);
    this.liveActivity = context;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.view_live_control_horizon;
  }

  @Override
  public void onCreate(LifecycleOwner owner) {
    super.onCreate(owner);
    // The luck pan button is shown only when the response field "switch" equals "1"; any other
    // value, or a missing field, hides it. An error is only logged and leaves the button's
    // visibility as it was. The subscription is disposed with the owner's lifecycle.
    LiveApi.getLuckPanSwitch().as(AutoDisposeUtils.autoDisposeLifecycle(owner))
        .subscribe(strings -> {

          String s = JsonUtils.getStringField(strings, "switch");
          boolean open = TextUtils.equals("1", s);
          luckPanButton.setVisibility(open ? View.VISIBLE : View.GONE);
        }, throwable -> {
          LogUtil.log(throwable.getMessage());
        });
  }

  @Override
  public void onDestroy(LifecycleOwner owner) {
    super.onDestroy(owner);
    // Drops pending hide messages so the handler does not touch the layout after destroy.
    if (hideHandler != null) {
      hideHandler.removeCallbacksAndMessages(null);
    }
  }

  @Override
  public void onResume(LifecycleOwner owner) {
    super.onResume(owner);
    // Checked again on every resume, so the register button goes away once the user has logged in.
    ImageView registerView = (ImageView) findViewById(R.id.btnRegister);
    if (registerView == null) {
      return;
    }
    registerView.setVisibility(UserManager.getInstance().isLoggedIn() ? View.GONE : View.VISIBLE);
    registerView.setOnClickListener(v -> LoginHelper.showLogin());
  }

  // 初始化视图
  @Override
  public void initView() {
    controlLayout = (RelativeLayout) findViewById(R.id.rlControl);
    attentionView = findViewById(R.id.viewAttention);
    danmuButton = (ImageView) findViewById(R.id.ivDanMu);
    attentionText = (TextView) findViewById(R.id.tvAttentionText);
    luckPanButton = (ImageView) findViewById(R.id.ivLuckPan);
    redPackButton = (ImageView) findViewById(R.id.ivRedPack);
    guardText = (TextView) findViewById(R.id.tvGuard);
    messageInput = (EditText) findViewById(R.id.edtMsg);
    nameText = (TextView) findViewById(R.id.tvName);
    avatarView = (ImageView) findViewById(R.id.ivAvatar);
    titleText = (TextView) findViewById(R.id.tvTitle);
    audienceCountText = (TextView) findViewById(R.id.tvRenShu);
    contributionText = (TextView) findViewById(R.id.tvGxb);
    loginStarEntry = (LoginStarEntryView) findViewById(R.id.iv_login_star_entry);

    // Reads anchorInfo, which preInit must have assigned before this runs.
    titleText.setText(anchorInfo.getTitle());
    nameText.setText(anchorInfo.getUserNiceName());
    ImageLoader.loadAvatar(anchorInfo.getAvatar(), avatarView);
    audienceCountText.setText(anchorInfo.getNums());

    qualityText = (TextView) findViewById(R.id.tv_cover_quality);
    drawBoxEntry = (LiveDrawBoxEntryView) findViewById(R.id.iv_draw_box_entry);

    contributionText.setOnClickListener(v -> ((XQLiveActivity) context).restorePortrait());

    // 点击跳转主播信息弹框
    nameText.setOnClickListener(v -> avatarView.performClick());

    avatarView.setOnClickListener(v -> {
      // ClickGuard throttles rapid taps so the same dialog is not opened twice.
      if (!ClickGuard.isClickAllowed()) {
        return;
      }
      AnchorInfoDialog.newInstance(((XQLiveActivity) context).getSupportFragmentManager(),
          anchorInfo.getUid(),
          anchorInfo.getStream(), anchorInfo.getUid());
    });
    // 评论信息发送
    messageInput.setOnEditorActionListener((v, actionId, event) -> {
      // Handles only the send action. Empty input shows a toast and returns true to consume the
      // event. Otherwise the text goes to the activity, the input is cleared and false is
      // returned.
      if (actionId == EditorInfo.IME_ACTION_SEND) {
        String content = messageInput.getText().toString();
        if (TextUtils.isEmpty(content)) {
          ToastUtil.showToast("内容不能为空");
          return true;
        }
        ((XQLiveActivity) context).onBanner(content);
        messageInput.setText("");
      }
      return false;
    });
    // 关注
    attentionView.setOnClickListener(v -> followAnchor());
    // 控件隐藏
    hideHandler = new HideHandler(this);
    rootView.setOnClickListener(v -> {
      //点击控件隐藏或出现
      hideHandler.removeMessages(1);
      if (controlLayout.getVisibility() == View.VISIBLE) {
        controlLayout.setVisibility(View.INVISIBLE);
      } else {
        controlLayout.setVisibility(View.VISIBLE);
        hideHandler.sendEmptyMessageDelayed(1, 7000);
      }
    });
    // The first auto-hide timer, counted from when the view is set up.
    hideHandler.sendEmptyMessageDelayed(1, 7000);

    findViewById(R.id.tvTitle).setOnClickListener(v -> ((XQLiveActivity) context).onBackPressed());
    findViewById(R.id.ivShare).setOnClickListener(v -> {
      if (!ClickGuard.isClickAllowed()) {
        return;
      }
      ShareDialog.showShareDialog(((XQLiveActivity) context).getSupportFragmentManager());
    });
    findViewById(R.id.ivGift).setOnClickListener(v -> {
      if (!ClickGuard.isClickAllowed()) {
        return;
      }
      // The gift dialog opens only when both the anchor uid and the stream are present.
      if (anchorInfo != null && !TextUtils.isEmpty(anchorInfo.getUid()) && !TextUtils
          .isEmpty(anchorInfo.getStream())) {
        LiveGiftDialog.newInstance(((XQLiveActivity) context).getSupportFragmentManager(),
            guardInfo, anchorInfo.getUid(), anchorInfo.getStream());
      }
    });
    findViewById(R.id.ivSendRedPack).setOnClickListener(v -> {
      // Returns early when needLogin reports that the user must log in.
      if (UserManager.getInstance().needLogin()) {
        return;
      }
      if (!ClickGuard.isClickAllowed()) {
        return;
      }
      SendRedPackDialog
          .showSendDialog(((XQLiveActivity) context).getSupportFragmentManager(),
              anchorInfo.getStream());
    });
    danmuButton.setOnClickListener(v -> {
      // Flips the button's selected state and passes the new state to the activity.
      v.setSelected(!v.isSelected());
      ((XQLiveActivity) context).setDanmuEnabled(v.isSelected());
    });
    luckPanButton.setOnClickListener(v -> {
      if (UserManager.getInstance().needLogin()) {
        return;
      }
      if (!ClickGuard.isClickAllowed()) {
        return;
      }
      LuckPanDialog.show(((XQLiveActivity) context).getSupportFragmentManager(),
          anchorInfo.getUid(), anchorInfo.getStream());
    });

    redPackButton.setOnClickListener(v -> {
      if (!ClickGuard.isClickAllowed()) {
        return;
      }

      RedPackListDialog
          .showDialog(((XQLiveActivity) context).getSupportFragmentManager(),
              anchorInfo.getStream());
    });

    guardText.setOnClickListener(v -> {
      if (!ClickGuard.isClickAllowed()) {
        return;
      }
      GuardListDialog.newInstance(((XQLiveActivity) context).getSupportFragmentManager(),
          anchorInfo,
          guardInfo, false);
    });
    ImageView registerView = (ImageView) findViewById(R.id.btnRegister);
    if (registerView == null) {
      return;
    }
    registerView.setVisibility(UserManager.getInstance().isLoggedIn() ? View.GONE : View.VISIBLE);
    registerView.setOnClickListener(v -> LoginHelper.showLogin());
    // Registers the star entry view as an observer of the activity's lifecycle.
    context.getLifecycle().addObserver(loginStarEntry);
    // The click switches to portrait before opening the star dialog, after the login and throttle
    // checks.
    loginStarEntry.setOnClickListener(v -> {

      if (UserManager.getInstance().needLogin()) {
        return;
      }
      if (!ClickGuard.isClickAllowed()) {
        return;
      }

      ((XQLiveActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      ((XQLiveActivity) context).showStarDialog();
    });

    // 直播间清晰度选择
    qualityText.setOnClickListener(v -> {
      if (panelCallback != null) {
        // Index 0 is always sent; the listener decides what to do with the quality choice.
        panelCallback.onQualityIndexChanged(0);
      }
    });
    drawBoxEntry.setOnClickListener(v -> {
      if (UserManager.getInstance().needLogin()) {
        return;
      }
      if (!ClickGuard.isClickAllowed()) {
        return;
      }
      ((XQLiveActivity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      ((XQLiveActivity) context).showStartDialog();
      // Called after the draw box dialog has been requested, with false as its argument.
      liveActivity.refreshAttention(false);
    });
  }

  private void followAnchor() {
    // Following needs an anchor uid; with no uid, nothing is sent.
    if (TextUtils.isEmpty(anchorInfo.getUid())) {
      return;
    }
    Analytics.follow(anchorInfo.getUid(),
        new FileCallback2<Integer>() {
          @Override
          public void onSuccess(Integer i) {
            // Only a result of 1 posts a notice, built from the current user's nickname and the
            // follow string; any other result is ignored.
            if (i == 1) {
              ((XQLiveActivity) context).onNotice(
                  UserManager.getInstance().getUserInfo().getUserNiceName() +
                      ResourceUtils.getString(R.string.live_follow_anchor)
              );
            }
          }
        }
    );

  }

  @Override
  protected void preInit(Object... args) {
    // The order matches the constructor's call to super, anchorInfo then guardInfo; any other
    // order would make these casts fail.
    anchorInfo = (LiveRoomBean) args[0];
    guardInfo = (GuardInfo2) args[1];
  }

  @Override
  public void attachToParent() {
    super.attachToParent();
    // These fields are null until initView runs. After that, reattaching shows the layout again
    // and restarts the 7-second hide timer.
    if (controlLayout != null && hideHandler != null) {
      controlLayout.setVisibility(View.VISIBLE);
      hideHandler.removeMessages(1);
      hideHandler.sendEmptyMessageDelayed(1, 7000);
    }
  }

  public void setDanmuSelected(boolean selected) {
    if (danmuButton != null) {
      danmuButton.setSelected(selected);
    }
  }

  //判断是否显示红包
  public void setRedPackVisible(boolean visible) {
    if (redPackButton != null) {
      // Visibility is changed only when it differs from the requested state.
      if (visible) {
        if (redPackButton.getVisibility() != View.VISIBLE) {
          redPackButton.setVisibility(View.VISIBLE);
        }
      } else {
        if (redPackButton.getVisibility() == View.VISIBLE) {
          redPackButton.setVisibility(View.GONE);
        }
      }
    }
  }

  //设置人数
  public void setAudienceCount(String nums) {
    if (audienceCountText != null) {
      audienceCountText.setText(nums);
    }
  }

  //设置守护
  public void setGuardInfo(GuardInfo2 guardInfo) {
    if (guardText != null) {
      // A guard count of 0 shows a placeholder text; any other count fills the format, so 3 shows
      // a text containing 3.
      String s = guardInfo.getGuardNum() == 0 ? "虚位以待" :
          String.format("守护%s人", guardInfo.getGuardNum());
      guardText.setText(s);
    }
  }

  // 是否关注
  public void setFollowState(int isAttention) {
    if (attentionView != null) {
      // Any nonzero value counts as followed. The add icon appears only when not followed, and a 0
      // resource id means no drawable.
      attentionView.setSelected(isAttention != 0);
      attentionText.setText(isAttention != 0 ? "已关注" : "关注");
      attentionText.setCompoundDrawablesRelativeWithIntrinsicBounds(
          isAttention != 0 ? 0 : R.drawable.ic_attention_add, 0, 0, 0
      );
    }
  }

  /**
   * url must not be null. "pull_sd" shows the standard label, "pull_hd" the high label, and any
   * other value the low label; the label is always made visible.
   */
  public void setQuality(String url) {
    qualityText.setVisibility(View.VISIBLE);
    if (url.equals("pull_sd")) {
      qualityText.setText(context.getResources().getString(R.string.live_quality_standard));
    } else if (url.equals("pull_hd")) {
      qualityText.setText(context.getResources().getString(R.string.live_quality_high));
    } else {
      qualityText.setText(context.getResources().getString(R.string.live_quality_low));
    }
  }

  /**
   * Static, holding a weak reference, so queued messages do not keep the view holder alive; if it
   * is gone, the message is ignored.
   */
  private static class HideHandler extends Handler {

    private WeakReference<XQControlHorizonViewHolder> controlHorizonWeakReference;

    HideHandler(XQControlHorizonViewHolder controlHorizon) {
      controlHorizonWeakReference = new WeakReference<>(controlHorizon);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      XQControlHorizonViewHolder viewHolder = controlHorizonWeakReference.get();
      if (viewHolder != null) {
        // While the soft keyboard is open, the hide is put off by another 7 seconds, so the
        // controls stay visible during typing.
        if (KeyboardUtils.isSoftInputVisible(((Activity) viewHolder.context))) {
          sendEmptyMessageDelayed(1, 7000);
        } else {
          viewHolder.controlLayout.setVisibility(View.INVISIBLE);
        }
      }
    }
  }

  public void setDrawBoxState(boolean isDraw) {
    // drawBoxEntry is bound in initView, so this must be called after it.
    drawBoxEntry.setDrawState(isDraw);
  }

  public void setPanelCallback(QualityChangeListener panelCallback) {
    this.panelCallback = panelCallback;
  }

  public void setLoginStarStatus(StarStatus starStatus) {
    if (loginStarEntry != null) {
      // The entry is shown whatever the status. A status of 0 resets it; any other value starts a
      // countdown from the star time.
      loginStarEntry.setVisibility(View.VISIBLE);
      if (starStatus.getStarStatus() == 0) {
        loginStarEntry.reset();
      } else {
        loginStarEntry.startCountDown(starStatus.getStarTime());
      }
    }
  }

  public void setDrawBoxVisible(boolean isVisible) {
    if (isVisible) {
      drawBoxEntry.setVisibility(View.VISIBLE);
    } else {
      drawBoxEntry.setVisibility(View.GONE);
    }
  }
}
