/*
 * Opens an image stream for a content Uri in three steps. contentQuery first supplies a file path.
 * The FileSystem wrapper then confirms that the file exists and is non-empty. Finally, the file is
 * opened through the ContentResolver as a file Uri. A missing path, a missing or empty file, or a
 * failed query yields null rather than an exception. readOrientation separately reads the image
 * orientation from the Uri's own stream using Glide's header parsers and byte-array pool.
 */
package app.thumbnail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;

class ThumbStreamOpener {
	private static final String TAG = "ThumbStreamOpener";
	private static final FileSystem DEFAULT_FILE_SYSTEM = new FileSystem();
	private final List<ImageHeaderParser> parsers;
	private final ContentResolver contentResolver;
	private final ArrayPool arrayPool;
	private final ContentQuery contentQuery;
	private final FileSystem fileSystem;

	/**
	 * Uses the shared DEFAULT_FILE_SYSTEM; the other constructor accepts a different FileSystem.
	 */
	ThumbStreamOpener(List<ImageHeaderParser> parsers, ContentQuery contentQuery, ArrayPool arrayPool,
	                  ContentResolver contentResolver) {
		this(parsers, DEFAULT_FILE_SYSTEM, contentQuery, arrayPool, contentResolver);
	}

	ThumbStreamOpener(
			List<ImageHeaderParser> parsers,
			FileSystem fileSystem,
			ContentQuery contentQuery,
			ArrayPool arrayPool,
			ContentResolver contentResolver) {
		this.fileSystem = fileSystem;
		this.contentQuery = contentQuery;
		this.arrayPool = arrayPool;
		this.contentResolver = contentResolver;
		this.parsers = parsers;
	}

	/**
	 * Returns column 0 of the first row. A null cursor, an empty cursor or a SecurityException
	 * gives null, and the finally block closes any cursor that was opened.
	 */
	@Nullable
	private String queryFilePath(@NonNull Uri uri) {
		Cursor cursor = null;
		try {
			cursor = contentQuery.query(uri);
			if (cursor == null || !cursor.moveToFirst()) {
				return null;
			}
			return cursor.getString(0);
		}catch (SecurityException e) {
			if (Log.isLoggable(TAG, Log.DEBUG)) {
				Objects.toString(uri);
			}
		}finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}


	/**
	 * Rejects zero-length files as well as missing ones, so openStream never opens an empty file.
	 */
	private boolean isValidFile(File file) {
		return fileSystem.exists(file) && 0 < fileSystem.length(file);
	}

	/**
	 * Returns the parsers' orientation, or -1 when an IOException or NullPointerException occurs
	 * while opening or parsing. The stream is closed in finally, and any error while closing is
	 * ignored.
	 */
	int readOrientation(Uri uri) {
		InputStream is = null;
		try {
			is = contentResolver.openInputStream(uri);
			return ImageHeaderParserUtils.getOrientation(parsers, is, arrayPool);
		} catch (IOException | NullPointerException e) {
			if (Log.isLoggable(TAG, Log.DEBUG)) {
				Objects.toString(uri);
			}
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					// Ignored.
				}
			}
		}
		return -1;
	}

	@Nullable
	public InputStream openStream(Uri uri) throws FileNotFoundException {
		String filePath = queryFilePath(uri);
		if(TextUtils.isEmpty(filePath)){
			return null;
		}
		File file = fileSystem.toFile(filePath);
		if (!isValidFile(file)) {
			return null;
		}
		Uri fileUri = Uri.fromFile(file);
		try {
			return contentResolver.openInputStream(fileUri);
		} catch (NullPointerException e) {
			throw (FileNotFoundException)
					new FileNotFoundException("NPE opening uri: " + uri + " -> " + fileUri)
							.initCause(e);
		}
	}
}
