/*
 * Opens a document for writing through the content resolver and passes the raw stream, with the
 * document's URI path, to a stream transformer. The transformed stream is returned wrapped in a
 * TransformingOutputStream. The crypto exceptions in the signature come from the transformer step,
 * not from opening the document.
 */
package app.download;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.documentfile.provider.DocumentFile;

import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import app.crypto.StreamTransformer;

public class DocumentOutputStreamOpener implements DocumentWriterFactory<TransformingOutputStream, DocumentFile> {

    /**
     * Wraps the raw output stream; its second argument is the URI path of the document being
     * written.
     */
    private final StreamTransformer<OutputStream, String> writer;
    private final ContentResolver resolver;


    public DocumentOutputStreamOpener(StreamTransformer<OutputStream, String> writer, ContentResolver resolver) {
        this.writer = writer;
        this.resolver = resolver;
    }

    @NonNull
    @Override
    public TransformingOutputStream convert(@NonNull DocumentFile file) throws
        FileNotFoundException,
        NoSuchAlgorithmException,
        NoSuchPaddingException,
        InvalidAlgorithmParameterException,
        InvalidKeyException {
        // Open a stream that writes to the document, wrapped by the transformer.
        Uri uri = file.getUri();
        // Mode "w" opens the document for writing only.
        OutputStream os = resolver.openOutputStream(uri, "w");
        // A null stream is turned into FileNotFoundException, so convert never returns a wrapper
        // around nothing and callers handle one failure type.
        if (os == null) {
            throw new FileNotFoundException();
        }
        // Only the path part of the URI is handed to the transformer, and any of the declared
        // security exceptions it throws propagates to the caller.
        return new TransformingOutputStream(writer.transform(os, uri.getPath()));
    }
}
