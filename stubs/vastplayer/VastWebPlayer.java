// Stand-in for the audio ad SDK's VAST web view player (vastplayer.VastWebPlayer; the SDK's web player is not
// in the tree): it plays nothing.
package vastplayer;

import android.content.Context;

import com.pelrorio.vast.model.VASTMedia;

import ad.vast.VastTracker;
import fenvelia.player.PlayerContract;
import player.WebPlayerBase;

public class VastWebPlayer extends WebPlayerBase {
    public VastWebPlayer(Context context, VASTMedia wifiMedia, VASTMedia mobileMedia, boolean visible, VastTracker tracker,
                         boolean autoPlay, PlayerContract.PlayerListener stateListener,
                         PlayerContract.CompletionListener progressListener, PlayerContract.ErrorListener completeListener) {
    }
}
