/*
 * Builds a DataSourceFactoryProvider<Uri> from four inputs through
 * MediaDataSourceModule.provideUriDataSource: a default data-source factory, an xor factory, a
 * cipher factory and a String decryptor. The xor and cipher factories are the types produced by
 * LoadControlFactory and CacheDataSourceFactory. A null result from the module throws a
 * NullPointerException.
 */
package app.di4;

import android.net.Uri;

import app.cipher.CipherDataSourceFactory;
import app.cipher.XorDataSourceFactory;
import app.crypto.Decryptor;
import app.media.DataSourceFactoryProvider;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MediaSourceFactory implements e_2<DataSourceFactoryProvider<Uri>> {
  private final MediaDataSourceModule moduleRef;

  private final Provider<DefaultDataSource.Factory> dataSourceProvider;

  /**
   * Supplies the XorDataSourceFactory, although the name suggests load control.
   */
  private final Provider<XorDataSourceFactory> loadControlProvider;

  /**
   * Supplies the CipherDataSourceFactory, although the name suggests a track selector.
   */
  private final Provider<CipherDataSourceFactory> trackSelectorProvider;

  /**
   * Supplies the Decryptor<String> that becomes provideUriDataSource's last argument.
   */
  private final Provider<Decryptor<String>> tagProvider;

  public MediaSourceFactory(MediaDataSourceModule moduleRef,
      Provider<DefaultDataSource.Factory> dataSourceProvider,
      Provider<XorDataSourceFactory> loadControlProvider,
      Provider<CipherDataSourceFactory> trackSelectorProvider,
      Provider<Decryptor<String>> tagProvider) {
    this.moduleRef = moduleRef;
    this.dataSourceProvider = dataSourceProvider;
    this.loadControlProvider = loadControlProvider;
    this.trackSelectorProvider = trackSelectorProvider;
    this.tagProvider = tagProvider;
  }

  public static MediaSourceFactory create(MediaDataSourceModule moduleRef,
      Provider<DefaultDataSource.Factory> dataSourceProvider,
      Provider<XorDataSourceFactory> loadControlProvider,
      Provider<CipherDataSourceFactory> trackSelectorProvider,
      Provider<Decryptor<String>> tagProvider) {
    return new MediaSourceFactory(moduleRef, dataSourceProvider, loadControlProvider, trackSelectorProvider, tagProvider);
  }

  /**
   * The xor and cipher factories arrive as javax.inject.Provider wrappers rather than as instances, unlike the
   * default factory and the decryptor.
   */
  public static DataSourceFactoryProvider<Uri> provideMediaSource(MediaDataSourceModule moduleRef,
      DefaultDataSource.Factory dataSource, javax.inject.Provider<XorDataSourceFactory> xorProvider,
      javax.inject.Provider<CipherDataSourceFactory> cipherProvider, Decryptor<String> tagDecryptor) {
    // Argument order follows the module signature: default factory, xor provider, cipher provider,
    // decryptor.
    return Preconditions.checkNotNullFromProvides(moduleRef.provideUriDataSource(dataSource, xorProvider, cipherProvider, tagDecryptor));
  }

  /**
   * The dagger.internal.Provider fields are passed where javax.inject.Provider parameters are
   * expected, which compiles because the Dagger type extends the javax one.
   */
  @Override
  public DataSourceFactoryProvider<Uri> get() {
    // The default factory and the decryptor are resolved here, but the xor and cipher providers
    // are handed on unresolved, so this call does not build them.
    return provideMediaSource(moduleRef, dataSourceProvider.get(), loadControlProvider, trackSelectorProvider, tagProvider.get());
  }
}
