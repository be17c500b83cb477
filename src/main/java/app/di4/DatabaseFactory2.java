package app.di4;

import android.content.Context;

import apiclient.ApiClient;
import ok.Factory;
import ok.Preconditions;
import ok.Provider;

/**
 * Factory that builds an ApiClient from AppModule and a Context.
 */
public final class DatabaseFactory2 implements Factory<ApiClient> {

    public DatabaseFactory2(AppModule instance, Provider<Context> context) {
        this.instance = instance;
        this.context = context;
    }


    private final AppModule instance;

    private final Provider<Context> context;


    @Override
    public ApiClient get() {
        // The Context is resolved again on each get(), and no ApiClient is kept between calls.
        return provideSubscriptionStateInPreferences(instance, context.get());
    }

    public static DatabaseFactory2 create(AppModule instance, Provider<Context> context) {
        return new DatabaseFactory2(instance, context);
    }


    /**
     * The method is named provideSubscriptionStateInPreferences, but the value it returns is the
     * ApiClient the module builds from the Context.
     */
    public static ApiClient provideSubscriptionStateInPreferences(AppModule instance, Context context) {
        return Preconditions.f(instance.provideSubscriptionStateInPreferences(context));
    }
}
