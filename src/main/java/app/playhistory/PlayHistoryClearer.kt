/*
 * Suspending wrapper that empties play history through the repository.
 */
package app.playhistory

class PlayHistoryClearer(private val playHistoryRepository: PlayHistoryRepository) {
  suspend fun clear() {
    playHistoryRepository.clearHistory()
  }
}
