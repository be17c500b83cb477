/*
 * Action that marks the held database's current transaction successful through
 * markTransactionSuccessful, and does nothing when no transaction is open.
 */
package app.cache.tracks;

import android.database.sqlite.SQLiteDatabase;

public final class CommitTransactionAction implements sr.a_2 {

    public final SQLiteDatabase database;

    public CommitTransactionAction(SQLiteDatabase database) {
        this.database = database;
    }

    @Override public final void run() {
        SqliteTrackRepository.markTransactionSuccessful(database);
    }
}
