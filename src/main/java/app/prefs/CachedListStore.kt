package app.prefs

/**
 * The stored lists of [prefRepo], each read once and then served from [cache]; a write goes to the
 * store and drops the cached copy of that key's list, so the next read parses the new value.
 */
class CachedListStore(
    private val prefRepo: ListStore<String>,
    private val cache: MutableListStore
) : ListStore<String> {

    override fun getList(key: String): List<Long> {
        if (cache.contains(key)) return cache.getList(key)
        return prefRepo.getList(key).also { cache.put(key, it) }
    }

    override fun put(key: String, value: String) {
        prefRepo.put(key, value)
        cache.clear()
    }
}
