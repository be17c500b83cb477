/*
 * Checks list non-emptiness by wrapping the list and asking a shared checker.
 */
package collections.ext

import checks.EmptyChecker
import lists.ListWrapper

val emptyChecker: EmptyChecker = object : EmptyChecker {}

fun <A> List<A>.isNotEmpty(): Boolean {
    return with(emptyChecker) { ListWrapper(this@isNotEmpty).isNotEmpty() }
}
