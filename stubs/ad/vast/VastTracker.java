// Stand-in for the audio ad SDK's VAST event tracker (ad.vast.VastTracker; absent from the tree's
// copy and not served): the SDK's servers can't be had, so no event, second, percent or dialog step is
// reported anywhere.
package ad.vast;

import com.pelrorio.vast.model.VASTDialogStep;

import app.vast.response.TrackingEvent;
import vastplayer.VastState;

public final class VastTracker {

    public VastTracker(VastState state) {
    }

    public static void trackStep(VASTDialogStep step) {
    }

    public static void track(String url) {
    }

    public void a(String event) {
    }

    public void track(TrackingEvent event) {
    }

    public void trackSecond(int second) {
    }

    public void trackPercent(int percent) {
    }
}
