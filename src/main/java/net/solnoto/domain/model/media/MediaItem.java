package net.solnoto.domain.model.media;

/**
 * A card on the TV screens: a genre, a collection or a track. Tracks carry the address they stream
 * from; the others leave it null.
 */
public class MediaItem {

    private final String id;
    private final String title;
    private final String subtitle;
    private final String streamUrl;

    public MediaItem(String id, String title, String subtitle, String streamUrl) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.streamUrl = streamUrl;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getStreamUrl() {
        return streamUrl;
    }
}
