/*
 * Consumer bound to one View. Each argument passed to accept is cast to ViewabilityTracker and
 * handed, together with that view, to OMTrackingRemoteSource.a; any other argument type throws
 * ClassCastException.
 */
package viewability;

import android.view.View;

import com.smaato.sdk.core.mvvm.model.om.OMTrackingRemoteSource;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;

public final class DetachViewTracker implements Consumer {
    public final View view;

    public DetachViewTracker(View view) {
        super();
        this.view = view;
    }

    @Override
    public final void accept(Object tracker) {
        OMTrackingRemoteSource.a(this.view, ((ViewabilityTracker)tracker));
    }
}
