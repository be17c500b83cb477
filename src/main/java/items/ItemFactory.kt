package items

/** Makes items over its source. */
class ItemFactory(val source: ItemSource)
