/*
 * Shows the tracks of one live set passed in the Intent, under a header with its title, date,
 * description and cover. onCreate reads the set, injects dependencies, builds the adapter and
 * header, loads the cover and asks TracksPresenter for the tracks. The presenter is attached in
 * onStart and detached in onStop, and answers through the TracksView and TracksDownloadView
 * callbacks below. Those callbacks switch between the list and the problem view and drive the
 * download and remove menu items and dialogs. Many calls key the set as "live_" plus its id, so
 * the analytics and DownloadManager entries for one set share a key.
 */
package com.app.livesets.presentation;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.LiveSetIdEvent;
import app.interactors.BillingStatusChecker;
import app.logging3.StringUtils;
import app.playback.Analytics;

import com.app.App;
import com.app.custom.liveset.LiveSetProblemView;
import com.app.livesets.model.LiveSet;
import free.zaycev.net.services.PlayerManager;
import com.app.download.DownloadService;
import com.app.ui.activity.MainActivity;
import com.app.ui.fragments.ZNPlayerFragmentActivity;
import free.solnoto.net.R;
import com.squareup.picasso.Picasso;

import di.DiComponent;
import di.FragmentComponent;

import dialogs.DeleteDialogData;
import dialogs.DialogFactory;
import dialogs.DownloadDialog;
import dialogs.TrackItem;

import downloads.DownloadManager;

import fragments.FragmentFactory;

import ids.LiveSetId;

import images.ImageCallbacks;

import livesettracks.TracksAdapter;
import livesettracks.TracksAnalytics;
import livesettracks.TracksDownloadView;
import livesettracks.TracksPresenter;
import livesettracks.TracksView;

import modules.ActivityModule;

import sections.MainSection;
import sections.Section;

import net.solnoto.mobile.ui.player.MiniPlayerView;

import network.NetworkState;

import params.DownloadParams;

import repository.MusicSetRepository;

import storage.DownloadStore;
import storage.DownloadStoreImpl;

import tracking.LiveSetTracker;

import tracks.TracksDependencies;

import java.util.List;

public class PublishedLiveSetTracksActivity extends ZNPlayerFragmentActivity implements TracksView, TracksDownloadView {

    /**
     * Never assigned in this class; loadTracks in onCreate and attachView in onStart need it set,
     * and injectDependencies runs before both.
     */
    public TracksPresenter tracksPresenter;
    public TracksAnalytics analytics;

    /**
     * Either a published or an active set, whichever extra was present; if it is null, onCreate
     * ends the screen.
     */
    private LiveSet liveSet;

    private RecyclerView tracksList;
    private TracksAdapter tracksAdapter;

    private LiveSetProblemView problemView;
    private MiniPlayerView miniPlayer;

    /**
     * Null until onCreateOptionsMenu runs.
     */
    private MenuItem menuDownload;
    private MenuItem menuRemove;

    private TextView titleView;
    private TextView descriptionView;
    private TextView dateView;

    private ImageView coverImage;
    private View headerView;

    /**
     * Filled through the setters at the bottom, then passed to the adapter and its
     * TracksDependencies.
     */
    private MusicSetRepository repository;
    private DownloadStore downloadStore;
    private LiveSetTracker presenter;
    private NetworkState networkState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558451);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        View contentLayout = findViewById(R.id.content_layout);
        applyWindowInsets(toolbar);
        applyWindowInsets(contentLayout);

        problemView = findViewById(R.id.lists_item_problem);
        miniPlayer = findViewById(R.id.card_mini_player);

        Intent intent = getIntent();
        // The published extra wins when both extras are present.
        liveSet = intent.getParcelableExtra("published_live_set");
        if (liveSet == null) {
            liveSet = intent.getParcelableExtra("active_live_set");
        }

        if (liveSet != null) {
            // An id value of -1 closes the screen.
            if (liveSet.getTimestamp().getValue() == -1L) {
                finish();
            }

            Analytics.instance.trackEvent(new LiveSetIdEvent(liveSet.getTimestamp()));

            // Must come before createTracksAdapter and loadTracks, which use presenter,
            // repository, downloadStore and tracksPresenter.
            injectDependencies();

            tracksAdapter = createTracksAdapter(liveSet.getTimestamp());

            problemView = findViewById(R.id.lists_item_problem);
            miniPlayer = findViewById(R.id.card_mini_player);

            tracksList = findViewById(R.id.list_view);
            tracksList.setHasFixedSize(true);
            tracksList.setLayoutManager(new LinearLayoutManager(this));
            tracksList.setAdapter(tracksAdapter);

            // Inflated without a parent and handed to the adapter as its header row; date and
            // description are filled in later through setDate and setDescription.
            headerView = getLayoutInflater().inflate(2131558705, null);
            tracksAdapter.setHeader(headerView);
            descriptionView = headerView.findViewById(R.id.item_header_liveset_description);
            dateView = headerView.findViewById(R.id.item_header_liveset_date);
            titleView = headerView.findViewById(R.id.item_header_liveset_title);
            coverImage = headerView.findViewById(R.id.liveset_image);

            titleView.setText(liveSet.getTitle());
            // The set's description holds the cover image URL.
            String coverUrl = liveSet.getDescription();
            Picasso.get()
                    .cancelRequest(coverImage);
            coverImage.setImageResource(2131231121);
            // noPlaceholder keeps the fallback drawable visible while loading, and the error
            // callback sets it again; an empty URL skips Picasso entirely.
            if (!StringUtils.isEmpty(coverUrl)) {
                Picasso.get()
                        .load(coverUrl)
                        .noPlaceholder()
                        .into(coverImage, new ImageCallbacks.ImageErrorCallback() {
                            @Override
                            public void onError(Exception e) {
                                super.onError(e);
                                coverImage.setImageResource(2131231121);
                            }
                        });
            } else {
                coverImage.setImageResource(2131231121);
            }

            // The result comes back through the TracksView callbacks below.
            tracksPresenter.loadTracks(liveSet.getTimestamp());
        } else {
            finish();
        }
    }

    /**
     * Builds one FragmentFactory shared by the adapter and its TracksDependencies, along with the
     * app-wide track state store and playback handler; the adapter also gets a LiveSetIdEvent for
     * this set's id.
     */
    private TracksAdapter createTracksAdapter(LiveSetId timestamp) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentFactory fragmentFactory = new FragmentFactory(fragmentManager);
        TracksDependencies tracksDeps = new TracksDependencies(presenter, repository, downloadStore, fragmentFactory, App.getInstance().getTrackStateStore(), App.getInstance().getPlaybackHandler());

        return new TracksAdapter(this, repository, fragmentFactory, presenter, tracksDeps, new LiveSetIdEvent(timestamp));
    }

    private void injectDependencies() {
        ActivityModule activityModule = new ActivityModule(this);
        FragmentComponent fragmentComponent = new FragmentComponent(getSupportFragmentManager());
        DiComponent.builder()
                .activityModule(activityModule)
                .fragmentComponent(fragmentComponent)
                .build()
                .inject(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(2131623946, menu);

        // Cached so the presenter's menu callbacks can toggle them later.
        menuDownload = menu.findItem(R.id.download_item);
        menuRemove = menu.findItem(R.id.remove_item);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }

            // Both items go to analytics.onMenuClick with no distinction here.
            case R.id.remove_item:
            case R.id.download_item: {
                analytics.onMenuClick();

                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with detachView in onStop; analytics is keyed by the same "live_" id string used
        // for downloads and deletion.
        tracksPresenter.attachView(this);
        analytics.attachView(this, "live_" + liveSet.getTimestamp());
    }

    @Override
    protected void onStop() {
        super.onStop();
        tracksPresenter.detachView();
        analytics.detachView();
    }

    @Override
    public void setDate(String date) {
        dateView.setText(date);
    }

    @Override
    public void hideMenuItems() {
        menuDownload.setVisible(false);
        menuRemove.setVisible(false);
    }

    @Override
    public void updateMenuVisibility(boolean fullyDownloaded) {
        // Does nothing until the menu exists; download shows while the set is not fully
        // downloaded, and remove shows once it is.
        if (menuRemove != null && menuDownload != null) {
            menuDownload.setVisible(!fullyDownloaded);
            menuRemove.setVisible(fullyDownloaded);
        }
    }

    @Override
    public void showTracksLoading() {
        // Loading hides both the list and the problem view.
        tracksList.setVisibility(View.GONE);
        problemView.hide();
    }

    @Override
    public void showTracksEmpty() {
        tracksList.setVisibility(View.GONE);
        problemView.showLiveSetProblem();
    }

    @Override
    public void showNetworkProblem() {
        tracksList.setVisibility(View.GONE);
        problemView.showOfflineProblem();
    }

    @Override
    public void showTracksProblem() {
        tracksList.setVisibility(View.GONE);
        problemView.showBasicProblem();
    }

    @Override
    public void showProblemWithRetry() {
        tracksList.setVisibility(View.GONE);
        // The first action opens the ObreLio list section and the second opens the popular
        // section; both leave this screen through startMainActivity.
        problemView.showWithActions(
                this::onOpenObreLioClick,
                this::onRetryObreLioClick
        );
    }

    private void onOpenObreLioClick(View v) {
        startMainActivity(MainSection.SECTION_OBRELIO_LIST);
    }

    private void onRetryObreLioClick(View v) {
        startMainActivity(MainSection.SECTION_POPULAR);
    }

    private void startMainActivity(Section target) {
        Intent intent = MainActivity.Launcher.homeSectionIntent(this, target);
        // CLEAR_TOP drops activities stacked above an existing MainActivity in the task, and
        // finish then closes this screen as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void showTracks(List<TrackItem> tracks) {
        // Hides the problem view before showing the list, then reports the adapter's tracks to
        // analytics.
        problemView.hide();

        tracksList.setVisibility(View.VISIBLE);
        tracksAdapter.setTracks(tracks);

        analytics.onTracksLoaded("live_" + liveSet.getTimestamp(), tracksAdapter.getTracks());
    }

    @Override
    public void onDownloadClick() {
        DownloadManager downloadManager = DownloadManager.getInstance(this);
        // Queues the set under its "live_" key with onPlaybackChanged as the callback;
        // onStopPlayback cancels by the same key.
        downloadManager.enqueue(this::onPlaybackChanged, "live_" + liveSet.getTimestamp());

        //load all tracks
        DownloadService.Companion.requestDownloadQueued(this, Analytics.getTracker().getWebPage(),
                new BillingStatusChecker(App.getInstance().getAppComponent().getPurchaseManager()).isPremium());
    }

    @Override
    public void onStopPlayback() {
        // Skips cancelling when no DownloadManager has been initialized.
        if (DownloadManager.isInitialized()) {
            DownloadManager.getInstance(this).cancel("live_" + liveSet.getTimestamp());
        }
    }

    @Override
    public void onTracksChanged() {
        // Redraws every row, since any track may have changed, then asks the player to refresh.
        tracksAdapter.notifyDataSetChanged();
        PlayerManager.getInstance().refresh();
    }

    @Override
    public void showDownloadError() {
        StringUtils.showToast(R.string.liveset_download_error);
    }

    @Override
    public void showRemoveError() {
        StringUtils.showToast(R.string.liveset_remove_error);
    }

    @Override
    public void showDownloadDialog() {
        // Without a network the dialog is not shown, and a short toast is shown instead.
        if (!StringUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.liveset_no_network), Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog reuses the header's displayed texts, and the title also becomes the
        // musicset_name logged on confirmation.
        String title = titleView.getText().toString();
        String description = descriptionView.getText().toString();
        String date = dateView.getText().toString();

        new DownloadDialog(title, description, date)
                .create(this,
                        (dialog, which) -> onDownloadConfirmed(title, dialog, which),
                        null)
                .show();
    }

    @Override
    public void showDeleteDialog() {
        // The same DeleteDialogData object goes to both the dialog and the confirm handler; its
        // checked state starts false and is read when the user confirms.
        final DeleteDialogData dialogData = new DeleteDialogData(false);
        new DialogFactory().createDeleteDialog(this, (dialog1, which) -> onDeleteConfirmed(dialogData, dialog1, which), null, dialogData).show();
    }

    private void onDeleteConfirmed(DeleteDialogData dialogData, DialogInterface dialog, int which) {
        analytics.onDeleteConfirmed("live_" + liveSet.getTimestamp(), dialogData.isChecked());
    }

    private void onDownloadConfirmed(String musicsetName, DialogInterface dialog, int which) {
        DownloadParams downloadParams = new DownloadParams();
        downloadParams.put("musicset_name", musicsetName);
        presenter.logEvent("download_all_liveset", downloadParams);

        // Reports the set's key, title, cover URL, current tracks and downloaded count.
        analytics.onDownloadConfirmed("live_" + liveSet.getTimestamp(), liveSet.getTitle(), liveSet.getDescription(), tracksAdapter.getTracks(), tracksAdapter.getDownloadedCount());
    }

    /**
     * Callback given to DownloadManager.enqueue; the flag is not used, and analytics state is
     * simply refreshed.
     */
    private void onPlaybackChanged(boolean isPlaying) {
        analytics.refreshState();
    }

    @Override
    public MiniPlayerView getMiniPlayerView() {
        return miniPlayer;
    }

    /**
     * Takes the concrete DownloadStoreImpl but keeps it as a DownloadStore.
     */
    public void setDownloadStore(DownloadStoreImpl downloadStore) {
        this.downloadStore = downloadStore;
    }

    public void setRepository(MusicSetRepository repository) {
        this.repository = repository;
    }

    public void setPresenter(LiveSetTracker presenter) {
        this.presenter = presenter;
    }

    public void setNetworkState(NetworkState networkState) {
        this.networkState = networkState;
    }

    @Override
    public void setDescription(String description) {
        descriptionView.setText(description);
    }
}
