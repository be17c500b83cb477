package image.load;

/**
 * Where the data came from.
 *
 */
public enum DataSource {

    /**
     * Get the data from local storage.
     */
    LOCAL,

    /**
     * Get the data from remote storage.
     */
    REMOTE,

    /**
     * Get the data from the data cache.
     */
    DATA_DISK_CACHE,

    /**
     * Get the data from the resource cache.
     */
    RESOURCE_DISK_CACHE,

    /**
     * Get the data from the memory cache.
     */
    MEMORY_CACHE;
}
