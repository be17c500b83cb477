package items;

/**
 * One switchable setting of a live set, by its name.
 */
public class SettingItem {
    private final String name;

    public SettingItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
