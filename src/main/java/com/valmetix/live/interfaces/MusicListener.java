package com.valmetix.live.interfaces;

/**
 * The music panel's player: the song to play (its file), pause, resume, and release at the end.
 */
public interface MusicListener {
    void pause();

    void resume();

    void onSongChanged(String path);

    void release();
}
