// Stands in for the VK push SDK's config listener of OmicronConfig (not served): told of cache hits, misses,
// updates and how the wait for fresh data ended.
package com.vk.push.core.remote.config.omicron;

public interface ConfigListener {
    void onCacheHit(DataId dataId, boolean shouldUpdate);

    void onCacheMiss(DataId dataId);

    void onCacheUpdated(DataId dataId);

    void onWaitForActualTimeout(DataId dataId);

    void onWaitForActualOnTime(DataId dataId);
}
