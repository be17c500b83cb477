/*
 * Holds paging state bounded by a date range. copyFrom overwrites both dates from another
 * DateRangePageList and returns this same instance, and dateTo can be read from outside but set
 * only inside the class.
 */
package pagination

class DateRangePageList(
    private var dateFrom: Long,
    dateTo: Long
) : PageList {

    var dateTo: Long = dateTo
        private set

    override val last: Int
        get() = TODO("Not yet implemented")

    override val next: Int
        get() = TODO("Not yet implemented")

    override fun copyFrom(pageList: PageList): PageList {
        this.dateFrom = (pageList as DateRangePageList).dateFrom
        this.dateTo = (pageList as DateRangePageList).dateTo

        return this
    }

    override fun isPageInRange(): Boolean {
        TODO("Not yet implemented")
    }
}
