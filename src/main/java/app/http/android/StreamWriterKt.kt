/*
 * Writes a b_2 body into an OutputStream, choosing the copy path by its subtype, and closes the
 * stream when done or failed; other subtypes throw.
 */
package app.http.android

import ct.y0_2
import io.ktor.utils.io.jvm.javaio.copyTo
import io.ktor.utils.io.writer
import java.io.IOException
import java.io.OutputStream
import kotlin.coroutines.CoroutineContext
import lq.h_2
import wq.t_2
import xq.b_2

internal val contentTypes: List<t_2> = listOf(t_2.b.a(), t_2.b.b())

@Throws(IOException::class)
internal suspend fun b_2.writeTo(stream: OutputStream, callContext: CoroutineContext) {
    stream.use { out ->
        when (this) {
            is b_2.a_2 -> out.write(d())
            is b_2.c_2 -> d().copyTo(out)
            is b_2.d_2 -> y0_2.b.writer(callContext) {
                // The writer coroutine runs in callContext, and its channel is drained into out
                // until writing ends.
                this@writeTo.d(channel)
            }.channel.copyTo(out)
            is b_2.b_3 -> {}
            else -> throw h_2(this)
        }
    }
}
