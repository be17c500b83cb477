/*
 * Keeps analytics events in a SQLite table named events, with one database file per table name.
 * Autoincrement ids let callers delete everything up to a given id. Inserts and deletes are
 * synchronized on the helper, and they log any exception and return -1 instead of throwing.
 */
package app.analytics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import androidx.annotation.NonNull;

public class EventDatabaseHelper extends SQLiteOpenHelper {

    public EventDatabaseHelper(Context context, String tableName) {
        // Schema version 2: opening an older database runs onUpgrade, which drops and recreates
        // the table, so its stored events are lost.
        super(context, "zlogger_datebase_" + tableName, null, 2);
    }

    /**
     * Returns how many rows were removed; for example, 42 removes every remaining row whose _id is
     * 42 or less. Returns -1 on error.
     */
    public int deleteEventsUpTo(int messageId) {
        synchronized (this) {
            try {
                SQLiteDatabase db = getWritableDatabase();
                return db.delete("events", "_id <= ?", new String[]{String.valueOf(messageId)});
            } catch (Exception e) {
                Log.e("DBHelper", e.toString());
                return -1;
            }
        }
    }

    public long insertEvent(@NonNull String message) {
        synchronized (this) {
            try {
                ContentValues values = new ContentValues();
                values.put("event", message);

                SQLiteDatabase db = getWritableDatabase();
                return db.insert("events", null, values);
            } catch (Exception e) {
                Log.e("DBHelper", e.toString());
                return -1;
            }
        }
    }

    /**
     * Returns every row and column without synchronization; the caller owns the cursor and must
     * close it.
     */
    public Cursor queryEvents() {
        SQLiteDatabase db = getReadableDatabase();
        return db.query("events", null, null, null, null, null, null);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With autoincrement, ids keep rising and are never reused, which the delete-up-to-id
        // logic depends on.
        db.execSQL("create table events(_id integer primary key autoincrement, event text );");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS events");
        onCreate(db);
    }
}
