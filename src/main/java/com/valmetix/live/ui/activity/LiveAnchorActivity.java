package com.valmetix.live.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.valmetix.common.custom.SimpleTitleBar;
import com.valmetix.live.R;
import com.valmetix.live.socket.LiveMessageSender;

/**
 * The anchor's screen, opened from the start button of the main screen once camera and
 * microphone are granted. First cut: it opens with its title bar and the live type it was started
 * with; getting ready and broadcasting are the anchor issue's job.
 */
public class LiveAnchorActivity extends LiveActivity {

    /**
     * liveType: the kind of room to open (0: an open room).
     */
    public static void start(Context context, int liveType) {
        Intent intent = new Intent(context, LiveAnchorActivity.class);
        intent.putExtra("liveType", liveType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_anchor;
    }

    @Override
    protected void initViews() {
        SimpleTitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitleText(R.string.live_anchor_title);
        titleBar.setOnBackClickListener(v -> finish());
    }

    /** Stops the stream: the room is told the live stopped. */
    public void stopLive() {
        LiveMessageSender.sendStopLive(chatClient);
    }

    /** Ends the live: the room is told it ended. */
    public void endLive() {
        LiveMessageSender.sendStartEndLive(chatClient, anchorUid, false);
    }

    public void closeLiveRoom() {
        finish();
    }

    /** "0" public, "1" private: the room is told. */
    public void changePrivacy(String privacyStatus) {
        LiveMessageSender.sendPrivacySetting(chatClient, privacyStatus);
    }
}
