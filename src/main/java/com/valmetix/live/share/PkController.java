package com.valmetix.live.share;

import android.content.Context;
import android.view.View;

import com.valmetix.live.ui.views.VideoPlayerGroup;

/**
 * The room's PK with another room: the other anchor, both sides' votes and the seconds left; the
 * player shows both anchors while it runs.
 */
public class PkController {

    private final VideoPlayerGroup player;
    private String liveUid;
    private String pkUid;
    private long votes;
    private long otherVotes;
    private int seconds;

    public PkController(Context context, VideoPlayerGroup player, boolean anchor, View view) {
        this.player = player;
    }

    public void setLiveUid(String liveUid) {
        this.liveUid = liveUid;
    }

    /** A PK already running when the viewer enters. */
    public void restorePk(String pkUid, long votes, long otherVotes, int seconds) {
        this.pkUid = pkUid;
        this.seconds = seconds;
        updateVotes(votes, otherVotes);
        if (player != null) {
            player.setPkMode(true, seconds);
        }
    }

    public void announce(String content) {
    }

    public void updateStatus(String content) {
    }

    public void updateVotes(long votes, long otherVotes) {
        this.votes = votes;
        this.otherVotes = otherVotes;
    }

    public void stop() {
        pkUid = null;
        votes = 0;
        otherVotes = 0;
        if (player != null) {
            player.setPkMode(false, 0);
        }
    }

    public void release() {
        pkUid = null;
    }
}
