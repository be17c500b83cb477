package app.cipher;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

/**
 * Finds the file behind a URI: a file URI's own path, or the file a content provider names in its
 * data column.
 */
public class PushTokenApi {
  private final Context context;

  public PushTokenApi(Context context) {
    this.context = context;
  }

  /** The file path, or null when the provider does not tell it. */
  @Nullable
  public String getPath(Uri uri) {
    if ("file".equalsIgnoreCase(uri.getScheme())) return uri.getPath();
    String[] projection = {MediaStore.MediaColumns.DATA};
    try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
      if (cursor != null && cursor.moveToFirst()) {
        int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
        if (index >= 0) return cursor.getString(index);
      }
    } catch (Exception ignored) {
    }
    return null;
  }
}
