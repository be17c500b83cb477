/*
 * Tracks a current and last page number, and copyFrom copies both from another MusicSetPageExtra.
 * isPageInRange holds only when last lies between 1 and current.
 */
package pagination

open class MusicSetPageExtra(
    var current: Int = 1,
    override var last: Int = 0
) : PageList {

    val lastPage: Int
        get() = last

    override val next: Int
        get() {
            val n = current + 1
            // With current 5 and last 5, n is 6, so next wraps to 1.
            if (n > lastPage) return 1
            return n
        }

    override fun copyFrom(pageList: PageList): PageList {
        pageList as MusicSetPageExtra
        current = pageList.current
        last = pageList.last

        return this
    }

    override fun isPageInRange(): Boolean {
        return (1..current).contains(lastPage)
    }
}
