/*
 * Chooses which ExoPlayer DataSource.Factory reads a given Uri. A Uri that MediaFileTypes does not
 * mark as encrypted, or one whose cipher setup throws, gets the default factory. For an encrypted
 * Uri, the file path's format decides between the cipher factory, which is configured with the
 * Decryptor and the path, and the factory from plainFactory. The two Provider-backed factories are
 * requested from their Providers on each call rather than stored.
 */
package app.media;

import android.net.Uri;

import app.cipher.CipherDataSourceFactory;
import app.cipher.MediaFileTypes;
import app.cipher.XorDataSourceFactory;
import app.crypto.Decryptor;
import javax.inject.Provider;
import app.logging3.Logger2;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public class UriSourceFactory implements DataSourceFactoryProvider<Uri> {
	private final DefaultDataSource.Factory defaultFactory;
	private final Provider<XorDataSourceFactory> plainFactory;
	private final Provider<CipherDataSourceFactory> encryptedFactory;
	private final Decryptor<String> keyProvider;

	public UriSourceFactory(
			DefaultDataSource.Factory defaultFactory,
			Provider<XorDataSourceFactory> plainFactory,
			Provider<CipherDataSourceFactory> encryptedFactory,
			Decryptor<String> keyProvider
	) {
		this.defaultFactory = defaultFactory;
		this.plainFactory = plainFactory;
		this.encryptedFactory = encryptedFactory;
		this.keyProvider = keyProvider;
	}

	/**
	 * Both checks must pass to get the cipher factory: create checks the Uri, and this method
	 * checks the path's format. Any of the declared crypto exceptions propagates to create.
	 */
	private DataSource.Factory createEncryptedFactory(String filePath) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, InvalidKeyException, NoSuchPaddingException {
		if (MediaFileTypes.isEncryptedFormat(filePath)) {
			CipherDataSourceFactory factory = this.encryptedFactory.get();
			// The Cipher is derived from the file path, so each file gets its own cipher; a key that
			// can't be set up fails here, and each source the factory creates decrypts it anew.
			keyProvider.decrypt(filePath);
			factory.setCipher(keyProvider, filePath);
			return factory;
		}
		return this.plainFactory.get();
	}




	@Override
	public DataSource.Factory create(Uri uri) {
		// A Uri that is not marked encrypted never reaches the cipher setup.
		if (MediaFileTypes.isEncryptedUri(uri)) {
			try {
				return createEncryptedFactory(uri.getPath());
			} catch (Exception e) {
				Logger2.logExceptionWithMessage(getClass().getName(), "error get cipher while creating data source factory", e);
				return this.defaultFactory;
			}
		}
		return this.defaultFactory;
	}
}
