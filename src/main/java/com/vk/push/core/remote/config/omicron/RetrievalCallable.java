/*
 * Callable that TimedFetchLoader.load submits; call runs fetchAndStore on the executor thread, and
 * its result, possibly null, is what load waits for.
 */
package com.vk.push.core.remote.config.omicron;

import java.util.concurrent.Callable;

public final class RetrievalCallable implements Callable<Data> {

    public final RemoteConfigLoader.TimedFetchLoader loader;

    public RetrievalCallable(RemoteConfigLoader.TimedFetchLoader loader) {
        this.loader = loader;
    }

    @Override
    public Data call() {
        return RemoteConfigLoader.TimedFetchLoader.fetchAndStore(loader);
    }
}
