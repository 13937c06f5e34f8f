/*
 * Binds one feed entry of a user's uploaded videos: avatar, cover, name, time, an expandable
 * title, like and comment counts, and a delete button. isForViewType accepts every item, so this
 * delegate renders every entry of its list. Each tap is forwarded to the single listener together
 * with the VideoBean and a number that tells which control was hit.
 */
package com.valmetix.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.common.ImageLoader;
import com.valmetix.common.UserManager;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.common.custom.ExpandableTextView;
import com.valmetix.common.recycleview.delegate.CommonViewHolder;
import com.valmetix.common.recycleview.delegate.ItemViewDelegate;
import com.valmetix.main.R;
import com.valmetix.video.bean.VideoBean;

public class UserDynamicItemDelegate implements ItemViewDelegate<VideoBean> {

    private OnItemClickListener<VideoBean> listener;

    public UserDynamicItemDelegate(OnItemClickListener<VideoBean> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_user_home_dynamic;
    }

    @Override
    public boolean isForViewType(VideoBean item, int position) {
        return true;
    }

    @Override
    public void convert(CommonViewHolder holder, VideoBean video, int position) {
        ImageLoader.load((Object) video.getUserBean().getAvatar(), (ImageView) holder.getView(R.id.ivAvatar));
        ImageLoader.load((Object) video.getThumb(), (ImageView) holder.getView(R.id.videoPlayer));
        holder.setText(R.id.tvName, video.getUserBean().getUserNiceName());
        holder.setText(R.id.tv_time, video.getDatetime()+"·投稿了视频");
        // The delete button shows only when the video's uid equals the logged-in user's id and
        // getAttent() returns 0; all other rows hide it.
        if (video.getUid().equals(UserManager.getInstance().getUserId())) {
            // 自己
            holder.setVisible(R.id.btn_delete,video.getAttent()==0);
        } else {
            holder.setVisible(R.id.btn_delete, false);
        }

        ExpandableTextView tv_expandable = (ExpandableTextView) holder.getView(R.id.tv_expandable);
        setExpandableText(tv_expandable, video.getTitle());

        TextView tv_like = (TextView) holder.getView(R.id.tv_like);
        holder.setText(R.id.tv_like, video.getLikeNum()); //点赞人数
        holder.setText(R.id.tv_comment, video.getCommentNum());
        // The selected state drives the like icon, and only a value of 1 selects it.
        tv_like.setSelected(video.getLike() == 1);

        // Listeners are set again on each convert because holders are reused, so each lambda has
        // to capture the video now bound. The comment field and the comment count share code 3,
        // and the whole row and the title share code 5.
        holder.getView(R.id.btn_delete).setOnClickListener(v -> listener.onItemClick(video, 6));
        holder.getView(R.id.tv_like).setOnClickListener(v -> listener.onItemClick(video, 1));
        holder.getView(R.id.et_comment).setOnClickListener(v -> listener.onItemClick(video, 3));
        holder.getView(R.id.tv_comment).setOnClickListener(v -> listener.onItemClick(video, 3));
        holder.getView(R.id.videoPlayer).setOnClickListener(v -> listener.onItemClick(video, 4));
        // 点击item
        holder.getConvertView().setOnClickListener(v -> {
            listener.onItemClick(video, 5);
        });
        holder.getView(R.id.tv_expandable).setOnClickListener(v -> {
            listener.onItemClick(video, 5);
        });

    }

    private void setExpandableText(ExpandableTextView textView, String desc){
        // The setup is posted so it runs later on the UI thread instead of during binding, letting
        // the view be measured before its width is passed to initWidth.
        textView.post(() -> {
            textView.initWidth(textView.getMeasuredWidth());
            textView.setMaxLines(3);
            textView.setHasAnimation(false);
            textView.setCloseInNewLine(false);
            textView.setOriginalText(desc);
        });
    }
}
