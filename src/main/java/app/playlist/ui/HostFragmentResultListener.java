package app.playlist.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

/**
 * Passes the result bundle of a create-playlist result to the fragment.
 */
public final class HostFragmentResultListener implements FragmentResultListener {
    public final PlaylistContentFragment host;

    public HostFragmentResultListener(PlaylistContentFragment playlistContentFragment) {
        this.host = playlistContentFragment;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        this.host.onCreatePlaylistResult(bundle);
    }
}
