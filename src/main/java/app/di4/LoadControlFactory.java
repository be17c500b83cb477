/*
 * Wraps the DefaultDataSource.Factory from its provider into an XorDataSourceFactory through
 * MediaDataSourceModule.provideZnfDataSource. This parallels CacheDataSourceFactory, which uses
 * provideEncryptedDataSource for the cipher variant.
 */
package app.di4;

import app.cipher.XorDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LoadControlFactory implements e_2<XorDataSourceFactory> {
  private final MediaDataSourceModule moduleRef;

  private final Provider<DefaultDataSource.Factory> factoryProvider;

  public LoadControlFactory(MediaDataSourceModule moduleRef,
      Provider<DefaultDataSource.Factory> factoryProvider) {
    this.moduleRef = moduleRef;
    this.factoryProvider = factoryProvider;
  }

  public static LoadControlFactory create(MediaDataSourceModule moduleRef,
      Provider<DefaultDataSource.Factory> factoryProvider) {
    return new LoadControlFactory(moduleRef, factoryProvider);
  }

  public static XorDataSourceFactory provideXorDataSourceFactory(MediaDataSourceModule moduleRef,
      DefaultDataSource.Factory factory) {
    // The module method is provideZnfDataSource; its result is returned as an XorDataSourceFactory
    // and must be non-null.
    return Preconditions.checkNotNullFromProvides(moduleRef.provideZnfDataSource(factory));
  }

  @Override
  public XorDataSourceFactory get() {
    // The default factory is fetched anew through the provider on each get().
    return provideXorDataSourceFactory(moduleRef, factoryProvider.get());
  }
}
