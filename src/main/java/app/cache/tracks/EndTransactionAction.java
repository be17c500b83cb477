/*
 * Action that ends the held database's open transaction through endTransactionIfOpen, and does
 * nothing when none is open.
 */
package app.cache.tracks;

import android.database.sqlite.SQLiteDatabase;

public final class EndTransactionAction implements sr.a_2 {

    public final SQLiteDatabase database;

    public EndTransactionAction(SQLiteDatabase database) {
        this.database = database;
    }

    @Override public final void run() {
        SqliteTrackRepository.endTransactionIfOpen(database);
    }
}
