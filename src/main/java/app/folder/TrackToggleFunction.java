/*
 * Kotlin callback that takes a Boolean and forwards it, together with the track and list position
 * fixed at construction, to the owning fragment's track click listener.
 */
package app.folder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.solnoto.core.model.Track;

public final class TrackToggleFunction implements Function1 {
    public final FolderFragment owner;
    public final Track track;

    public final int position;

    public TrackToggleFunction(FolderFragment folderFragment, Track track, int i) {
        this.owner = folderFragment;
        this.track = track;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Boolean, so any other type throws ClassCastException.
        this.owner.getTrackClickListener().onTrackAtPosition(this.track, this.position, (Boolean) obj);
        // Unit is returned because the call yields no value.
        return Unit.INSTANCE;
    }
}
