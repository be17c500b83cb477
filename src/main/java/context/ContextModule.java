package context;

import android.content.Context;

/**
 * The application context for the live set's graph.
 */
public class ContextModule {
    private final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
