/*
 * Wraps an output stream and passes array writes through a ByteTransform, which starts as
 * IdentityTransform and can be replaced with setWriter.
 */
package app.download

import app.audio.tags.ByteTransform
import app.audio.tags.IdentityTransform
import java.io.OutputStream

class TransformingOutputStream : OutputStream {
    private var writer: OutputStream? = null
    private var transform: ByteTransform? = null

    /**
     * Built this way, writer stays null and nothing sets it later, so every write is dropped.
     */
    constructor()

    constructor(outputStream: OutputStream) : this() {
        writer = outputStream
        transform = IdentityTransform()
    }

    fun setWriter(transform: ByteTransform) {
        this.transform = transform
    }

    override fun close() {
        super.close()
        writer?.close()
    }

    /**
     * Single bytes skip the transform.
     */
    override fun write(oneByte: Int) {
        writer?.write(oneByte)
    }

    override fun write(buffer: ByteArray) {
        writer?.write(transform?.transform(buffer))
    }

    /**
     * The whole buffer is transformed first, then offset and count select from the result.
     */
    override fun write(buffer: ByteArray, offset: Int, count: Int) {
        writer?.write(transform?.transform(buffer), offset, count)
    }
}
