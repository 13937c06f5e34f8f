/*
 * A comment panel laid over a video that loads the video's comments through MainApi.getComments, a
 * page at a time. Page 1 replaces the list, and pulling up at the end asks for the next page.
 * Expanding a comment fetches further pages of replies through VideoApi.getReplies, and collapsing
 * keeps only the first reply. The comment list and each parent's child list are shared with
 * CommentAdapter, which is refreshed after every change. Comment subscriptions live in a
 * CompositeDisposable and reply requests carry TAG, so show() and release() can drop both kinds.
 */
package com.valmetix.video.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.main.http.MainApi;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.video.R;
import com.valmetix.video.activity.AbsVideoCommentActivity;
import com.valmetix.video.adapter.CommentAdapter;
import com.valmetix.video.bean.VideoCommentBean;
import com.valmetix.video.http.VideoApi;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The comment panel that slides over a video: the count, the comments a page at a time (more when
 * pulled up at the end), each with its first reply and the rest on "expand", likes, and the line
 * that opens the comment input; a tap on a comment replies to it. It reloads after a comment was
 * sent.
 */
public class VideoCommentViewHolder extends AbsViewHolder<Context> implements CommentAdapter.CommentActionListener {

    private static final String TAG = "VideoCommentViewHolder";

    private String videoId;
    private String videoUid;
    /**
     * This is the last comment page that returned rows; load-more asks for page + 1.
     */
    private int page;
    private TextView countView;
    private View emptyView;
    private SmartRefreshLayout refreshLayout;
    private List<VideoCommentBean> comments;
    private CommentAdapter adapter;
    /**
     * This holds the getComments subscriptions so that show() and release() can dispose of answers
     * still pending.
     */
    private CompositeDisposable requests;

    public VideoCommentViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_video_comment;
    }

    @Override
    protected void initView() {
        comments = new ArrayList<>();
        requests = new CompositeDisposable();
        countView = findViewById(R.id.comment_num);
        emptyView = findViewById(R.id.no_comment);
        refreshLayout = findViewById(R.id.refreshLayout);
        // Pull-down refresh is off; new data comes only from show(), onInputSubmitted() or pulling
        // up for more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> load(page + 1));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new CommentAdapter(mContext, comments);
        adapter.setItemClickListener((comment, position) -> input(comment));
        adapter.setActionListener(this);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_close).setOnClickListener(v -> hide());
        findViewById(R.id.input).setOnClickListener(v -> input(null));
        // The panel starts hidden; setData must be called before show(), because load uses
        // videoId.
        mRootView.setVisibility(View.GONE);
    }

    /**
     * The video whose comments the panel shows, and its author.
     */
    public void setData(String videoId, String videoUid) {
        this.videoId = videoId;
        this.videoUid = videoUid;
    }

    public void show() {
        mRootView.setVisibility(View.VISIBLE);
        // Pending reply and comment requests are dropped before page 1 is loaded, so a late answer
        // for an earlier video cannot land in this list.
        VideoApi.cancel(TAG);
        requests.clear();
        load(1);
    }

    public void hide() {
        mRootView.setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return mRootView.getVisibility() == View.VISIBLE;
    }

    private void input(VideoCommentBean replyTo) {
        // The input dialog opens only when the host is an AbsVideoCommentActivity; otherwise the
        // tap does nothing. A null replyTo means a new comment rather than a reply.
        if (mContext instanceof AbsVideoCommentActivity) {
            ((AbsVideoCommentActivity) mContext).showInputDialog(false, videoId, videoUid, replyTo);
        }
    }

    /**
     * Page 1 replaces the comments shown, a later page is added to them.
     */
    private void load(int p) {
        requests.add(MainApi.getComments(videoId, p).subscribe(result -> {
            JSONObject obj = JSON.parseObject(result);
            // The count shown is taken from every page's answer, not only from the first page.
            countView.setText(obj.getString("total"));
            List<VideoCommentBean> list = JSON.parseArray(obj.getString("comments"), VideoCommentBean.class);
            // The list is cleared before the empty check, so an empty page 1 empties the list and
            // shows the empty view.
            if (p == 1) {
                comments.clear();
            }
            if (list != null && !list.isEmpty()) {
                comments.addAll(list);
                // The page number moves only when rows arrived. For example, after page 2, a pull
                // asks for 3; if 3 is empty, page stays 2 and loading is marked as finished with
                // no more data.
                page = p;
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            emptyView.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        }, e -> {
            // On an error the load-more is marked failed and page is unchanged, so the next pull
            // asks for the same page again.
            refreshLayout.finishLoadMore(false);
            ToastUtil.showToast(e.getMessage());
        }));
    }

    /**
     * Shows the next page of replies under the comment the row belongs to.
     */
    @Override
    public void onExpand(VideoCommentBean bean) {
        // Only rows that have a parent node act on expand; for others the call returns at once.
        final VideoCommentBean parent = bean.getParentNodeBean();
        if (parent == null) {
            return;
        }
        // childPage counts the reply pages already fetched; at 0 this asks for page 1.
        int nextPage = parent.getChildPage() + 1;
        VideoApi.getReplies(TAG, parent.getId(), nextPage, new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                // A null info or nonzero code shows msg. An empty info array parses as "[]", adds
                // nothing, and still moves childPage forward.
                if (code != 0 || info == null) {
                    ToastUtil.showToast(msg);
                    return;
                }
                // The list is copied, and replies already shown, such as the first reply, are
                // skipped by id, so pages that overlap what is shown add no duplicates.
                List<VideoCommentBean> children = new ArrayList<>(parent.getChildList());
                for (VideoCommentBean reply : JSON.parseArray(Arrays.toString(info), VideoCommentBean.class)) {
                    if (!containsId(children, reply.getId())) {
                        children.add(reply);
                    }
                }
                parent.setChildList(children);
                parent.setChildPage(nextPage);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Folds the replies under the comment back to the first.
     */
    @Override
    public void onCollapse(VideoCommentBean bean) {
        VideoCommentBean parent = bean.getParentNodeBean();
        if (parent == null || parent.getChildList().isEmpty()) {
            return;
        }
        // Keeping the first reply and setting childPage to 0 means the next expand fetches page 1
        // again, and its already-shown first reply is dropped by containsId.
        parent.setChildList(new ArrayList<>(parent.getChildList().subList(0, 1)));
        parent.setChildPage(0);
        adapter.notifyDataSetChanged();
    }

    private static boolean containsId(List<VideoCommentBean> list, String id) {
        for (VideoCommentBean c : list) {
            // Entries with a null id never match, so a reply is always added if an entry with a
            // null id is the only candidate match.
            if (c.getId() != null && c.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    public void onInputDialogHidden() {
    }

    /**
     * A comment was sent: the list shows it.
     */
    public void onInputSubmitted() {
        // A hidden panel does not reload here; the next show() loads page 1 anyway.
        if (isShowing()) {
            load(1);
        }
    }

    public void release() {
        // Both kinds of request are stopped: reply calls by TAG, and comment pages by disposing
        // their subscriptions.
        VideoApi.cancel(TAG);
        requests.clear();
    }
}
