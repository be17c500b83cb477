package screen;

import android.content.Context;

/**
 * The screen's context for the live set's graph.
 */
public class ActivityModule {
    private final Context context;

    public ActivityModule(Context context) {
        this.context = context;
    }
}
