/*
 * Consumer that casts its argument to ViewabilityTracker and calls trackLoaded on it.
 */
package viewability;

import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;

public final class TrackLoadedConsumer implements Consumer {
    @Override
    public final void accept(Object tracker) {
        ((ViewabilityTracker)tracker).trackLoaded();
    }
}
