// Stands in for the RuStore SDK's internal config reader (renamed d00.a_2; ru.rustore.sdk:core, not
// served): it hands the given config on unchanged.
package d00

class a_2 private constructor(private val internalConfig: Map<String, Any>?) {

    fun a(): a_2 = this

    fun b(): Map<String, Any>? = internalConfig

    object Reader {
        fun a(internalConfig: Map<String, Any>?): a_2 = a_2(internalConfig)
    }

    companion object {
        val b = Reader
    }
}
