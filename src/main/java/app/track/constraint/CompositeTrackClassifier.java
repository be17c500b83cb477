/*
 * Classifies a track by its cover first and then by its constraint rules, trying a primary rules
 * classifier before a fallback.
 */
package app.track.constraint;

import androidx.annotation.NonNull;

import net.solnoto.core.model.ConstraintRules;
import net.solnoto.core.model.Track;

public class CompositeTrackClassifier implements Classifier<Track> {

    @NonNull private final Classifier<ConstraintRules> primaryClassifier;
    @NonNull private final Classifier<ConstraintRules> fallbackClassifier;

    public CompositeTrackClassifier(
            @NonNull Classifier<ConstraintRules> primaryClassifier,
            @NonNull Classifier<ConstraintRules> fallbackClassifier) {
        this.primaryClassifier = primaryClassifier;
        this.fallbackClassifier = fallbackClassifier;
    }

    private int classifyRules(ConstraintRules rules) {
        int primary = primaryClassifier.classify(rules);
        // Only a 1 from the primary short-circuits; any other value defers to the fallback, whose
        // result is returned as is, so primary 2 with fallback 1 gives 1.
        if (primary == 1) {
            return 1;
        }
        return fallbackClassifier.classify(rules);
    }

    @Override
    public int classify(@NonNull Track track) {
        if (track.hasCover()) {
            return 1;
        }
        return classifyRules(track.getRules());
    }

}
