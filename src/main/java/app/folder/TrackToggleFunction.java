package app.folder;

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
        // The argument is cast to Boolean, so any other type throws ClassCastException; a null
        // passes the cast unchanged.
        return PlayPauseCoroutine.playTrack(this.owner, this.track, this.position, (Boolean) obj);
    }
}
