/*
 * Builds a user profile page: a header with avatar, name, badges, fan and follow counts, signature
 * and follow, block, chat and live buttons, plus a paged list of the user's video posts. preInit
 * reads the arguments and decides isSelf, initView binds views, shows owner-only or visitor-only
 * controls, registers on EventBus and starts the list, and onPageReady fetches the profile to fill
 * the header, detail panel and share data. Server replies arrive in
 * BaseCallback.handleBusinessError, where code 0 with a non-empty info array is success and
 * info[0] holds a JSON string. EventBus subscribers keep follow state, comment counts and a reload
 * flag in step with other screens, and cancelAnimators and onDestroy cancel requests and release
 * helpers.
 */
package com.valmetix.main.ui.views;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valmetix.base.util.ClickGuard;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsActivity;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.RetryLoadingView;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.DialogUtil;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.common.cache.SexIconHelper;
import com.valmetix.common.cache.TextFormatUtils;
import com.valmetix.common.custom.ExpandableTextView;
import com.valmetix.common.http.Analytics;
import com.valmetix.common.model.AdInfoResponse;
import com.valmetix.common.model.event.FollowEvent;
import com.valmetix.common.model.event.UpdateFieldEvent;
import com.valmetix.common.model.event.UploadVideoEvent;
import com.valmetix.common.recycleview.adapter.MultiTypeAdapter;
import com.valmetix.common.recycleview.listgroup.ListDataProvider;
import com.valmetix.common.recycleview.listgroup.RefreshListView;
import com.valmetix.common.recycleview.listgroup.SmartListGroup;
import com.valmetix.im.activity.ChatRoomActivity;
import com.valmetix.live.bean.AttentionBean;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.share.LiveEntryHelper;
import com.valmetix.live.share.ShareHelper;
import com.valmetix.live.ui.activity.LiveAudienceActivity1;
import com.valmetix.live.ui.activity.XQLiveActivity1;
import com.valmetix.live.ui.dialog.BlockConfirmDialog;
import com.valmetix.live.ui.dialog.ShareDialog;
import com.valmetix.live.ui.views.AbsLivePageViewHolder;
import com.valmetix.main.R;
import com.valmetix.main.adapter.UserDynamicItemDelegate;
import com.valmetix.main.http.MainApi;
import com.valmetix.main.ui.FansActivity;
import com.valmetix.main.ui.FollowActivity;
import com.valmetix.main.ui.UserHomeActivity;
import com.valmetix.main.ui.discovery.DynamicDetailsActivity;
import com.valmetix.main.ui.me.EditProfileActivity;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.video.activity.VideoPlayActivity;
import com.valmetix.video.bean.VideoBean;
import com.valmetix.video.bean.VideoCommentBean;
import com.valmetix.video.bean.event.CommentCountEvent;
import com.valmetix.video.dialog.CommentInputDialog;
import com.valmetix.video.http.VideoApi;
import com.valmetix.video.media.VideoCache;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户主页
 */

public class UserHomeViewHolder1 extends AbsLivePageViewHolder implements ShareDialog.ShareTargetListener, View.OnClickListener {
    /**
     * Paged list of this user's videos; onVideoCommentEvent and updateVideoLike read its data and
     * adapter, so initRefreshList must have run first.
     */
    SmartListGroup<VideoBean> videoList;
    /**
     * Set to this.toString() in initRefreshList and passed to setVideoLike as the request tag.
     */
    private String requestTag;
    private ShareHelper shareHelper;
    /**
     * Created on the first successful live-info reply in enterLiveRoom, then released and set to
     * null in cancelAnimators.
     */
    private LiveEntryHelper liveEntryHelper;

    private RoundedImageView avatarView;
    private TextView nameView;
    private ImageView sexView;
    private ImageView levelAnchorView;
    private ImageView levelView;
    private TextView fansView;
    private TextView followsView;
    private View liveView;
    private ExpandableTextView signatureView;
    private TextView followText;
    private ImageView followImg;
    /**
     * Loaded once in initView; followIcon marks "following", unfollowIcon marks "not following".
     */
    private Drawable followIcon;
    private Drawable unfollowIcon;
    private String userId;
    /**
     * Together with currentUserId, lets enterLiveRoom tell that the page was opened from the shown
     * user's own live room.
     */
    private boolean isFromSelf;
    private String currentUserId;
    /**
     * Last profile parsed from getUserHome; null until a reply succeeds, so openChat and
     * enterLiveRoom do nothing before then.
     */
    private AttentionBean userInfo;
    /**
     * Decides whether a block tap asks for confirmation first; set from the profile, toggleBlack
     * and updateFollowState.
     */
    private boolean isBlacked;
    private TextView blackView;
    /**
     * paused, needRefresh and isSelf together decide whether onResume reloads the header.
     */
    private boolean paused;//暂停
    private boolean isSelf;
    private ImageView editButton;
    private boolean needRefresh;
    private TextView dynamicNumView;
    /**
     * Running total of loaded videos shown in dynamicNumView.
     */
    private int dynamicCount;
    private NestedScrollView scrollView;
    private UserHomeDetailViewHolder detailViewHolder;

    public UserHomeViewHolder1(Context context, ViewGroup parentView, String userId, boolean isFromSelf, String currentUserId) {
        super(context, parentView, userId, isFromSelf, currentUserId);
    }

    @Override
    protected void preInit(Object... args) {
        // Expects the arguments in the order userId, isFromSelf, currentUserId; the last two are
        // optional and stay false and null when absent.
        userId = (String) args[0];
        if (args.length > 1) {
            isFromSelf = (boolean) args[1];
        }
        if (args.length > 2) {
            currentUserId = (String) args[2];
        }
        // isSelf stays false for an empty userId; otherwise it is true only when userId equals the
        // logged-in uid.
        if (!TextUtils.isEmpty(userId)) {
            isSelf = userId.equals(UserManager.getInstance().getUid());
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_live_user_home_one;
    }

    @Override
    public void initView() {
        super.initView();
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        RelativeLayout rlToolbar = findViewById(R.id.rlToolbar);
        rlToolbar.setPadding(0, com.blankj.utilcode.util.BarUtils.getStatusBarHeight(), 0, 0);
        View bottom = findViewById(R.id.bottom);
        View ivUploadVideo = findViewById(R.id.iv_upload_video);
        editButton = findViewById(R.id.btn_edit);
        // The owner sees the edit and upload buttons and no bottom bar; visitors see the bottom
        // bar and the block button instead.
        if (isSelf) {
            if (bottom.getVisibility() == View.VISIBLE) {
                bottom.setVisibility(View.GONE);
            }
            editButton.setVisibility(View.VISIBLE);
            editButton.setOnClickListener(this);
            ivUploadVideo.setVisibility(View.VISIBLE);
        } else {
            if (bottom.getVisibility() != View.VISIBLE) {
                bottom.setVisibility(View.VISIBLE);
            }
            findViewById(R.id.btn_black).setVisibility(View.VISIBLE);
            ivUploadVideo.setVisibility(View.GONE);
        }
        avatarView = findViewById(R.id.avatar);
        nameView = findViewById(R.id.name);
        sexView = findViewById(R.id.sex);
        levelAnchorView = findViewById(R.id.level_anchor);
        levelView = findViewById(R.id.level);
        fansView = findViewById(R.id.btn_fans);
        followsView = findViewById(R.id.btn_follow);
        liveView = findViewById(R.id.btn_live);
        followText = findViewById(R.id.follow_text);
        followImg = findViewById(R.id.follow_img);
        blackView = findViewById(R.id.btn_black);
        signatureView = findViewById(R.id.tv_sign);
        dynamicNumView = findViewById(R.id.tv_dynamic_num);
        scrollView = findViewById(R.id.nestedScrollView);
        followIcon = ContextCompat.getDrawable(context, R.drawable.icon_user_home_follow_1);
        unfollowIcon = ContextCompat.getDrawable(context, R.drawable.icon_user_home_follow_0);
        fansView.setOnClickListener(this);
        followsView.setOnClickListener(this);
        liveView.setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
        findViewById(R.id.btn_follow_2).setOnClickListener(this);
        findViewById(R.id.btn_black).setOnClickListener(this);
        findViewById(R.id.iv_upload_video).setOnClickListener(this);
        // The private-message button is wired only when the config exists and priMsgSwitch is 1; a
        // null config or any other value hides it.
        AdInfoResponse adInfoResponse = UserManager.getInstance().getConfig();
        if (adInfoResponse != null && adInfoResponse.getPriMsgSwitch() == 1) {//私信开关
            findViewById(R.id.btn_pri_msg).setOnClickListener(this);
        } else {
            findViewById(R.id.btn_pri_msg).setVisibility(View.GONE);
        }
        shareHelper = new ShareHelper(context);
        // Needed for the @Subscribe methods below; cancelAnimators unregisters it.
        EventBus.getDefault().register(this);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY is in pixels: at 151 the toolbar gets its background, at 150 or less the
                // background is removed, so the header image shows through near the top.
                if (scrollY > 150) {
                    rlToolbar.setBackground(context.getDrawable(R.drawable.bg_user_home_title));
                } else {
                    rlToolbar.setBackground(null);
                }
            }
        });

        // The detail panel (birthday, city, impressions, top givers, guards) under the header.
        detailViewHolder = new UserHomeDetailViewHolder(context, findViewById(R.id.user_home_detail), userId, isSelf);
        detailViewHolder.attachToParent();
        // Runs last because the list starts loading at once and its loader writes into
        // dynamicNumView, bound above.
        initRefreshList();
    }

    @Override
    public void onPageReady() {
        // With no userId no request is sent and the header keeps its layout defaults.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        MainApi.getUserHome(userId, new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    try {
                        // The raw JSONObject is kept next to the bean so the integer flags
                        // isattention, isblack and islive can be read from it directly.
                        JSONObject obj = JSON.parseObject(info[0]);
                        AttentionBean bean = JSON.toJavaObject(obj, AttentionBean.class);
                        userInfo = bean;
                        String avatar = bean.getAvatar();
                        ImageLoader.loadWithAvatarPlaceholder(avatar, avatarView);
                        // Tapping the avatar previews the same URL that was just loaded.
                        avatarView.setOnClickListener(v -> DialogUtil.showImagePreview(avatarView, avatar));
                        String userNiceName = bean.getUserNiceName();
                        nameView.setText(userNiceName);
                        sexView.setImageResource(SexIconHelper.getSexIcon(bean.getSex()));
                        UserManager um = UserManager.getInstance();
                        ImageLoader.load(um.getAnchorLevel(bean.getLevelAnchor()).getThumb(), levelAnchorView);
                        ImageLoader.load(um.getLevel(bean.getLevel()).getThumb(), levelView);
                        // The formatted fan count is used both in the label and as the share
                        // description.
                        String fans = TextFormatUtils.formatWanWithSuffix(bean.getFans());
                        fansView.setText(ResourceUtils.getString(R.string.fans) + "：" + fans);
                        followsView.setText(ResourceUtils.getString(R.string.follow) + "：" + TextFormatUtils.formatWanWithSuffix(bean.getFollows()));
                        setSignature(signatureView, bean.getSignature());
                        // getIntValue yields 0 for a missing key, so a reply without isattention
                        // renders the not-following style.
                        int isAttention = obj.getIntValue("isattention");
                        if (isAttention == 1) {//已关注，灰色
                            if (followImg != null) {
                                followImg.setImageDrawable(followIcon);
                                followImg.setColorFilter(Color.parseColor("#696969"));
                            }
                            if (followText != null) {
                                followText.setText(R.string.following);
                                followText.setTextColor(Color.parseColor("#696969"));
                            }
                        } else {//未关注，黄色
                            if (followImg != null) {
                                followImg.setImageDrawable(unfollowIcon);
                                followImg.setColorFilter(Color.parseColor("#FFB93B"));
                            }
                            if (followText != null) {
                                followText.setText(R.string.follow);
                                followText.setTextColor(Color.parseColor("#FFB93B"));
                            }
                        }
                        if (blackView != null) {
                            // isBlacked is updated only when blackView exists, keeping it in step
                            // with the shown label.
                            blackView.setText((obj.getIntValue("isblack") == 1) ? R.string.black_ing : R.string.black);
                            isBlacked = obj.getIntValue("isblack") == 1;
                        }
                        // Share data is filled only after a successful load; sharing before that
                        // uses whatever the helper held.
                        ShareHelper helper = shareHelper;
                        helper.setCode(userId);
                        helper.setTitle(userNiceName);
                        helper.setImgUrl(bean.getAvatarThumb());
                        helper.setDescription(fans);

                        if (liveView != null) {
                            int isLive = obj.getIntValue("islive");
                            // Visibility and the avatar border change only when the state differs,
                            // so repeated loads leave a matching view alone; INVISIBLE keeps the
                            // live button's layout space.
                            if (isLive == 1) {//直播中显示
                                if (liveView.getVisibility() != View.VISIBLE) {
                                    liveView.setVisibility(View.VISIBLE);
                                    avatarView.setBackground(context.getDrawable(R.drawable.bg_avatar_border));
                                }
                            } else {//无直播，隐藏
                                if (liveView.getVisibility() == View.VISIBLE) {
                                    liveView.setVisibility(View.INVISIBLE);
                                    avatarView.setBackground(null);
                                }
                            }
                        }
                        // The detail panel gets both the bean and the raw object so it can read
                        // its own fields.
                        detailViewHolder.bindFullInfo(bean, obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A nonzero code or empty info shows the server message.
                    ToastUtil.showToast(msg);
                }
            }
        });
    }

    /**
     * 设置签名
     */
    private void setSignature(ExpandableTextView signatureView, String signature) {
        // post defers the setup until the view is laid out, so getMeasuredWidth returns the real
        // width passed to initWidth before the text is set.
        signatureView.post(() -> {
            signatureView.initWidth(signatureView.getMeasuredWidth());
            signatureView.setMaxLines(1);
            signatureView.setHasAnimation(false);
            signatureView.setCloseInNewLine(false);
            signatureView.setOriginalText(signature);
            signatureView.setOpenSuffixColor(Color.parseColor("#ff2588FF"));
            signatureView.setCloseSuffixColor(Color.parseColor("#ff2588FF"));
        });
    }


    /**
     * Ends the page: cancels a pending live-info request, unregisters from EventBus and drops both
     * helpers, so later share calls and enterLiveRoom start from null.
     */
    @Override
    public void cancelAnimators() {
        super.cancelAnimators();
        LiveApi.cancel("getLiveInfo");
        EventBus.getDefault().unregister(this);
        if (shareHelper != null) {
            shareHelper.reset();
        }
        shareHelper = null;
        if (liveEntryHelper != null) {
            liveEntryHelper.release();
        }
        liveEntryHelper = null;
    }

    /**
     * Cancels the profile, follow and block requests by their tags so their callbacks do not touch
     * a destroyed page.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        MainApi.cancel("getUserHome");
        Analytics.cancel("setAttention");
        MainApi.cancel("setBlack");
    }

    /**
     * Dispatches by view id; private message, block and upload stop early when needLogin returns
     * true.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            onBackClick();
        } else if (id == R.id.btn_share) {
            showShareDialog();
        } else if (id == R.id.btn_fans) {
            showFans();
        } else if (id == R.id.btn_follow) {
            showFollows();
        } else if (id == R.id.btn_follow_2) {
            followUser();
        } else if (id == R.id.btn_pri_msg) {
            if (UserManager.getInstance().needLogin()) {
                return;
            }
            openChat();
        } else if (id == R.id.btn_black) {
            if (UserManager.getInstance().needLogin()) {
                return;
            }
            onBlackClick();
        } else if (id == R.id.btn_edit) {
            // Profile edits come back through onUpdateFieldEvent and the reload in onResume.
            if (context != null) {
                context.startActivity(new Intent(context, EditProfileActivity.class));
            }
        } else if (id == R.id.btn_live) {
            enterLiveRoom();
        } else if (id == R.id.iv_upload_video) {
            // ClickGuard is checked before the login check; upload is requested by posting
            // UploadVideoEvent rather than opening a screen here.
            if (ClickGuard.isClickAllowed()) {
                if (UserManager.getInstance().needLogin()) {
                    return;
                }
                EventBus.getDefault().post(new UploadVideoEvent());
            }
        }
    }

    /**
     * Handles the "link" share type by calling copyLink; does nothing once cancelAnimators has set
     * shareHelper to null.
     */
    private void releaseShareHelper() {
        if (shareHelper != null) {
            shareHelper.copyLink();
        }
    }

    /**
     * Sends no callback, so this method changes no view; the follow button here changes when a
     * FollowEvent for this user reaches onFollowEvent.
     */
    private void followUser() {
        Analytics.setAttention(userId, null);
    }

    /**
     * Any share type other than "link" is passed to shareTo as the platform name.
     */
    private void forwardShare(String platform) {
        if (shareHelper != null) {
            shareHelper.shareTo(platform);
        }
    }

    private void showFans() {
        FansActivity.start(context, userId);
    }

    private void showFollows() {
        FollowActivity.start(context, userId);
    }

    private void enterLiveRoom() {
        // When the page was opened from the shown user's own room, going back returns to that room
        // instead of opening it again.
        if (isFromSelf && !TextUtils.isEmpty(currentUserId) && userId.equals(currentUserId)) {//自己的直播间，只返回
            ((UserHomeActivity) context).onBackPressed();
            return;
        }
        // Needs the profile loaded, because the live room is looked up by the profile's id.
        final AttentionBean bean = userInfo;
        if (bean == null) {
            return;
        }
        LiveApi.getLiveInfo(bean.getId(), new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String message, String[] info) {
                // A failed lookup is silent; on success the room is parsed from info[0].
                if (code == 0 && info.length > 0) {
                    final LiveRoomBean liveBean = JSON.parseObject(info[0], LiveRoomBean.class);
                    // The helper is built once and reused; its listener picks the activity:
                    // getAnyway() of 1 launches XQLiveActivity1, any other value
                    // LiveAudienceActivity1, and a null room launches nothing.
                    if (liveEntryHelper == null) {
                        liveEntryHelper = new LiveEntryHelper(context, new LiveEntryHelper.OnEntryListener() {
                            @Override
                            public void onEnter(LiveRoomBean item, int position, int type) {
                                if (item == null) {
                                    return;
                                }
                                if (item.getAnyway() == 1) {
                                    XQLiveActivity1.launch(context, item, position, type, "", 0);
                                } else {
                                    LiveAudienceActivity1.launch(context, item, position, type, "", 0);
                                }
                            }
                        });
                    }
                    liveEntryHelper.enterRoom(liveBean);
                }
            }
        });
    }

    /**
     * Blocking asks for confirmation with the name currently shown; unblocking calls the server at
     * once.
     */
    private void onBlackClick() {
        if (!isBlacked) {//未拉黑
            BlockConfirmDialog.newInstance(((AppCompatActivity) context).getSupportFragmentManager(),
                    nameView.getText().toString())
                    .setConfirmListener(confirm -> {
                        if (confirm) {
                            toggleBlack();
                        }
                    });
        } else {//已拉黑
            toggleBlack();
        }
    }

    //拉黑或取消拉黑
    private void toggleBlack() {
        // The server toggles the block state and returns the new isblack flag, which drives every
        // change below; a failed reply changes nothing.
        MainApi.setBlack(userId, new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    boolean isBlack = obj.getIntValue("isblack") == 1;
                    if (blackView != null) {
                        blackView.setText((isBlack) ? R.string.black_ing : R.string.black);
                        isBlacked = isBlack;
                    }
                    // Blocking also clears following: the button shows "follow" and a FollowEvent
                    // with attention 0 is posted, which this page's onFollowEvent also receives.
                    if (isBlack) {
                        if (followImg != null) {
                            followImg.setImageDrawable(unfollowIcon);
                            followImg.setColorFilter(Color.parseColor("#FFB93B"));
                        }
                        if (followText != null) {
                            followText.setText(R.string.follow);
                            followText.setTextColor(Color.parseColor("#FFB93B"));
                        }
                        EventBus.getDefault().post(new FollowEvent(userId, 0));
                    } else {
                        // Unblocking changes the label and shows a toast but leaves the follow
                        // button as it was.
                        ToastUtil.showToast("拉黑已解除");
                    }
                }
            }
        });
    }

    /**
     * "link" copies the share link; every other type is forwarded to the matching platform.
     */
    @Override
    public void onShareTypeSelected(String shareType) {
        if ("link".equals(shareType)) {
            releaseShareHelper();
        } else {
            forwardShare(shareType);
        }
    }

    /**
     * Goes back only when hosted in UserHomeActivity; in any other host the tap does nothing.
     */
    private void onBackClick() {
        if (context instanceof UserHomeActivity) {
            ((UserHomeActivity) context).onBackPressed();
        }
    }

    private void showShareDialog() {
        // Registers this page as the listener, so the chosen type arrives in onShareTypeSelected.
        ShareDialog.showShareDialog(((AbsActivity) context).getSupportFragmentManager()).setListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent e) {
        // Events for other users are ignored.
        if (e.getToUid().equals(userId)) {
            int isAttention = e.getIsAttention();
            if (userInfo != null) {
                // Keeps userInfo in step so openChat passes the current follow state.
                userInfo.setAttention(isAttention);
            }
            updateFollowState(isAttention);
        }
    }

    //发表评论时
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCommentEvent(CommentCountEvent e) {
        int position = -1;
        List<VideoBean> videoBeans = videoList.getData();
        for (int i = 0; i < videoBeans.size(); i++) {
            VideoBean videoBean = videoBeans.get(i);
            if (videoBean.getId().equals(e.getVideoId())) {
                videoBean.setCommentNum(e.getCommentNum());
                position = i;
            }
        }
        if (position != -1) {
            videoList.getAdapter().notifyItemChanged(position);
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        super.onResume(owner);

        // Reloads only on the owner's page, after a pause and after an UpdateFieldEvent; for
        // example editing the profile sets needRefresh, and returning from the editor reloads once
        // because the flag is cleared first.
        if (isSelf && paused && needRefresh) {
            needRefresh = false;
            loadUserInfo();
        }
        // Cleared whether or not a reload ran, so the next resume without a pause does not reload.
        paused = false;
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        // Set before super so the flag is in place for the next onResume.
        paused = true;
        super.onPause(owner);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFieldEvent(UpdateFieldEvent e) {
        // Other users' pages ignore profile edits.
        if (isSelf) {
            needRefresh = true;
        }
    }

    /**
     * Following uses followIcon in #696969, not following uses unfollowIcon in #FFB93B, the same
     * styles as onPageReady.
     */
    private void updateFollowState(int isAttention) {
        if (isAttention == 1) {
            if (followImg != null) {
                followImg.setImageDrawable(followIcon);
                followImg.setColorFilter(Color.parseColor("#696969"));
            }
            if (followText != null) {
                followText.setText(R.string.following);
                followText.setTextColor(Color.parseColor("#696969"));
            }
        } else {
            if (followImg != null) {
                followImg.setImageDrawable(unfollowIcon);
                followImg.setColorFilter(Color.parseColor("#FFB93B"));
            }
            if (followText != null) {
                followText.setText(R.string.follow);
                followText.setTextColor(Color.parseColor("#FFB93B"));
            }
        }
        // Following clears the block label and flag; a non-following value leaves block state
        // untouched.
        if (blackView != null && isAttention == 1) {
            blackView.setText(R.string.black);
            isBlacked = false;
        }
    }

    private void openChat() {
        if (userInfo != null) {
            // Passes whether the user is currently followed, as last recorded in userInfo.
            ChatRoomActivity.start(context, userInfo, userInfo.getAttention() == 1, true);
        }
    }

    /**
     * Reload used by onResume: refreshes avatar, name, counts, signature, live state and the basic
     * detail info, but leaves follow, block and share data as they were.
     */
    private void loadUserInfo() {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        MainApi.getUserHome(userId, new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    AttentionBean bean = JSON.toJavaObject(obj, AttentionBean.class);
                    userInfo = bean;
                    String avatar = bean.getAvatar();
                    ImageLoader.loadWithAvatarPlaceholder(avatar, avatarView);
                    avatarView.setOnClickListener(v -> DialogUtil.showImagePreview(avatarView, avatar));
                    nameView.setText(bean.getUserNiceName());
                    sexView.setImageResource(SexIconHelper.getSexIcon(bean.getSex()));
                    String fans = TextFormatUtils.formatWanWithSuffix(bean.getFans());
                    // Counts here read as "number label", while onPageReady writes "label：number".
                    fansView.setText(fans + " " + com.blankj.utilcode.util.StringUtils.getString(R.string.fans));
                    followsView.setText(TextFormatUtils.formatWanWithSuffix(bean.getFollows()) + " " + ResourceUtils.getString(R.string.follow));
                    setSignature(signatureView, bean.getSignature());
                    // bindBasicInfo is used here, unlike onPageReady, which uses bindFullInfo.
                    detailViewHolder.bindBasicInfo(bean, obj);
                    if (liveView != null) {
                        int isLive = obj.getIntValue("islive");
                        if (isLive == 1) {//直播中显示
                            if (liveView.getVisibility() != View.VISIBLE) {
                                liveView.setVisibility(View.VISIBLE);
                                avatarView.setBackground(context.getDrawable(R.drawable.bg_avatar_border));
                            }
                        } else {//无直播，隐藏
                            if (liveView.getVisibility() == View.VISIBLE) {
                                liveView.setVisibility(View.INVISIBLE);
                                avatarView.setBackground(null);
                            }
                        }
                    }
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });
    }


    /**
     * 删除动态
     */
    public void deleteDynamic(String videoId) {
        // Shows a confirmation dialog; only confirming sends deleteVideo, and success restarts the
        // list through refreshList.
        DialogUtil.showSimpleDialog(context, ResourceUtils.getString(
                com.valmetix.video.R.string.video_dynamic_delete_last),
                (dialog, inputContent) -> VideoApi.deleteVideo(videoId, new BaseCallback() {
                    @Override
                    public void handleBusinessError(int code, String msg, String[] info) {
                        // The success toast and the list reload run only for code 0; otherwise the server message is shown.
                        if (code != 0) {
                            ToastUtil.showToast(msg);
                            return;
                        }
                        ToastUtil.showToast("动态删除成功");
                        refreshList();
                    }
                }));
    }

    /**
     * Builds the video list: sets the request tag, binds the list view and lifecycle, adds 30dp
     * below each item, installs the empty-state page and data provider, then starts loading.
     */
    public void initRefreshList() {
        requestTag = this.toString();
        RefreshListView refreshListView = findViewById(R.id.refreshListView);
        // With no item animator, notifyItemChanged redraws a row without a change animation.
        refreshListView.getRecyclerView().setItemAnimator(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        videoList = new SmartListGroup<VideoBean>();
        videoList.bindListView(refreshListView);
        videoList.setLayoutManager(layoutManager);
        // Requires the hosting context to be a LifecycleOwner.
        videoList.bindLifecycle((LifecycleOwner) context);

        videoList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = DpUtil.dp2px(30.0F);
            }
        });
        // The reload action restarts the list from the start.
        videoList.setLoadingPage(new RetryLoadingView(0, 0, R.layout.view_no_data_user_home_dynamic) {
            @Override
            public void onReload(TextView tv) {
                videoList.start();
            }
        });
        // Turns automatic refresh off; loading starts through the explicit start() call at the
        // end.
        videoList.setAutoRefresh(false);
        videoList.setDataProvider(new ListDataProvider<VideoBean>() {
            @Override
            public Observable<List<VideoBean>> loadPage(int page) {
                // Each page's reply is parsed for its "videos" array before the list sees it.
                return MainApi.getHomeVideo(page, userId).map(data -> {
                    JSONObject obj = JSON.parseObject(data);
                    List<VideoBean> list = JSON.parseArray(obj.getString("videos"), VideoBean.class);
                    // When "videos" is missing and the list is null, the counter keeps its
                    // previous value.
                    if (list != null) {
                        // Page 1 starts the count; each later page adds its videos to it.
                        dynamicCount = (page == 1 ? 0 : dynamicCount) + list.size();
                        dynamicNumView.setText(dynamicCount + "");
                    }
                    // The loaded page is stored in VideoCache under "videoHome".
                    VideoCache.getInstance().putVideos("videoHome", list);
                    return list;
                });
            }

            @Override
            public RecyclerView.Adapter<?> createAdapter(List<VideoBean> dataList) {
                MultiTypeAdapter<VideoBean> adapter = new MultiTypeAdapter<VideoBean>(context, dataList);
                UserDynamicItemDelegate itemDelegate = new UserDynamicItemDelegate((item, action) -> {
                    // Index of the tapped item in the current data, used to redraw that row after
                    // a like or follow.
                    int pos = dataList.indexOf(item);
                    // Action codes: 1 like, 2 follow, 3 comment, 4 play, 5 full details, 6 delete;
                    // like, follow and comment stop when needLogin returns true.
                    if (action == 2) {//关注
                        if (UserManager.getInstance().needLogin()) {
                            return;
                        }
                        Analytics.setAttention(item.getUserBean().getId(), new FollowResultCallback(UserHomeViewHolder1.this, item, pos));
                    } else if (action == 1) {//喜欢
                        if (UserManager.getInstance().needLogin()) {
                            return;
                        }
                        updateVideoLike(item, pos);
                    } else if (action == 3) {//评论
                        if (UserManager.getInstance().needLogin()) {
                            return;
                        }
                        // Opens the comment input with open set to false and no comment bean.
                        showCommentDialog(false, item.getId(), item.getUid(), null);
                    } else if (action == 4) {//观看视频
                        VideoPlayActivity.startSingle(context, item);
                    } else if (action == 5) {//完整动态
                        DynamicDetailsActivity.start(context, item);
                    } else if (action == 6) {//删除动态
                        deleteDynamic(item.getId());
                    }
                });
                adapter.addDelegate(itemDelegate);
                return adapter;
            }
        });
        videoList.start();
        // Raises the maximum drag rate of header and footer to 10.
        videoList.getSmartRefreshLayout().setFooterMaxDragRate(10.0F);
        videoList.getSmartRefreshLayout().setHeaderMaxDragRate(10.0F);
    }

    /**
     * 刷新数据
     */
    public void refreshList() {
        // Does nothing before initRefreshList has created the list.
        if (videoList != null) {
            videoList.start();
        }
    }

    /**
     * 点赞
     */
    private void updateVideoLike(VideoBean bean, int position) {
        // The reply carries the new like count as a string and the islike flag; both are written
        // into the bean and its row is redrawn at the index captured when tapped.
        VideoApi.setVideoLike(requestTag, bean.getId(), new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    JSONObject object = JSON.parseObject(info[0]);
                    String likeNum = object.getString("likes");
                    int islike = object.getIntValue("islike");
                    bean.setLikeNum(likeNum);
                    bean.setLike(islike);
                    if (videoList.getAdapter() != null) {
                        videoList.getAdapter().notifyItemChanged(position);
                    }
                } else {
                    // On failure the bean is left unchanged and the server message is shown.
                    ToastUtil.showToast(msg);
                }


            }
        });
    }

    /**
     * 弹出评论输入框
     */
    public void showCommentDialog(boolean open, String videoId, String touid, VideoCommentBean commentBean) {
        // Passes the video and target user to the dialog and its options through a Bundle, with
        // the face height set to 0.
        CommentInputDialog commentInputDialog = new CommentInputDialog();
        commentInputDialog.setVideoInfo(videoId, touid);
        Bundle bundle = new Bundle();
        bundle.putBoolean("videoOpenFace", open);
        bundle.putInt("videoFaceHeight", 0);
        bundle.putParcelable("videoCommnetBean", commentBean);
        commentInputDialog.setArguments(bundle);
        // Requires the hosting context to be a FragmentActivity; the dialog is shown with the tag
        // "VideoInputDialogFragment".
        commentInputDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "VideoInputDialogFragment");
    }
}
