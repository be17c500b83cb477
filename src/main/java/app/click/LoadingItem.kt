package app.click

/** Footer row shown while the next page loads. */
object LoadingItem : ListItem<Nothing>()
