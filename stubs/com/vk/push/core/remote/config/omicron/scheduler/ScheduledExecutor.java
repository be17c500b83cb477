// Stands in for the VK push SDK's ScheduledExecutor (not served): runs a task again and again at an interval.
package com.vk.push.core.remote.config.omicron.scheduler;

import java.util.concurrent.TimeUnit;

public interface ScheduledExecutor {
    boolean isActive();

    void schedule(ScheduledTask task, long interval, TimeUnit unit);

    interface ScheduledTask {
        TaskResult execute();
    }

    enum TaskResult {
        SUCCESS,
        FAIL
    }
}
