/*
 * Binds a track list to a MusicSetDetailFragment. When given a download status, it calls
 * updateMenuVisibility with that same list and the status, then returns Unit.
 */
package app.dravator;

import java.util.List;

import kotlin.jvm.functions.Function1;

import net.solnoto.core.model.Track;

import com.app.musicset_detail.MusicSetDetailFragment;

public final class MusicSetDetailTrackMapper implements Function1 {
    public final List tracks;
    public final MusicSetDetailFragment fragment;

    public MusicSetDetailTrackMapper(List list, MusicSetDetailFragment musicSetDetailFragment) {
        this.tracks = list;
        this.fragment = musicSetDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Track.DownloadStatus, so a value of any other type throws
        // ClassCastException here.
        this.fragment.updateMenuVisibility(this.tracks, (Track.DownloadStatus) obj);
        return kotlin.Unit.INSTANCE;
    }
}
