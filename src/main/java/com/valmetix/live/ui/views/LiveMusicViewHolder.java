/*
 * Shows a draggable music panel for the anchor's live room, with an elapsed-time counter and a
 * line of lyrics. playSong passes a song name to an LrcController, whose callbacks reset the
 * clock, update the lyrics text and progress, and tell the MusicListener which song is playing. A
 * Handler runs the clock: each message adds 1000 ms to elapsedMillis and posts the next message
 * one second later. onPause cancels the pending tick and remembers whether one was queued, so
 * onResume restarts the clock only in that case. release stops and nulls the handler, controller
 * and listener, after which ticks and lifecycle calls do nothing to them.
 */
package com.valmetix.live.ui.views;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmetix.base.view.AbsViewHolder;
import com.valmetix.common.cache.TextFormatUtils;
import com.valmetix.live.R;
import com.valmetix.live.interfaces.MusicListener;
import com.valmetix.live.music.LrcController;
import com.valmetix.live.music.LrcTextView;
import com.valmetix.live.ui.activity.LiveAnchorActivity;

public class LiveMusicViewHolder extends AbsViewHolder implements View.OnClickListener, View.OnTouchListener {

    private TextView endButton;
    private TextView timeView;
    private LrcTextView lrcView;
    private MusicListener musicListener;
    private Handler handler;
    private boolean paused;
    /**
     * Set in onPause from whether a tick was queued; onResume re-posts a tick only when this is
     * true, so a clock that never started stays stopped.
     */
    private boolean timerWasRunning;
    private LrcController lrcController;
    /**
     * Milliseconds shown in timeView; set to 0 at each play start or restart and raised by 1000
     * per tick, so 3 ticks show the format of 3000 ms.
     */
    private long elapsedMillis;
    /**
     * Last name accepted by playSong; a repeat call with the same name is ignored.
     */
    private String currentSong;

    /**
     * The parent's size, read once in the constructor; onTouch uses width and height as the bounds
     * for dragging the panel.
     */
    private int width;
    private int height;

    public LiveMusicViewHolder(Context context, ViewGroup parentView, MusicListener musicListener) {
        super(context, parentView);
        this.musicListener = musicListener;
        width = parentView.getWidth();
        height = parentView.getHeight();
        // Exactly one pending message with what 0 keeps the clock running, because each message
        // re-posts itself; the null check on handler ends the chain once release has run.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                elapsedMillis += 1000;
                if (timeView != null) {
                    timeView.setText(TextFormatUtils.formatDuration(elapsedMillis));
                }
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_live_music;
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // The click casts mContext to LiveAnchorActivity, so this holder must be created with that
        // activity as its context.
        if (i == R.id.btn_end) {
            ((LiveAnchorActivity) mContext).endLive();

        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        paused = true;
        // Must be read before removeCallbacksAndMessages below empties the queue, or it would
        // always be false.
        timerWasRunning = handler != null && handler.hasMessages(0);
        if (musicListener != null) {
            musicListener.pause();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (lrcController != null) {
            lrcController.pause();
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // Acts only after a matching onPause, so a resume without a prior pause does not resume
        // the music.
        if (paused) {
            paused = false;
            if (musicListener != null) {
                musicListener.resume();
            }
            if (lrcController != null) {
                lrcController.resume();
            }
            if (handler != null && timerWasRunning) {
                handler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    }


    private float lastX;
    private float lastY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw screen coordinates are used so the deltas are not skewed by the panel's own
        // translation.
        float curX = event.getRawX();
        float curY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                lastX = curX;
                lastY = curY;
            }
            break;
            case MotionEvent.ACTION_MOVE:
                // Translation is clamped to 0 and to the parent size minus the panel size, e.g.
                // parent width 1080, panel 300, translation 700, dX +200 gives 900, clamped to
                // 780.
                float dX = curX - lastX;
                float dY = curY - lastY;
                if (dX != 0) {
                    float tranX = rootView.getTranslationX() + dX;
                    if (tranX < 0) {
                        tranX = 0;
                    }
                    float max = width - rootView.getWidth();
                    if (tranX > max) {
                        tranX = max;
                    }
                    rootView.setTranslationX(tranX);
                }
                if (dY != 0) {
                    float tranY = rootView.getTranslationY() + dY;
                    if (tranY < 0) {
                        tranY = 0;
                    }
                    float max = height - rootView.getHeight();
                    if (tranY > max) {
                        tranY = max;
                    }
                    rootView.setTranslationY(tranY);
                }
                break;
        }
        // Stored after every event so each MOVE applies only the movement since the previous
        // event; returning true consumes the gesture so MOVE events keep arriving.
        lastX = curX;
        lastY = curY;
        return true;
    }

    @Override
    public void initView() {
        endButton = (TextView) findViewById(R.id.btn_end);
        endButton.setOnClickListener(this);
        timeView = (TextView) findViewById(R.id.time);
        lrcView = (LrcTextView) findViewById(R.id.lrc);
        rootView.setOnTouchListener(this);
        // The controller exists only from here on, so playSong records the name but loads no
        // lyrics if it is called before initView.
        lrcController = new LrcController();
        lrcController.setCallback(new LrcController.LrcCallback() {
            @Override
            public void onPlayStart(String msg) {
                if (musicListener != null) {
                    musicListener.onSongChanged(msg);
                }
                elapsedMillis = 0;
                if (timeView != null) {
                    timeView.setText("00:00");
                }
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }

            @Override
            public void onLrcChanged(String msg) {
                if (lrcView != null) {
                    lrcView.setText(msg);
                }
            }

            @Override
            public void onPlayRestart(String msg) {
                elapsedMillis = 0;
                if (timeView != null) {
                    timeView.setText("00:00");
                }
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
                if (musicListener != null) {
                    musicListener.onSongChanged(msg);
                }
            }

            @Override
            public void onLrcLoaded(boolean res) {
                // Only a failed load writes text here; on success the lyrics arrive through
                // onLrcChanged.
                if (!res) {
                    if (lrcView != null) {
                        lrcView.setText(R.string.music_lrc_not_found);
                    }
                }
            }

            @Override
            public void onLrcProgress(float speed) {
                if (lrcView != null) {
                    lrcView.setProgress(speed);
                }
            }
        });
    }

    /**
     * Stops the clock first, then the lyrics, detaches the view and releases the listener; every
     * field is nulled so later callbacks skip it.
     */
    public void release() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        if (lrcController != null) {
            lrcController.release();
        }
        lrcController = null;
        removeFromParent();
        if (musicListener != null) {
            musicListener.release();
        }
        musicListener = null;
    }


    /**
     * Empty names and the song already current are ignored; otherwise the name is stored even when
     * no controller exists yet.
     */
    public void playSong(String songName) {
        if (TextUtils.isEmpty(songName)) {
            return;
        }
        if (songName.equals(currentSong)) {
            return;
        }
        currentSong = songName;
        if (lrcController != null) {
            lrcController.loadSong(songName);
        }
    }

}
