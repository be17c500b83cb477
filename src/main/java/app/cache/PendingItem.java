package app.cache;

/**
 * A backup found in the remote store, offered to the user by its name.
 */
public class PendingItem {

    private final String name;

    public PendingItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
