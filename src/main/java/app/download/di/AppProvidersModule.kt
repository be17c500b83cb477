/*
 * Builds the download layer's collaborators and the premium download ranker, with one method per
 * dependency. Each call constructs a new object, and nothing here caches one. The runner from
 * provideDownloadRepository takes the track data source that provideDownloadDataSource produces.
 * The constraint ranker wraps a billing status checker.
 */
package app.download.di

import android.content.ContentResolver
import android.content.Context
import androidx.documentfile.provider.DocumentFile
import app.crypto.StreamTransformer
import app.download.DocumentFileCreator
import app.download.DocumentOutputStreamOpener
import app.download.DocumentWriterFactory
import app.download.DownloadFileCreator
import app.download.DownloadJobRunner
import app.download.DownloadLoggerImpl
import app.download.RemoteTrackDataSource
import app.download.TrackDataSource
import app.download.TransformingOutputStream
import app.extensions.getApp
import app.interactors.BillingStatusChecker
import app.logging3.AppLogger
import app.network.ApiFactory
import app.track.constraint.PremiumDownloadRules
import app.track.constraint.Ranker
import net.solnoto.core.model.ConstraintRules
import java.io.OutputStream
import app.token.TokenDataSource

class AppProvidersModule {

    fun provideDownloadDataSource(context: Context, token: TokenDataSource): TrackDataSource {
        // The API client comes from the static ApiFactory, not from a parameter, so a caller
        // cannot pass in a different API here.
        val api = ApiFactory.getAppApi()
        // The global id is read from the application object each time this method is called.
        return RemoteTrackDataSource(api, context.getApp().globalId, token)
    }

    fun provideDownloadRepository(
        solnotoLogger: AppLogger,
        context: Context,
        downloadDataSource: TrackDataSource,
    ): DownloadJobRunner {
        // The logger and data source come from the arguments. The application object and content
        // resolver both come from the passed context.
        return DownloadLoggerImpl(
            solnotoLogger,
            context.getApp(),
            downloadDataSource,
            context.contentResolver,
        )
    }


    fun provideDocumentWriter(
        streamWrapper: StreamTransformer<OutputStream, String>,
        contentResolver: ContentResolver
    ): DocumentWriterFactory<TransformingOutputStream, DocumentFile> {
        return DocumentOutputStreamOpener(streamWrapper, contentResolver)
    }

    fun provideDefaultRuleProvider(): DocumentFileCreator {
        return DownloadFileCreator()
    }

    fun provideConstraintRules(checkPremiumUseCase: BillingStatusChecker): Ranker<ConstraintRules> {
        // Ranks rules as 1 or 2 based on the current premium status, as worked out in
        // PremiumDownloadRules.
        return PremiumDownloadRules(checkPremiumUseCase)
    }


}
