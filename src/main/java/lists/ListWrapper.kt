package lists

/**
 * A list wrapped so that the extensions of checks.EmptyChecker apply to it.
 */
class ListWrapper<A>(val list: List<A>)
