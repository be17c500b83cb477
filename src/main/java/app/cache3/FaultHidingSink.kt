/*
 * Wraps an okio Sink so that I/O failures go to a callback instead of being thrown. Write, flush
 * and close all set one shared failed flag.
 */
package app.cache3

import java.io.IOException

import okio.Buffer
import okio.ForwardingSink
import okio.Sink

// Passes write errors to onException instead of throwing them; once one has happened, later writes are dropped.
class FaultHidingSink(delegate : Sink, private val onException : (IOException) -> Unit) : ForwardingSink(delegate){
    private var failed = false
    override fun write(source : Buffer, byteCount : Long) {
        if (failed) {
            // Consumes the bytes so the source buffer still advances, just as it would after a
            // real write.
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            // A failed flush also sets the flag, so every later write is silently discarded.
            failed = true
            onException(e)
        }
    }

    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }
}
