/*
 * Plays one looping audio file at a time through a single MediaPlayer built in the constructor.
 * play() resets and prepares the player, but only the prepared listener starts it and sets
 * playing; the error and completion listeners clear playing and currentPath. pause(), resume() and
 * stop() touch the player only while playing is set and release() has not run, and release() is
 * final.
 */
package com.valmetix.video.media;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

/**
 * Media包下的音频播放
 */

public class AudioPlayer {

    private MediaPlayer player;
    private boolean playing;
    /**
     * Set by pause() even when nothing is playing; resume() restarts audio only when this is set
     * and playback is active.
     */
    private boolean paused;
    private String currentPath;
    private boolean released;

    public AudioPlayer() {
        player = new MediaPlayer();
        player.setOnPreparedListener(preparedListener);
        player.setOnErrorListener(errorListener);
        player.setOnCompletionListener(completionListener);
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // If release() ran before preparation finished, the player is released again rather
            // than started.
            if (released) {
                release();
            } else {
                player.start();
                playing = true;
            }
        }
    };

    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            playing = false;
            currentPath = null;
            // Returning false lets MediaPlayer go on to call the completion listener, which clears
            // the same state.
            return false;
        }
    };

    private MediaPlayer.OnCompletionListener completionListener =
            new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playing = false;
                    currentPath = null;
                }
            };

    /**
     * 音频播放恢复
     */
    public void resume() {
        if (playing && !released && paused) {
            if (player != null) {
                player.start();
            }
        }
        // Cleared even when nothing was restarted, so a second resume() without a new pause() does
        // nothing.
        paused = false;
    }

    /**
     * 音频播放停止
     */
    public void stop() {
        if (playing && !released) {
            if (player != null) {
                player.stop();
            }
            currentPath = null;
        }
        playing = false;
    }

    public void pause() {
        if (playing && !released) {
            if (player != null) {
                player.pause();
            }
        }
        paused = true;
    }

    public void play(String audioFilePath) {
        if (TextUtils.isEmpty(audioFilePath)) {
            return;
        }
        if (!playing) {
            // 播放 根据状态 设置当前播放的地址
            currentPath = audioFilePath;
            try {
                player.reset();
                player.setDataSource(audioFilePath);
                player.setLooping(true);
                player.setVolume(1, 1);
                player.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 不一致的话 停止 再重新播放
            if (!audioFilePath.equals(currentPath)) {
                currentPath = audioFilePath;  // 播放 根据状态 设置当前播放的地址
                playing = false;
                try {
                    player.stop();
                    player.reset();
                    player.setDataSource(audioFilePath);
                    player.setLooping(true);
                    player.setVolume(1, 1);
                    player.prepare();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void release() {
        // stop() is called only if playback had started; the player is released either way, and
        // released keeps the prepared listener from starting it later.
        if (playing) {
            player.stop();
        }
        if (player != null) {
            player.release();
        }
        playing = false;
        currentPath = null;
        released = true;
    }


}
