package di;

import android.content.ContentResolver;
import android.content.Context;

/**
 * The services the older track model reaches from any context: its content resolver and the
 * store of downloaded tracks.
 */
public class AppServices {
    private final Context context;

    private AppServices(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AppServices get(Context context) {
        return new AppServices(context);
    }

    public ContentResolver getContentResolver() {
        return context.getContentResolver();
    }

    public TrackRepository getTrackRepository() {
        return new TrackRepository();
    }
}
