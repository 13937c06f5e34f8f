/*
 * Shows one radio button per quality key, where child i of the group stands for KEYS[i], so the
 * layout's first three children must keep that order. setQualityList hides the keys the room lacks
 * and setCurrentQuality checks one. A tap on a button or on the background removes the picker, and
 * a button tap also passes its key to the listener.
 */
package com.valmetix.live.ui.views;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.live.R;

import java.util.ArrayList;

/**
 * The quality picker laid over the portrait player: the room's qualities (pull_hd, pull_sd,
 * pull_ld) as buttons, the current one checked; a pick goes to the listener and closes it.
 */
public class LiveQualitySelectViewHolder extends AbsViewHolder<Activity> {

    private static final String[] KEYS = {"pull_hd", "pull_sd", "pull_ld"};

    private RadioGroup group;
    private QualityChangeListener listener;

    public LiveQualitySelectViewHolder(Activity context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_pc_quality_select_vertical;
    }

    @Override
    protected void initView() {
        group = (RadioGroup) findViewById(R.id.group);
        rootView.setOnClickListener(v -> removeFromParent());
        for (int i = 0; i < KEYS.length; i++) {
            // key is copied on each pass so that each button reports its own key; for example, the
            // second child reports pull_sd.
            String key = KEYS[i];
            group.getChildAt(i).setOnClickListener(v -> {
                removeFromParent();
                if (listener != null) {
                    listener.onQualityChanged(key);
                }
            });
        }
    }

    public void setQualityList(ArrayList<String> qualities) {
        for (int i = 0; i < KEYS.length; i++) {
            // An empty list hides all three buttons.
            group.getChildAt(i).setVisibility(qualities.contains(KEYS[i]) ? View.VISIBLE : View.GONE);
        }
    }

    public void setQualityChangeListener(QualityChangeListener listener) {
        this.listener = listener;
    }

    public void setCurrentQuality(String quality) {
        // A quality that matches no key, or null, leaves every button unchecked.
        for (int i = 0; i < KEYS.length; i++) {
            ((RadioButton) group.getChildAt(i)).setChecked(KEYS[i].equals(quality));
        }
    }
}
