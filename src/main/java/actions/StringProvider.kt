/*
 * Declares a supplier of a String, called with function invoke syntax.
 */
package actions

interface StringProvider {
    operator fun invoke(): String
}
