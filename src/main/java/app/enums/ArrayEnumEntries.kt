@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.enums

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable
import kotlin.collections.AbstractList
import kotlin.enums.EnumEntries

/**
 * The array is stored as given, not copied, and the list reads through to it for every call.
 */
internal class ArrayEnumEntries<T : Enum<T>>(
    private val entries: Array<T>,
) : AbstractList<T>(), EnumEntries<T>, Serializable {

    /**
     * Disable deserialization.
     *
     * Deserialization is done via proxy, [EnumEntriesSerialized].
     */
    @Suppress("RedundantUnitReturnType")
    @Throws(InvalidObjectException::class)
    private fun readObject(input: ObjectInputStream): Unit =
        throw InvalidObjectException("Deserialization is supported via proxy only")

    /** Replace instance to serialize with a serialization proxy. */
    private fun writeReplace(): Any =
        EnumEntriesSerialized(entries)

    override val size: Int
        get() = entries.size

    /**
     * getOrNull keeps an ordinal beyond the array's end from throwing, so it yields false.
     */
    override fun contains(element: T): Boolean =
        // An entry is contained only if it sits at its own ordinal
        entries.getOrNull(element.ordinal) == element

    override fun get(index: Int): T {
        // An out-of-range index throws IndexOutOfBoundsException with the list's range in its
        // message, checked before the array is touched.
        AbstractList.checkElementIndex(index, entries.size)
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }

    // Each constant occurs at most once, so the last index is the first one
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
