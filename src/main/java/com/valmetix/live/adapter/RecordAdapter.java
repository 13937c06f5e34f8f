/*
 * Lists live records, one row each with title, end time and a formatted count, and reports a
 * tapped row's LiveRecordBean to itemClickListener from the BaseListAdapter base.
 */
package com.valmetix.live.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmetix.base.util.ClickGuard;
import com.valmetix.common.adapter.BaseListAdapter;
import com.valmetix.common.cache.TextFormatUtils;
import com.valmetix.live.R;
import com.valmetix.live.bean.LiveRecordBean;

import java.util.List;

public class RecordAdapter extends BaseListAdapter<LiveRecordBean> {
    private View.OnClickListener clickListener;

    public RecordAdapter(Context context, List<LiveRecordBean> list) {
        super(context, list);
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped whenever ClickGuard.isClickAllowed() returns false, before the
                // tag is read.
                if (!ClickGuard.isClickAllowed()) {
                    return;
                }
                Object tag = v.getTag();
                if (tag != null) {
                    if (itemClickListener != null) {
                        // Position is always 0; receivers get the row only through the bean in the
                        // tag.
                        itemClickListener.onItemClick((LiveRecordBean) tag, 0);
                    }
                }
            }
        };
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        RecordHolder vh = (RecordHolder) h;
        LiveRecordBean bean = items.get(position);
        vh.bind(bean);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecordHolder(inflater.inflate(R.layout.item_live_record, parent, false));
    }

    class RecordHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView timeText;
        TextView numText;

        public RecordHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title);
            timeText = itemView.findViewById(R.id.time);
            numText = itemView.findViewById(R.id.num);
            // One shared listener per holder; the bean it reports is whatever bind last stored in
            // the tag.
            itemView.setOnClickListener(clickListener);
        }

        void bind(LiveRecordBean bean) {
            // Tagging on every bind keeps recycled rows reporting their current record.
            itemView.setTag(bean);
            titleText.setText(bean.getTitle());
            timeText.setText(bean.getDateEndTime());
            // The count goes through TextFormatUtils.formatWanWithSuffix rather than being shown
            // raw.
            numText.setText(TextFormatUtils.formatWanWithSuffix(bean.getNums()));
        }
    }
}
