package com.app.data;

/**
 * A playlist of the older track menu: its id and name, as the menu lists it and adds to it.
 */
public class Playlist {
    private final long id;
    private final String name;
    private final int trackCount;
    private final int position;
    private final String imagePath;
    private final boolean needDownload;

    public Playlist(long id, String name, int trackCount, int position, String imagePath, boolean needDownload) {
        this.id = id;
        this.name = name;
        this.trackCount = trackCount;
        this.position = position;
        this.imagePath = imagePath;
        this.needDownload = needDownload;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
