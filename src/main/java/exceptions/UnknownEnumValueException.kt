package exceptions

/**
 * Thrown when a value falls outside the cases a `when` knows.
 */
class UnknownEnumValueException : IllegalStateException()
