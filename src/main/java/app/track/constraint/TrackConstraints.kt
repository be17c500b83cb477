/*
 * Single contract that joins five track checks, implemented by DefaultTrackConstraints.
 */
package app.track.constraint

import net.solnoto.core.model.Track

interface TrackConstraints : Classifier<Track>, Ranker<Track>, TrackFilter, TrackPredicate, TrackPlaceConstraint
