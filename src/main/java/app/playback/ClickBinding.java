package app.playback;

/**
 * A playlist as stored in the playlist table: ids, texts, look, order, version and the download,
 * visibility and sync flags.
 */
public class ClickBinding {
    private final long id;
    private final String sharedId;
    private final String name;
    private final String description;
    private final String imagePath;
    private final int color;
    private final int type;
    private final int position;
    private final int version;
    private final int lastModify;
    private final boolean needDownload;
    private final boolean visibleForUser;
    private final boolean needSync;

    public ClickBinding(long id, String sharedId, String name, String description, String imagePath,
                        int color, int type, int position, int version, int lastModify,
                        boolean needDownload, boolean visibleForUser, boolean needSync) {
        this.id = id;
        this.sharedId = sharedId;
        this.name = name;
        this.description = description;
        this.imagePath = imagePath;
        this.color = color;
        this.type = type;
        this.position = position;
        this.version = version;
        this.lastModify = lastModify;
        this.needDownload = needDownload;
        this.visibleForUser = visibleForUser;
        this.needSync = needSync;
    }

    public long getId() {
        return id;
    }

    public String getSharedId() {
        return sharedId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getColor() {
        return color;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public int getVersion() {
        return version;
    }

    public int getLastModify() {
        return lastModify;
    }

    public boolean isNeedDownload() {
        return needDownload;
    }

    public boolean isVisibleForUser() {
        return visibleForUser;
    }

    public boolean isNeedSync() {
        return needSync;
    }
}
