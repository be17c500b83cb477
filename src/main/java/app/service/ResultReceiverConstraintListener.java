/*
 * Delivers constraint notifications through a ResultReceiver: each call packs the track id and the
 * parcelable rules into a new Bundle and sends it.
 */
package app.service;

import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.annotation.NonNull;

import net.solnoto.core.model.ConstraintRules;

/**
 * Implementation which sends constraint rules to a result receiver.
 */
public class ResultReceiverConstraintListener implements ConstraintListener {

    @NonNull
    private final ResultReceiver receiver;

    public ResultReceiverConstraintListener(@NonNull ResultReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void notifyConstraints(long trackId, @NonNull ConstraintRules rules) {
        Bundle data = new Bundle();
        data.putLong("track_id", trackId);
        data.putParcelable("constraint_rules", rules);
        // The receiving side must match result code 208 and read the keys track_id and
        // constraint_rules.
        receiver.send(208, data);
    }

}
