package storage;

/**
 * The download store the published live set screen's tracks list is handed.
 */
public interface DownloadStore {
}
