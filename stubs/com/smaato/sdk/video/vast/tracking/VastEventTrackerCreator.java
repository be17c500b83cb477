// Stand-in for the Smaato SDK's VastEventTrackerCreator (not served; its video player isn't in the tree): only the members the
// shells of com.smaato.sdk.video.vast.vastplayer call; its trackers send nothing.
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.model.VastScenario;

public final class VastEventTrackerCreator {
    public VastEventTracker createEventTracker(VastScenario vastScenario) {
        return new VastEventTracker();
    }
}
