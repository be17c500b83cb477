// Stands in for the push client's base error class (e00.c_2, obfuscated, not served): an exception
// that carries its message.
package e00

open class c_2(message: String) : Exception(message)
