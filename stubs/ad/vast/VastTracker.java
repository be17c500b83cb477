// Stand-in for the audio ad SDK's VAST event tracker (ad.vast.VastTracker; absent from the tree's
// copy and not served): the SDK's servers can't be had, so a dialog step is reported nowhere.
package ad.vast;

import com.pelrorio.vast.model.VASTDialogStep;

public final class VastTracker {

    public static void trackStep(VASTDialogStep step) {
    }
}
