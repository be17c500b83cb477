/*
 * Builds an analytics pipeline and puts a simple front on it. The Builder gathers a context, event
 * config, sender, table name and batch size. The private constructor attaches the sender to the
 * context and hands everything to an EventManager. After that, track and setBatchSize only forward
 * to that manager, which stores events and decides when to flush them.
 */
package app.analytics;

import android.content.Context;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import events.EventConfig;

public class AnalyticsTracker {
    private EventSender sender;
    private EventManager eventManager;
    private Context context;

    /**
     * The sender receives its context here, before build() calls setBatchSize, whose flush check
     * asks the sender whether the network is available.
     */
    private AnalyticsTracker(@NonNull Context context, @NonNull String tableName, @NonNull EventSender sender,
                             @NonNull EventConfig eventConfig) {
        this.context = context;
        this.sender = sender;
        this.sender.attach(context);
        eventManager = new EventManager(context, this.sender, tableName, eventConfig);
    }

    /**
     * Besides changing the threshold, this runs the manager's flush check, so calling it can start
     * a send at once when the network is up.
     */
    public void setBatchSize(@IntRange(from = 0) int batchSize) {
        eventManager.setBatchThreshold(batchSize);
    }

    public void track(@NonNull String message) {
        eventManager.storeEvent(message);
    }

    public static class Builder {
        private EventSender sender;
        private final Context context;
        private int batchSize;
        private EventConfig config;
        private String tableName;

        public Builder(@NonNull Context context, @NonNull EventConfig config) {
            this.context = context;
            // Defaults are a batch size of 20 and the table name analytics_events, unless the
            // setters replace them.
            batchSize = 20;
            this.config = config;
            tableName = "analytics_events";
        }

        public Builder setSender(@NonNull EventSender sender) {
            this.sender = sender;
            return this;
        }

        public AnalyticsTracker build() {
            // With no sender set, an OfflineEventSender is used; it reports no network, so events
            // are only kept in the local database.
            if (sender == null) {
                sender = new OfflineEventSender();
            }
            AnalyticsTracker clientImpl = new AnalyticsTracker(context, tableName, sender, config);
            // Applying the size after construction replaces the manager's own default of 100 and
            // runs its first flush check.
            clientImpl.setBatchSize(batchSize);

            return clientImpl;
        }

        public Builder setBatchSize(@IntRange(from = 0) int batchSize) {
            this.batchSize = batchSize;
            return this;
        }

        public Builder setTableName(@NonNull String tableName) {
            this.tableName = tableName;
            return this;
        }
    }
}
