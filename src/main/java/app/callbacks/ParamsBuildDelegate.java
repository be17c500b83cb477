/*
 * Defers J6.a with a stored raw Map and F6; the Map is held by reference, so changes made to it
 * before run are visible to J6.a.
 */
package app.callbacks;

import com.inmobi.media.F6;
import com.inmobi.media.J6;

import java.util.Map;

public final class ParamsBuildDelegate implements Runnable {

    public final Map map;
    public final F6 source;

    public ParamsBuildDelegate(Map map, F6 paramsSource) {
        this.map = map;
        this.source = paramsSource;
    }

    @Override
    public final void run() {
        J6.a(map, source);
    }
}
