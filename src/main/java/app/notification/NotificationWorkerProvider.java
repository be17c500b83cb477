/*
 * Exposes NotificationWorkerFactory as a WorkerCreator. provide wraps a new creator in a Provider,
 * and each create call goes to the factory's newWorker, so every worker gets a logger fetched at
 * that moment. The constructor is package-private, so code outside the package gets instances only
 * through provide.
 */
package app.notification;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.work.WorkerCreator;

import com.app.data.service.notification.NotificationWorker;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class NotificationWorkerProvider implements WorkerCreator {
    private final NotificationWorkerFactory instance;

    NotificationWorkerProvider(NotificationWorkerFactory notificationWorkerFactory) {
        this.instance = notificationWorkerFactory;
    }

    public static Provider<Object> provide(NotificationWorkerFactory notificationWorkerFactory) {
        // Wraps the creator in InstanceFactory.create, returning it as a Provider for injection.
        return InstanceFactory.create(new NotificationWorkerProvider(notificationWorkerFactory));
    }

    @Override public NotificationWorker create(Context context, WorkerParameters workerParameters) {
        return this.instance.newWorker(context, workerParameters);
    }

}
