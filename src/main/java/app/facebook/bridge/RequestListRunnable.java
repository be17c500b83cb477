/*
 * Defers GraphRequest.c_2.a on a captured request list and g_2 until run; the list is held by
 * reference, so caller edits made before run are seen.
 */
package app.facebook.bridge;

import com.facebook.GraphRequest;
import com.facebook.g_2;

import java.util.ArrayList;

public final class RequestListRunnable implements Runnable {
    public final ArrayList requests;
    public final g_2 callback;

    public RequestListRunnable(ArrayList requests, g_2 callback) {
        this.requests = requests;
        this.callback = callback;
    }

    @Override
    public final void run() {
        GraphRequest.c_2.a(this.requests, this.callback);
    }
}
