package storage;

/**
 * The download store the live set graph builds.
 */
public class DownloadStoreImpl implements DownloadStore {
}
