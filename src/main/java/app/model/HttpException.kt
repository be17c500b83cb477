/*
 * Exception carrying an Int code and an optional message, with a fixed serialVersionUID for Java
 * serialization.
 */
package app.model

class HttpException : Exception {
    constructor(code: Int) {
        this.code = code
    }

    constructor(code: Int, message: String?) : super(message) {
        this.code = code
    }

    val code: Int

    companion object {
        private const val serialVersionUID = -9132597113150709664L
    }
}
