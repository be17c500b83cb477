package net.solnoto.domain.model.collection;

/**
 * A music collection (music set).
 */
public class Collection {

    private final String id;
    private final String title;

    public Collection(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
