package app.click

/**
 * A row of a paged list: a [Data] row holding an item, or the [LoadingItem] / [ErrorItem] footer.
 */
sealed class ListItem<out T>
