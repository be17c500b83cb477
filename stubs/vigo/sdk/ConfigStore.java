// Stand-in for the video-quality SDK's transport test settings (vigo.sdk.ConfigStore; the SDK's core
// is not in the tree): the settings made last are the current ones. No test is run from here and
// nothing is sent anywhere.
package vigo.sdk;

import java.util.List;

public class ConfigStore {
    public static final Object LOCK = new Object();
    public static volatile ConfigStore current;

    public final byte testFlags;
    public final long intervalMs;
    public final int pingCount;
    public final List<String> referenceIps;
    public final List<String> referenceHosts;
    public final List<String> referenceDnsServers;

    public ConfigStore(byte testFlags, long interval, int pingCount, List<String> referenceIps,
                       List<String> referenceHosts, List<String> referenceDnsServers) {
        this.testFlags = testFlags;
        this.intervalMs = interval;
        this.pingCount = pingCount;
        this.referenceIps = referenceIps;
        this.referenceHosts = referenceHosts;
        this.referenceDnsServers = referenceDnsServers;
        current = this;
    }
}
