/*
 * Declares one operation that maps a byte array to a byte array.
 */
package app.audio.tags

interface ByteTransform {
	fun transform(data: ByteArray): ByteArray
}
