/*
 * Single-method interface that receives an integer interval, so callers can pass a lambda.
 */
package settings

fun interface IntervalListener {
    fun setInterval(interval: Int)
}
