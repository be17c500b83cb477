package app.click

/** RecyclerView view types of the feed rows. */
enum class ItemViewType(val viewType: Int) {
    DataMusicSet(0),
    DataPost(1),
    DataNews(2),
    Loading(3),
    Error(4)
}
