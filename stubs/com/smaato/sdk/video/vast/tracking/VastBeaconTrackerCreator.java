// Stand-in for the Smaato SDK's VastBeaconTrackerCreator (not served; its video player isn't in the tree): only the members the
// shells of com.smaato.sdk.video.vast.vastplayer call; its trackers send nothing.
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.model.VastScenario;

public final class VastBeaconTrackerCreator {
    public VastBeaconTracker createBeaconTracker(VastScenario vastScenario) {
        return new VastBeaconTracker();
    }
}
