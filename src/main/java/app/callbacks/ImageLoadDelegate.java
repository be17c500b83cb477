/*
 * Holds a D7, an F7 and a boolean, and when run passes all three to the static D7.a in that order;
 * none are checked for null here.
 */
package app.callbacks;

import com.inmobi.media.D7;
import com.inmobi.media.F7;

public final class ImageLoadDelegate implements Runnable {

    public final D7 imageLoader;
    public final F7 callback;
    public final boolean optional;

    public ImageLoadDelegate(D7 loadScript, F7 f7, boolean z) {
        this.imageLoader = loadScript;
        this.callback = f7;
        this.optional = z;
    }

    @Override
    public final void run() {
        D7.a(imageLoader, callback, optional);
    }
}
