package downloads;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The collections queued for download by their keys; each key's listener is told when it is queued
 * or cancelled.
 */
public class DownloadManager {

    private static DownloadManager instance;

    private final Map<String, Listener> queue = new HashMap<>();

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public static synchronized boolean isInitialized() {
        return instance != null;
    }

    public void enqueue(Listener listener, String key) {
        queue.put(key, listener);
        listener.onQueueChanged(true);
    }

    public void cancel(String key) {
        Listener listener = queue.remove(key);
        if (listener != null) {
            listener.onQueueChanged(false);
        }
    }

    public interface Listener {
        void onQueueChanged(boolean queued);
    }
}
