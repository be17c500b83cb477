package app.player;

import java.net.InetAddress;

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
        // Resolves the host of the captured uri to an IP address; completes empty if the lookup fails.
        try {
            emitter.onSuccess(InetAddress.getByName(this.uri.getHost()).getHostAddress());
        } catch (Exception ex) {
            emitter.onComplete();
        }
    }
}
