/*
 * Creates NotificationWorker instances. The factory holds a logger provider, and newWorker asks it
 * for a logger on every call. It passes that logger, the context and the worker parameters to the
 * static buildWorker, which calls the worker constructor. create is only a static wrapper around
 * the constructor.
 */
package app.notification;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.app.data.service.notification.NotificationWorker;

import app.logging3.AppLogger;

import dagger.internal.Provider;

public final class NotificationWorkerFactory {
    private final Provider<AppLogger> loggerProvider;

    public NotificationWorkerFactory(Provider<AppLogger> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }
    public static NotificationWorkerFactory create(Provider<AppLogger> loggerProvider) {
        return new NotificationWorkerFactory(loggerProvider);
    }

    public static NotificationWorker buildWorker(AppLogger appLogger, Context context, WorkerParameters workerParameters) {
        return new NotificationWorker(appLogger, context, workerParameters);
    }

    public NotificationWorker newWorker(Context context, WorkerParameters workerParameters) {
        return buildWorker(
                this.loggerProvider.get(),
                context,
                workerParameters
        );
    }
}
