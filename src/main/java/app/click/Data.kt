package app.click

/** A list row holding one item. */
data class Data<out T>(val value: T) : ListItem<T>()
