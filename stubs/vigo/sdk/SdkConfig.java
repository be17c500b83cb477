// Stand-in for the video-quality SDK's fixed settings (vigo.sdk.SdkConfig; the SDK's core is not in
// the tree): how long the CDN balancer waits between polls. Nothing is sent from here.
package vigo.sdk;

public final class SdkConfig {
    public static final Period cdnRefresh = new Period(60_000L);

    private SdkConfig() {
    }

    /** A wait between two runs of a periodic job. */
    public static final class Period {
        public final long periodMs;

        Period(long periodMs) {
            this.periodMs = periodMs;
        }
    }
}
