package app.click

/** Footer row shown when loading the next page failed; tapping it retries. */
object ErrorItem : ListItem<Nothing>()
