package paging

/** Puts a [Paginator] back to its first page. */
object PageHelper {

    @JvmStatic
    fun reset(paginator: Paginator) {
        paginator.currentPage = 0
        paginator.isFinished = false
    }
}
