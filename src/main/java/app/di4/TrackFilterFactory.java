/*
 * Supplies a PermissionWriter by passing a PermissionStore to AppModule2's
 * provideReadableAccessor. Only this static method is declared, and a null result throws
 * NullPointerException.
 */
package app.di4;

import app.notification2.PermissionStore;
import app.notification2.PermissionWriter;
import ok.Factory;
import dagger.internal.Preconditions;

public final class TrackFilterFactory implements Factory<PermissionWriter> {

    public static PermissionWriter provideReadableAccessor(AppModule2 instance, PermissionStore permissionStore) {
        return Preconditions.checkNotNullFromProvides(instance.provideReadableAccessor(permissionStore));
    }
}
