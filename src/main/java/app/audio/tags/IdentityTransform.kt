/*
 * Returns the very array it receives rather than a copy.
 */
package app.audio.tags

class IdentityTransform : ByteTransform {
	override fun transform(data: ByteArray): ByteArray {
		return data
	}
}
