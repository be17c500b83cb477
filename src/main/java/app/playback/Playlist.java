/*
 * Playlist model with display data, counts, timing, a tag and three boolean flags. Every
 * constructor ends in the twelve-argument one, and the shorter forms fill in defaults. create
 * builds a new playlist through the tag constructor and then sets its image URL.
 */
package app.playback;

import androidx.annotation.NonNull;

import java.util.UUID;

public class Playlist {
    private String description;
    private long duration;
    private int count;
    private boolean downloaded;
    private long id;
    private String imageUrl;
    private boolean loaded;
    private int color;
    private int position;
    private int revision;
    private String tag;
    private String title;
    private boolean synced;
    private long startTime;

    /**
     * Defaults here are id -1, count -1, no image URL, and zero start time and duration; the tag
     * stays null.
     */
    public Playlist(String title, String description, int color, int position,
                    boolean isAuthor, boolean isFreeToChange, boolean hasRemoteCopy) {
        this(-1L, title, description, color, null, -1, 0L, 0L, position, isAuthor,
                isFreeToChange, hasRemoteCopy);
    }

    /**
     * Keeps the given id and count; the image URL is null and the start time and duration are
     * zero.
     */
    public Playlist(long id, String title, String description, int color, int count, int position,
                    boolean isAuthor, boolean isFreeToChange, boolean hasRemoteCopy) {
        this(id, title, description, color, null, count, 0, 0, position, isAuthor,
                isFreeToChange, hasRemoteCopy);
    }

    public Playlist(long id, String title, String description, int color, String imageUrl,
                    int count, long startTime, long duration, int position,
                    boolean isAuthor, boolean isFreeToChange, boolean hasRemoteCopy) {
        this.revision = 0;
        this.id = id;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.color = color;
        this.count = count;
        this.startTime = startTime;
        this.duration = duration;
        this.position = position;
        // The flags map by position: isAuthor is stored as downloaded, isFreeToChange as loaded
        // and hasRemoteCopy as synced, so isDownloaded returns what was passed as isAuthor.
        this.downloaded = isAuthor;
        this.loaded = isFreeToChange;
        this.synced = hasRemoteCopy;
    }

    /**
     * The overload is chosen by the third argument: an int selects the color constructor above and
     * a String selects this one. The defaults match the color form with color 0, and only this
     * constructor sets tag, after delegating.
     */
    public Playlist(String title, String description, String tag, int position,
                    boolean isAuthor, boolean isFreeToChange, boolean hasRemoteCopy) {
        this(-1, title, description, 0, null, -1, 0, 0, position, isAuthor,
                isFreeToChange, hasRemoteCopy);
        this.tag = tag;
    }

    // The new playlist gets a random UUID as its title.
    public static Playlist create(@NonNull final String imageUrl,
                                  @NonNull final String description,
                                  @NonNull final String tag) {
        // Position is 1, isAuthor is true and the other two flags are false; the image URL is set
        // afterwards because the tag constructor leaves it null.
        final Playlist p = new Playlist(UUID.randomUUID().toString(), description, tag, 1,
                true, false, false);
        p.setImageUrl(imageUrl);
        return p;
    }

    public int getColor() {
        return this.color;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public long getId() {
        return this.id;
    }

    public long getDuration() {
        return this.duration;
    }

    public String getDescription() {
        return this.description;
    }

    public String getTag() {
        return this.tag;
    }

    public int getCount() {
        return this.count;
    }

    public String getTitle() {
        return this.title;
    }

    public int getPosition() {
        return this.position;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public boolean isSynced() {
        return this.synced;
    }

    public boolean isDownloaded() {
        return this.downloaded;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
