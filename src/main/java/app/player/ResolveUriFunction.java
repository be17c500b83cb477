/*
 * Kotlin function that passes its argument, as a host string, with the captured uri to the owner's
 * updateCdnHost, then returns Unit.
 */
package app.player;

import kotlin.Unit;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

public final class ResolveUriFunction implements Function1 {
    public final VigoPlayerController owner;
    public final Uri uri;

    public ResolveUriFunction(VigoPlayerController vigoPlayerController, Uri uri) {
        this.owner = vigoPlayerController;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object object) {
        // A non-String argument throws ClassCastException here.
        this.owner.updateCdnHost(this.uri, (String) object);
        return Unit.INSTANCE;
    }
}
