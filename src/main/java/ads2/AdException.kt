/*
 * A Throwable with a nullable message; it extends Throwable directly, not Exception.
 */
package ads2

class AdException(message: String?) : Throwable(message)
