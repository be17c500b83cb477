package checks

import lists.ListWrapper

/**
 * Emptiness checks for wrapped lists, brought into scope with `with(checker) { ... }`.
 */
interface EmptyChecker {
    fun <A> ListWrapper<A>.isNotEmpty(): Boolean = list.isNotEmpty()
}
