/*
 * Builds a report form as one list: a header row, one radio-style row per report reason, and a
 * footer with a text box and a submit button. Reason rows are offset by one, so adapter position p
 * shows items.get(p - 1). Clicks toggle a single selection held in selectedPosition and
 * selectedReason, and a "payload" notify redraws only the radio icons. The footer button calls
 * ReportFootHolder.submit, which passes the selected reason (possibly null) and the trimmed text
 * to the ReportSubmitListener.
 */
package com.valmetix.live.adapter;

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

import com.valmetix.live.R;
import com.valmetix.live.bean.ReportReason;

import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter {

    private ReportSubmitListener listener;
    private List<ReportReason> items;
    private LayoutInflater inflater;
    private Drawable checkedIcon;
    private Drawable uncheckedIcon;
    /**
     * Adapter position of the selected reason row (the reason index plus one), or -1 when none is
     * selected.
     */
    private int selectedPosition;
    private ReportReason selectedReason;
    private View.OnClickListener itemClickListener;
    private View.OnClickListener footClickListener;
    private ReportFootHolder footHolder;
    /**
     * Set when the footer holder is built; until then getReportText returns an empty string.
     */
    EditText reasonInput;

    public ReportAdapter(Context context, List<ReportReason> reasonList) {
        items = reasonList;
        inflater = LayoutInflater.from(context);
        checkedIcon = ContextCompat.getDrawable(context, R.drawable.icon_cash_radio_1);
        uncheckedIcon = ContextCompat.getDrawable(context, R.drawable.icon_cash_radio_0);
        selectedPosition = -1;
        itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag == null) {
                    return;
                }
                int position = (int) tag;
                ReportReason bean = items.get(position - 1);
                // Clicking the selected row again clears the selection, so submit may receive a
                // null reason.
                if (selectedPosition == position) {
                    bean.setChecked(false);
                    // The "payload" argument makes bindItem skip the title and tag and only swap
                    // the radio icon.
                    notifyItemChanged(position, "payload");
                    selectedPosition = -1;
                    selectedReason = null;
                } else {
                    // The previous choice is unchecked first, so at most one reason is checked at
                    // a time.
                    if (selectedPosition >= 0) {
                        items.get(selectedPosition - 1).setChecked(false);
                        notifyItemChanged(selectedPosition, "payload");
                    }
                    bean.setChecked(true);
                    notifyItemChanged(position, "payload");
                    selectedPosition = position;
                    selectedReason = bean;
                }
            }
        };
        footClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (footHolder != null) {
                    footHolder.submit();
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        // The header and footer add two rows. With three reasons there are five rows: position 0
        // is the header, 1 to 3 are the reasons and 4 is the footer.
        return items.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return -1;
        }
        // The footer check runs before the last-reason check, so with an empty list position 1 is
        // the footer, not a reason row.
        if (position == items.size() + 1) {
            return -2;
        }
        // The last reason row gets its own type and uses item_live_report_2; with three reasons
        // that is position 3.
        if (position == items.size()) {
            return 1;
        }
        return 0;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == -1) {
            return new ReportHeadHolder(inflater.inflate(R.layout.item_live_report_head, parent, false));
        }
        if (viewType == -2) {
            // The footer holder is created once and kept, so footClickListener and reasonInput
            // refer to this one footer; later requests for a footer return the same instance.
            if (footHolder == null) {
                footHolder = new ReportFootHolder(inflater.inflate(R.layout.item_live_report_foot, parent, false));
            }
            return footHolder;
        }
        if (viewType == 1) {
            return new ReportItemHolder(inflater.inflate(R.layout.item_live_report_2, parent, false));
        }
        return new ReportItemHolder(inflater.inflate(R.layout.item_live_report, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        // The header and footer have nothing to bind; only reason rows are filled in.
        if (holder instanceof ReportItemHolder) {
            ((ReportItemHolder) holder).bindItem(items.get(position - 1), position, payload);
        }
    }

    class ReportItemHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView title;

        public ReportItemHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.img);
            title = itemView.findViewById(R.id.text);
            itemView.setOnClickListener(itemClickListener);
        }

        void bindItem(ReportReason bean, int position, Object payload) {
            // A full bind sets the tag and the title; a payload bind skips them and only refreshes
            // the icon below.
            if (payload == null) {
                itemView.setTag(position);
                title.setText(bean.getName());
            }
            icon.setImageDrawable(bean.isChecked() ? checkedIcon : uncheckedIcon);
        }
    }

    class ReportFootHolder extends RecyclerView.ViewHolder {
        public ReportFootHolder(View itemView) {
            super(itemView);
            reasonInput = itemView.findViewById(R.id.edit);
            itemView.findViewById(R.id.btn_report).setOnClickListener(footClickListener);
        }

        void submit() {
            // The text is trimmed, so input made only of spaces arrives as an empty string.
            String text = reasonInput.getText().toString().trim();
            if (listener != null) {
                listener.onSubmit(selectedReason, text);
            }
        }

    }

    class ReportHeadHolder extends RecyclerView.ViewHolder {

        public ReportHeadHolder(View itemView) {
            super(itemView);
        }
    }

    public ReportReason getSelectedReason() {
        return selectedReason;
    }

    public String getReportText() {
        if (reasonInput != null) {
            return reasonInput.getText().toString().trim();
        }
        return "";
    }

    public void setReportListener(ReportSubmitListener reportListener) {
        this.listener = reportListener;
    }

    public interface ReportSubmitListener {
        void onSubmit(ReportReason selectedReason, String text);
    }
}
