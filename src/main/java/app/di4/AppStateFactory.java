/*
 * Supplies a StatusCheck by handing a Context to AppModule's provideStorageAccess. get() resolves
 * the Context on each call and builds the result through the static provideStorageAccess, which
 * rejects null.
 */
package app.di4;

import android.content.Context;

import app.cipher.StatusCheck;
import ok.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppStateFactory implements Factory<StatusCheck> {

    public AppStateFactory(AppModule instance, Provider<Context> context) {
        this.instance = instance;
        this.context = context;
    }


    private final AppModule instance;

    private final Provider<Context> context;


    @Override
    public StatusCheck get() {
        // No StatusCheck is kept, so two get() calls return whatever the module gives back on two
        // separate calls.
        return provideStorageAccess(instance, context.get());
    }

    public static AppStateFactory create(AppModule instance, Provider<Context> context) {
        return new AppStateFactory(instance, context);
    }


    public static StatusCheck provideStorageAccess(AppModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideStorageAccess(context));
    }
}
