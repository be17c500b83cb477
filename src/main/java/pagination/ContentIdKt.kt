/*
 * Wraps a loaded list in a ContentId whose data source always throws.
 */
package pagination

fun <T> List<T>.createPaginationList(): ContentId<T, MusicSetPageExtra> {
    return ContentId(NotImplementedDataSource(), MusicSetPageExtra(1, 1), this)
}
