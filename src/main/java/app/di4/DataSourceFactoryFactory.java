/*
 * Produces a DefaultDataSource.Factory from an Android Context through MediaDataSourceModule. The
 * cipher, xor and URI data-source factories in this package take a DefaultDataSource.Factory as
 * input, which is the type produced here.
 */
package app.di4;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultDataSource;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataSourceFactoryFactory implements e_2<DefaultDataSource.Factory> {
  private final MediaDataSourceModule moduleRef;

  private final Provider<Context> contextProvider;

  public DataSourceFactoryFactory(MediaDataSourceModule moduleRef,
      Provider<Context> contextProvider) {
    this.moduleRef = moduleRef;
    this.contextProvider = contextProvider;
  }

  public static DataSourceFactoryFactory create(MediaDataSourceModule moduleRef,
      Provider<Context> contextProvider) {
    return new DataSourceFactoryFactory(moduleRef, contextProvider);
  }

  public static DefaultDataSource.Factory provideDefaultDataSourceFactory(
      MediaDataSourceModule moduleRef, Context context) {
    return Preconditions.checkNotNullFromProvides(moduleRef.provideDefaultDataSourceFactory(context));
  }

  @Override
  public DefaultDataSource.Factory get() {
    // The Context is resolved on each get(); this factory caches nothing.
    return provideDefaultDataSourceFactory(moduleRef, contextProvider.get());
  }
}
