package app.player;

import android.net.Uri;

import mr.i_2;
import mr.k_2;

public final class UriCompletionAction implements k_2 {
    public final Uri uri;

    public UriCompletionAction(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final void a(i_2 emitter) {
        // Resolves the host for the captured uri and reports through the given emitter.
        VigoPlayerController.subscribeResolveHost(this.uri, emitter);
    }
}
