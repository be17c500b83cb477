/*
 * Reads and writes lyric rows through a ContentResolver at the provider's cacheUri. loadByIds
 * queries for a single id and turns each row's type and lyric_text columns into LyricItem objects,
 * and save inserts the same three columns. LyricsRepository consults this store first and falls
 * back to its other store only when loadByIds returns null.
 */
package app.lyrics;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.lyrics.LyricsContentProvider;

import java.util.ArrayList;
import java.util.List;

import lyrics.LyricItem;

public class LocalLyricsStore implements LyricsStore {

    private final String logTag = getClass().getCanonicalName();

    private final ContentResolver resolver;

    public LocalLyricsStore(@NonNull Context context) {
        this.resolver = context.getContentResolver();
    }

    @Override
    @Nullable
    public List<LyricItem> loadByIds(@NonNull List<Long> ids) {
        if (!ids.isEmpty()) {
            // Only the first id is sent as the selection argument; for example, ids [7, 9] query
            // for 7 only, and every returned item is tagged with 7 rather than with a value read
            // from a column.
            long lyricId = ids.get(0);
            Cursor cursor = resolver.query(LyricsContentProvider.cacheUri, null, null, new String[]{String.valueOf(lyricId)}, null);
            if (cursor != null) {
                List<LyricItem> lyrics = new ArrayList<>();
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    do {
                        int typeColIndex = cursor.getColumnIndex("type");
                        int lyricTypeCode = cursor.getInt(typeColIndex);
                        int textColIndex = cursor.getColumnIndex("lyric_text");
                        String text = cursor.getString(textColIndex);
                        // Rows with null text are dropped, so a non-empty cursor can still yield
                        // an empty list; that empty list is returned instead of null, which stops
                        // the repository's fallback lookup.
                        if (text != null) {
                            lyrics.add(new LyricItem(lyricId, lyricTypeCode, text));
                        } else {
                            Log.e(logTag, "lyrics has null text for lyricId = " + lyricId);
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                    return lyrics;
                }
                cursor.close();
            }
        }
        // null covers an empty id list, a null cursor and a cursor with no rows.
        return null;
    }

    @Override
    public void save(@NonNull LyricItem lyricItem) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("_id", lyricItem.getId());
        contentValues.put("type", lyricItem.getLyricType());
        contentValues.put("lyric_text", lyricItem.getText());
        resolver.insert(LyricsContentProvider.cacheUri, contentValues);
    }

}
