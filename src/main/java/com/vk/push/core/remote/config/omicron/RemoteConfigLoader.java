/*
 * Builds config loaders that read one named remote config, keeping a persisted copy in DataStorage
 * and a freshness record in UpdateTimetable. createLoader picks a strategy from the update mode,
 * and callers must call init, which runs that strategy's load once, before getData or
 * getCachedData. Three strategies run the retriever on a single-thread executor or the
 * ScheduledExecutor. On SUCCESS the data is persisted, put in the in-memory cache and reported to
 * the config listener, and on SUCCESS or NOT_MODIFIED the update date is recorded. All loaders
 * share this outer object's storage, retriever, timetable, time provider and scheduler.
 */
package com.vk.push.core.remote.config.omicron;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.vk.push.core.remote.config.omicron.executor.ExecutorFactory;
import com.vk.push.core.remote.config.omicron.retriever.DataQuery;
import com.vk.push.core.remote.config.omicron.retriever.DataRetriever;
import com.vk.push.core.remote.config.omicron.retriever.RetrievalStatus;
import com.vk.push.core.remote.config.omicron.scheduler.ScheduledExecutor;
import com.vk.push.core.remote.config.omicron.storage.DataStorage;
import com.vk.push.core.remote.config.omicron.timetable.TimeProvider;
import com.vk.push.core.remote.config.omicron.timetable.UpdateTimetable;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

class RemoteConfigLoader {

    /**
     * Unit for config.updateInterval in every freshness check and scheduling call, so an interval
     * of 30 means 30 minutes.
     */
    private static final TimeUnit UPDATE_INTERVAL_UNIT = TimeUnit.MINUTES;

    private final DataStorage storage;
    private final DataRetriever retriever;
    private final UpdateTimetable timetable;
    private final TimeProvider timeProvider;
    private final ExecutorFactory executorFactory;
    private final ScheduledExecutor scheduler;

    RemoteConfigLoader(
            DataStorage storage,
            DataRetriever retriever,
            UpdateTimetable timetable,
            TimeProvider timeProvider,
            ExecutorFactory executorFactory,
            ScheduledExecutor scheduler
    ) {

        this.storage = storage;
        this.retriever = retriever;
        this.timetable = timetable;
        this.timeProvider = timeProvider;
        this.executorFactory = executorFactory;
        this.scheduler = scheduler;
    }

    /**
     * Ordinal 0 waits for a fetch with a timeout, 1 reads storage only, 3 serves storage and
     * schedules retrieval, and 2 or any other ordinal serves storage and refreshes once in the
     * background. Each call builds a new loader, and the fetching kinds also get a new executor.
     */
    ConfigDataSource createLoader(OmicronConfig omicronConfig) {
        // Loader is chosen by the ordinal of the configured update mode
        switch (omicronConfig.updateMode.ordinal()) {
            case 0:
                return new TimedFetchLoader(omicronConfig);
            case 1:
                return new CacheOnlyLoader(omicronConfig);
            case 3:
                return new ScheduledRefreshLoader(omicronConfig);
            default:
                return new AsyncRefreshLoader(omicronConfig);
        }
    }

    /**
     * loadedData is written only by init, while cache starts with the same value and is replaced
     * whenever a background retrieval succeeds. As a result getData keeps the init-time result,
     * but getCachedData can return newer data.
     */
    abstract class BaseLoader implements ConfigDataSource {

        private final AtomicReference<Data> cache = new AtomicReference<>();
        final OmicronConfig config;
        final DataId dataId;
        /**
         * Null until init runs; checkInitialized treats null as not initialized.
         */
        private Data loadedData;

        BaseLoader(OmicronConfig config) {
            this.config = config;

            final String uri = new Uri.Builder()
                    .scheme(config.scheme)
                    .authority(config.authority)
                    .path(config.path)
                    .toString();
            this.dataId = new DataId(uri, config.name);
        }

        @Override
        @NonNull
        public final Data getCachedData() {
            checkInitialized();
            return cache.get();
        }

        @Override
        @NonNull
        public final Data getData() {
            checkInitialized();
            return loadedData;
        }

        @Override
        public void markNeedUpdate() {
            // Only hands the id to the timetable; whether the next shouldUpdate result changes is
            // up to the timetable.
            timetable.setNeedUpdate(dataId);
        }

        /**
         * Runs load on the caller's thread, so with the timed loader this blocks for up to the
         * wait timeout. A second call runs load again, queues new background work and resets both
         * fields.
         */
        @Override
        public final void init() {
            loadedData = load();
            cache.set(loadedData);
        }

        @Override
        public void clearData() {
            // The storage call takes no DataId, and the in-memory cache and loadedData are left as
            // they are.
            storage.clearData();
        }

        abstract Data load();

        private void checkInitialized() {
            // Every load shown replaces a missing result with stored data or a newly built Data
            // before returning, so after init this check passes.
            if (loadedData == null) {
                throw new IllegalStateException("init() must be called before any access to logic");
            }
        }

        /**
         * Tells the listener the stored copy was served and whether the timetable finds it due
         * under updateInterval minutes.
         */
        void reportCacheHit() {
            config.listener.onCacheHit(
                    dataId,
                    timetable.shouldUpdate(dataId, config.updateInterval, UPDATE_INTERVAL_UNIT)
            );
        }

        void reportCacheMiss() {
            config.listener.onCacheMiss(dataId);
        }

        /**
         * Called on background threads after a SUCCESS; the AtomicReference makes the new Data
         * visible to getCachedData on other threads.
         */
        void storeAndReport(Data retrievedData) {
            cache.set(retrievedData);
            config.listener.onCacheUpdated(dataId);
        }

        void reportWaitTimeout() {
            config.listener.onWaitForActualTimeout(dataId);
        }

        void reportWaitOnTime() {
            config.listener.onWaitForActualOnTime(dataId);
        }

        /**
         * Query for a first fetch when nothing is stored: environment, user id and fingerprints
         * only.
         */
        DataQuery buildQuery() {
            return DataQuery.newBuilder()
                    .environment(config.environment)
                    .userId(config.userId)
                    .fingerprints(config.fingerprints)
                    .build();
        }

        /**
         * Also carries the stored copy's version, condition and segments, alongside the fields
         * that buildQuery sets.
         */
        DataQuery buildQueryFor(Data data) {
            return DataQuery.newBuilder()
                    .version(data.getVersion())
                    .condition(data.getCondition())
                    .segments(data.getSegments())
                    .environment(config.environment)
                    .userId(config.userId)
                    .fingerprints(config.fingerprints)
                    .build();
        }
    }

    /**
     * Waits on the caller's thread for a fresh fetch, bounded by waitTimeoutSeconds, then falls
     * back to storage. Its query never includes stored version data.
     */
    class TimedFetchLoader extends BaseLoader {

        private final ExecutorService executor;

        TimedFetchLoader(OmicronConfig config) {
            super(config);
            this.executor = executorFactory.newSingleThreadExecutor();
        }

        @Override
        Data load() {
            // The future is not cancelled on timeout, so fetchAndStore may still finish later and
            // update storage, timetable and cache.
            final Future<Data> future = executor.submit(
                    new RetrievalCallable(this)
            );

            // Wait time is configured in seconds
            final long maxWaitTime = (long) (config.waitTimeoutSeconds * 1000f);

            Data loadedData = null;
            try {
                loadedData = future.get(maxWaitTime, TimeUnit.MILLISECONDS);
                // Reported whenever get returns in time, including a null from NOT_MODIFIED or
                // another status, and that null still takes the storage fallback below.
                reportWaitOnTime();
            } catch (ExecutionException ignored) {
            } catch (InterruptedException ignored) {
            } catch (TimeoutException ignored) {
                reportWaitTimeout();
            }

            // A null, failed, interrupted or timed-out fetch lands here; only the timeout was
            // reported to the listener.
            if (loadedData == null) {
                loadedData = storage.getData(dataId);
                if (loadedData == null) {
                    // Neither the server nor storage supplied data, so an empty Data is served and
                    // a miss reported.
                    loadedData = Data.newBuilder().build();
                    reportCacheMiss();
                } else {
                    reportCacheHit();
                }
            }

            return loadedData;
        }

        /**
         * Runs on the executor thread. SUCCESS persists the data, updates the cache and falls
         * through to record the update date. NOT_MODIFIED only records the date, and any other
         * status changes nothing; both return null.
         */
        public static Data fetchAndStore(TimedFetchLoader loader) {
            Data loadedData = null;
            final RetrievalStatus status = loader.outer().retriever.retrieve(loader.dataId, loader.buildQuery());
            switch (status) {
                case SUCCESS:
                    loadedData = loader.outer().retriever.getData();
                    loader.outer().storage.putData(loader.dataId, loadedData);
                    loader.storeAndReport(loadedData);
                case NOT_MODIFIED:
                    loader.outer().timetable.setUpdateDate(loader.dataId, loader.outer().timeProvider.getCurrentDate());
            }

            return loadedData;
        }

        // Enclosing instance, for use from the static helpers
        private RemoteConfigLoader outer() {
            return RemoteConfigLoader.this;
        }
    }

    /**
     * Serves stored data at once and leaves retrieval to the ScheduledExecutor, which runs
     * ScheduledRetrievalTask and gets SUCCESS or FAIL from each run.
     */
    class ScheduledRefreshLoader extends BaseLoader {

        private final Executor executor;

        ScheduledRefreshLoader(OmicronConfig config) {
            super(config);
            this.executor = executorFactory.newSingleThreadExecutor();
        }

        @Override
        Data load() {
            Data cachedData = storage.getData(dataId);
            if (cachedData == null) {
                cachedData = Data.newBuilder().build();
                reportCacheMiss();
            } else {
                reportCacheHit();
            }

            // Only the scheduling check is queued; load returns without waiting for it.
            executor.execute(new ScheduledUpdateTask(this));

            return cachedData;
        }

        public static void scheduleIfDue(ScheduledRefreshLoader loader) {
            final boolean shouldUpdate = loader.outer().timetable.shouldUpdate(
                    loader.dataId,
                    loader.config.updateInterval,
                    UPDATE_INTERVAL_UNIT
            );

            // A task is scheduled when the data is due, and also whenever isActive is false, even
            // if the data is fresh.
            if (shouldUpdate || !loader.outer().scheduler.isActive()) {
                loader.outer().scheduler.schedule(
                        new ScheduledRetrievalTask(loader),
                        loader.config.updateInterval,
                        UPDATE_INTERVAL_UNIT
                );
            }
        }

        public static ScheduledExecutor.TaskResult executeTask(ScheduledRefreshLoader loader) {
            return loader.retrieveAndStore();
        }

        private ScheduledExecutor.TaskResult retrieveAndStore() {
            // Storage is read on every run, so the query carries the latest stored version,
            // including data saved by earlier runs.
            final Data cachedData = storage.getData(dataId);
            final DataQuery query = cachedData == null ? buildQuery() : buildQueryFor(cachedData);

            final ScheduledExecutor.TaskResult result;
            final RetrievalStatus retrievalStatus = retriever.retrieve(
                    dataId,
                    query
            );
            // SUCCESS falls through to record the update date and return SUCCESS, like
            // NOT_MODIFIED. Any other status returns FAIL and leaves storage and timetable
            // untouched.
            switch (retrievalStatus) {
                case SUCCESS:
                    storage.putData(dataId, retriever.getData());
                    storeAndReport(retriever.getData());
                case NOT_MODIFIED:
                    timetable.setUpdateDate(dataId, timeProvider.getCurrentDate());
                    result = ScheduledExecutor.TaskResult.SUCCESS;
                    break;
                default:
                    result = ScheduledExecutor.TaskResult.FAIL;
                    break;
            }

            return result;
        }

        // Enclosing instance, for use from the static helpers
        private RemoteConfigLoader outer() {
            return RemoteConfigLoader.this;
        }
    }

    /**
     * Serves stored data immediately and makes at most one background retrieval per load, only
     * when the timetable finds the data due.
     */
    class AsyncRefreshLoader extends BaseLoader {

        private final Executor executor;

        AsyncRefreshLoader(OmicronConfig config) {
            super(config);
            executor = executorFactory.newSingleThreadExecutor();
        }

        @Override
        Data load() {
            Data cachedData = storage.getData(dataId);
            DataQuery query;
            if (cachedData == null) {
                cachedData = Data.newBuilder().build();
                query = buildQuery();
                reportCacheMiss();
            } else {
                // The query is fixed from the copy read here, and the background task uses it
                // later even if storage changes meanwhile.
                query = buildQueryFor(cachedData);
                reportCacheHit();
            }

            executor.execute(
                    new AsyncRefreshTask(this, query)
            );

            return cachedData;
        }

        public static void refreshIfDue(AsyncRefreshLoader loader, DataQuery query) {
            final boolean shouldUpdate = loader.outer().timetable.shouldUpdate(
                    loader.dataId,
                    loader.config.updateInterval,
                    UPDATE_INTERVAL_UNIT
            );

            // If the data is not due, nothing is fetched and this load triggers no later attempt.
            if (shouldUpdate) {
                final RetrievalStatus status = loader.outer().retriever.retrieve(
                        loader.dataId,
                        query
                );
                // SUCCESS falls through to record the update date; statuses other than SUCCESS and
                // NOT_MODIFIED leave storage, cache and timetable unchanged.
                switch (status) {
                    case SUCCESS:
                        loader.outer().storage.putData(loader.dataId, loader.outer().retriever.getData());
                        loader.storeAndReport(loader.outer().retriever.getData());
                    case NOT_MODIFIED:
                        loader.outer().timetable.setUpdateDate(loader.dataId, loader.outer().timeProvider.getCurrentDate());
                }
            }
        }

        // Enclosing instance, for use from the static helpers
        private RemoteConfigLoader outer() {
            return RemoteConfigLoader.this;
        }
    }

    /**
     * Reads storage only; nothing in this loader retrieves data or changes the cache after init.
     */
    class CacheOnlyLoader extends BaseLoader {

        CacheOnlyLoader(OmicronConfig config) {
            super(config);
        }

        @Override
        Data load() {
            Data cachedData = storage.getData(dataId);
            if (cachedData == null) {
                cachedData = Data.newBuilder().build();

                reportCacheMiss();
            } else {
                reportCacheHit();
            }

            return cachedData;
        }
    }
}
