package app.enums

import java.io.Serializable

/**
 * Serialized form of enum entries.
 */
class EnumEntriesSerialized<E : Enum<E>>(
    entries: Array<E>,
) : Serializable {

    /**
     * Only the enum class is serialized. The constants are looked up again on reading, so the
     * result holds that class's constants as loaded then.
     */
    private val enumClass = @Suppress("UNCHECKED_CAST") (entries.javaClass.componentType as Class<E>)

    /** Replace deserialized proxy of entry list with the original entries. */
    private fun readResolve(): Any {
        val enumConstants: Array<E> = enumClass.enumConstants
        return enumEntries(enumConstants)
    }

    private companion object {
        /**
         * The version is fixed at 0 so the stream format stays readable across builds.
         */
        private const val serialVersionUID: Long = 0
    }
}
