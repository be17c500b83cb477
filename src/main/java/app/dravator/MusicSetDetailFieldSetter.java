/*
 * Static helpers that write injected dependencies straight into a MusicSetDetailFragment's fields:
 * its presenter, its track adapter dependencies and its list dependencies. Each method only
 * assigns one field and checks nothing, so a null argument is stored as null.
 */
package app.dravator;

import com.app.musicset_detail.MusicSetDetailFragment;

import app.tracks.TrackArrayAdapterDependencies;

import app.content.ListDependencies;

public final class MusicSetDetailFieldSetter {
    public static void setMusicSetPresenter(MusicSetDetailFragment musicSetDetailFragment, MusicSetPresenter musicSetPresenter) {
        musicSetDetailFragment.musicSetPresenter = musicSetPresenter;
    }

    public static void setTrackAdapterDependencies(MusicSetDetailFragment musicSetDetailFragment, TrackArrayAdapterDependencies trackArrayAdapterDependencies) {
        musicSetDetailFragment.trackAdapterDependencies = trackArrayAdapterDependencies;
    }

    public static void setListDependencies(MusicSetDetailFragment musicSetDetailFragment, ListDependencies listDependencies) {
        musicSetDetailFragment.listDependencies = listDependencies;
    }
}
