package com.valmetix.live.music;

/**
 * A song the anchor saved for the room's music (MusicDao's table): its id, name and artist, and
 * how far its download got (100: saved).
 */
public class MusicBean {

    private String id;
    private String name;
    private String artist;
    private int progress;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
