/*
 * Compound entry view that inflates its own layout into itself from either constructor and shows a
 * two-line label. The label is either a draw count set through setAnchorDrawText or an on/off
 * prompt set through setDrawState.
 */
package com.valmetix.live.ui.views;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmetix.live.R;

public class LiveDrawBoxEntryView extends ConstraintLayout {

    private TextView drawStateText;

    public LiveDrawBoxEntryView(Context context) {
        super(context);
        initView();
    }

    public LiveDrawBoxEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        ViewGroup.inflate(getContext(), R.layout.view_live_room_draw_box_entry, this);
        drawStateText = findViewById(R.id.tv_draw_state);
    }

    public void setAnchorDrawText(String anchorsNum) {
        // Builds a caption, a newline, then the given number with a unit suffix; e.g. "12" puts 12
        // on the second line.
        drawStateText.setText("调戏人数" + "\n" + anchorsNum+"人");
    }

    public void setDrawState(boolean drawState) {
        //false 无调戏
        if (!drawState) {
            drawStateText.setText("调戏主播");
        } else {
            drawStateText.setText("主播已开"+"\n"+"启盒子");
        }
    }
}
