package storage

/**
 * Storage of the app's files; the application graph holds one.
 */
interface StorageManager2
