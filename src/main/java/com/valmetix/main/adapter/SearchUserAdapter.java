/*
 * Shows user search results with avatar, name, signature, sex icon, anchor and user level icons,
 * and a follow toggle. The toggle is hidden on the current user's own row. Rows and follow buttons
 * carry the bound AttentionBean as their tag. Shared listeners, throttled by ClickGuard, read that
 * tag back either to send a follow request through Analytics or to pass the row tap to the base
 * adapter's itemClickListener. updateAttention edits the matching bean and rebinds its row with a
 * payload, so only the button changes.
 */
package com.valmetix.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.valmetix.base.util.ClickGuard;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.UserManager;
import com.valmetix.common.adapter.BaseListAdapter;
import com.valmetix.common.cache.SexIconHelper;
import com.valmetix.common.http.Analytics;
import com.valmetix.common.model.LevelInfo;
import com.valmetix.live.bean.AttentionBean;
import com.valmetix.main.R;

import java.util.List;
import java.util.Objects;

public class SearchUserAdapter extends BaseListAdapter<AttentionBean> {

    private String followText;
    private String followingText;
    /**
     * Read once at construction and compared in every bind.
     */
    private String currentUserId;
    private View.OnClickListener followClickListener;
    private View.OnClickListener rowClickListener;

    public SearchUserAdapter(Context context, List<AttentionBean> items) {
        super(context, items);
        followText = String.format("+ %s", StringUtils.getString(R.string.follow));
        followingText = StringUtils.getString(R.string.following);
        // Only sends the follow request; the button's text and checked state come from the bean's
        // attention value, which updateAttention changes.
        followClickListener = v -> {
            if (!ClickGuard.isClickAllowed()) {
                return;
            }
            Object obj = v.getTag();
            if (obj == null) {
                return;
            }
            Analytics.follow(((AttentionBean) obj).getId(), null);
        };
        rowClickListener = v -> {
            if (!ClickGuard.isClickAllowed()) {
                return;
            }
            Object obj = v.getTag();
            if (obj == null) {
                return;
            }
            AttentionBean attentionBean = (AttentionBean) obj;
            if (itemClickListener != null) {
                // Always reports position 0, so receivers must rely on the bean, not the position.
                itemClickListener.onItemClick(attentionBean, 0);
            }
        };
        currentUserId = UserManager.getInstance().getUserId();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchUserViewHolder(inflater.inflate(R.layout.item_search, parent, false));
    }

    /**
     * Left empty because the payload overload below does all binding.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        Object obj = null;
        // Only the first payload is used; an empty list means a full bind.
        if (payloads.size() > 0) {
            obj = payloads.get(0);
        }
        SearchUserViewHolder vh = (SearchUserViewHolder) holder;
        vh.bind(items.get(position), obj);
    }

    class SearchUserViewHolder extends RecyclerView.ViewHolder {

        ImageView avatarImage;
        TextView nameText;
        TextView signText;
        ImageView sexImage;
        ImageView anchorLevelImage;
        ImageView levelImage;
        RadioButton followButton;

        public SearchUserViewHolder(View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.avatar);
            nameText = itemView.findViewById(R.id.name);
            signText = itemView.findViewById(R.id.sign);
            sexImage = itemView.findViewById(R.id.sex);
            anchorLevelImage = itemView.findViewById(R.id.level_anchor);
            levelImage = itemView.findViewById(R.id.level);
            followButton = itemView.findViewById(R.id.btn_follow);
            itemView.setOnClickListener(rowClickListener);
            followButton.setOnClickListener(followClickListener);
        }

        void bind(AttentionBean item, Object payload) {
            // Tags hold the bean itself, so the listeners need no index lookup into items.
            itemView.setTag(item);
            followButton.setTag(item);
            // With a payload, images and texts stay as they are and only the follow button below
            // is refreshed.
            if (payload == null) {
                ImageLoader.load(item.getAvatar(), avatarImage);
                nameText.setText(item.getUserNiceName());
                signText.setText(item.getSignature());
                sexImage.setImageResource(SexIconHelper.getSexIcon(item.getSex()));
                // A lookup that finds nothing clears the image, so a reused row does not keep
                // another user's level icon.
                LevelInfo anchorLevelInfo = UserManager.getInstance().getAnchorLevelInfo(item.getLevelAnchor());
                if (anchorLevelInfo != null) {
                    ImageLoader.load((Object) anchorLevelInfo.getThumb(), anchorLevelImage);
                } else {
                    anchorLevelImage.setImageDrawable(null);
                }
                LevelInfo levelInfo = UserManager.getInstance().getLevelInfo(item.getLevel());
                if (levelInfo != null) {
                    ImageLoader.load((Object) levelInfo.getThumb(), levelImage);
                } else {
                    levelImage.setImageDrawable(null);
                }
            }
            // Objects.equals accepts nulls; two null ids count as equal and hide the button.
            if (Objects.equals(currentUserId, item.getId())) {
                if (followButton.getVisibility() == View.VISIBLE) {
                    followButton.setVisibility(View.INVISIBLE);
                }
            } else {
                if (followButton.getVisibility() != View.VISIBLE) {
                    followButton.setVisibility(View.VISIBLE);
                }
                // Only attention 1 gives the checked "following" state; any other value shows the
                // "+ follow" text.
                if (item.getAttention() == 1) {
                    followButton.setChecked(true);
                    followButton.setText(followingText);
                } else {
                    followButton.setChecked(false);
                    followButton.setText(followText);
                }
            }
        }
    }

    /**
     * Example: updateAttention("42", 1) finds the first bean with id "42", sets its attention to 1
     * and calls notifyItemChanged with its index as payload, so bind refreshes only the button. A
     * null or empty uid does nothing, and only the first match is changed.
     */
    public void updateAttention(String uid, int attention) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        for (int i = 0, size = items.size(); i < size; i++) {
            AttentionBean b = items.get(i);
            if (b == null) {
                continue;
            }
            if (uid.equals(b.getId())) {
                b.setAttention(attention);
                notifyItemChanged(i, i);
                return;
            }
        }
    }
}
