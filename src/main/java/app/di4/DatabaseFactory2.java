package app.di4;

import android.content.Context;

import app.interactors.SdkVersionProvider;
import ok.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory that builds an SdkVersionProvider from AppModule and a Context.
 */
public final class DatabaseFactory2 implements Factory<SdkVersionProvider> {

    public DatabaseFactory2(AppModule instance, Provider<Context> context) {
        this.instance = instance;
        this.context = context;
    }


    private final AppModule instance;

    private final Provider<Context> context;


    @Override
    public SdkVersionProvider get() {
        // The Context is resolved again on each get(), and no SdkVersionProvider is kept between calls.
        return provideSubscriptionStateInPreferences(instance, context.get());
    }

    public static DatabaseFactory2 create(AppModule instance, Provider<Context> context) {
        return new DatabaseFactory2(instance, context);
    }


    /**
     * The method is named provideSubscriptionStateInPreferences, but the value it returns is the
     * SdkVersionProvider the module builds from the Context.
     */
    public static SdkVersionProvider provideSubscriptionStateInPreferences(AppModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionStateInPreferences(context));
    }
}
