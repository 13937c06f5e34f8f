/*
 * Shows video comments in a RecyclerView as one flat list in which each top-level comment is
 * followed directly by its child replies. Positions are worked out on every lookup by walking
 * items and each comment's child list. All binding runs through the payload overload: a null
 * payload rebinds everything, while the "payload" notification sent after a like change redraws
 * only the like icon, count and colour. A like click stores the clicked bean, its position and its
 * icon view in shared fields, then calls the like API; the callback writes the server's like state
 * back into that bean and plays a shrink-and-grow animation. Row, expand and collapse taps reach
 * listeners through the comment bean stored as the view's tag.
 */
package com.valmetix.video.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valmetix.base.util.ToastUtil;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.UserManager;
import com.valmetix.common.adapter.BaseListAdapter;
import com.valmetix.common.model.UserBean;
import com.valmetix.network.callback.BaseCallback;
import com.valmetix.video.R;
import com.valmetix.video.http.VideoApi;
import com.valmetix.video.bean.VideoCommentBean;
import com.valmetix.video.media.TextSpans;

import java.util.List;

public class CommentAdapter extends BaseListAdapter<VideoCommentBean> {
    /**
     * Row taps forward the comment taken from the row's tag; the position argument is always 0, so
     * a listener has to use the comment itself rather than the index.
     */
    private View.OnClickListener rowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object o = v.getTag();
            if (o != null && itemClickListener != null) {
                itemClickListener.onItemClick((VideoCommentBean) o, 0);
            }
        }
    };
    /**
     * Icons and text colours for the liked (isLike == 1) and unliked states, loaded once and
     * shared by every row.
     */
    private Drawable likedDrawable;
    private Drawable unlikedDrawable;
    private int likedColor;
    private int unlikedColor;
    /**
     * One animation instance is shared by all like buttons and is started on whichever view
     * likeView points to.
     */
    private ScaleAnimation likeAnimation;
    private BaseCallback likeCallback;
    /**
     * State of the latest like click, written by likeClickListener and read by likeCallback and
     * the animation listener. A second click before the response arrives overwrites these fields,
     * so the response is applied to the comment clicked last.
     */
    private VideoCommentBean clickedComment;
    private int clickedPosition;
    private ImageView likeView;
    private View.OnClickListener likeClickListener;
    private View.OnClickListener expandClickListener;
    private View.OnClickListener collapseClickListener;
    private CommentActionListener actionListener;

    public CommentAdapter(Context context, List<VideoCommentBean> list) {
        super(context, list);
        likedDrawable = ContextCompat.getDrawable(context, R.drawable.bg_video_comment_like_1);
        unlikedDrawable = ContextCompat.getDrawable(context, R.drawable.bg_video_comment_like_0);
        likedColor = ContextCompat.getColor(context, R.color.red);
        unlikedColor = ContextCompat.getColor(context, R.color.color_c8);

        // Scales from full size to half size around the view's centre over 200 ms, then repeats
        // once in reverse, so one play lasts 400 ms and ends back at full size.
        likeAnimation = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        likeAnimation.setDuration(200);
        likeAnimation.setRepeatCount(1);
        likeAnimation.setRepeatMode(Animation.REVERSE);
        likeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Swaps the icon at the repeat point, when it is smallest, so the new state
                // appears mid-animation; isLike has already been updated by likeCallback by then.
                if(clickedComment != null && likeView != null) {
                    likeView.setImageDrawable(clickedComment.getIsLike() == 1 ? likedDrawable : unlikedDrawable);
                }
            }
        });

        likeCallback = new BaseCallback() {
            @Override
            public void handleBusinessError(int code, String msg, String[] info) {
                // Only code 0 is handled. info[0] must be a JSON object such as
                // {"islike":1,"likes":"12"}, which marks the comment liked with a count of 12. Any
                // other code, or an empty info array, leaves the bean unchanged and plays no
                // animation.
                if(code == 0) {
                    if(info.length > 0 && clickedComment != null) {
                        JSONObject jsonObject = JSON.parseObject(info[0]);
                        int isLike = jsonObject.getIntValue("islike");
                        String likeNum = jsonObject.getString("likes");
                        if (clickedComment != null) {
                            clickedComment.setIsLike(isLike);
                            clickedComment.setLikeNum(likeNum);
                            // The "payload" marker makes the holder skip the avatar, name and
                            // content, and redraw only the like state.
                            notifyItemChanged(clickedPosition, "payload");
                        }
                        if (likeView != null && likeAnimation != null) {
                            likeView.startAnimation(likeAnimation);
                        }
                    }
                }
            }
        };

        likeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object o = v.getTag();
                if (o == null) {
                    return;
                }
                VideoCommentBean comment = (VideoCommentBean) o;
                String uid = comment.getUid();
                // A like on one's own comment is refused with a toast when the comment's uid
                // equals the signed-in uid; an empty uid skips this check.
                if (!TextUtils.isEmpty(uid) && uid.equals(UserManager.getInstance().getUid())) {
                    ToastUtil.showToastRes(R.string.video_comment_cannot_self);
                    return;
                }
                likeView = (ImageView) v;
                // This is the position that onBindViewHolder stored in the bean, so it is where
                // the row was when it was last bound.
                clickedPosition = comment.getPosition();
                clickedComment = comment;
                VideoApi.likeComment(comment.getId(), likeCallback);
            }
        };

        expandClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object o = v.getTag();
                if (o != null && actionListener != null) {
                    actionListener.onExpand((VideoCommentBean) o);
                }
            }
        };
        collapseClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object o = v.getTag();
                if (o != null && actionListener != null) {
                    actionListener.onCollapse((VideoCommentBean) o);
                }
            }
        };

    }

    /**
     * Maps a flat position to a bean by visiting each parent and then its children in order. With
     * parents A (children a1, a2) and B (no children), positions 0 to 3 give A, a1, a2, B, and
     * position 4 gives null. Each call walks the list from the start.
     */
    private VideoCommentBean getItem(int position) {
        int parentLen = items.size();
        int index = 0;
        for (int i = 0; i < parentLen; i++) {
            VideoCommentBean parent = items.get(i);
            if (index == position) {
                //是parentCommentBean
                return parent;
            }
            index++;
            List<VideoCommentBean> childList = items.get(i).getChildList();
            if (childList != null) {
                int childLen = childList.size();
                for (int j = 0; j < childLen; j++) {
                    if (position == index) {
                        return childList.get(j);
                    }
                    index++;
                }
            }
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // A position with no bean also falls through to type 2.
        VideoCommentBean bean = getItem(position);
        // 1: parent comment, 2: child comment
        if (bean != null && bean.isParentNode()) {
            return 1;
        }
        return 2;
    }

    @Override
    public int getItemCount() {
        // Counts rows in the same order getItem walks them; the example above gives 4.
        int len = items.size();
        int count = 0;
        for (int i = 0; i < len; i++) {
            count++;//主评论
            List<VideoCommentBean> childList = items.get(i).getChildList();
            if (childList != null) {
                count += childList.size();
            }
        }
        return count;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        VideoCommentBean commentBean = getItem(position);
        if (commentBean != null) {
            // Stores the flat position in the bean so that the like click and the two refresh
            // methods can find this row later.
            commentBean.setPosition(position);
            Object payload = null;
            // Only the first payload is read; any non-null payload means a partial rebind.
            if (payloads.size() > 0) {
                payload = payloads.get(0);
            }
            if (holder instanceof ParentViewHolder) {
                ((ParentViewHolder) holder).bind(commentBean, payload);
            } else if (holder instanceof ChildViewHolder) {
                ((ChildViewHolder) holder).bind(commentBean, payload);
            }
        }
    }

    /**
     * Left empty because RecyclerView calls the payload overload above, which does all the binding
     * here.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 from getItemViewType uses the parent layout; any other type uses the child
        // layout.
        if (viewType == 1) {
            return new ParentViewHolder(inflater.inflate(R.layout.item_video_comment_parent, parent, false));
        }
        return new ChildViewHolder(inflater.inflate(R.layout.item_video_comment_child, parent, false));
    }

    /**
     * Scrolls to the comment's stored position and fully rebinds (null payload) every row from
     * that position onward.
     */
    public void refreshFromPosition(VideoCommentBean commentBean, int ignore) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(commentBean.getPosition());
        }
        notifyItemRangeChanged(commentBean.getPosition(), getItemCount(), null);
    }

    /**
     * Does the same as refreshFromPosition: scrolls to the comment's position, then fully rebinds
     * from there.
     */
    public void scrollToAndRefresh(VideoCommentBean commentBean, int ignore) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(commentBean.getPosition());
        }
        notifyItemRangeChanged(commentBean.getPosition(), getItemCount(), null);
    }


    /**
     * Top-level comment row with an avatar and a like button; every like button shares
     * likeClickListener and carries its comment as its tag.
     */
    class ParentViewHolder extends BaseCommentViewHolder {
        ImageView likeButton;
        TextView likeNumView;
        ImageView avatarView;

        public ParentViewHolder(View itemView) {
            super(itemView);
            likeButton = itemView.findViewById(R.id.btn_like);
            likeNumView = itemView.findViewById(R.id.like_num);
            likeButton.setOnClickListener(likeClickListener);
            avatarView = itemView.findViewById(R.id.avatar);
        }

        @Override
        void bind(VideoCommentBean commentBean, Object payload) {
            super.bind(commentBean, payload);
            // The avatar is only reloaded on a full bind, not when a like-state payload arrives.
            if (payload == null) {
                UserBean u = commentBean.getUserBean();
                if (u != null) {
                    //显示用户头像
                    ImageLoader.loadWithAvatarPlaceholder(u.getAvatar(), avatarView);
                }
            }
            // The tag is reset on every bind so that a recycled button always points at the
            // comment it now shows.
            likeButton.setTag(commentBean);
            boolean liked = commentBean.getIsLike() == 1;
            likeButton.setImageDrawable(liked ? likedDrawable : unlikedDrawable);
            likeNumView.setText(commentBean.getLikeNum());
            likeNumView.setTextColor(liked ? likedColor : unlikedColor);
        }
    }

    /**
     * Reply row that can show a group of expand and collapse buttons, chosen by comparing the bean
     * with its parent node.
     */
    class ChildViewHolder extends BaseCommentViewHolder {
        View groupView;
        View expandView;
        View collapseView;

        public ChildViewHolder(View itemView) {
            super(itemView);
            groupView = itemView.findViewById(R.id.btn_group);
            expandView = itemView.findViewById(R.id.btn_expand);
            collapseView = itemView.findViewById(R.id.btn_collapsed);
            expandView.setOnClickListener(expandClickListener);
            collapseView.setOnClickListener(collapseClickListener);
        }

        @Override
        void bind(VideoCommentBean commentBean, Object payload) {
            super.bind(commentBean, payload);
            expandView.setTag(commentBean);
            collapseView.setTag(commentBean);
            VideoCommentBean parentNodeBean = commentBean.getParentNodeBean();
            // Expand is checked first, so when both conditions hold only expand is shown. The
            // hidden button becomes INVISIBLE and keeps its space in the group, while the whole
            // group becomes GONE when neither applies. Each visibility is changed only when it
            // differs.
            if (commentBean.needShowExpand(parentNodeBean)) {
                if (groupView.getVisibility() != View.VISIBLE) {
                    groupView.setVisibility(View.VISIBLE);
                }
                if (collapseView.getVisibility() == View.VISIBLE) {
                    collapseView.setVisibility(View.INVISIBLE);
                }
                if (expandView.getVisibility() != View.VISIBLE) {
                    expandView.setVisibility(View.VISIBLE);
                }
            } else if (commentBean.needShowCollapsed(parentNodeBean)) {
                if (groupView.getVisibility() != View.VISIBLE) {
                    groupView.setVisibility(View.VISIBLE);
                }
                if (expandView.getVisibility() == View.VISIBLE) {
                    expandView.setVisibility(View.INVISIBLE);
                }
                if (collapseView.getVisibility() != View.VISIBLE) {
                    collapseView.setVisibility(View.VISIBLE);
                }
            } else {
                if (groupView.getVisibility() == View.VISIBLE) {
                    groupView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Name and content views shared by both row types; the whole row is tagged with its comment
     * for rowClickListener.
     */
    class BaseCommentViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView contentView;

        public BaseCommentViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name);
            contentView = itemView.findViewById(R.id.content);
            itemView.setOnClickListener(rowClickListener);
        }

        void bind(VideoCommentBean commentBean, Object payload) {
            itemView.setTag(commentBean);
            if (payload == null) {
                UserBean u = commentBean.getUserBean();
                if (u != null) {
                    nameView.setText(u.getUserNiceName());
                }
                // The text comes from TextSpans, built from the comment content and its datetime
                // turned into a string.
                contentView.setText(TextSpans.createEmojiText(commentBean.getContent(), commentBean.getDatetime() + ""));
            }
        }
    }

    /**
     * Receives expand and collapse taps from reply rows, with the comment bean of the tapped row.
     */
    public interface CommentActionListener {
        void onExpand(VideoCommentBean bean);

        void onCollapse(VideoCommentBean bean);
    }

    /**
     * Until this is set, expand and collapse taps are ignored.
     */
    public void setActionListener(CommentActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
