/*
 * Supplies the last app start time by delegating to TrackRepository.
 */
package usecase

import repository.TrackRepository

class RepositoryValueSupplier(
	private val repository: TrackRepository
) : GetLastAppStartTime {
	override operator fun invoke() = repository.lastAppStartTime()
}
