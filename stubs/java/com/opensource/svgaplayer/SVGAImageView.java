// Stand-in for SVGAPlayer 2.5's com.opensource.svgaplayer.SVGAImageView (the library is not served
// here): an ImageView that holds a movie and plays it for loops x frames / fps (loops 0 = until
// stopped), keeping the library's isAnimating state. There is nothing to draw: the stand-in parser
// decodes no images.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private SVGAVideoEntity videoItem;
    private int loops;
    private boolean animating;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish = () -> animating = false;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        handler.removeCallbacks(finish);
        if (videoItem == null) {
            animating = false;
            return;
        }
        animating = true;
        if (loops > 0 && videoItem.getFPS() > 0) {
            handler.postDelayed(finish, loops * 1000L * videoItem.getFrames() / videoItem.getFPS());
        }
    }

    public void stopAnimation() {
        handler.removeCallbacks(finish);
        animating = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }
}
