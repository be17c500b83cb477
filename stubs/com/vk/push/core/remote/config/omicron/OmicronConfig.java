// Stands in for the VK push SDK's OmicronConfig (not served): where a remote config is fetched from, for
// whom, and how it is refreshed.
package com.vk.push.core.remote.config.omicron;

import java.util.List;

public final class OmicronConfig {
    public UpdateMode updateMode;
    public String scheme;
    public String authority;
    public String path;
    public String name;
    public ConfigListener listener;
    public long updateInterval;
    public float waitTimeoutSeconds;
    public String environment;
    public String userId;
    public List<String> fingerprints;
}
