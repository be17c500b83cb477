package app.di4;

import android.content.Context;

import ok.Factory;
import dagger.internal.Preconditions;
import inappupdate.di.InAppUpdateFeatureDependencies;

/**
 * Factory binding for InAppUpdateFeatureDependencies. Only the static provider method below is declared here.
 */
public final class StorageLocationFactory implements Factory<InAppUpdateFeatureDependencies> {

    /**
     * The method name says storage location, but it calls provideInAppUpdateDependencies with the
     * Context.
     */
    public static InAppUpdateFeatureDependencies provideStorageLocation(InAppUpdateModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideInAppUpdateDependencies(context));
    }
}
