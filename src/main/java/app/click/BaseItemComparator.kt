package app.click

import app.fp.typeclass.Eq

/**
 * Tells whether two list rows stand for the same item: data rows by [eq], footers by kind.
 */
open class BaseItemComparator<T>(private val eq: Eq<T>) {

    fun areItemsTheSame(oldItem: ListItem<T>, newItem: ListItem<T>): Boolean = when {
        oldItem is Data && newItem is Data -> eq.equal(oldItem.value, newItem.value)
        else -> oldItem == newItem
    }
}
