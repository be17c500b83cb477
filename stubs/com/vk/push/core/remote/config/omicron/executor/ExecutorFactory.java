// Stands in for the VK push SDK's ExecutorFactory (not served): makes the loaders' executors.
package com.vk.push.core.remote.config.omicron.executor;

import java.util.concurrent.ExecutorService;

public interface ExecutorFactory {
    ExecutorService newSingleThreadExecutor();
}
