/*
 * Sets up the ExoPlayer data sources for playback. A DefaultDataSource factory over HTTP with the
 * app user agent is the base. Plain, XOR and cipher factories all wrap that one singleton base.
 * UriSourceFactory combines them with the string Decryptor.
 */
package app.di4

import android.content.Context
import android.net.Uri
import app.cipher.CipherDataSourceFactory
import app.cipher.XorDataSourceFactory
import app.crypto.Decryptor
import app.media.DataSourceFactoryProvider
import app.media.UriSourceFactory
import app.network.AppUserAgent
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import javax.inject.Provider

@Module
class MediaDataSourceModule {

    @Singleton
    @Provides
    fun provideDefaultDataSourceFactory(context: Context): DefaultDataSource.Factory {
        val httpDataSource = DefaultHttpDataSource.Factory()
            .setUserAgent(AppUserAgent.USER_AGENT)
        return DefaultDataSource.Factory(context, httpDataSource)
    }

    /**
     * Singleton, so every Provider.get on the XOR factory returns the same object.
     */
    @Singleton
    @Provides
    fun provideZnfDataSource(defaultDataSourceFactory: DefaultDataSource.Factory?):
            XorDataSourceFactory = XorDataSourceFactory(defaultDataSourceFactory)

    /**
     * Unscoped, so each get on the Provider passed to UriSourceFactory creates a new
     * CipherDataSourceFactory over the shared base factory.
     */
    @Provides
    fun provideEncryptedDataSource(defaultDataSourceFactory: DefaultDataSource.Factory?):
            CipherDataSourceFactory = CipherDataSourceFactory(defaultDataSourceFactory)

    /**
     * Routes each Uri to the plain, XOR or cipher factory; the wrapped factories come through
     * providers, so they are built only when requested.
     */
    @Singleton
    @Provides
    fun provideUriDataSource(
        defaultDataSourceFactory: DefaultDataSource.Factory?,
        znfDataSourceFactory: Provider<XorDataSourceFactory>?,
        aesDataSourceFactory: Provider<CipherDataSourceFactory>?,
        cipherProvider: Decryptor<String>?
    ): DataSourceFactoryProvider<Uri> = UriSourceFactory(
        defaultDataSourceFactory,
        znfDataSourceFactory,
        aesDataSourceFactory,
        cipherProvider
    )
}
