/*
 * Gives 8 for blocked rules and 1 otherwise, both as a Ranker over rules and as a Classifier over
 * tracks, so classify(track) equals rank(track.getRules()).
 */
package app.track.constraint;

import androidx.annotation.NonNull;

import net.solnoto.core.model.ConstraintRules;
import net.solnoto.core.model.Track;

public class TrackClassifier implements Classifier<Track>, Ranker<ConstraintRules> {

    @Override
    public int rank(@NonNull ConstraintRules rules) {
        if (rules.isBlocked()) {
            return 8;
        }
        return 1;
    }

    @Override
    public int classify(@NonNull Track track) {
        if (track.getRules().isBlocked()) {
            return 8;
        }
        return 1;
    }
}
