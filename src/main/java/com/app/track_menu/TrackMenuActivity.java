/*
 * Shows an action menu for one track: close, search, track info, add to a new playlist, download
 * or remove, and a list of existing playlists. The activity acts as a passive view. onCreate wires
 * the clicks, picks the cached copy of the track over the intent copy, builds
 * TrackMenuPresenterImpl and attaches itself. Each click becomes a presenter call plus a Flurry
 * event. The presenter answers through the View2 methods, which show buttons, playlists, toasts
 * and dialogs. A playlist returned in onActivityResult is also added through the presenter, and
 * onDestroy detaches the presenter.
 */
package com.app.track_menu;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.AppLogger;
import com.app.DownloadRejectDialog;
import com.app.Track;
import com.app.cache.TrackCache;
import com.app.data.Playlist;
import com.app.playlists.PlaylistStorage;
import com.app.playlists.adapter.PlaylistAdapter;
import com.app.playlists.adapter.PlaylistItemFactory;
import com.app.ui.activity.BaseFragmentActivity;
import com.app.ui.activity.MainActivity;
import com.flurry.android.FlurryAgent;

import createplaylist.CreatePlaylistDialog;
import downloads.DownloadManager;
import free.zaycev.net.ui.activity.NewDetailActivity;

import free.solnoto.net.R;

import java.util.HashMap;
import java.util.List;

public class TrackMenuActivity extends BaseFragmentActivity implements View.OnClickListener,
        PlaylistAdapter.ItemClickListener<Playlist>, TrackMenuContract.View2 {


    /**
     * Created in onCreate by startPresenter; every click and dialog handler calls it without a
     * null check.
     */
    private TrackMenuContract.Presenter presenter;
    private static final String TAG = TrackMenuActivity.class.getName();

    private RecyclerView playlistsView;
    private View removeTrackView;
    private View downloadView;
    private TextView songNameView;
    private TextView artistNameView;
    private PlaylistAdapter playlistAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.light_blue_800));
        setContentView(R.layout.activity_track_menu);


        findViewById(R.id.btn_menu_close).setOnClickListener(this);
        findViewById(R.id.track_menu_search_all).setOnClickListener(this);
        findViewById(R.id.track_menu_show_bio).setOnClickListener(this);
        findViewById(R.id.track_menu_add_playlist).setOnClickListener(this);
        View songTextView = findViewById(R.id.track_menu_song_text);
        songTextView.setOnClickListener(this);

        artistNameView = (TextView) findViewById(R.id.track_menu_artist_name);
        songNameView = (TextView) findViewById(R.id.track_menu_song_name);

        downloadView = findViewById(R.id.track_menu_download);
        downloadView.setOnClickListener(this);
        removeTrackView = findViewById(R.id.track_menu_remove_track);
        removeTrackView.setOnClickListener(this);
        playlistsView = (RecyclerView) findViewById(R.id.track_menu_playlists);


        setupPlaylistList();
        // Both views start hidden; the download view becomes visible only when the presenter calls
        // showDownloadButton.
        songTextView.setVisibility(View.GONE);
        downloadView.setVisibility(View.GONE);

        // prefer the cached copy of the track when there is one
        final Track track = getTrack();
        // Requires the extra_track extra, as put by start(), because getLocalId() is called on it
        // directly; the cache is queried by that local id.
        final Track trackFromDB = TrackCache.getInstance().getTrack(track.getLocalId());

        startPresenter(trackFromDB == null ? track : trackFromDB);
        FlurryAgent.logEvent("openTrackMenu");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching lets the presenter drop its reference to this finished view.
        presenter.detachView();
    }

    private Track getTrack() {
        // The key must match the one written in start().
        return getIntent().getParcelableExtra("extra_track");
    }

    private void startPresenter(Track track) {
        // The storage and download manager are built from the application context, not the
        // activity.
        presenter = new TrackMenuPresenterImpl(track, new PlaylistStorage(getApplicationContext()),
                new TrackMenuRepository(), DownloadManager.getInstance(getApplicationContext()));
        presenter.attachView(this);
        presenter.start();
    }


    private void setupPlaylistList() {
        playlistsView.setLayoutManager(new LinearLayoutManager(TrackMenuActivity.this));
    }

    @Override
    public void onClick(View v) {
        // A fresh map is built per click. An id with no case, such as track_menu_song_text, which
        // has this listener, still logs trackMenuAction but with an empty map.
        HashMap<String, String> map = new HashMap<>();
        switch (v.getId()) {
            case R.id.btn_menu_close: {
                presenter.onCloseClick();
                map.put("action", "clickOnClose");
                break;
            }
            case R.id.track_menu_add_playlist: {
                presenter.onAddToNewPlaylistClick();
                map.put("action", "clickOnAddToNewPlaylist");
                break;
            }
            case R.id.track_menu_download: {
                presenter.onDownloadClick();
                map.put("action", "clickOnDownload");
                break;
            }
            case R.id.track_menu_remove_track: {
                presenter.onRemoveClick();
                map.put("action", "clickOnRemove");
                break;
            }
            case R.id.track_menu_show_bio: {
                presenter.onShowInfoClick();
                map.put("action", "clickOnShowTrackInfo");
                break;
            }
            case R.id.track_menu_search_all: {
                presenter.onSearchAllClick();
                map.put("action", "clickOnSearchAll");
                break;
            }
        }
        FlurryAgent.logEvent("trackMenuAction", map);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is read, and data is then assumed non-null. A missing id gives -1, and
        // the Playlist is built with zeros and null for the fields this result does not carry.
        if (resultCode == RESULT_OK) {
            long playlistId = data.getLongExtra("EXTRA_RESULT_PLAYLIST_ID", -1);
            String playlistName = data.getStringExtra("EXTRA_RESULT_PLAYLIST_NAME");
            boolean playlistDownload = data.getBooleanExtra("EXTRA_RESULT_PLAYLIST_DOWNLOAD", false);

            presenter.addToPlaylist(new Playlist(playlistId, playlistName, 0, 0, null, playlistDownload));
            AppLogger.log(TAG, "onActivityResult: playlistId = " + playlistId);
        }
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showDownloadButton(boolean dimmed) {
        downloadView.setVisibility(View.VISIBLE);
        if (dimmed) {
            downloadView.setAlpha(0.5f);
        }
        removeTrackView.setVisibility(View.GONE);
    }

    @Override
    public void showRemoveButton() {
        downloadView.setVisibility(View.GONE);
        removeTrackView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTrackInfo(String songName, String artistName) {
        songNameView.setText(songName);
        artistNameView.setText(artistName);
    }

    @Override
    public void openTrackDetails(Track track) {
        startActivity(new Intent(TrackMenuActivity.this, NewDetailActivity.class).putExtra(Track.class.getName(), track));
    }

    @Override
    public void openSearch(String query) {
        MainActivity.Launcher.startSearch(TrackMenuActivity.this, query);
    }

    @Override
    public void showPlaylists(List<Playlist> items) {
        // The adapter is created and attached on the first call only; later calls just replace its
        // items.
        if (playlistAdapter == null) {
            playlistAdapter = new PlaylistAdapter(new PlaylistItemFactory(TrackMenuActivity.this));
            playlistAdapter.setItemClickListener(this);
            playlistsView.setAdapter(playlistAdapter);
        }

        playlistAdapter.setItems(items);
    }

    @Override
    public void openPlaylistDetail() {
        // Shows the create-playlist dialog fragment under the tag createPlaylist.
        new CreatePlaylistDialog().show(getSupportFragmentManager(), "createPlaylist");
    }

    @Override
    public void showAddedToPlaylist(String trackName, String playlistName) {
        // The toast reads as the track name, the added-in-playlist string, then the playlist name,
        // separated by single spaces.
        StringBuilder sb = new StringBuilder();
        sb.append(trackName)
                .append(" ")
                .append(getString(R.string.track_added_in_playlist))
                .append(" ")
                .append(playlistName);
        Toast.makeText(TrackMenuActivity.this, sb.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAddFailure(String track, String playlist) {
        // The track and playlist names are passed as format arguments to the failure string.
        Toast.makeText(TrackMenuActivity.this, getString(R.string.playlist_add_track_failure, track, playlist), Toast.LENGTH_SHORT).show();
    }


    @Override
    public void confirmRemoveTrack() {
        // Not cancelable, so back or an outside touch cannot dismiss it. The presenter therefore
        // always receives either onRemoveConfirmed or onRemoveCanceled.
        new AlertDialog.Builder(TrackMenuActivity.this, R.style.AppCompatAlertDialogStyle)
                .setCancelable(false)
                .setTitle(R.string.track_menu_delete_track_alert)
                .setMessage(R.string.track_menu_delete_track_alert_message)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.onRemoveConfirmed();
                    }
                }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.onRemoveCanceled();
            }
        }).show();

    }

    @Override
    public void showDownloadRejectDialog(Track track) {
        DownloadRejectDialog downloadRejectDialog = new DownloadRejectDialog();
        Bundle bundle = new Bundle();
        // The dialog reads the artist-and-title text from its arguments under failedTrackName.
        bundle.putString("failedTrackName", track.getArtistAndTitle());
        downloadRejectDialog.setArguments(bundle);
        downloadRejectDialog.show(getSupportFragmentManager(), "downloadRejectDialog");
    }

    @Override
    public void onPlaylistSelected(Playlist item, int position) {
        // Tapping a listed playlist adds the track to it directly, and the event records that
        // playlist's name.
        presenter.addToPlaylist(item);
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "clickOnPlaylist");
        map.put("addInPlaylist", item.getName());
        FlurryAgent.logEvent("trackMenuAction", map);
    }

    /**
     * Entry point that puts the track under the extra key that getTrack reads back in onCreate.
     */
    public static void start(Context context, Track track) {
        Intent intent = new Intent(context, TrackMenuActivity.class);
        intent.putExtra("extra_track", track);
        context.startActivity(intent);
    }

}
