/*
 * Lists related live streams. Tapping a row sends its LiveInfoBean to itemClickListener with
 * position 0. Binding goes through the payload overload: a non-empty payload refreshes only the
 * row's tag and leaves the image and texts from the earlier full bind. The list and the inflater
 * come from BaseListAdapter.
 */
package com.valmetix.live.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valmetix.common.ImageLoader;
import com.valmetix.common.adapter.BaseListAdapter;
import com.valmetix.live.R;
import com.valmetix.live.bean.LiveInfoBean;

import java.util.List;

public class RelatedLiveAdapter extends BaseListAdapter<LiveInfoBean> {

    /**
     * One listener serves all rows; it reads the bean from the tapped row's tag, so rows that are
     * not yet bound are ignored.
     */
    private View.OnClickListener clickListener = v -> {
        Object obj = v.getTag();
        if (obj == null) {
            return;
        }
        LiveInfoBean bean = (LiveInfoBean) obj;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(bean, 0);
        }
    };

    public RelatedLiveAdapter(Context context, List<LiveInfoBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new RelatedViewHolder(inflater.inflate(R.layout.item_related_live, viewGroup, false));
    }

    /**
     * Left empty on purpose: the payload overload below is overridden, so RecyclerView routes
     * every bind through it.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i, @NonNull List payloads) {
        LiveInfoBean bean = items.get(i);
        // Only the first payload is read; an empty list means a full bind.
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        RelatedViewHolder vh = (RelatedViewHolder) viewHolder;
        vh.bind(bean, payload);
    }

    class RelatedViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView thumb;
        private TextView title;
        private TextView userNiceName;
        private TextView liveSubClass;

        public RelatedViewHolder(@NonNull View itemView) {
            super(itemView);
            thumb = (RoundedImageView) itemView.findViewById(R.id.thumb);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            userNiceName = (TextView) itemView.findViewById(R.id.tv_userNiceName);
            liveSubClass = (TextView) itemView.findViewById(R.id.tv_liveSubClass);
            itemView.setOnClickListener(clickListener);
        }

        void bind(LiveInfoBean bean, Object payload) {
            // The tag is set before the payload check, so both full and partial binds update the
            // bean that a click reports.
            itemView.setTag(bean);
            if (payload == null) {
                ImageLoader.load((Object) bean.getThumb(), thumb);
                title.setText(bean.getTitle());
                // getUserInfo() must not be null here, or this line throws NullPointerException.
                userNiceName.setText(bean.getUserInfo().getUser_nicename());
                liveSubClass.setText(bean.getLive_sub_class());
            }
        }
    }

}
