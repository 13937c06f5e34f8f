/*
 * Shows one video post with its author header, an embedded player and a paged comment list below.
 * The VideoBean arrives as the "videoBean" extra written by start(), and initViews reads it first
 * because the header, the comment loader and the player all use it. Comments load page by page
 * through SmartListGroup from MainApi.getComments; each response also writes the total into the
 * comment count view. Row actions open profiles, like, reply or delete, and the list reloads after
 * a deletion, a retry tap or any CommentCountEvent. EventBus registration in initViews is paired
 * with unregister in onDestroy.
 */
package com.valmetix.main.ui.discovery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.RetryLoadingView;
import com.valmetix.common.UserManager;
import com.valmetix.common.cache.AutoDisposeUtils;
import com.valmetix.common.cache.JsonUtils;
import com.valmetix.common.http.Analytics;
import com.valmetix.common.model.event.FollowEvent;
import com.valmetix.common.recycleview.adapter.MultiTypeAdapter;
import com.valmetix.common.recycleview.listgroup.ListDataProvider;
import com.valmetix.common.recycleview.listgroup.RefreshListView;
import com.valmetix.common.recycleview.listgroup.SmartListGroup;
import com.valmetix.common.login.LoginHelper;
import com.valmetix.main.R;
import com.valmetix.main.adapter.DynamicCommentDelegate;
import com.valmetix.main.http.MainApi;
import com.valmetix.main.ui.views.DynamicDetailVideoViewHolder;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.video.activity.AbsVideoCommentActivity;
import com.valmetix.video.bean.CommentBean;
import com.valmetix.video.bean.VideoBean;
import com.valmetix.video.bean.event.CommentCountEvent;
import com.valmetix.video.custom.VideoLoadingBar;
import com.valmetix.video.http.VideoApi;
import com.valmetix.video.views.VideoPlayViewHolder;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicDetailsActivity extends AbsVideoCommentActivity {

    /**
     * Package-private so FollowCallback can hide it after a successful follow.
     */
    TextView followButton;
    /**
     * Package-private so CommentLikeCallback can reach the adapter. It is only set after the first
     * start() call in initViews.
     */
    SmartListGroup<CommentBean> listGroup;
    private TextView commentCountView;
    /**
     * Package-private because FollowCallback updates its follow state directly.
     */
    VideoBean video;
    private VideoPlayViewHolder videoPlayer;
    private VideoLoadingBar loadingBar;

    private DynamicDetailVideoViewHolder videoViewHolder;

    /**
     * Fills the header from video and wires its click handlers. The delete icon is visible only
     * when the video's uid equals the current user's uid. Only when that icon is hidden does the
     * follow button get set: visible when getAttent() is 0, hidden otherwise. On the user's own
     * post, the follow button keeps its layout visibility.
     */
    private void createFacePanel() {
        ImageView bigCover = findViewById(R.id.ivAvatar);
        FrameLayout videoPlayer = findViewById(R.id.videoPlayer);
        TextView tvName = findViewById(R.id.tvName);
        TextView tvTime = findViewById(R.id.tv_time);
        followButton = findViewById(R.id.follow);
        TextView tvTitle = findViewById(R.id.tv_expandable);
        commentCountView = findViewById(R.id.tv_comment_num);
        TextView tvComment = findViewById(R.id.et_comment);
        ImageView ivThrow = findViewById(R.id.iv_throw);

        ImageLoader.load((Object) video.getUserBean().getAvatar(), bigCover);
        tvName.setText(video.getUserBean().getUserNiceName());
        tvTime.setText(video.getDatetime() + "·投稿了视频");

        ivThrow.setVisibility(video.getUid().equals(UserManager.getInstance().getUid()) ? View.VISIBLE : View.GONE);
        if (ivThrow.getVisibility() == View.GONE) {
            followButton.setVisibility(video.getAttent() == 0 ? View.VISIBLE : View.GONE);
        }

        tvTitle.setText(video.getTitle());

        // FollowCallback hides this button only when the server answers with attention 1.
        followButton.setOnClickListener(v -> Analytics.follow(video.getUserBean().getId(), new FollowCallback(this)));

        // Opens the input dialog as a new top-level comment: the reply flag is false and no target
        // comment is passed.
        tvComment.setOnClickListener(v -> showInputDialog(false, video.getId(), video.getUid(), null));

        ivThrow.setOnClickListener(v -> deleteDynamic(video));

        bigCover.setOnClickListener(v -> LoginHelper.openUserHome(getBaseContext(), video.getUid()));
    }

    /**
     * Runs last in initViews, after the list is set up, and builds the player inside the same
     * videoPlayer container that createFacePanel looks up.
     */
    private void initVideoPlayer() {
        videoViewHolder = new DynamicDetailVideoViewHolder(this, (ViewGroup) findViewById(R.id.videoPlayer), video);
        videoViewHolder.attachToParent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_details;
    }

    @Override
    protected void initViews() {
        // Must come first, since everything below reads video. start() refuses null videos, so
        // launching through start() always supplies one.
        video = getIntent().getParcelableExtra("videoBean");

        EventBus.getDefault().register(this);

        RefreshListView refreshListView = findViewById(R.id.refreshListView);
        // Disables item animations, so single-row notifyItemChanged calls, such as those from
        // CommentLikeCallback, redraw the row without a change animation.
        refreshListView.getRecyclerView().setItemAnimator(null);
        //使用线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        // Has to run before listGroup.start(), because loadPage writes into commentCountView, and
        // this call is what assigns it.
        createFacePanel();

        // 集合辅助工具，可以很轻松的实现列表的下拉刷新数据填充
        SmartListGroup<CommentBean> listGroup = new SmartListGroup<>();
        // 列表绑定
        listGroup.bindListView(refreshListView);
        // 设置列表布局管理器
        listGroup.setLayoutManager(layoutManager);
        // 绑定生命周期
        listGroup.bindLifecycle(this);
        //设置item间的间距
        listGroup.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = DpUtil.dp2px(10.0F);
            }
        });
        //设置无数据时的页面，点击重新加载
        listGroup.setLoadingPage(new RetryLoadingView(0, 0, R.layout.view_no_data_main_dynamic_detail_comment) {
            @Override
            public void onReload(TextView reloadView) {
                DynamicDetailsActivity.this.listGroup.start();
            }
        });
        // 设置为不自动自动刷新数据的方式
        listGroup.setAutoRefresh(false);

        listGroup.setDataProvider(new ListDataProvider<CommentBean>() {
            @Override
            public RecyclerView.Adapter<?> createAdapter(List<CommentBean> data) {

                MultiTypeAdapter<CommentBean> adapter = new MultiTypeAdapter<>(DynamicDetailsActivity.this.getBaseContext(), data);
                adapter.addDelegate(new DynamicCommentDelegate((item, action) -> {
                    // Looks the row up by indexOf at tap time; the result is -1 if the item is no
                    // longer in data.
                    int position = data.indexOf(item);
                    // Action codes map to branches as follows: 291 opens the commenter's profile,
                    // 293 toggles a like, 292 opens a reply dialog targeting this comment, and 294
                    // deletes it.
                    if (action == 291) {
                        LoginHelper.openUserHome(DynamicDetailsActivity.this.getBaseContext(), item.getUserBean().getId());
                    } else if (action == 293) {
                        VideoApi.likeComment(item.getId(), new CommentLikeCallback(DynamicDetailsActivity.this, item, position));
                    } else if (action == 292) {
                        showInputDialog(true, video.getId(), video.getUid(), item);
                    } else if (action == 294) {
                        // The delete request is disposed together with the activity's lifecycle.
                        // On success it toasts and reloads the whole list; on error it toasts the
                        // throwable's message.
                        MainApi.deleteComment(item.getId())
                                .as(AutoDisposeUtils.autoDisposeLifecycle(DynamicDetailsActivity.this))
                                .subscribe(result -> {
                                    ToastUtil.showToast("评论删除成功");
                                    DynamicDetailsActivity.this.listGroup.start();
                                }, throwable -> ToastUtil.showToast(throwable.getMessage()));
                    }
                }));
                return adapter;
            }

            @Override
            public Observable<List<CommentBean>> loadPage(int page) {

                // Each page reply is parsed as a JSON object. "total" goes straight into the count
                // view, and "comments" is parsed into CommentBean rows.
                return MainApi.getComments(video.getId(), page)
                        .map(result -> {
                            JSONObject jsonObject = JSON.parseObject(result);
                            commentCountView.setText(jsonObject.getString("total"));

                            List<CommentBean> comments = JsonUtils.parseList(jsonObject.getString("comments"), CommentBean.class);
                            return comments;
                        });

            }
        });

        // 开始加载数据
        listGroup.start();

        this.listGroup = listGroup;

        //smartLayout
        listGroup.getSmartRefreshLayout().setFooterMaxDragRate(10.0F);
        this.listGroup.getSmartRefreshLayout().setHeaderMaxDragRate(10.0F);

        initVideoPlayer();
    }

    /**
     * Reacts only to follows aimed at this video's author. The button shows when isAttention is 0
     * and hides for any other value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshEvent(FollowEvent event) {
        if (event.getToUid().equals(video.getUid())) {
            followButton.setVisibility(event.getIsAttention() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Unregisters from EventBus to balance the register call made in initViews.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        if (loadingBar != null) {
            loadingBar.endLoading();
        }
        loadingBar = null;
    }

    /**
     * Every CommentCountEvent reloads the list, whatever video id it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCommentEvent(CommentCountEvent event) {
        listGroup.start();
    }

    /**
     * A null video returns silently, so callers get no screen and no error.
     */
    public static void start(Context mContext, VideoBean video) {

        if (video == null) {
            return;
        }

        Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
        intent.putExtra("videoBean", video);
        //启动
        mContext.startActivity(intent);

    }

    /**
     * 删除动态
     */
    public void deleteDynamic(VideoBean videoBean) {
        // A non-zero code toasts the server message and keeps the screen open. Code 0 toasts
        // success and closes the screen through onBackPressed().
        VideoApi.deleteVideo(videoBean.getId(), new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                if (code != 0) {
                    ToastUtil.showToast(msg);
                    return;
                }
                ToastUtil.showToast("动态删除成功");
                onBackPressed();
            }
        });
    }
}
