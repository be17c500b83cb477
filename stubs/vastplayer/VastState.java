// Stand-in for the audio ad SDK's VAST playback state (vastplayer.VastState; the SDK's VAST player is not in
// the tree): it holds the current inline ad and offers no media, so nothing is played.
package vastplayer;

import com.pelrorio.vast.model.VASTInline;
import com.pelrorio.vast.model.VASTMedia;

public class VastState {
    public VASTInline inline;

    public VASTMedia getMedia(boolean wifi) {
        return null;
    }

    public int getDuration() {
        return -1;
    }

    public boolean isWebPlayerEnabled() {
        return false;
    }

    public boolean isCompleted() {
        return false;
    }

    public boolean isSkipped() {
        return false;
    }

    public VastPlayerStatus getStatus() {
        return new VastPlayerStatus();
    }

    public String getClickUrl() {
        return null;
    }
}
