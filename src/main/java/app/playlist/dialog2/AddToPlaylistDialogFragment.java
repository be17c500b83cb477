/*
 * Shows a dialog that lists playlists so the user can add one track to one of them. newInstance
 * stores the track in the arguments. onCreateDialog builds the view, obtains the presenter,
 * attaches itself as the presenter's view and passes the track on. The presenter then drives the
 * dialog through the AddToPlaylistView methods, and playlist taps and both buttons are forwarded
 * back to it.
 */
package app.playlist.dialog2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di2.AppComponentProvider;
import app.logging3.StringUtils;
import app.playback.Category;

import free.solnoto.net.R;

import net.solnoto.core.model.Track;

import java.util.List;

public class AddToPlaylistDialogFragment extends DialogFragment implements AddToPlaylistView,
        PlaylistAdapter.OnPlaylistClickListener {

    private RecyclerView playlistsView;
    private PlaylistAdapter adapter;

    private AddToPlaylistPresenter2 presenter;

    public static DialogFragment newInstance(@NonNull Track track){
        AddToPlaylistDialogFragment fragment = new AddToPlaylistDialogFragment();
        Bundle args = new Bundle();
        // The key must match the one read back in onCreateDialog.
        args.putParcelable("track", track);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_add_to_playlist, null);
        // presenter is used a few lines below, so it must be set by the time injectDependencies
        // returns; setPresenter is how a value reaches that field.
        injectDependencies();
        playlistsView = view.findViewById(R.id.list_of_playlists);
        playlistsView.setLayoutManager(new LinearLayoutManager(getContext()));
        view.findViewById(R.id.button_create_playlist).setOnClickListener(new CreatePlaylistClickListener(this));
        view.findViewById(R.id.button_cancel).setOnClickListener(new CancelClickListener(this));

        // attachView runs before setTrack, so the view is already in place when the presenter
        // receives the track.
        presenter.attachView(this);

        Track track = null;
        Bundle args = getArguments();
        // Without arguments the presenter receives a null track, which setTrack accepts as
        // @Nullable.
        if (args != null) {
            track = args.getParcelable("track");
        }
        presenter.setTrack(track);
        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
    }

    private void injectDependencies() {
        // The application object must implement AppComponentProvider, or the cast throws
        // ClassCastException; getContext must return non-null, which holds while the fragment is
        // attached.
        Context appContext = getContext().getApplicationContext();
        ((AppComponentProvider) appContext).getAppComponent()
                .getDialogPresenterFactory().create().attach(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDestroy();
    }

    @Override
    public void showPlaylists(List<Category> playlists) {
        // The adapter is created and hooked up only for the first list; later lists just replace
        // its data.
        if (adapter == null) {
            adapter = new PlaylistAdapter();
            playlistsView.setAdapter(adapter);
            adapter.setListener(this);
        }
        adapter.setPlaylists(playlists);
    }

    @Override
    public void onPlaylistClick(@NonNull Category playlist) {
        presenter.addTrackToPlaylist(playlist);
    }

    @Override
    public void close() {
        // This dismisses even after the fragment's state has been saved, where a plain dismiss
        // would throw.
        dismissAllowingStateLoss();
    }

    public void setPresenter(AddToPlaylistPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showTrackAlreadyAdded(String trackName, String playlistName) {
        String text = getString(R.string.playlist_add_track_exist, trackName, StringUtils.formatName(playlistName));
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTrackAdded(String trackName, String playlistName) {
        // Built by concatenation: for a track named Song this gives "Song", then the
        // track_added_in_playlist text, then the formatted playlist name, with single spaces
        // between.
        String text = trackName + " " + getString(R.string.track_added_in_playlist) + " " + StringUtils.formatName(playlistName);
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Static so that CancelClickListener can reach the private presenter field through it.
     */
    public static void onCancelClicked(AddToPlaylistDialogFragment target, View view){
        target.presenter.onCancel();
    }

    public static void onCreatePlaylistClicked(AddToPlaylistDialogFragment target, View view) {
        target.presenter.onCreatePlaylist();
    }
}
