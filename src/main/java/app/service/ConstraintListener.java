/*
 * Callback receiving the constraint rules that apply to a given track id.
 */
package app.service;

import androidx.annotation.NonNull;

import net.solnoto.core.model.ConstraintRules;

public interface ConstraintListener {
    void notifyConstraints(long trackId, @NonNull ConstraintRules rules);
}
