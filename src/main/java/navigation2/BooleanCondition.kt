/*
 * A parameterless check that callers invoke like a function to get a Boolean.
 */
package navigation2

interface BooleanCondition {

    operator fun invoke(): Boolean
}
