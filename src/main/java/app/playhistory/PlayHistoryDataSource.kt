/*
 * Local play-history store backed by PlayHistoryDao. Reads switch to the IO dispatcher and return
 * their list wrapped in a ResultWrapper. Clearing and saving run on the caller's context, and a
 * save is skipped unless the play queue reports a place.
 */
package app.playhistory

import app.flags.mapping.PlayQueueRepository
import app.playback.EdgeAnchor
import dao.PlayHistoryDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.solnoto.core.model.Track
import result.ResultWrapper

class PlayHistoryDataSource(
  private val playHistoryDao: PlayHistoryDao,
  private val playQueueRepository: PlayQueueRepository
) {
  suspend fun clearHistory() {
    playHistoryDao.clearPlayHistory()
  }

  suspend fun getTracks(searchText: String?): ResultWrapper<List<Track>> {
    return withContext(Dispatchers.IO) {
      // A null query loads the whole history, and any non-null text goes to the filtered query.
      val tracks = if (searchText != null) {
        playHistoryDao.getFilteredHistory(searchText)
      } else {
        playHistoryDao.getHistory()
      }
      return@withContext ResultWrapper(tracks)
    }
  }

  suspend fun saveTrack(track: Track) {
    // Nothing is recorded while the queue's current place is FOR_UNDEFINED.
    if (playQueueRepository.getCurrentPlace() != EdgeAnchor.FOR_UNDEFINED) {
      playHistoryDao.insert(track)
    }
  }

}
