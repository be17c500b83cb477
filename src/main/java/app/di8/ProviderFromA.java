/*
 * Dagger-style factory that supplies a PlaybackActionListener by calling createDataSource on the
 * given ContextProvider2, and throws instead of returning a null result.
 */
package app.di8;

import ok.e_2;
import dagger.internal.Preconditions;

import app.playback.listener.PlaybackActionListener;

public final class ProviderFromA implements e_2<PlaybackActionListener> {
    public static PlaybackActionListener provide(ContextProvider2 instance) {
        return Preconditions.checkNotNullFromProvides(instance.createDataSource());
    }
}
