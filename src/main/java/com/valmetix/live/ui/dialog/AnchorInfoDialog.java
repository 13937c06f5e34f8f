/*
 * Shows a centered profile card for user `toUid` inside the live room of `liveUid`, with follow,
 * private message, home page, report and a settings menu that depends on the viewer's role.
 * newInstance stores the three ids as arguments and shows the dialog. onViewCreated reads them,
 * binds the views and runs updateRole, then loadUserInfo fetches the profile. bindUserInfo fills
 * the card and stores the server's `action` code, which decides whether the settings button
 * appears and which items showSettingMenu offers. menuClickListener sends each chosen item to a
 * LiveApi call, and the results reach the host through the LiveRoomListener taken in onAttach.
 */
package com.valmetix.live.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsDialogFragment;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.common.cache.DialogUtil;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.cache.SexIconHelper;
import com.valmetix.common.callback.FileCallback2;
import com.valmetix.common.http.Analytics;
import com.valmetix.common.model.LevelInfo;
import com.valmetix.common.model.UserBean;
import com.valmetix.common.login.LoginHelper;
import com.valmetix.im.data.ConversationRepository;
import com.valmetix.im.dialog.ChatRoomDialog;
import com.valmetix.live.R;
import com.valmetix.live.chat.ChatMessageHelper;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.ui.activity.LiveReportActivity;
import com.valmetix.live.ui.views.LiveRoomListener;
import com.valmetix.network.callback.BaseCallback;

import java.util.ArrayList;
import java.util.List;

public class AnchorInfoDialog extends AbsDialogFragment
        implements View.OnClickListener {
    private ImageView avatar, level;
    private TextView name, idVal, sign, fans;
    private String liveUid;
    private String stream;
    /**
     * Id of the profile being shown. Every request, report and chat opened from this dialog
     * targets it, and updateRole compares it with liveUid and the current user id.
     */
    private String toUid;
    private View reportButton;
    private TextView followButton,privateLetterButton;
    private ImageView sexIcon;
    private View verLine;
    private LiveRoomListener liveListener;
    /**
     * Holds the latest follow state, set first by bindUserInfo from "isattention" and later by
     * followObserver after a toggle.
     */
    private boolean following;
    private String userNiceName;
    /**
     * Set by updateRole before the profile request is sent. bindUserInfo reads it to choose
     * between the anchor level badge and the user level badge.
     */
    private int userRole;
    private UserBean userInfo;
    /**
     * Starts as the server code read in bindUserInfo. checkAdminState rewrites it to 501 or 502,
     * so the next settings menu offers grant or cancel admin to match the new state.
     */
    private int action;


    private void showAdminList() {
        AdminListDialog.show(getChildFragmentManager(), liveUid);
    }

    /**
     * 关闭直播
     */
    private void closeLive() {
        // closeLive, closeLiveTwo and forbidAccount differ only in the type number passed (0, 1 or
        // 2). All three share requestCallback, so any success ends the live view.
        LiveApi.closeLiveByType(liveUid, 0, requestCallback);
    }

    /**
     * 关闭直播
     */
    private void closeLiveTwo() {
        LiveApi.closeLiveByType(liveUid, 1, requestCallback);
    }

    /**
     * 封禁账号
     */
    private void forbidAccount() {
        LiveApi.closeLiveByType(liveUid, 2, requestCallback);
    }

    /**
     * On httpCode 0 the first payload element is parsed, its "msg" is shown as a toast and the
     * host is told through onLiveEnd. Any other code shows the raw response text and leaves the
     * room running.
     */
    private BaseCallback requestCallback = new BaseCallback() {
        @Override
        public void handleBusinessError(int httpCode, String responseText, String[] obj) {
            if (httpCode == 0) {
                JSONObject jsonObject = JSON.parseObject(obj[0]);
                ToastUtil.showToast(jsonObject.getString("msg"));
                liveListener.onLiveEnd();
            } else {
                ToastUtil.showToast(responseText);
            }
        }
    };

    private void updateRole() {
        String currentUid = UserManager.getInstance().getUserId();

        // When the card is the viewer's own, the follow button, the message button and the divider
        // between them are hidden, because neither action has a target.
        if (toUid.equals(currentUid)) {
            verLine.setVisibility(View.GONE);
            privateLetterButton.setVisibility(View.GONE);
            followButton.setVisibility(View.GONE);
        } else {
            verLine.setVisibility(View.VISIBLE);
            privateLetterButton.setVisibility(View.VISIBLE);
            followButton.setVisibility(View.VISIBLE);
        }


        // 5: anchor viewing self, 3: viewing the anchor, 2: anchor viewing a user, 4: viewing self, 1: other
        if (toUid.equals(liveUid)) {
            if (liveUid.equals(currentUid)) {
                userRole = 5;
            } else {
                userRole = 3;
            }
        } else if (liveUid.equals(currentUid)) {
            userRole = 2;
        } else if (toUid.equals(currentUid)) {
            userRole = 4;
        } else {
            userRole = 1;
        }
    }

    private void kickUser() {
        // On success the host receives the kicked id and nickname through onPairEvent.
        // userNiceName comes from bindUserInfo, so it is null if the profile has not loaded yet.
        LiveApi.kickUser(liveUid, toUid, new BaseCallback() {
            @Override
            public void handleBusinessError(int httpCode, String responseText, String[] obj) {
                if (httpCode == 0) {
                    liveListener.onPairEvent(toUid, userNiceName);
                } else {
                    ToastUtil.showToast(responseText);
                }
            }
        });
    }

    private void loadUserInfo() {
        // Only a success that carries at least one payload element is bound. On any failure the
        // views keep their layout defaults.
        LiveApi.getUserInfo(toUid, liveUid, new BaseCallback() {
            @Override
            public void handleBusinessError(int httpCode, String responseText, String[] obj) {
                if (httpCode == 0 && obj.length > 0) {
                    bindUserInfo(obj[0]);
                }
            }
        });
    }

    private void sendPrivateLetter() {
        // The filter drops an empty conversation list, so nothing opens in that case. Otherwise
        // the first conversation opens in ChatRoomDialog, flagged by attent == 1, and this card is
        // dismissed only after that. AutoDispose ends the subscription with this fragment's
        // lifecycle.
        ConversationRepository.loadConversation(toUid)
                .filter(list -> list.size() > 0)
                .map(list -> list.get(0))
                .as(AutoDisposeUtils.autoDisposeLifecycle(this))
                .subscribe(conversation -> {
                    // 单聊
                    ChatRoomDialog.showChatRoom(getFragmentManager(), conversation, conversation.getAttent() == 1);
                    dismiss();
                }, throwable -> {
                    ToastUtil.showToast(throwable.getMessage());
                });
    }

    private void reportLive() {
        // A viewer who must log in only gets the dialog closed. Otherwise the live report screen
        // opens for toUid.
        if (UserManager.getInstance().needLogin()) {
            dismiss();
        } else {
            LiveReportActivity.start(requireActivity(), toUid);
        }

    }

    private void reportUser() {
        if (UserManager.getInstance().needLogin()) {
            dismiss();
        } else {
            ReportUserDialog.showDialog(getChildFragmentManager(), toUid);
        }
    }

    private void checkAdminState() {
        // The server's isadmin value picks the next action code (1 gives 502, anything else gives
        // 501). The raw value, the target id and the nickname are then forwarded to the host
        // through onMessage.
        LiveApi.checkAdmin(liveUid, toUid, new BaseCallback() {
            @Override
            public void handleBusinessError(int httpCode, String responseText, String[] obj) {
                if (httpCode == 0 && obj.length > 0) {
                    JSONObject jsonObject = JSON.parseObject(obj[0]);
                    int isadmin = jsonObject.getIntValue("isadmin");
                    if (isadmin == 1) {
                        action = 502;
                    } else {
                        action = 501;
                    }
                    liveListener.onMessage(isadmin, toUid, userNiceName);
                }
            }
        });
    }

    private void toggleFollow() {
        if (UserManager.getInstance().needLogin()) {
            dismiss();
        } else {
            Analytics.follow(toUid, followObserver);
        }
    }

    /**
     * A result of 1 means following. The button label follows the result either way, and only a
     * new follow of the anchor sends the host a notice built from the current user's nickname plus
     * a fixed string.
     */
    private FileCallback2<Integer> followObserver = new FileCallback2<Integer>() {
        @Override
        public void onResult(Integer integer) {
            following = (integer == 1);
            if (followButton != null) {
                followButton.setText(following ? R.string.following : R.string.follow);
            }
            if (integer == 1) {
                if (liveUid.equals(toUid)) {
                    liveListener.onNotice(UserManager.getInstance().getUser().getUserNiceName() +ResourceUtils.getString(R.string.live_follow_anchor));
                }
            }
        }
    };


    /**
     * Items arrive as string resource ids, the same ids showSettingMenu put in the menu. Grant
     * admin and cancel admin both go to checkAdminState.
     */
    private DialogUtil.MenuListener menuClickListener = (tag, items) -> {
        if (items == R.string.live_setting_kick) {
            kickUser();
        } else if (items == R.string.live_setting_gap_3) {
            ShutUpDialog.show(getChildFragmentManager(), liveUid,  stream, toUid, userNiceName);
        } else if (items == R.string.live_setting_gap_2) {

        } else if (items == R.string.live_setting_admin || items == R.string.live_setting_admin_cancel) {
            checkAdminState();
        } else if (items == R.string.live_setting_admin_list) {
            showAdminList();
        } else if (items == R.string.live_setting_close_live) {
            closeLive();
        } else if (items == R.string.live_setting_forbid_account) {
            forbidAccount();
        } else if (items == R.string.live_setting_close_live_2) {
            closeLiveTwo();
        }
    };


    /**
     * Mapping of action code to menu: 40 gives mute and kick; 60 gives the two close-live options
     * plus forbid account; 501 and 502 give mute, kick, grant or cancel admin, and the admin list.
     * Any other code gives an empty menu.
     */
    private void showSettingMenu() {
        List<Integer> items = new ArrayList<>();
        if (action == 40) {
            items.add(R.string.live_setting_gap_3);
            items.add(R.string.live_setting_kick);
        } else if (action == 60) {
            items.add(R.string.live_setting_close_live);
            items.add(R.string.live_setting_close_live_2);
            items.add(R.string.live_setting_forbid_account);
        } else if (action == 501) {
            items.add(R.string.live_setting_gap_3);
            items.add(R.string.live_setting_kick);
            items.add(R.string.live_setting_admin);
            items.add(R.string.live_setting_admin_list);
        } else if (action == 502) {
            items.add(R.string.live_setting_gap_3);
            items.add(R.string.live_setting_kick);
            items.add(R.string.live_setting_admin_cancel);
            items.add(R.string.live_setting_admin_list);
        }
        // The list is handed over as an Integer array of string resource ids, and
        // menuClickListener handles the selection.
        DialogUtil.showMenu(requireActivity(), items.toArray(new Integer[items.size()]), menuClickListener);
    }

    @Override
    protected int getThemeRes() {
        return R.style.DialogTheme_nobackground_dim;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_anchor_info;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // liveListener is assigned only when the host implements LiveRoomListener.
        if (context instanceof LiveRoomListener) {
            liveListener = (LiveRoomListener) context;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_follow) {
            toggleFollow();
        } else if (id == R.id.tv_home_page || id == R.id.avatar || id == R.id.name) {
            dismiss();
            openHomePage();
        } else if (id == R.id.btn_setting) {
            showSettingMenu();
        } else if (id == R.id.btn_report) {
            // A report on the anchor's own card goes to the live report screen, while a report on
            // any other user opens the user report dialog.
            if (toUid.equals(liveUid)) {
                reportLive();
            } else {
                reportUser();
            }
        } else if (id == R.id.tv_private_letter) {
            if (UserManager.getInstance().needLogin()) {
                dismiss();
            } else {
                sendPrivateLetter();
            }
        }
    }

    private void openHomePage() {
        LoginHelper.openUserHome(requireActivity(), toUid, true, liveUid);
    }


    @Override
    public void onDestroy() {
        // Cancels the pending request tagged "getLiveUser". It then clears the avatar's image load
        // and drops the reference, so the loader no longer holds the view.
        LiveApi.cancel("getLiveUser");
        if (avatar != null) {
            ImageLoader.clear(requireActivity(), avatar);
            avatar.setImageDrawable(null);
        }
        avatar = null;
        super.onDestroy();
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ids arrive only through the arguments set in newInstance.
        Bundle bundle = getArguments();
        if (bundle != null) {
            liveUid = bundle.getString("liveUid");
            stream = bundle.getString("stream");
            toUid = bundle.getString("toUid");
        } else {
            dismiss();
        }
        avatar = (ImageView) findViewById(R.id.avatar);
        level = (ImageView) findViewById(R.id.level);
        name = (TextView) findViewById(R.id.name);
        sexIcon = (ImageView) findViewById(R.id.iv_sex);
        idVal = (TextView) findViewById(R.id.id_val);
        sign = (TextView) findViewById(R.id.sign);
        fans = (TextView) findViewById(R.id.fans);
        verLine = findViewById(R.id.ver_lin);
        followButton = (TextView) findViewById(R.id.tv_follow);
        View homePageButton = findViewById(R.id.tv_home_page);
        privateLetterButton = (TextView) findViewById(R.id.tv_private_letter);
        reportButton = findViewById(R.id.btn_report);

        reportButton.setOnClickListener(this);
        followButton.setOnClickListener(this);
        homePageButton.setOnClickListener(this);
        privateLetterButton.setOnClickListener(this);
        avatar.setOnClickListener(this);
        name.setOnClickListener(this);

        // updateRole runs before the profile request, so userRole is already set when bindUserInfo
        // needs it.
        updateRole();
        loadUserInfo();
    }

    public static AnchorInfoDialog newInstance(FragmentManager fragmentManager, String liveUid,
                                               String stream, String toUid) {
        AnchorInfoDialog dialog = new AnchorInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putString("liveUid", liveUid);
        bundle.putString("stream", stream);
        bundle.putString("toUid", toUid);
        dialog.setArguments(bundle);
        // The dialog is shown at once, tagged with the class's simple name, before the instance is
        // returned.
        dialog.show(fragmentManager, AnchorInfoDialog.class.getSimpleName());
        return dialog;
    }

    @Override
    protected void initWindow(final Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        // The card has a fixed width of 300dp, its height follows its content, and it is centered.
        params.width = DpUtil.dp2px(300.0F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }


    private void bindUserInfo(String user) {
        JSONObject obj = JSON.parseObject(user);
        // The payload is parsed once. The UserBean supplies only the display id, and every other
        // field is read straight from the JSON object.
        userInfo = JSON.toJavaObject(obj, UserBean.class);
        UserManager userManager = UserManager.getInstance();
        idVal.setText(userInfo.getIDString());
        userNiceName = obj.getString("user_nicename");

        int sex = obj.getIntValue("sex");
        int sexIconRes = SexIconHelper.getSexIcon(sex);
        sexIcon.setImageResource(sexIconRes);

        name.setText(userNiceName);
        ImageLoader.loadWithAvatarPlaceholder(obj.getString("avatar"), avatar);
        obj.getIntValue("level_anchor");
         obj.getIntValue("level");
        sign.setText(obj.getString("signature"));
        LevelInfo anchorLevel = userManager.getAnchorLevel(obj.getIntValue("level_anchor"));
        LevelInfo userLevel = userManager.getUserLevel(obj.getIntValue("level"));
        // Role 3 (a viewer looking at the anchor) shows the anchor level badge, and every other
        // role shows the user level badge. A level with no matching LevelInfo leaves the badge
        // unset.
        if (userRole == 3) {
            if (anchorLevel != null) {
                ImageLoader.load(anchorLevel.getThumb(), level);
            }
        } else {
            if (userLevel != null) {
                ImageLoader.load(userLevel.getThumb(), level);
            }
        }
        // The fan count is the localized label, a colon, then the count formatted by
        // ChatMessageHelper.formatCount.
        fans.setText(getResources().getString(R.string.fans) + ":" + ChatMessageHelper.formatCount(obj.getLongValue("fans")));

        following = obj.getIntValue("isattention") == 1;
        if (followButton != null) {
            followButton.setText(ResourceUtils.getString(following ? R.string.following : R.string.follow));
        }

        // Code 30 reveals only the report button. Codes 40, 60, 501 and 502 also reveal the
        // settings button and register its click. Any other code leaves both buttons as the layout
        // defines them.
        action = obj.getIntValue("action");
        if (action == 30) {
            reportButton.setVisibility(View.VISIBLE);
        }else if (action == 40 || action == 60 || action == 501 || action == 502) {
            View btnShowTicketList = findViewById(R.id.btn_setting);
            btnShowTicketList.setVisibility(View.VISIBLE);
            btnShowTicketList.setOnClickListener(this);
            reportButton.setVisibility(View.VISIBLE);
        }

    }

}
