// Stand-in for Arrow's identity (arrow.core.identity) under its renamed package core.
package core

fun <A> identity(value: A): A = arrow.core.identity(value)
