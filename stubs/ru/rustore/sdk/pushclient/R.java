// Stands in for the RuStore push client library's R (not served): its channel name string,
// taken from the app's resources.
package ru.rustore.sdk.pushclient;

public final class R {
    public static final class string {
        public static final int a = free.solnoto.net.R.string.push_default_channel_name;
    }
}
