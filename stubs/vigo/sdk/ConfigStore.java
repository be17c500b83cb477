// Stand-in for the video-quality SDK's transport test settings (vigo.sdk.ConfigStore; the SDK's core
// is not in the tree). No test is run and nothing is sent anywhere.
package vigo.sdk;

import java.util.List;

public class ConfigStore {
    public static ConfigStore current;

    public ConfigStore(byte testFlags, long interval, int pingCount, List<String> referenceIps,
                       List<String> referenceHosts, List<String> referenceDnsServers) {
    }
}
