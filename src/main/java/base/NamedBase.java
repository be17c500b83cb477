package base;

/**
 * An item known by an id and a name.
 */
public class NamedBase {

    private final String id;
    private final String name;

    public NamedBase(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
