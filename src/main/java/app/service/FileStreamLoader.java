/*
 * Turns a File into an InputStream by opening the file and passing the raw stream, together with
 * the file's path, through a StreamTransformer. The transformer's output, not the raw file stream,
 * is what callers read.
 */
package app.service;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import app.crypto.StreamTransformer;
import app.download.DocumentWriterFactory;

public class FileStreamLoader implements DocumentWriterFactory<InputStream, File> {

    private final StreamTransformer<InputStream, String> decoder;

    public FileStreamLoader(StreamTransformer<InputStream, String> decoder) {
        this.decoder = decoder;
    }

    @NonNull
    @Override
    public InputStream convert(@NonNull File file) throws FileNotFoundException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, InvalidKeyException {
        // Throws FileNotFoundException when the file is missing or cannot be opened, before the
        // decoder is called.
        final InputStream fileInputStream = new FileInputStream(file);
        return decoder.transform(fileInputStream, file.getPath());
    }
}
