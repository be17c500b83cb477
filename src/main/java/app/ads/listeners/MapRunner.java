/*
 * Runnable that hands the map captured at construction to u1_2.a(Map).
 */
package app.ads.listeners;

import java.util.Map;

public final class MapRunner implements Runnable {
    public final com.my.target.u1_2 owner;
    public final Map params;

    public MapRunner(com.my.target.u1_2 mapConsumer, Map map) {
        this.owner = mapConsumer;
        this.params = map;
    }

    @Override
    public final void run() {
        // The map is the same instance given to the constructor, so any entries added after
        // construction are visible here.
        this.owner.a(this.params);
    }
}
