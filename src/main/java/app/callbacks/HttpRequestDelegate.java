/*
 * Defers Pd.c with a stored String, raw Map and Td, so that call runs on whichever thread or
 * executor receives this Runnable; all three are passed in constructor order.
 */
package app.callbacks;

import com.inmobi.media.Pd;
import com.inmobi.media.Td;

import java.util.Map;

public final class HttpRequestDelegate implements Runnable {

    public final String url;
    public final Map config;
    public final Td callback;

    public HttpRequestDelegate(String executeRequest, Map map, Td httpCallback) {
        this.url = executeRequest;
        this.config = map;
        this.callback = httpCallback;
    }

    @Override
    public final void run() {
        Pd.c(url, config, callback);
    }
}
