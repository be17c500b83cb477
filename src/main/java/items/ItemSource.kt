package items

/** Where the album and radio items come from; the graph's modules build on it. */
interface ItemSource
