/*
 * Holds one video of the phone's media store as the chooser needs it: its path, name, length and a
 * display form of that length.
 */
package com.valmetix.video.bean;

/**
 * A video file of the media store, as VideoScanner lists it for VideoChooseActivity.
 */
public class LocalVideo {

    private String videoPath;
    private String videoName;
    /**
     * Length of the video, kept apart from its display text.
     */
    private long duration;
    /**
     * Text for the list, set separately from duration, so the two can differ if only one is
     * updated.
     */
    private String durationString;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getDurationString() {
        return durationString;
    }

    public void setDurationString(String durationString) {
        this.durationString = durationString;
    }
}
