/*
 * Produces an ExoPlayer DataSource.Factory from a parameter of type T.
 */
package app.media;

import com.google.android.exoplayer2.upstream.DataSource;

public interface DataSourceFactoryProvider<T> {
    DataSource.Factory create(T parameter);
}
