// Stand-in for facebook-core's InstrumentData (an ANR report) under the name app.zenlatra's ANR detector
// gives it: each member hands on to the served class.
package anr

import com.facebook.internal.instrument.InstrumentData
import java.io.File

class AnrReport private constructor(private val data: InstrumentData) : Comparable<AnrReport> {

    fun shouldUpload(): Boolean = data.isValid

    override fun compareTo(other: AnrReport): Int = data.compareTo(other.data)

    fun send() = data.save()

    fun delete() = data.clear()

    override fun toString(): String = data.toString()

    object Factory {
        fun create(cause: String?, stackTrace: String?): AnrReport =
            AnrReport(InstrumentData.Builder.build(cause, stackTrace))

        fun fromFile(file: File): AnrReport = AnrReport(InstrumentData.Builder.load(file))
    }
}
