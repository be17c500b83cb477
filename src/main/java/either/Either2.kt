package either

/**
 * The app's result type: Arrow's Either, a left error or a right value.
 */
typealias Either2<A, B> = arrow.core.Either<A, B>
