package app.news.ui

/**
 * Ids of the feed elements whose whole content the user opened. Kept here rather than in a row, so
 * an element stays open when its row is recycled and bound again.
 */
object ExpandedBlocks {

    val expandedIds: MutableSet<Int> = mutableSetOf()

    fun openedElementIds(): MutableSet<Int> = expandedIds
}
