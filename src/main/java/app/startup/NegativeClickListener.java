package app.startup;

import android.content.Context;

/**
 * Hears the startup tasks: a named task with the context it runs in, and whether a task is on.
 */
public interface NegativeClickListener {

    void onNegativeClick(Context context, String name);

    void onNegativeClick(boolean enabled);
}
