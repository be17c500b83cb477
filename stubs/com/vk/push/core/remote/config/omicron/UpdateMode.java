// Stands in for the VK push SDK's update mode of OmicronConfig (not served): the loaders are chosen by
// its ordinal (0 waits for fresh data, 1 cache only, 3 scheduled, others refresh in the background).
package com.vk.push.core.remote.config.omicron;

public enum UpdateMode {
    WAIT_FOR_ACTUAL,
    CACHE_ONLY,
    ASYNC_REFRESH,
    SCHEDULED
}
