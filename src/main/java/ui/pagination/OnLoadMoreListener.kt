/*
 * Calls onLoadMore once when a downward scroll brings the last visible item within five of the
 * end. It then waits until that gap reopens before it can call again.
 */
package ui.pagination

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class OnLoadMoreListener : RecyclerView.OnScrollListener() {
    private var lastVisiblePosition = 0
    private var loading = false
    abstract fun onLoadMore()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Other layout managers yield -1 for both values, which never passes the downward check,
        // so loading never fires.
        val (lastVisibleItem, totalItemCount) = when (recyclerView.layoutManager) {
            is GridLayoutManager -> Pair(
                (recyclerView.layoutManager as GridLayoutManager).findLastVisibleItemPosition(),
                (recyclerView.layoutManager as GridLayoutManager).itemCount
            )

            is LinearLayoutManager -> Pair(
                (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition(),
                (recyclerView.layoutManager as LinearLayoutManager).itemCount
            )

            else -> Pair(-1, -1)
        }

        if (this.lastVisiblePosition != lastVisibleItem) {
            if (lastVisibleItem > this.lastVisiblePosition) { // 아래로 스크롤
                // With 20 items and item 15 last visible, 15 + 5 >= 20 fires once; the flag blocks
                // repeats.
                if ((lastVisibleItem + LOAD_MORE_THRESHOLD >= totalItemCount) && !loading) {
                    onLoadMore()
                    loading = true
                }
            }
            // Runs in either scroll direction: after the list grows to 40 items, position 16 gives
            // 21 < 40 and re-arms loading.
            if (lastVisibleItem + LOAD_MORE_THRESHOLD < totalItemCount) {
                loading = false
            }
            lastVisiblePosition = lastVisibleItem
        }
    }

    companion object {
        private const val LOAD_MORE_THRESHOLD = 5
    }
}
