/*
 * Typeclass that renders a value as a String. objectShow returns one shared instance that calls
 * toString, so a null value renders as "null".
 */
package app.fp.typeclass

interface Show<A> {
    fun show(value: A): String

    companion object {
        val objectShow: Show<Any?>
            get() = ToStringShow

        private object ToStringShow : Show<Any?> {
            override fun show(value: Any?): String = value.toString()
        }
    }
}
