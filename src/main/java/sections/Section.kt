package sections

/** A page of the main screen's pager, by its position. */
interface Section {
    val position: Int
}
