package users;

/**
 * The signed-in person as a live set shows it; an unauthorized user may only watch.
 */
public class LiveSetUser {
    private final long id;
    private final String name;
    private final boolean authorized;

    public LiveSetUser(long id, String name, boolean authorized) {
        this.id = id;
        this.name = name;
        this.authorized = authorized;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isAuthorized() {
        return authorized;
    }
}
