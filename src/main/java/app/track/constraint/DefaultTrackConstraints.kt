/*
 * Combines seven single-purpose helpers into one TrackConstraints object. accepts and test each
 * pass straight through to one helper. classify, rank and checkPlace merge helper results with
 * bitwise OR. checkPlace reuses classify, so every flag set by classification also appears in the
 * place result.
 */
package app.track.constraint

import app.playback.TrackPlace
import app.track.viewtype.TrackViewTypeProvider
import net.solnoto.core.model.ConstraintRules
import net.solnoto.core.model.Track

class DefaultTrackConstraints(
    private val mTrackDownloadHelper: Ranker<ConstraintRules>,
    private val mTrackPlaybackHelper: Classifier<Track>,
    private val mExplicitContentHelper: TrackViewTypeProvider,
    private val mForegroundModeHelper: TrackFilter,
    private val mForegroundNotificationHelper: TrackPredicate,
    private val mRejectedByPossessorHelper: TrackClassifier,
    private val mTrackPlaceConstraintHelper: TrackPlaceConstraint
) : TrackConstraints {

    override fun accepts(track: Track): Boolean {
        return mForegroundModeHelper.accepts(track)
    }

    override fun checkPlace(track: Track, trackPlace: TrackPlace): Int {
        val playbackConstraint = classify(track)
        // ORing combines flags instead of picking one value. Example: a place result of 1 ORed
        // with a classification of 2 gives 3.
        val playbackPlaceConstraint = mTrackPlaceConstraintHelper.checkPlace(track, trackPlace) or playbackConstraint
        return playbackPlaceConstraint
    }

    override fun test(track: Track): Boolean {
        return mForegroundNotificationHelper.test(track)
    }

    override fun rank(track: Track): Int {
        val rejectedRank = mRejectedByPossessorHelper.rank(track.getRules())
        val downloadRank = mTrackDownloadHelper.rank(track.getRules())
        // The same rules object goes to both the rejected and download helpers, while the
        // explicit-content helper gets the whole track.
        return mExplicitContentHelper.rank(track) or downloadRank or rejectedRank
    }

    override fun classify(track: Track): Int {
        val baseConstraint = mTrackPlaybackHelper.classify(track) or mExplicitContentHelper.getSwipeType(track)
        return mRejectedByPossessorHelper.classify(track) or baseConstraint
    }

}
