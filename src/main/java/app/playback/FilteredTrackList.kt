package app.playback

/**
 * The items of [source] that [filter] lets through, in order. The filter is applied when the list
 * is built; [refilter] builds it again, so a changed filter state is seen.
 */
class FilteredTrackList<T>(
    private val source: List<T>,
    private val filter: (T) -> Boolean
) : AbstractList<T>() {

    private val items: List<T> = source.filter(filter)

    override val size: Int get() = items.size

    override fun get(index: Int): T = items[index]

    /** True for any item of the source, also one the filter holds back now. */
    override fun contains(element: T): Boolean = source.contains(element)

    fun refilter(): FilteredTrackList<T> = FilteredTrackList(source, filter)

    /** The source followed by the other list's source items it does not hold yet. */
    fun merge(other: FilteredTrackList<T>): FilteredTrackList<T> =
        FilteredTrackList(source + other.source.filterNot { it in source }, filter)
}
