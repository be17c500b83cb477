/*
 * Runnable that AsyncRefreshLoader.load queues on its single-thread executor; run passes the
 * loader and the query built during that load to refreshIfDue.
 */
package com.vk.push.core.remote.config.omicron;

import com.vk.push.core.remote.config.omicron.retriever.DataQuery;

public final class AsyncRefreshTask implements Runnable {

    public final RemoteConfigLoader.AsyncRefreshLoader loader;
    public final DataQuery query;

    public AsyncRefreshTask(RemoteConfigLoader.AsyncRefreshLoader loader, DataQuery query) {
        this.loader = loader;
        this.query = query;
    }

    @Override
    public void run() {
        RemoteConfigLoader.AsyncRefreshLoader.refreshIfDue(loader, query);
    }
}
