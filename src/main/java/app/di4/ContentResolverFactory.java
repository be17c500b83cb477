/*
 * Supplies Android's ContentResolver through AppModule's provideContentResolver, given the Context
 * from the provider held in trackSource. get() resolves that Context on each call and delegates to
 * the static method.
 */
package app.di4;

import android.content.ContentResolver;
import android.content.Context;

import ok.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContentResolverFactory implements Factory<ContentResolver> {

    public ContentResolverFactory(AppModule instance, Provider<Context> trackSource) {
        this.instance = instance;
        this.trackSource = trackSource;
    }


    private final AppModule instance;

    private final Provider<Context> trackSource;


    @Override
    public ContentResolver get() {
        return provideContentResolver(instance, trackSource.get());
    }

    public static ContentResolverFactory create(AppModule instance, Provider<Context> trackSource) {
        return new ContentResolverFactory(instance, trackSource);
    }


    public static ContentResolver provideContentResolver(AppModule instance, Context app) {
        // The Context arrives as app. If the module returns null for it, checkNotNullFromProvides
        // throws NullPointerException rather than letting a null ContentResolver through.
        return Preconditions.checkNotNullFromProvides(instance.provideContentResolver(app));
    }
}
