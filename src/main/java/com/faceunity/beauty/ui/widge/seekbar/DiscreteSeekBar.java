/*
 * Seek bar that works in user values from min to max, while the platform bar runs from 0 to max -
 * min: setMax and setProgress subtract min, and the listener adds it back. setMin must come before
 * setMax and setProgress, since both read min when they are called.
 */
package com.faceunity.beauty.ui.widge.seekbar;

import android.content.Context;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar over whole values from min to max (the beauty panel's level bar); its listener hears
 * each value and whether the user moved the thumb.
 */
public class DiscreteSeekBar extends AppCompatSeekBar {

    public interface OnProgressChangeListener {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);
    }

    private int min;

    public DiscreteSeekBar(Context context) {
        super(context);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressChangeListener(final OnProgressChangeListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Adds min back. For example, with min -50 and max 50 the bar runs 0..100, and
                // progress 30 is reported as -20.
                listener.onProgressChanged(DiscreteSeekBar.this, progress + min, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public int getMin() {
        return min;
    }

    @Override
    public void setMin(int min) {
        // Stored only, so a setMax or setProgress made before this keeps the old offset.
        this.min = min;
    }

    @Override
    public synchronized void setMax(int max) {
        super.setMax(max - min);
    }

    @Override
    public synchronized void setProgress(int value) {
        super.setProgress(value - min);
    }
}
