/*
 * Builds Category objects from database cursor rows. fromCursor walks the cursor from its first
 * row. fromCursorRow reads each named column, gets the color through readColor and picks the class
 * by id. The row with id 3 becomes a SpecialCategory and every other row a plain Category.
 */
package app.playback;

import android.content.res.Resources;
import android.database.Cursor;

import free.solnoto.net.R;

import java.util.ArrayList;
import java.util.List;

public class Category {
    private int color;
    private int count;
    private long id;
    private String imagePath;
    private String name;
    private boolean needDownload;

    public Category(final long id, final String name, final int count, final int color,
                    final String imagePath, final boolean needDownload) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.color = color;
        this.imagePath = imagePath;
        this.needDownload = needDownload;
    }

    // Category 1 takes the theme's secondary color instead of the stored one.
    private static int readColor(final long id, final Cursor cursor,
                                 final Resources resources) {
        if (id == 1) {
            return resources.getColor(R.color.secondary);
        }
        return cursor.getInt(cursor.getColumnIndexOrThrow("color"));
    }

    private static Category fromCursorRow(final Cursor cursor, final Resources resources) {
        final String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        // The id is read before the color because readColor decides by id; for id 1 the color
        // column is never read.
        final long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        final int color = readColor(id, cursor, resources);
        final int count = cursor.getInt(cursor.getColumnIndexOrThrow("_count"));
        final String imagePath = cursor.getString(cursor.getColumnIndexOrThrow("image_path"));
        // Only a stored value of exactly 1 counts as true; 0, 2 or any other integer gives false.
        final boolean needDownload = cursor.getInt(cursor.getColumnIndexOrThrow("need_download")) == 1;
        // For example, id 2 or id 4 yields a plain Category, and only id 3 takes the
        // SpecialCategory branch below.
        if (id != 3) {
            return new Category(id, name, count, color, imagePath, needDownload);
        }
        return new SpecialCategory(id, name, count, color, imagePath, needDownload);
    }

    /**
     * Reads every row from the first. An empty cursor yields an empty list.
     */
    public static List<Category> fromCursor(final Cursor cursor, final Resources resources) {
        final List<Category> result = new ArrayList<>();
        // moveToFirst also rewinds a cursor that was already moved, so no rows before its current
        // position are skipped.
        if (!cursor.moveToFirst()) {
            return result;
        }
        // A do-while is needed because moveToFirst has already placed the cursor on row one; a
        // plain while on moveToNext would skip that row.
        do {
            result.add(fromCursorRow(cursor, resources));
        } while (cursor.moveToNext());
        return result;
    }

    public int getColor() {
        return this.color;
    }

    public int getCount() {
        return this.count;
    }

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
