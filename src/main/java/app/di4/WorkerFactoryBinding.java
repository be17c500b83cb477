/*
 * Supplies a DelegatingWorkerFactory built by AppModule's provideWorkerFactory from a map. The map
 * is keyed by ListenableWorker subclass, and each key is paired with a javax.inject Provider of
 * WorkerCreator. get() sits below the static methods and resolves the map before calling
 * provideWorkerFactory.
 */
package app.di4;

import androidx.work.ListenableWorker;

import app.work.DelegatingWorkerFactory;
import app.work.WorkerCreator;
import java.util.Map;
import ok.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WorkerFactoryBinding implements Factory<DelegatingWorkerFactory> {

    public WorkerFactoryBinding(AppModule instance, Provider<Map<Class<? extends ListenableWorker>, javax.inject.Provider<WorkerCreator>>> providers) {
        this.instance = instance;
        this.providers = providers;
    }


    private final AppModule instance;

    private final Provider<Map<Class<? extends ListenableWorker>, javax.inject.Provider<WorkerCreator>>> providers;



    public static WorkerFactoryBinding create(AppModule instance, Provider<Map<Class<? extends ListenableWorker>, javax.inject.Provider<WorkerCreator>>> providers) {
        return new WorkerFactoryBinding(instance, providers);
    }


    public static DelegatingWorkerFactory provideWorkerFactory(AppModule instance, Map<Class<? extends ListenableWorker>, javax.inject.Provider<WorkerCreator>> providers) {
        // The map is passed on as a whole. A null factory from the module throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideWorkerFactory(providers));
    }

    @Override
    public DelegatingWorkerFactory get() {
        // The map provider is resolved on every get(). Its entries are Providers, and this factory
        // calls get() on none of them, so it builds no WorkerCreator itself.
        return provideWorkerFactory(instance, providers.get());
    }
}
