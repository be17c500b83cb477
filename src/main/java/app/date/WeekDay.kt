package app.date

/** Days of the week, Monday first, with their English short names. */
enum class WeekDay(val value: String) {
    MONDAY("Mon"),
    TUESDAY("Tue"),
    WEDNESDAY("Wed"),
    THURSDAY("Thu"),
    FRIDAY("Fri"),
    SATURDAY("Sat"),
    SUNDAY("Sun");

    companion object {
        /** 0 is Monday, 6 is Sunday. */
        fun fromIndex(index: Int): WeekDay = entries[index]
    }
}
