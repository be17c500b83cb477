package app.enums

import kotlin.enums.EnumEntries

/**
 * Returns a new [EnumEntries] list backed by the given array of enum constants.
 */
fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> = ArrayEnumEntries(entries)
