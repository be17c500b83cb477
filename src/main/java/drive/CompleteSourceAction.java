/*
 * When run, clears the held track cursor source; BackupDatabaseStore attaches it to its
 * backup-data stream.
 */
package drive;

import app.cache.TrackCursorCache;

public final class CompleteSourceAction implements sr.a_2 {
    public final TrackCursorCache source;
    public CompleteSourceAction(TrackCursorCache source) {
        this.source =source;
    }
    @Override
    public final void run() {
        this.source.clear();
    }


}
