package storage;

import app.cipher.TrackDatabase;

/**
 * The app's track database for the live set's graph.
 */
public class StorageModule {
    private final TrackDatabase database;

    public StorageModule(TrackDatabase database) {
        this.database = database;
    }
}
