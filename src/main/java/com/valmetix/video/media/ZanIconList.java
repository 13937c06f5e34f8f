/*
 * Holds a fixed list of 14 like-icon drawable ids, numbered 02 through 15, built once when the
 * class loads.
 */
package com.valmetix.video.media;

import com.valmetix.video.R;

import java.util.Arrays;
import java.util.List;

public class ZanIconList {
    private static List<Integer> zanIconIds = Arrays.asList(
            R.drawable.icon_video_zan_02,
            R.drawable.icon_video_zan_03,
            R.drawable.icon_video_zan_04,
            R.drawable.icon_video_zan_05,
            R.drawable.icon_video_zan_06,
            R.drawable.icon_video_zan_07,
            R.drawable.icon_video_zan_08,
            R.drawable.icon_video_zan_09,
            R.drawable.icon_video_zan_10,
            R.drawable.icon_video_zan_11,
            R.drawable.icon_video_zan_12,
            R.drawable.icon_video_zan_13,
            R.drawable.icon_video_zan_14,
            R.drawable.icon_video_zan_15
    );

    /**
     * Returns the same shared list on every call; since it comes from Arrays.asList, it cannot
     * grow or shrink.
     */
    public static List<Integer> getZanIconIds(){
        return zanIconIds;
    }
}
