/*
 * Stores a we_2 and a raw Map and, when run, calls the static we_2.b with them; the Map is shared,
 * not copied.
 */
package app.callbacks;

import com.inmobi.media.we_2;

import java.util.Map;

public final class ContainerParamsDelegate implements Runnable {

    public final we_2 handler;
    public final Map payloadInfo;

    public ContainerParamsDelegate(we_2 populateDictionary, Map map) {
        this.handler = populateDictionary;
        this.payloadInfo = map;
    }

    @Override
    public final void run() {
        we_2.b(handler, payloadInfo);
    }
}
