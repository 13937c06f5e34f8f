package com.valmetix.video.interfaces;

import com.valmetix.video.adapter.MusicItemHolder;
import com.valmetix.video.bean.Music;

/**
 * What a music list (MusicItemHolder) asks of the music panel: preview a row's music, stop the
 * preview, take a music, and tell the other lists that a row changed (MusicItemHolder.TYPE_*).
 */
public interface MusicCallback {

    void stopPlayer();

    /**
     * Previews the music of the row at position; the panel calls holder.refreshItem(position) once
     * the file is there.
     */
    void onPlayMusic(MusicItemHolder holder, Music bean, int position);

    void onMusicChosen(Music bean);

    /**
     * The row at position of holder changed (type MusicItemHolder.TYPE_PLAY or TYPE_COLLECT).
     */
    void updateItemState(MusicItemHolder holder, int position, int type);

    /**
     * A further page of the favourites has been added.
     */
    default void onCollectListLoaded() {
    }
}
