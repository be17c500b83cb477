package preview;

/**
 * Names the live set's track previews.
 */
public class PreviewModule {
    private final String name;

    public PreviewModule(String name) {
        this.name = name;
    }
}
