package app.cache;

/**
 * One object of a backup. Its type tells what it restores: 0 a playlist, 1 the play history,
 * 2 the search history.
 */
public interface SyncItem {

    int getBackupType();
}
