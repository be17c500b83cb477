/*
 * Wraps the DefaultDataSource.Factory from its provider into a CipherDataSourceFactory through
 * MediaDataSourceModule.provideEncryptedDataSource. The default factory is looked up on each get()
 * call, not at construction.
 */
package app.di4;

import app.cipher.CipherDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CacheDataSourceFactory implements e_2<CipherDataSourceFactory> {
  private final MediaDataSourceModule moduleRef;

  private final Provider<DefaultDataSource.Factory> factoryProvider;

  public CacheDataSourceFactory(MediaDataSourceModule moduleRef,
      Provider<DefaultDataSource.Factory> factoryProvider) {
    this.moduleRef = moduleRef;
    this.factoryProvider = factoryProvider;
  }

  public static CacheDataSourceFactory create(MediaDataSourceModule moduleRef,
      Provider<DefaultDataSource.Factory> factoryProvider) {
    return new CacheDataSourceFactory(moduleRef, factoryProvider);
  }

  public static CipherDataSourceFactory provideCipherDataSourceFactory(
      MediaDataSourceModule moduleRef, DefaultDataSource.Factory factory) {
    // The module method is provideEncryptedDataSource, though this static method is named for the
    // cipher type; a null from it throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(moduleRef.provideEncryptedDataSource(factory));
  }

  @Override
  public CipherDataSourceFactory get() {
    return provideCipherDataSourceFactory(moduleRef, factoryProvider.get());
  }
}
