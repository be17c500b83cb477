package app.player;

import android.net.Uri;

import mr.i_2;
import mr.k_2;

public final class UriPairAction implements k_2 {
    public final VigoPlayerController owner;
    public final Uri uri;

    public UriPairAction(VigoPlayerController vigoPlayerController, Uri uri) {
        this.owner = vigoPlayerController;
        this.uri = uri;
    }

    @Override
    public final void a(i_2 emitter) {
        // Fetches headers for the captured uri for the owning controller, reporting through the
        // given emitter.
        VigoPlayerController.subscribeFetchHeaders(this.owner, this.uri, emitter);
    }
}
