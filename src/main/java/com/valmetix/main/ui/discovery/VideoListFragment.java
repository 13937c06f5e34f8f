/*
 * A paged video feed that DiscoveryFragment uses twice. The isHot argument chooses
 * MainApi.getHotVideos or MainApi.getFollowVideos, and each parsed page is also stored in
 * VideoCache. SmartListGroup drives loading, and FindVideoDelegate row actions open profiles,
 * follow, like, comment, play or open the details screen. The hot list starts loading as soon as
 * its view is built. The follow list loads only through refreshIfVisible, and only for a logged-in
 * user. EventBus events for follows, comment counts and double clicks patch single rows or reload,
 * with registration paired between initView and onDestroy.
 */
package com.valmetix.main.ui.discovery;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.util.DpUtil;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsFragment;
import com.valmetix.common.RetryLoadingView;
import com.valmetix.common.UserManager;
import com.valmetix.common.http.Analytics;
import com.valmetix.common.model.event.DoubleClickEvent;
import com.valmetix.common.model.event.FollowEvent;
import com.valmetix.common.recycleview.adapter.MultiTypeAdapter;
import com.valmetix.common.recycleview.listgroup.ListDataProvider;
import com.valmetix.common.recycleview.listgroup.RefreshListView;
import com.valmetix.common.recycleview.listgroup.SmartListGroup;
import com.valmetix.common.login.LoginHelper;
import com.valmetix.main.R;
import com.valmetix.main.adapter.FindVideoDelegate;
import com.valmetix.main.http.MainApi;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.video.activity.VideoPlayActivity;
import com.valmetix.video.bean.VideoBean;
import com.valmetix.video.bean.VideoCommentBean;
import com.valmetix.video.bean.event.CommentCountEvent;
import com.valmetix.video.dialog.CommentInputDialog;
import com.valmetix.video.http.VideoApi;
import com.valmetix.video.media.VideoCache;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoListFragment extends AbsFragment {

    /**
     * Package-private so VideoFollowCallback can reach the adapter; it stays null until the end of
     * initView.
     */
    SmartListGroup<VideoBean> listGroup;
    private boolean isHot;
    /**
     * Holds this instance's toString() value; likeVideo tags its requests with it, and onDestroy
     * cancels them by the same tag.
     */
    private String tag;

    /**
     * Updates every row by the followed author, not just the first, since one author can own
     * several videos in the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freshEvent(FollowEvent event) {
        for (int i = 0 ; i<listGroup.getData().size();i++){
            VideoBean video = listGroup.getData().get(i);
            if (video.getUid().equals(event.getToUid())) {
                video.setAttent(event.getIsAttention());
                listGroup.getAdapter().notifyItemChanged(i);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_main_find_video;
    }

    @Override
    protected void initView() {

        EventBus.getDefault().register(this);

        // Without arguments isHot keeps its default false, so the fragment acts as the follow
        // list.
        if (getArguments() != null) {
            isHot = getArguments().getBoolean("isHot");
        }

        tag = toString();

        RefreshListView refreshListView = (RefreshListView) findViewById(R.id.refreshListView);
        // Disables item animations, so per-row redraws after likes, follows and comment counts
        // update without an animation.
        refreshListView.getRecyclerView().setItemAnimator(null);

        //使用线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        // 集合辅助工具，可以很轻松的实现列表的下拉刷新数据填充
        SmartListGroup<VideoBean> listGroup = new SmartListGroup<>();
        // 列表绑定
        listGroup.bindListView(refreshListView);
        // 设置列表布局管理器
        listGroup.setLayoutManager(layoutManager);
        // 绑定生命周期
        listGroup.bindLifecycle(this);

        listGroup.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 30dp gap under each video row.
                outRect.bottom = DpUtil.dp2px(30.0F);
            }
        });

        listGroup.setLoadingPage(new RetryLoadingView(0, 0, R.layout.view_no_data_main_find_video) {

            @Override
            public void onReload(TextView reloadView) {
                VideoListFragment.this.listGroup.start();
            }
        });
        // 设置为不自动自动刷新数据的方式
        listGroup.setAutoRefresh(false);
        // 设置数据提供者
        listGroup.setDataProvider(new ListDataProvider<VideoBean>() {
            @Override
            public RecyclerView.Adapter<?> createAdapter(List<VideoBean> data) {
                MultiTypeAdapter<VideoBean> adapter = new MultiTypeAdapter<>(getContext(), data);
                adapter.addDelegate(new FindVideoDelegate((item, action) -> {
                    // The index is taken at tap time and passed to the callbacks so they can
                    // redraw just this row; it is -1 when the item is gone.
                    int position = data.indexOf(item);
                    // Codes 2 (follow), 3 (like) and 4 (comment) first check needLogin() and stop
                    // if it returns true. Codes 1 (profile), 5 (play) and 6 (details) run without
                    // that check.
                    if (action == 1) {
                        LoginHelper.openUserHome(getContext(), item.getUserBean().getId());
                    } else if (action == 2) {
                        if (UserManager.getInstance().needLogin()) {
                            return;
                        }
                        Analytics.follow(item.getUserBean().getId(), new VideoFollowCallback(VideoListFragment.this, item, position));
                    } else if (action == 3) {
                        if (UserManager.getInstance().needLogin()) {
                            return;
                        }
                        likeVideo(item, position);
                    } else if (action == 4) {
                        if (UserManager.getInstance().needLogin()) {
                            return;
                        }
                        showCommentInput(false, item.getId(), item.getUid(), null);
                    } else if (action == 5) {
                        VideoPlayActivity.startSingle(requireContext(), item);
                    } else if (action == 6) {
                        DynamicDetailsActivity.start(getActivity(), item);
                    }
                }));
                return adapter;
            }

            @Override
            public Observable<List<VideoBean>> loadPage(int requestPage) {

                // Both branches read the "videos" array from a JSON object. Each stores the page
                // in VideoCache under "videoHome" plus the flag, for example "videoHometrue" for
                // the hot list.
                if (isHot) {
                    return MainApi.getHotVideos(requestPage)
                            .map(result -> {
                                JSONObject jsonObject = JSON.parseObject(result);
                                List<VideoBean> videoBeans = JSON.parseArray(jsonObject.getString("videos"), VideoBean.class);
                                VideoCache.getInstance().putVideos("videoHome" + isHot, videoBeans);
                                return videoBeans;
                            });
                } else {
                    return MainApi.getFollowVideos(requestPage)
                            .map(result -> {
                                // The follow endpoint can answer with the literal "[]", which is
                                // an array and not an object. That case maps to an empty list
                                // before parseObject is reached.
                                if ("[]".equals(result)) {
                                    return new ArrayList<VideoBean>();
                                } else {
                                    JSONObject jsonObject = JSON.parseObject(result);
                                    List<VideoBean> videoBeans = JSON.parseArray(jsonObject.getString("videos"), VideoBean.class);
                                    VideoCache.getInstance().putVideos("videoHome" + isHot, videoBeans);
                                    return videoBeans;
                                }

                            });
                }
            }
        });
        this.listGroup = listGroup;

        // 开始加载数据
        if (isHot) {
            listGroup.start();
        }
    }

    /**
     * Acts only when this page is both visible and resumed. For the follow list, a logged-in user
     * with a built list gets a reload and the method returns. For the hot list, the second check
     * reloads whenever the list exists. A follow list with no login falls through both checks and
     * does nothing.
     */
    public void refreshIfVisible() {
        if (getUserVisibleHint() && isResumed()) {
            if (UserManager.getInstance().isLoggedIn() && listGroup != null) {
                if (!isHot) {
                    listGroup.start();
                    return;
                }
            }
            if (isHot && listGroup != null) {
                listGroup.start();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the like requests tagged with this instance before the fragment is torn down.
        VideoApi.cancel(tag);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both pages receive this event, and the visibility check lets only the one on screen react.
     * It needs event position 1 and at least one child row, then scrolls to the top and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoubleClick(DoubleClickEvent event) {
        if (event.getPosition() == 1) {
            if (listGroup.getRecyclerView().getChildCount() > 0) {
                if (getUserVisibleHint() && isResumed()) {
                    listGroup.getRecyclerView().smoothScrollToPosition(0);
                    listGroup.start();
                }
            }
        }
    }

    /**
     * Every row with the event's video id gets the new count, and position keeps the last matching
     * index. Only that row is redrawn, and nothing is redrawn when no row matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCommentEvent(CommentCountEvent event) {
        int position = -1;
        for (int i =0;i<listGroup.getData().size();i++){
            VideoBean videoBean = listGroup.getData().get(i);
            if(videoBean.getId().equals(event.getVideoId())){
                videoBean.setCommentNum(event.getCommentNum());
                position = i;
            }
        }
        if(position!=-1){
            listGroup.getAdapter().notifyItemChanged(position);
        }
    }

    /**
     * This can be called before initView runs; refreshIfVisible then does nothing, because
     * listGroup is still null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        refreshIfVisible();
    }

    /**
     * The flag travels in the arguments bundle and is read back in initView.
     */
    public static VideoListFragment newInstance(boolean isHot) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isHot", isHot);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses tag so onDestroy can cancel the request. Code 0 with at least one info entry copies
     * "likes" and "islike" from the first entry and redraws the captured row. Code 0 with an empty
     * info array and any non-zero code both toast msg.
     */
    private void likeVideo(VideoBean video, final int position) {
        VideoApi.likeVideo(tag, video.getId(), new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                if (code == 0 && info.length > 0) {
                    JSONObject obj = JSON.parseObject(info[0]);
                    String likeNum = obj.getString("likes");
                    int isLike = obj.getIntValue("islike");
                    video.setLikeNum(likeNum);
                    video.setLike(isLike);
                    if (listGroup.getAdapter() != null) {
                        listGroup.getAdapter().notifyItemChanged(position);
                    }
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        });
    }

    /**
     * 弹出评论弹窗
     */
    public void showCommentInput(boolean isReply, String videoId, String videoUid, VideoCommentBean replyBean) {
        // The bundle keys are read by CommentInputDialog exactly as spelled here. The dialog is
        // shown through the child fragment manager, so it is tied to this fragment.
        CommentInputDialog dialog = new CommentInputDialog();
        dialog.setVideoInfo(videoId, videoUid);
        Bundle bundle = new Bundle();
        bundle.putBoolean("videoOpenFace", isReply);
        bundle.putInt("videoFaceHeight", 0);
        bundle.putParcelable("videoCommnetBean", replyBean);
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(), "VideoInputDialogFragment");
    }


}
