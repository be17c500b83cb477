/*
 * Declares a single-instance marker object with no members or state.
 */
package collections.ext

object Sentinel
