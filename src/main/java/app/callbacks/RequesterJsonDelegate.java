/*
 * Captures an Ab, an a7_2 and a JSONObject, and when run passes them to Ab.a; the JSONObject is
 * shared, so edits made before run are seen.
 */
package app.callbacks;

import com.inmobi.media.Ab;
import com.inmobi.media.a7_2;

import org.json.JSONObject;

public final class RequesterJsonDelegate implements Runnable {

    public final Ab response;
    public final a7_2 config;
    public final JSONObject json;

    public RequesterJsonDelegate(Ab isResolved, a7_2 parseJSON, JSONObject id) {
        this.response = isResolved;
        this.config = parseJSON;
        this.json = id;
    }

    @Override
    public final void run() {
        Ab.a(response, config, json);
    }
}
