/*
 * Binds one community video post into a row: the author's avatar and name, the cover image, the
 * post time, the title, the like and comment counts, and a follow button. It also wires the row's
 * tappable views to one shared listener. Each tap passes the post and a numeric action code, and
 * the listener uses the code to tell the taps apart. It accepts every item, so it suits a list
 * that shows only this kind of row.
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

/*
*  社区视频
 */
public class FindVideoDelegate implements ItemViewDelegate<VideoBean> {

    /**
     * Receives every tap in the row with an action code: 1 avatar, 2 follow, 3 like, 4 comment box
     * or count, 5 cover, 6 row or title.
     */
    private OnItemClickListener<VideoBean> listener;

    public FindVideoDelegate(OnItemClickListener<VideoBean> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_main_find_video;
    }

    @Override
    public boolean isForViewType(VideoBean item, int position) {
        // Claims every item, so a list that also has other delegates would send all its items
        // here.
        return true;
    }

    @Override
    public void convert(CommonViewHolder holder, VideoBean item, int position) {
        ImageLoader.load(item.getUserBean().getAvatar(), (ImageView) holder.getView(R.id.ivAvatar));
        ImageLoader.load(item.getThumbs(), (ImageView) holder.getView(R.id.videoPlayer));
        holder.setText(R.id.tvName,item.getUserBean().getUserNiceName());
        holder.setText(R.id.tv_time,item.getDatetime()+"·投稿了视频");
        // The follow button is hidden on the current user's own posts. On other posts it shows
        // only while getAttent() is 0, meaning not yet followed.
        if(item.getUid().equals(UserManager.getInstance().getUid())){
            holder.setVisible(R.id.follow,false);
        }else{
            holder.setVisible(R.id.follow,item.getAttent()==0);
        }

        bindText((ExpandableTextView) holder.getView(R.id.tv_expandable), item.getTitle());
        TextView likeView = (TextView) holder.getView(R.id.tv_like);
        holder.setText(R.id.tv_like, item.getLikeNum());
        holder.setText(R.id.tv_comment, item.getCommentNum());
        // The selected state draws the like as active when getLike() is 1.
        likeView.setSelected(item.getLike() == 1);

        holder.getView(R.id.ivAvatar).setOnClickListener((v)->{
            if(listener!=null)listener.onItemClick(item,1);
        });
        holder.getView(R.id.follow).setOnClickListener(v -> {
            listener.onItemClick(item,2);
        });
        holder.getView(R.id.tv_like).setOnClickListener(v -> {
            listener.onItemClick(item,3);
        });
        // The comment input and the comment count both report code 4, so the listener opens the
        // same comment flow from either.
        holder.getView(R.id.et_comment).setOnClickListener(v -> {
            listener.onItemClick(item,4);
        });
        holder.getView(R.id.tv_comment).setOnClickListener(v -> {
            listener.onItemClick(item,4);
        });
        holder.getView(R.id.videoPlayer).setOnClickListener(v -> {
            listener.onItemClick(item, 5);
        });
        holder.getConvertView().setOnClickListener(v -> {
            listener.onItemClick(item, 6);
        });
        holder.getView(R.id.tv_expandable).setOnClickListener(v -> {
            listener.onItemClick(item, 6);
        });

    }
    /**
     * Runs in post() so the view has been measured, and initWidth gets its real width rather than
     * 0. It then clamps the title to three lines, with no expand animation.
     */
    private void bindText(ExpandableTextView expandableTextView, String text) {
        expandableTextView.post(() -> {
            expandableTextView.initWidth(expandableTextView.getMeasuredWidth());
            expandableTextView.setMaxLines(3);
            expandableTextView.setHasAnimation(false);
            expandableTextView.setCloseInNewLine(false);
            expandableTextView.setOriginalText(text);
        });
    }
}
