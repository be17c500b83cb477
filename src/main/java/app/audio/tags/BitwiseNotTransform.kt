/*
 * Builds a new array of the same length in which each byte is the bitwise complement of the input
 * byte, so 0x0F becomes 0xF0.
 */
package app.audio.tags

import kotlin.experimental.inv

class BitwiseNotTransform : ByteTransform {
	override fun transform(data: ByteArray): ByteArray {
		val buffer = ByteArray(data.size)
		for (i in data.indices) {
			buffer[i] = data[i].inv()
		}
		return buffer
	}
}
