package mediaservice;

import android.content.Context;
import android.content.Intent;

/**
 * Starts the music service with a command intent.
 */
public class ServiceIntents {

    public static void startService(Context context, Intent intent) {
        context.startService(intent);
    }
}
