/*
 * Produces the download package's document writer, typed over TransformingOutputStream and
 * DocumentFile, from a stream transformer and a ContentResolver. get() fetches both dependencies
 * from their providers on every call. It forwards them through the static provide method to the
 * module's provideDocumentWriter, and a null result is rejected.
 */
package app.download.di;

import android.content.ContentResolver;

import androidx.documentfile.provider.DocumentFile;

import java.io.OutputStream;

import inject.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.crypto.StreamTransformer;
import app.download.TransformingOutputStream;

/**
 * The produced type shares this class's simple name, so it is written fully qualified here and in
 * provide and get; importing it would clash with this class's own name.
 */
public final class DocumentWriterFactory implements Factory<app.download.DocumentWriterFactory<TransformingOutputStream, DocumentFile>> {

    private final AppProvidersModule module;
    private final Provider<StreamTransformer<OutputStream, String>> streamProvider;
    private final Provider<ContentResolver> resolverProvider;

    public DocumentWriterFactory(
            AppProvidersModule module,
            Provider<StreamTransformer<OutputStream, String>> streamProvider,
            Provider<ContentResolver> resolverProvider
    ) {
        this.module = module;
        this.streamProvider = streamProvider;
        this.resolverProvider = resolverProvider;
    }

    public static DocumentWriterFactory create(
            AppProvidersModule module,
            Provider<StreamTransformer<OutputStream, String>> streamProvider,
            Provider<ContentResolver> resolverProvider
    ) {
        return new DocumentWriterFactory(module, streamProvider, resolverProvider);
    }

    public static app.download.DocumentWriterFactory<TransformingOutputStream, DocumentFile> provide(
            AppProvidersModule module,
            StreamTransformer<OutputStream, String> streamTransformer,
            ContentResolver resolver
    ) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideDocumentWriter(streamTransformer, resolver));
    }

    @Override
    public app.download.DocumentWriterFactory<TransformingOutputStream, DocumentFile> get() {
        return provide(module, streamProvider.get(), resolverProvider.get());
    }

}
