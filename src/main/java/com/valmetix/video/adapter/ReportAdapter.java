/*
 * Lists report reasons between a header row and a footer row that holds a text box and a submit
 * button, and lets the user pick at most one reason. Adapter positions are offset by one from the
 * list: position 0 is the header, positions 1 to n show reasons 0 to n-1, and n+1 is the footer.
 * Tapping a reason toggles it and unchecks the earlier one, which selectedPosition and
 * selectedReason track. Submit passes the selected reason (or null) and the trimmed text to
 * reportListener.
 */
package com.valmetix.video.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetix.video.R;
import com.valmetix.video.bean.ReportReasonBean;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private List<ReportReasonBean> reasons;
    private Drawable checkedDrawable;
    private Drawable uncheckedDrawable;
    private View.OnClickListener itemClickListener;
    /**
     * Adapter position, not list index, of the checked reason, or -1 when none is checked.
     */
    private int selectedPosition;
    private ReportSelectListener reportListener;
    private View.OnClickListener submitClickListener;
    private ReportFootViewHolder footHolder;
    private ReportReasonBean selectedReason;

    public ReportAdapter(Context context, List<ReportReasonBean> list) {
        reasons = list;
        inflater = LayoutInflater.from(context);
        checkedDrawable = ContextCompat.getDrawable(context, R.drawable.icon_cash_radio_1);
        uncheckedDrawable = ContextCompat.getDrawable(context, R.drawable.icon_cash_radio_0);
        selectedPosition = -1;
        itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object o = v.getTag();
                if (o == null) {
                    return;
                }
                int position = (int) o;
                // The tag is an adapter position, so the reason sits at position - 1; tapping
                // position 3 toggles reasons.get(2).
                ReportReasonBean bean = reasons.get(position - 1);
                if (selectedPosition == position) {
                    bean.setChecked(false);
                    notifyItemChanged(position, "payload");
                    selectedPosition = -1;
                    selectedReason = null;
                } else {
                    // The earlier reason is unchecked and redrawn with a payload before the new
                    // one is checked.
                    if (selectedPosition >= 0) {
                        ReportReasonBean old = reasons.get(selectedPosition - 1);
                        old.setChecked(false);
                        notifyItemChanged(selectedPosition, "payload");
                    }
                    bean.setChecked(true);
                    notifyItemChanged(position, "payload");
                    selectedPosition = position;
                    selectedReason = bean;
                }
            }
        };
        // Submit goes through the single footer holder kept by onCreateViewHolder.
        submitClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (footHolder != null) {
                    footHolder.submit();
                }
            }
        };
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 reasons: 0 gives -1 (header), 1 to 3 give 0, 4 gives 1 (last reason, own layout),
        // 5 gives -2 (footer). With no reasons, 0 is the header and 1 the footer, because the
        // header check comes first.
        if (position == 0) {//头
            return -1;
        } else if (position == reasons.size() + 1) {//尾部
            return -2;
        } else if (position == reasons.size()) {//最后一条
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // One extra row each for the header and the footer.
        return reasons.size() + 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        Object payload = null;
        if (payloads.size() > 0) {
            payload = payloads.get(0);
        }
        // Only reason rows are bound; the header and footer have nothing to fill.
        if (holder instanceof ReportItemViewHolder) {
            ((ReportItemViewHolder) holder).bind(reasons.get(position - 1), position, payload);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        if (viewType == -1) {
            vh = new ReportHeadViewHolder(inflater.inflate(R.layout.item_video_report_head, parent, false));
        } else if (viewType == -2) {
            // The footer holder is created once and reused, so submit always reads the same
            // EditText.
            if (footHolder == null) {
                footHolder = new ReportFootViewHolder(inflater.inflate(R.layout.item_video_report_foot, parent, false));
            }
            vh = footHolder;
        } else if (viewType == 1) {
            vh = new ReportItemViewHolder(inflater.inflate(R.layout.item_video_report_2, parent, false));
        } else {
            vh = new ReportItemViewHolder(inflater.inflate(R.layout.item_video_report, parent, false));
        }
        return vh;
    }


    class ReportHeadViewHolder extends RecyclerView.ViewHolder {

        public ReportHeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ReportItemViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView textView;

        public ReportItemViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img);
            textView = itemView.findViewById(R.id.text);
            itemView.setOnClickListener(itemClickListener);
        }

        /**
         * A full bind sets the position tag and the text; a payload bind redraws only the radio
         * icon.
         */
        void bind(ReportReasonBean bean, int position, Object payload) {
            if (payload == null) {
                itemView.setTag(position);
                textView.setText(bean.getName());
            }
            iconView.setImageDrawable(bean.isChecked() ? checkedDrawable : uncheckedDrawable);
        }
    }

    class ReportFootViewHolder extends RecyclerView.ViewHolder {

        EditText editText;

        public ReportFootViewHolder(View itemView) {
            super(itemView);
            editText = itemView.findViewById(R.id.edit);
            itemView.findViewById(R.id.btn_report).setOnClickListener(submitClickListener);
        }

        /**
         * Trims the typed text; the reason is null when nothing is checked, and the text is empty
         * when nothing was typed.
         */
        void submit() {
            String content = editText.getText().toString().trim();
            if (reportListener != null) {
                reportListener.onSubmit(selectedReason, content);
            }
        }

    }

    public void setReportListener(ReportSelectListener reportListener) {
        this.reportListener = reportListener;
    }

    /**
     * Gets the result when the footer's report button is tapped.
     */
    public interface ReportSelectListener {
        /**
         * @param reason 选中的举报原因
         * @param content 举报的内容
         */
        void onSubmit(ReportReasonBean reason, String content);
    }
}
