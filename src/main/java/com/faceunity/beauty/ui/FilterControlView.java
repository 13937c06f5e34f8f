/*
 * Shows a horizontal list of filters with a 0–100 seek bar, and keeps the chosen filter and its
 * strength in the static FilterManager state. The constructor loads the filter list and inflates
 * the layout; onFinishInflate wires the list and the seek bar, then posts applySelectedFilter to
 * restore FilterManager.selectedFilter. Levels are stored in FilterManager.levels under
 * "FilterLevel_" plus the filter key, as floats from 0 to 1, and every load or save reports the
 * level through onFilterLevelSelected when a listener is set. selectedIndex is shared by the view
 * and its inner adapter: picking a row moves it, refreshes the seek bar and updates
 * FilterManager.selectedFilter.
 */
package com.faceunity.beauty.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.faceunity.FUControlListener;
import com.faceunity.beauty.R;
import com.faceunity.beauty.data.FilterManager;
import com.faceunity.beauty.data.FilterRepository;
import com.faceunity.beauty.utils.SafeClickListener;
import com.faceunity.beauty.ui.widge.seekbar.DiscreteSeekBar;
import com.faceunity.entity.FilterItem;

import java.util.List;

public class FilterControlView extends LinearLayout {
    private FUControlListener listener;
    private List<FilterItem> filters;
    private DiscreteSeekBar seekBar;
    private FilterAdapter filterAdapter;
    /**
     * Index into filters of the highlighted row; 0 hides the seek bar, and -1 results when the
     * selected filter is not in the list.
     */
    private int selectedIndex = 0;


    public FilterControlView(Context context) {
        this(context, null);
    }

    public FilterControlView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        filters = FilterRepository.getFiltersByFilterType();

        LayoutInflater.from(context).inflate(R.layout.view_control_filter, this);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        RecyclerView recyclerView = findViewById(R.id.rvFilter);
        seekBar = findViewById(R.id.beauty_seek_bar);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(filterAdapter = new FilterAdapter());
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        if (simpleItemAnimator != null) {
            // With change animations off, rows rebound for a selection change redraw in place
            // instead of cross-fading.
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
        seekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Progress set by updateSeekBar arrives with fromUser false and is ignored, so
                // restoring a stored level does not write it back.
                if (!fromUser) return;
                // Maps progress to a level: with min 0, progress 40 gives (40 - 0) / 100 = 0.4.
                float realValue = 1.0f * (value - seekBar.getMin()) / 100;
                filterAdapter.setFilterLevel(realValue);
            }
        });

        // Runs in a later UI-thread message after inflation finishes, so a listener set right
        // after inflating the view receives the initial filter name and level.
        post(()-> applySelectedFilter());
    }

    public void setOnFUControlListener(@NonNull FUControlListener listener) {
        this.listener = listener;
    }

    private void applySelectedFilter() {
        // indexOf compares with equals; a filter missing from the list yields -1, which leaves no
        // row highlighted and hides the seek bar.
        filterAdapter.selectFilter(FilterManager.selectedFilter);
        filterAdapter.refreshSeekBar();
        filterAdapter.notifyDataSetChanged();
        // The level is read after the seek bar refresh, so both use the same stored value,
        // including a freshly stored default.
        float level = loadFilterLevel(FilterManager.selectedFilter.getKey());

        if (listener != null) {
            listener.onFilterNameSelected(FilterManager.selectedFilter.getKey());
            listener.onFilterLevelSelected(level);
        }
    }

    private void saveFilterLevel(String key, float level) {
        FilterManager.levels.put("FilterLevel_" + key, level);
        if (listener != null) listener.onFilterLevelSelected(level);
    }

    // Falls back to 0.4 for a filter that has no stored level yet
    private float loadFilterLevel(String key) {
        String k = "FilterLevel_" + key;
        Float level = FilterManager.levels.get(k);
        if (level == null) {
            level = 0.4F;
            FilterManager.levels.put(k, level);
        }
        saveFilterLevel(key, level);
        return level;
    }

    private void updateSeekBar(float level) {
        seekBar.setVisibility(VISIBLE);
        seekBar.setMin(0);
        seekBar.setMax(100);
        // The cast truncates: level 0.555 gives progress 55.
        seekBar.setProgress((int) (level * 100));
    }

    class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

        @Override
        public void onBindViewHolder(FilterViewHolder holder,@SuppressLint("RecyclerView") int position) {
            final List<FilterItem> filters = FilterControlView.this.filters;
            holder.icon.setImageResource(filters.get(position).getIconRes());
            holder.label.setText(filters.get(position).getLabel());
            if (selectedIndex == position) {
                holder.icon.setBackgroundResource(R.drawable.control_filter_select);
                holder.label.setSelected(true);
            } else {
                holder.icon.setBackgroundResource(0);
                holder.label.setSelected(false);
            }
            holder.itemView.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    selectedIndex = position;
                    // refreshSeekBar loads the new filter's level, which fires
                    // onFilterLevelSelected before the name callback below.
                    refreshSeekBar();
                    notifyDataSetChanged();

                    // Written to the static selection so that applySelectedFilter restores this
                    // filter when a new view is created.
                    FilterManager.selectedFilter = filters.get(selectedIndex);
                    if (listener != null) {
                        listener.onFilterNameSelected(FilterManager.selectedFilter.getKey());
                    }
                }
            });
        }

        public void refreshSeekBar() {
            // Index 0 and -1 both hide the seek bar; INVISIBLE keeps its space so the layout does
            // not shift.
            if (selectedIndex > 0) {
                updateSeekBar(loadFilterLevel(filters.get(selectedIndex).getKey()));
            } else {
                seekBar.setVisibility(INVISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return filters.size();
        }

        @Override
        @NonNull
        public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FilterViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.layout_beauty_control_recycler, parent, false));
        }

        public void setFilterLevel(float level) {
            // Guards against the -1 that selectFilter can set.
            if (selectedIndex >= 0) {
                saveFilterLevel(filters.get(selectedIndex).getKey(), level);
            }
        }

        public void selectFilter(FilterItem selectedFilter) {
            selectedIndex = filters.indexOf(selectedFilter);
        }

        class FilterViewHolder extends RecyclerView.ViewHolder {
            ImageView icon;
            TextView label;

            public FilterViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.control_recycler_img);
                label = itemView.findViewById(R.id.control_recycler_text);
            }
        }
    }
}
