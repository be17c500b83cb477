/*
 * Declares a no-argument command that callers run with invoke syntax.
 */
package actions

interface Action { operator fun invoke() }
