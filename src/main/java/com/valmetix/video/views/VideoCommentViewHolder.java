package com.valmetix.video.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.ImageLoader;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.video.R;
import com.valmetix.video.activity.AbsVideoCommentActivity;
import com.valmetix.video.bean.VideoCommentBean;
import com.valmetix.video.http.VideoApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The comment panel that slides over a video: its comments (first page) with their count, and
 * the line that opens the comment input. It reloads after a comment was sent.
 */
public class VideoCommentViewHolder extends AbsViewHolder<Context> {

    private static final String TAG = "VideoCommentViewHolder";

    private String videoId;
    private String videoUid;
    private TextView countView;
    private final List<VideoCommentBean> comments = new ArrayList<>();
    private RecyclerView.Adapter<CommentHolder> adapter;

    public VideoCommentViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_video_comment;
    }

    @Override
    protected void initView() {
        countView = findViewById(R.id.comment_num);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new RecyclerView.Adapter<CommentHolder>() {
            @NonNull
            @Override
            public CommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new CommentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_comment, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull CommentHolder holder, int position) {
                VideoCommentBean c = comments.get(position);
                ImageLoader.loadWithAvatarPlaceholder(c.getUserBean().getAvatar(), holder.avatar);
                holder.name.setText(c.getUserBean().getUserNiceName());
                holder.content.setText(c.getContent());
                holder.itemView.setOnClickListener(v -> input(c));
            }

            @Override
            public int getItemCount() {
                return comments.size();
            }
        };
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_close).setOnClickListener(v -> hide());
        findViewById(R.id.input).setOnClickListener(v -> input(null));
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
        load();
    }

    public void hide() {
        mRootView.setVisibility(View.GONE);
    }

    private void input(VideoCommentBean replyTo) {
        if (mContext instanceof AbsVideoCommentActivity) {
            ((AbsVideoCommentActivity) mContext).showInputDialog(false, videoId, videoUid, replyTo);
        }
    }

    private void load() {
        VideoApi.getComments(TAG, videoId, 1, new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                if (code != 0 || info == null || info.length == 0) {
                    ToastUtil.showToast2(msg);
                    return;
                }
                JSONObject obj = JSON.parseObject(info[0]);
                countView.setText(obj.getString("total"));
                comments.clear();
                List<VideoCommentBean> list = JSON.parseArray(obj.getString("comments"), VideoCommentBean.class);
                if (list != null) {
                    comments.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void onInputDialogHidden() {
    }

    /**
     * A comment was sent: the list shows it.
     */
    public void onInputSubmitted() {
        if (mRootView.getVisibility() == View.VISIBLE) {
            load();
        }
    }

    public void release() {
        VideoApi.cancel(TAG);
    }

    private static class CommentHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView content;

        CommentHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            name = itemView.findViewById(R.id.name);
            content = itemView.findViewById(R.id.content);
        }
    }
}
