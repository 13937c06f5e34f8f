package com.valmetix.video.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The effect bar over the thumbnails: each effect is a coloured mark from the time it started to
 * the time it ended (CutController moves the open mark's end as the video plays).
 */
public class ColorfulProgress extends View {

    private final List<ColorMark> marks = new ArrayList<>();
    private final Paint paint = new Paint();
    private ColorMark current;
    private long duration = 1;
    private long position;

    public ColorfulProgress(Context context) {
        super(context);
    }

    public void init(int width, int height) {
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    void setDuration(long duration) {
        this.duration = Math.max(1, duration);
    }

    void setCurPosition(long time) {
        position = time;
        if (current != null && time > current.end) {
            current.end = time;
        }
        invalidate();
    }

    public void startMark(int color) {
        current = new ColorMark(color, position);
        marks.add(current);
        invalidate();
    }

    public void endMark() {
        current = null;
    }

    public int getMarkListSize() {
        return marks.size();
    }

    /**
     * Takes away the latest mark; null when there is none.
     */
    public ColorMark removeLastMark() {
        if (marks.isEmpty()) {
            return null;
        }
        current = null;
        ColorMark mark = marks.remove(marks.size() - 1);
        invalidate();
        return mark;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float scale = getWidth() / (float) duration;
        for (ColorMark mark : marks) {
            paint.setColor(mark.color);
            canvas.drawRect(mark.position * scale, 0, Math.max(mark.end * scale, mark.position * scale + 2), getHeight(), paint);
        }
    }

    public static class ColorMark {
        /** Where the mark starts, ms of the video. */
        public long position;
        long end;
        final int color;

        ColorMark(int color, long position) {
            this.color = color;
            this.position = position;
            this.end = position;
        }
    }
}
