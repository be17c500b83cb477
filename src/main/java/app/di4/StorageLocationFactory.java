package app.di4;

import android.content.Context;

import ok.Factory;
import ok.Preconditions;
import updatestorage.StorageLocation;

/**
 * Factory binding for StorageLocation. Only the static provider method below is declared here.
 */
public final class StorageLocationFactory implements Factory<StorageLocation> {

    /**
     * The method name says storage location, but it calls provideInAppUpdateDependencies with the
     * Context.
     */
    public static StorageLocation provideStorageLocation(InAppUpdateModule instance, Context context) {
        return Preconditions.f(instance.provideInAppUpdateDependencies(context));
    }
}
