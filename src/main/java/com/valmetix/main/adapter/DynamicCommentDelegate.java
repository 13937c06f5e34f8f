/*
 * Binds one comment row: avatar, level badge, nickname, emoji-rendered content, time, and like
 * count with its state. A delete icon is shown only when the comment belongs to the current user.
 * The delegate accepts every item, and each clickable part reports the comment plus an action code
 * to the one listener given at construction.
 */
package com.valmetix.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.base.util.DateUtil;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.UserManager;
import com.valmetix.common.callback.OnItemClickListener;
import com.valmetix.common.recycleview.delegate.CommonViewHolder;
import com.valmetix.common.recycleview.delegate.ItemViewDelegate;
import com.valmetix.main.R;
import com.valmetix.video.bean.CommentBean;
import com.valmetix.video.media.TextSpans;

public class DynamicCommentDelegate implements ItemViewDelegate<CommentBean> {

    private OnItemClickListener<CommentBean> listener;

    public DynamicCommentDelegate(OnItemClickListener<CommentBean> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_dynamic_detail_comment;
    }

    @Override
    public boolean isForViewType(CommentBean item, int position) {
        // Claims every item at every position.
        return true;
    }

    @Override
    public void convert(final CommonViewHolder holder, final CommentBean item, int position) {
        ImageLoader.load((Object) item.getUserBean().getAvatar(), (ImageView) holder.getView(R.id.ivAvatar));
        ImageLoader.load((Object) item.getUserBean().getLevelThumb(), (ImageView) holder.getView(R.id.iv_badge));
        holder.setText(R.id.nick, item.getUserBean().getUserNiceName());
        // Compares the comment's uid with the logged-in user id; getUid must not return null.
        holder.setVisible(R.id.iv_throw, item.getUid().equals(UserManager.getInstance().getUserId()));

        TextView tvContent = holder.getView(R.id.tv_content);
        holder.setText(R.id.tv_content, TextSpans.createEmojiText(item.getContent(), ""));
        tvContent.requestLayout();
        // addTime must hold a decimal long, or Long.parseLong throws NumberFormatException. The
        // pattern prints month-day hour:minute, e.g. "3-7 09:05".
        long time = Long.parseLong(item.getAddTime());
        holder.setText(R.id.tv_time, DateUtil.formatTime(time, "M-d HH:mm"));
        TextView tvLike = holder.getView(R.id.tv_like);
        // A count of exactly "0" shows the fixed label "赞" instead of a number.
        if (!item.getLikeNum().equals("0")) {
            holder.setText(R.id.tv_like, item.getLikeNum());
        } else {
            holder.setText(R.id.tv_like, "赞");
        }
        // Only isLike equal to 1 puts the like view in its selected state.
        tvLike.setSelected(item.getIsLike() == 1);
        // The second argument tells the listener which action was clicked (291 to 294)
        holder.getView(R.id.ivAvatar).setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item, 291);
            }
        });
        holder.getView(R.id.tv_replay).setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item, 292);
            }
        });
        holder.getView(R.id.tv_like).setOnClickListener(v -> listener.onItemClick(item, 293));
        holder.getView(R.id.iv_throw).setOnClickListener(v -> listener.onItemClick(item, 294));
    }
}
