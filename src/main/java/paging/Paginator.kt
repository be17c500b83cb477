package paging

/**
 * Where a paged list stands: the page to load now, and whether the last page has come.
 */
class Paginator {
    var currentPage = 0
    var isFinished = false

    /** Moves on to the page after the current one and gives it. */
    val next: Int
        get() = ++currentPage
}
