package items

/** Hands on the items of its source. */
class ItemProvider(val source: ItemSource)
