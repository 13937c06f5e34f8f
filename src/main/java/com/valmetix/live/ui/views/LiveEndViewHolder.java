/*
 * Shows the end-of-broadcast screen. initView binds the views and sets the votes caption, and
 * showEndInfo fills in the host's name and avatars, then requests the closing stats half a second
 * later. The back button routes to whichever live activity hosts the view, and destruction logs an
 * event.
 */
package com.valmetix.live.ui.views;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.ResourceUtils;
import com.valmetix.live.R;
import com.valmetix.live.bean.LiveRoomBean;
import com.valmetix.live.api.LiveApi;
import com.valmetix.live.ui.activity.LiveAnchorActivity;
import com.valmetix.live.ui.activity.LiveAudienceActivity;
import com.valmetix.live.ui.activity.LiveAudienceActivity1;
import com.valmetix.live.ui.activity.XQLiveActivity1;

public class LiveEndViewHolder extends AbsViewHolder implements View.OnClickListener {

    /**
     * Package-private, unlike the other views, so other classes in this package can write the
     * stats values.
     */
    TextView watchNumText;
    TextView votesText;
    private TextView nameText;
    private ImageView avatarImage;
    private ImageView secondAvatarImage;
    TextView durationText;

    public LiveEndViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_end;
    }

    @Override
    public void onClick(View v) {
        Context context = this.context;
        // Anchors close the room, both audience activities go through back handling, and
        // XQLiveActivity1 finishes directly; any other host ignores the tap.
        if (context instanceof LiveAnchorActivity) {//主播
            ((LiveAnchorActivity) context).closeLiveRoom();
        } else if (context instanceof LiveAudienceActivity) {
            ((LiveAudienceActivity) context).onBackPressed();
        } else if (context instanceof LiveAudienceActivity1) {
            ((LiveAudienceActivity1) context).onBackPressed();
        } else if (context instanceof XQLiveActivity1) {
            ((XQLiveActivity1) context).finish();
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Logs the getLiveEndInfo event when the lifecycle owner is destroyed.
        LiveApi.logEvent("getLiveEndInfo");
    }

    @Override
    public void initView() {
        avatarImage = findViewById(R.id.avatar_1);
        secondAvatarImage = findViewById(R.id.avatar_2);
        nameText = findViewById(R.id.name);
        durationText = findViewById(R.id.duration);
        votesText = findViewById(R.id.votes);
        watchNumText = findViewById(R.id.watch_num);
        findViewById(R.id.btn_back).setOnClickListener(this);
        TextView votesName = findViewById(R.id.votes_name);
        // The caption is the votes string resource followed directly by the current user's nice
        // name, with no separator.
        votesName.setText(String.format("%s%s", ResourceUtils.getString(R.string.live_votes), UserManager.getInstance().getNiceName()));
    }

    public void showEndInfo(LiveRoomBean bean, final String liveUid) {
        // A null bean leaves the name and avatars as inflated. The stats fetch for liveUid is
        // posted on the parent 500 ms later either way.
        if (bean != null) {
            nameText.setText(bean.getUserNiceName());
            // The same avatar is loaded twice: blurred into avatar_1, and with the avatar
            // placeholder into avatar_2.
            ImageLoader.loadBlurred(bean.getAvatar(),avatarImage);
            ImageLoader.loadWithAvatarPlaceholder(bean.getAvatar(), secondAvatarImage);
        }
        // 展示的时候再去请求结束页数据
        parent.postDelayed(() -> LiveApi.getLiveEndInfo(liveUid, new LiveEndStatsCallback(LiveEndViewHolder.this)), 500);
    }
}
