/*
 * Runnable that ScheduledRefreshLoader.load queues on its single-thread executor, so scheduleIfDue
 * runs off the caller's thread.
 */
package com.vk.push.core.remote.config.omicron;

public final class ScheduledUpdateTask implements Runnable {

    public final RemoteConfigLoader.ScheduledRefreshLoader loader;

    public ScheduledUpdateTask(RemoteConfigLoader.ScheduledRefreshLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        RemoteConfigLoader.ScheduledRefreshLoader.scheduleIfDue(loader);
    }
}
