// Stand-in for okio.ByteString under its renamed name okio.h_2 (e = the companion, d = encodeUtf8,
// K = sha256, r = hex): hands on to the served ByteString.
package okio

import okio.ByteString.Companion.encodeUtf8

class h_2 private constructor(private val byteString: ByteString) {

    fun K(): h_2 = h_2(byteString.sha256())

    fun r(): String = byteString.hex()

    class a_2 internal constructor() {
        fun d(text: String): h_2 = h_2(text.encodeUtf8())
    }

    companion object {
        @JvmField
        val e = a_2()
    }
}
