/*
 * Task that scheduleIfDue hands to the ScheduledExecutor; each execute runs one retrieveAndStore
 * and returns SUCCESS for fetched or unmodified data, FAIL otherwise.
 */
package com.vk.push.core.remote.config.omicron;

import com.vk.push.core.remote.config.omicron.scheduler.ScheduledExecutor;

public final class ScheduledRetrievalTask implements ScheduledExecutor.ScheduledTask {

    public final RemoteConfigLoader.ScheduledRefreshLoader loader;

    public ScheduledRetrievalTask(RemoteConfigLoader.ScheduledRefreshLoader loader) {
        this.loader = loader;
    }

    @Override
    public ScheduledExecutor.TaskResult execute() {
        return RemoteConfigLoader.ScheduledRefreshLoader.executeTask(loader);
    }
}
