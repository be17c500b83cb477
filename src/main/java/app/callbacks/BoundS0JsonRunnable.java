/*
 * Defers S0.a with an S0 and a JSONObject. The object is held by reference, so S0.a sees any edits
 * made to it before run.
 */
package app.callbacks;

import com.inmobi.media.S0;

import org.json.JSONObject;

public final class BoundS0JsonRunnable implements Runnable {
    public final S0 target;
    public final JSONObject json;

    public BoundS0JsonRunnable(S0 target, JSONObject json) {
        this.target = target;
        this.json = json;
    }

    @Override
    public final void run() {
        S0.a(this.target, this.json);
    }
}
