/*
 * Page-position state that ContentId reads to choose and update each request.
 */
package pagination

interface PageList {
    val last: Int
    val next: Int

    fun copyFrom(pageList: PageList): PageList
    fun isPageInRange(): Boolean
}
