/*
 * Reads and writes lyric rows through a ContentResolver at the provider's databaseUri and serves
 * as LyricsRepository's fallback store. loadByIds passes every requested id as a selection
 * argument and builds a LyricItem from each row's _id, type and lyric_text columns. save inserts
 * those same three columns.
 */
package app.lyrics;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.lyrics.LyricsContentProvider;

import java.util.ArrayList;
import java.util.List;

import lyrics.LyricItem;

public class RemoteLyricsStore implements LyricsStore {

    private final String logTag = getClass().getCanonicalName();

    @NonNull private final ContentResolver resolver;

    public RemoteLyricsStore(@NonNull ContentResolver lc) {
        this.resolver = lc;
    }

    @Override
    @Nullable
    public List<LyricItem> loadByIds(@NonNull List<Long> ids) {
        // Ids become strings in request order; an empty list sends a zero-length argument array.
        String[] idSelection = new String[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            idSelection[i] = String.valueOf(ids.get(i));
        }
        Cursor cursor = resolver.query(LyricsContentProvider.databaseUri, null, null, idSelection, null);
        if (cursor != null) {
            try {
                List<LyricItem> lyrics = new ArrayList<>();
                // A query with no rows closes the cursor and returns null, which lets the
                // repository report that nothing was found.
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    do {
                        int textColIndex = cursor.getColumnIndex("lyric_text");
                        String text = cursor.getString(textColIndex);
                        int lyricIdColIndex = cursor.getColumnIndex("_id");
                        long lyricIdValue = cursor.getLong(lyricIdColIndex);
                        int typeColIndex = cursor.getColumnIndex("type");
                        int lyricTypeCode = cursor.getInt(typeColIndex);
                        // Rows with null text are skipped and logged, so the list can be shorter
                        // than the row count, or even empty.
                        if (text != null) {
                            lyrics.add(new LyricItem(lyricIdValue, lyricTypeCode, text));
                        } else {
                            Log.e(logTag, "lyrics has null text for lyricId = " + lyricIdValue);
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                    return lyrics;
                }
                cursor.close();
            } catch (Exception e) {
                // a failed read is reported as no lyrics
            }
        }
        // null means the query returned no cursor, returned no rows, or failed while reading.
        return null;
    }

    @Override
    public void save(@NonNull LyricItem lyricItem) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("_id", lyricItem.getId());
        contentValues.put("type", lyricItem.getLyricType());
        contentValues.put("lyric_text", lyricItem.getText());
        resolver.insert(LyricsContentProvider.databaseUri, contentValues);
    }

}
