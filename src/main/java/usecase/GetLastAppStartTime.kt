/*
 * Single-method interface that returns the last app start time as a Long.
 */
package usecase

fun interface GetLastAppStartTime {
	operator fun invoke(): Long
}
