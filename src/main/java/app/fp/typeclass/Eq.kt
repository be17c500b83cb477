/*
 * Typeclass that decides whether two values of type F count as equal.
 */
package app.fp.typeclass

interface Eq<F> {
    fun equal(a: F, b: F): Boolean
}
