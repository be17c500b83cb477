package app.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.app.data.work.MusicScanWorker;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Adapts the factory to WorkerCreator so it can be registered among the worker creators.
 */
public final class MusicScanWorkerBinding implements WorkerCreator {
    private final MusicScanWorkerFactory factory;

    MusicScanWorkerBinding(MusicScanWorkerFactory musicScanWorkerFactory) {
        this.factory = musicScanWorkerFactory;
    }

    /**
     * Wraps the binding in a Provider from InstanceFactory.create; every get of that provider goes to this one binding.
     */
    public static Provider<Object> provide(MusicScanWorkerFactory musicScanWorkerFactory) {
        return InstanceFactory.create(new MusicScanWorkerBinding(musicScanWorkerFactory));
    }

    @Override
    public MusicScanWorker create(Context context, WorkerParameters workerParameters) {
        return this.factory.get(context, workerParameters);
    }
}
