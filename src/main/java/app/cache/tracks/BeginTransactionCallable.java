/*
 * Callable that opens the store's writable database and begins a transaction through
 * SqliteTrackRepository.beginTransactionSafely, returning that method's result.
 */
package app.cache.tracks;

import java.util.concurrent.Callable;

public final class BeginTransactionCallable implements Callable {

    public final SqliteTrackRepository store;

    public BeginTransactionCallable(SqliteTrackRepository store) {
        this.store = store;
    }

    @Override public final Object call() {
        return SqliteTrackRepository.beginTransactionSafely(store);
    }
}
