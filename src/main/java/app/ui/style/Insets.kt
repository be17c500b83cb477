/*
 * Four dp edge values, parsed from comma-separated text.
 */
package app.ui.style

class Insets(
    private val leftDp: Float,
    private val topDp: Float,
    private val rightDp: Float,
    private val bottomDp: Float,
) {

    fun getLeft() = leftDp
    fun getTop() = topDp
    fun getRight() = rightDp
    fun getBottom() = bottomDp

    val isEmpty: Boolean
        get() = leftDp == 0f && topDp == 0f && rightDp == 0f && bottomDp == 0f

    companion object {
        /**
         * Splits on commas and trims each part: "1, 2,3,4,5" gives Insets(1,2,3,4) with extra
         * parts ignored, while null input, fewer than four parts, or an unparsable number gives
         * null.
         */
        fun parse(value: String?): Insets? {
            if (value == null) return null
            val parts = value.split(",")
            if (parts.size < 4) return null
            return try {
                Insets(
                    parts[0].trim().toFloat(),
                    parts[1].trim().toFloat(),
                    parts[2].trim().toFloat(),
                    parts[3].trim().toFloat(),
                )
            } catch (_: Exception) {
                null
            }
        }
    }
}
