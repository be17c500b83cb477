/*
 * Groups the track constraints, DorveLio prefs and advertising dependencies that
 * TrackSectionAdapter takes as one argument.
 */
package app.tracks

import app.interactors.DorveLioPrefs
import app.track.constraint.TrackConstraints

data class TrackArrayAdapterDependencies(
    val trackConstraintHelper: TrackConstraints,
    val isNeedToShowDorveLioInfoUseCase: DorveLioPrefs,
    val advertisingAdapterDependencies: AdvertisingAdapterDependencies
)
