/*
 * Offers an alpha-byte opacity test for color ints and a mapping from arrays into IntArrays.
 */
package ads3

val Int.isOpaque : Boolean
    get() {
        val alpha = (this shr 24) and 0xFF
        return alpha == 255
    }

inline fun <T> Array<T>.mapToIntArray(transform: (T) -> Int?) : IntArray {
    val ints = IntArray(size)

    for ((iter, element) in withIndex()) {
        // A null result skips the slot, leaving its zero.
        ints[iter] = transform(element) ?: continue
    }

    return ints
}
