/*
 * Puts a SeekBar that fills the spare width next to a text label showing its value. The bar
 * reports changes through this class, which updates the label and forwards the value to the
 * SeekChangeListener with this whole view as the source.
 */
package com.valmetix.video.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A seek bar of 0..100 with its value written beside it; it starts at 80. Every change, set or
 * dragged, goes to the SeekChangeListener.
 */
public class TextSeekBar extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

    private final SeekBar seekBar;
    private final TextView valueText;
    private SeekChangeListener listener;

    public TextSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        seekBar = new SeekBar(context);
        seekBar.setMax(100);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        valueText = new TextView(context);
        valueText.setTextColor(Color.WHITE);
        addView(valueText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The bar's listener is set before the start value of 80 so the label gets written, but no
        // SeekChangeListener can be set yet, so none hears that first value.
        seekBar.setOnSeekBarChangeListener(this);
        setProgress(80);
    }

    public void setOnSeekChangeListener(SeekChangeListener listener) {
        this.listener = listener;
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
        // The label is read back from the bar, so it shows the value the bar actually kept. For
        // example, setProgress(150) on a bar whose max is 100 shows "100".
        valueText.setText(String.valueOf(seekBar.getProgress()));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        seekBar.setEnabled(enabled);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        valueText.setText(String.valueOf(progress));
        if (listener != null) {
            // The view handed to the listener is this TextSeekBar, not the inner SeekBar, so
            // callers can tell several of these apart.
            listener.onProgressChanged(this, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    public interface SeekChangeListener {
        void onProgressChanged(View view, int progress);
    }
}
