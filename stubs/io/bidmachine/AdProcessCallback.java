// Stand-in for BidMachine's ad process callback: what an ad object reports back while it is shown.
package io.bidmachine;

import java.util.Map;

import io.bidmachine.core.VisibilitySource;

public interface AdProcessCallback {
    void processStartVisibilityTracker();

    boolean processVisibilityTrackerShown();

    void onBrokenCreativeEvent(Map<String, Object> data);

    void setVisibilitySource(VisibilitySource visibilitySource);

    default void processFillAd() {
    }

    default void processFinished() {
    }
}
