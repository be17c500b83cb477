package markers

/**
 * Marks a type class operation that works on a whole wrapped collection of values at once.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class ListOperationMarker
