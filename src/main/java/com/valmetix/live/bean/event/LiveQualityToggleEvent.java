package com.valmetix.live.bean.event;

/**
 * The viewer picked a stream quality (pull_hd, pull_sd or pull_ld).
 */
public class LiveQualityToggleEvent {

    private final String quality;

    public LiveQualityToggleEvent(String quality) {
        this.quality = quality;
    }

    public String getQuality() {
        return quality;
    }
}
