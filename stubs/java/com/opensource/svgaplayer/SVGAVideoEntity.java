// Stand-in for SVGAPlayer 2.5's com.opensource.svgaplayer.SVGAVideoEntity (the library is not served
// here): a parsed movie's header, its view box, frame rate and frame count. The stand-in parser reads
// only the header, so there are no images or sprites to draw.
package com.opensource.svgaplayer;

import com.opensource.svgaplayer.utils.SVGARect;

public class SVGAVideoEntity {

    private final SVGARect videoSize;
    private final int fps;
    private final int frames;

    SVGAVideoEntity(double width, double height, int fps, int frames) {
        this.videoSize = new SVGARect(0, 0, width, height);
        this.fps = fps;
        this.frames = frames;
    }

    public SVGARect getVideoSize() {
        return videoSize;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }
}
