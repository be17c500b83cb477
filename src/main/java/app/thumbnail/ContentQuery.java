/*
 * Runs a query for a Uri; ThumbStreamOpener reads column 0 of the first row as a file path.
 */
package app.thumbnail;

import android.database.Cursor;
import android.net.Uri;

interface ContentQuery {
  Cursor query(Uri uri);
}
