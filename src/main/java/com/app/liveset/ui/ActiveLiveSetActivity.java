/*
 * Runs a live-set screen built from a two-page ViewPager (a LiveTracksFragment and a
 * SetTracksFragment), a problem view, a swipe-refresh layout and an options menu driven by a mode
 * value. onCreate builds the data chain: Gson-based socket parsers, a LiveSetSocket on OkHttp, a
 * LiveSetDataSource, then a LiveSetRepository working on the io scheduler. An
 * ActiveLiveSetPresenter consumes that repository and delivers results on the main thread. The
 * presenter calls back through the LiveSetView methods, which update the fragments, toolbar and
 * problem view, and ControlsState values passed to applyRestrictions switch the add-track and
 * messaging controls. The presenter and proposal controller are attached in onStart and detached
 * in onStop, and the subscriptions are cleared there too.
 */
package com.app.liveset.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.app.App;
import com.app.Track;
import com.app.authorization.ui.AuthorizationActivity;
import com.app.custom.liveset.LiveSetProblemView;
import com.app.liveset.data.eventservice.messages.ProposedTrackMetadataSerializerDeserializer;
import com.app.liveset.data.eventservice.messages.outmessage.OutgoingMessageSerializerDeserializer;
import com.app.livesets.model.ActiveLiveSet;
import com.app.livesets.presentation.PublishedLiveSetTracksActivity;
import com.app.ui.activity.BaseFragmentActivity;
import com.app.ui.activity.MainActivity;
import free.solnoto.net.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import analytics2.EventLogger;
import app.authorization.personinfo.PersonInfoInteractor;
import app.token.TokenDataSource;
import api.AccountSerializer;
import api.ArtistSerializer;
import api.ArtistSerializerAdapter;
import config.Endpoints;
import context.ContextModule;
import datasource.AccountDataSource;
import datasource.LiveSetDataSource;
import di.DaggerLiveSetComponent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import params.DownloadParams;
import events.LiveSetEvent;
import items.LiveTrackItem;
import items.SetTrackItem;
import items.SettingItem;
import livetracks.LiveTracksFragment;
import mappers.MessageMapper;
import mappers.TrackMapper;
import mappers.UserMapper;
import sections.MainSection;
import sections.Section;
import updateconfig.UpdateSettings;
import p8.ChatMessage;
import p8.ProposeTrackMessage;
import p8.ServiceMessage;
import p8.VoteMessage;
import preview.PreviewModule;
import proposals.DefaultProposalController;
import proposals.ProposalController;
import proposals.ProposalDialog;
import proposals.ProposalView;
import h8.ProposedTrackMetadata;
import queue.FragmentFactory;
import queue.ItemQueue;
import repository.LiveSetRepository;
import screen.ActivityModule;
import settings.LiveSetSettings;
import settracks.SetTracksFragment;
import socket.LiveSetSocket;
import socket.ProposalMessageParser;
import socket.SocketMessageParser;
import storage.StorageModule;
import trackinfo.TrackInfoDialog;
import users.LiveSetUser;
import utils.AppUtils;

public class ActiveLiveSetActivity extends BaseFragmentActivity implements ActiveLiveSetPresenter.LiveSetView, ProposalView {
    /**
     * Supplies the fragments for pages 0 and 1, which getFirstFragment and getSecondFragment cast
     * to their concrete types.
     */
    private LiveSetPagerAdapter pagerAdapter;
    private LiveSetProblemView problemView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Toolbar toolbar;

    private EventLogger analytics;
    private UpdateSettings userSession;
    private ActiveLiveSetPresenter presenter;
    private ProposalController trackController;
    /**
     * Assigned a FragmentFactory in onCreate; addTrackToQueue feeds tracks into it.
     */
    private ItemQueue<Track> trackQueue;
    private SwipeRefreshLayout swipeRefresh;

    /**
     * Only scroll-state changes act: every state change of the pager hides the soft keyboard.
     * Registered in onStart and removed in onStop, so it is never added twice.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            closeScreen();
        }
    };
    /**
     * Written by onModeChanged and read by onPrepareOptionsMenu; 0, 1 and 2 are the handled
     * values, and the initial 0 hides both the publish and progress items.
     */
    private int mode = 0;
    /**
     * The proposal dialog last created by showProposalDialog, or null after dismissDialog closed a
     * showing one.
     */
    private ProposalDialog dialog;
    /**
     * Holds the whenReady subscription; its size doubles as the guard in subscribeToUpdates, and
     * onStop clears it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The cast throws ClassCastException if page 0 of the adapter is not a LiveTracksFragment.
     */
    private LiveTracksFragment getFirstFragment() {
        return (LiveTracksFragment) pagerAdapter.getFragment(0);
    }

    private SetTracksFragment getSecondFragment() {
        return (SetTracksFragment) pagerAdapter.getFragment(1);
    }

    private void closeScreen() {
        AppUtils.hideKeyboard(this);
    }

    /**
     * Reached from both the publish menu action and the swipe-refresh gesture; both simply ask the
     * presenter to reload.
     */
    private void onPublishClicked() {
        presenter.reload();
    }

    /**
     * Declared to throw Exception so it fits as the RxJava Action run when whenReady completes in
     * subscribeToUpdates.
     */
    private void retryLoad() throws Exception {
        presenter.retry();
    }

    /**
     * The set is handed on under the key "active_live_set", which differs from the key this screen
     * reads in onCreate. Finishing removes this screen from the back stack.
     */
    private void openPublishedTracks(ActiveLiveSet activeLiveSet, View v) {
        final Intent intent = new Intent(this, PublishedLiveSetTracksActivity.class);
        intent.putExtra("active_live_set", activeLiveSet);
        startActivity(intent);
        finish();
    }

    private void openObreLioList(View v) {
        openMainSection(MainSection.SECTION_OBRELIO_LIST);
    }

    private void openPopular(View v) {
        openMainSection(MainSection.SECTION_POPULAR);
    }

    /**
     * Accepting logs "accept" and opens the authorization screen; refusing or dismissing only logs
     * "refuse".
     */
    private void onSignUpAccepted(DialogInterface dialog, int which) {
        sendSignUpSuggestionEvent(true);
        startActivity(new Intent(this, AuthorizationActivity.class));
    }

    private void onSignUpRefused(DialogInterface dialog, int which) {
        sendSignUpSuggestionEvent(false);
    }

    private void onSignUpDismissed(DialogInterface dialog) {
        sendSignUpSuggestionEvent(false);
    }

    /**
     * Sends one analytics event whose "result" parameter is "accept" when accepted is true and
     * "refuse" otherwise.
     */
    private void sendSignUpSuggestionEvent(boolean accepted) {
        final DownloadParams downloadParams = new DownloadParams();
        downloadParams.put("result", accepted ? "accept" : "refuse");
        analytics.logEventWithParameters("login_suggest_to_sign_up_in_live_sets", downloadParams);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and clears the activities
     * above it, and finish removes this screen as well.
     */
    private void openMainSection(Section target) {
        Intent intent = MainActivity.Launcher.createSectionIntent(this, target);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Pushes the two flags into whichever fragments are non-null, then shows the problem view and
     * enables swipe-refresh only when canStartLiveSet is true. Visibility and enabled state are
     * written only when they differ from the current value.
     */
    private void applyRestrictions(ControlsState restrictions) {
        final boolean canAddTracks = restrictions.canAddTracks();
        final boolean canSendMessages = restrictions.canSendMessages();
        final SetTracksFragment secondFragment = getSecondFragment();
        final LiveTracksFragment firstFragment = getFirstFragment();
        if (secondFragment != null) {
            if (canAddTracks) {
                secondFragment.enableAddTracks();
            } else {
                secondFragment.disableAddTracks();
            }
            if (canSendMessages) {
                secondFragment.enableMessages();
            } else {
                secondFragment.disableMessages();
            }
        }
        if (firstFragment != null) {
            if (canAddTracks) {
                firstFragment.enableAddTracks();
            } else {
                firstFragment.disableAddTracks();
            }
            if (canSendMessages) {
                firstFragment.enableMessages();
            } else {
                firstFragment.disableMessages();
            }
        }

        final boolean canStartLiveSet = restrictions.canStartLiveSet();

        final int visibility = canStartLiveSet ? View.VISIBLE : View.GONE;
        if (visibility != problemView.getVisibility()) {
            problemView.setVisibility(visibility);
        }

        final boolean isEnabled = swipeRefresh.isEnabled();
        if (isEnabled != canStartLiveSet) {
            swipeRefresh.setEnabled(canStartLiveSet);
        }
    }

    /**
     * Called after each problem-view state change (load finished, empty state, refresh done, set
     * loaded, empty result, retry) so the controls are recomputed from ControlsState(1).
     */
    private void resetRestrictions() {
        applyRestrictions(new ControlsState(1));
    }

    /**
     * Takes already resolved text despite the parameter name; every caller passes a getString
     * result.
     */
    private void showToastMessage(String messageResId) {
        Toast
            .makeText(this, messageResId, Toast.LENGTH_SHORT)
            .show();
    }

    private void showErrorToast(String message) {
        Toast
            .makeText(this, message, Toast.LENGTH_SHORT)
            .show();
    }

    @Override
    public void showGenericError() {
        showErrorToast(getString(R.string.liveset_generic_error));
    }

    /**
     * Codes 0 through 10 each map to their own string; any other value, for example 11 or -1,
     * falls to the unknown-error text.
     */
    @Override
    public void showErrorForCode(int code) {
        switch (code) {
            case 0:
                showToastMessage(getString(R.string.liveset_error_0));
                break;
            case 1:
                showToastMessage(getString(R.string.liveset_error_1));
                break;
            case 2:
                showToastMessage(getString(R.string.liveset_error_2));
                break;
            case 3:
                showToastMessage(getString(R.string.liveset_error_3));
                break;
            case 4:
                showToastMessage(getString(R.string.liveset_error_4));
                break;
            case 5:
                showToastMessage(getString(R.string.liveset_error_5));
                break;
            case 6:
                showToastMessage(getString(R.string.liveset_error_6));
                break;
            case 7:
                showToastMessage(getString(R.string.liveset_error_7));
                break;
            case 8:
                showToastMessage(getString(R.string.liveset_error_8));
                break;
            case 9:
                showToastMessage(getString(R.string.liveset_error_9));
                break;
            case 10:
                showToastMessage(getString(R.string.liveset_error_10));
                break;
            default:
                showToastMessage(getString(R.string.liveset_unknown_error));
                break;
        }
    }

    @Override
    public void showProblemView() {
        problemView.setVisibility(View.VISIBLE);
        problemView.showLiveSetOnly();
    }

    /**
     * The action string is passed as the format argument of the prompt string, so the prompt is
     * expected to contain one placeholder.
     */
    @Override
    public void showLoginPrompt() {
        AppUtils.showLongToast(getString(R.string.liveset_login_prompt, getString(R.string.liveset_login_prompt_action)));
    }

    @Override
    public void addTrackToQueue(Track track) {
        trackQueue.add(track);
    }

    /**
     * The reference is kept when the dialog exists but is not showing; it is nulled only after an
     * actual dismiss.
     */
    @Override
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void showMessageResource(int resId) {
        AppUtils.showToast(getString(resId));
    }

    /**
     * The callback forwards clicks and actions to trackController, tells it when the dialog
     * closes, and relays show and close to the listener when one was given. The new dialog
     * replaces the field without dismissing any earlier one.
     */
    @Override
    public void showProposalDialog(ProposalStateListener listener) {
        final ProposalDialog.Callback dialogListener = new ProposalDialog.Callback() {
            @Override
            public void onProposalClicked(ProposalDialog.Proposal proposal) {
                trackController.onProposalClicked(proposal);
            }

            @Override
            public void onProposalAction(int trackId, ProposalDialog.Proposal proposal) {
                trackController.onProposalAction(trackId, proposal);
            }

            @Override
            public void onClose() {
                trackController.onDialogClosed();
                if (listener != null) {
                    listener.onClosed();
                }
            }

            @Override
            public void onShown() {
                if (listener != null) {
                    listener.onShown();
                }
            }
        };

        dialog = ProposalDialog.create(this, dialogListener);
        dialog.show();
    }

    /**
     * invalidateOptionsMenu makes onPrepareOptionsMenu run again with the new mode. Mode 0 shows
     * the set title with the standard subtitle; modes 1 and 2 show a status title with the set
     * title as subtitle; any other value leaves the toolbar text unchanged.
     */
    @Override
    public void onModeChanged(ActiveLiveSet activeLiveSet, int mode) {
        this.mode = mode;
        invalidateOptionsMenu();

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            switch (mode) {
                case 0:
                    actionBar.setTitle(activeLiveSet.getTitle());
                    actionBar.setSubtitle(R.string.liveset_subtitle);
                    break;
                case 1:
                    actionBar.setTitle(R.string.liveset_mode_publishing);
                    actionBar.setSubtitle(activeLiveSet.getTitle());
                    break;
                case 2:
                    actionBar.setTitle(R.string.liveset_mode_ready);
                    actionBar.setSubtitle(activeLiveSet.getTitle());
                    break;
            }
        }
    }

    /**
     * Both fragments are dereferenced without a null check, so both pages must already exist here.
     */
    @Override
    public void onSettingsChanged(LiveSetSettings settings) {
        final LiveTracksFragment firstFragment = getFirstFragment();
        firstFragment.applySettings(settings);

        final SetTracksFragment secondFragment = getSecondFragment();
        secondFragment.applySettings(settings);
    }

    @Override
    public void showTrackDetails(Track track) {
        TrackInfoDialog.newInstance(track.getRemoteId()).showDialog(getSupportFragmentManager());
    }

    @Override
    public void onLoadFinished() {
        problemView.showLiveSetProblem();
        resetRestrictions();
    }

    /**
     * Once tracks arrive, a visible problem view is hidden so the list can be seen.
     */
    @Override
    public void onTracksLoaded(List<LiveTrackItem> tracks) {
        final LiveTracksFragment firstFragment = getFirstFragment();
        firstFragment.showTracks(tracks);
        if (problemView.getVisibility() == View.VISIBLE) {
            problemView.setVisibility(View.GONE);
        }
    }

    /**
     * The alignment span runs from index 0 to length minus one with inclusive flags, which centers
     * the toast text.
     */
    @Override
    public void showAlignedMessage() {
        final String message = getResources().getString(R.string.liveset_aligned_message);
        final Spannable centeredText = new SpannableString(message);
        centeredText.setSpan(
            new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
            0,
            message.length() - 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );
        Toast.makeText(this, centeredText, Toast.LENGTH_SHORT).show();
    }

    public void onPresenterEvent(LiveSetEvent event) {
        presenter.onEvent(event);
    }

    @Override
    public void onEmptyState() {
        problemView.showBasicProblem();
        resetRestrictions();
    }

    @Override
    public void showNetworkError() {
        showErrorToast(getString(R.string.liveset_network_error));
    }

    public Restrictions getRestrictions() {
        return presenter.getRestrictions();
    }

    @Override
    public void onRefreshDone() {
        problemView.showSecondaryProblem();
        resetRestrictions();
    }

    /**
     * Subscribes only while the composite is empty. doOnSubscribe adds the upstream disposable and
     * the outer add stores the returned one, so after the first call the size is 2 and later calls
     * do nothing until onStop clears it. When whenReady completes, retryLoad asks the presenter to
     * retry; errors go to handleError.
     */
    @Override
    public void subscribeToUpdates() {
        if (disposables.size() == 0) {
            disposables.add(
                getSecondFragment().whenReady()
                    .doOnSubscribe(disposables::add)
                    .subscribe(this::retryLoad, ActiveLiveSetActivity::handleError)
            );
        }
    }

    @Override
    public void onUserUpdated(LiveSetUser user) {
        LiveTracksFragment startFragment = getFirstFragment();
        startFragment.setUser(user);

        SetTracksFragment infoFragment = getSecondFragment();
        infoFragment.setUser(user);
    }

    /**
     * The problem view's retry action opens the published-tracks screen for this set.
     */
    @Override
    public void onSetLoaded(ActiveLiveSet activeLiveSet) {
        problemView.showWithRetry(v -> openPublishedTracks(activeLiveSet, v));
        resetRestrictions();
    }

    @Override
    public void onSetTracksLoaded(List<SetTrackItem> tracks) {
        final SetTracksFragment infoFragment = getSecondFragment();
        infoFragment.showTracks(tracks);
        if (problemView.getVisibility() == View.VISIBLE) {
            problemView.setVisibility(View.GONE);
        }
    }

    /**
     * The two actions open the main screen's list section and popular section respectively.
     */
    @Override
    public void onEmptyResult() {
        problemView.showWithTwoActions(
            this::openObreLioList,
            this::openPopular
        );
        resetRestrictions();
    }

    /**
     * Delegates to trackController, which must have been set through setTrackController
     * beforehand.
     */
    public void proposeTrack(Track track, ProposalStateListener proposalStateListener) {
        trackController.proposeTrack(track, proposalStateListener);
    }

    @Override
    public void showSaveError() {
        showErrorToast(getString(R.string.liveset_save_error));
    }

    /**
     * Forwards the remaining milliseconds unchanged to the presenter.
     */
    public void onTimerTick(long millisLeft) {
        presenter.onTimerTick(millisLeft);
    }

    /**
     * The launching intent must carry "extra_active_liveset"; the set is dereferenced for its
     * title and timestamp, so a missing extra throws here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558428);

        final Intent startIntent = getIntent();
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        viewPager = findViewById(R.id.liveset_viewpager);

        final ActiveLiveSet activeLiveSet = startIntent.getParcelableExtra("extra_active_liveset");
        pagerAdapter = new LiveSetPagerAdapter(getSupportFragmentManager(), activeLiveSet);
        viewPager.setAdapter(pagerAdapter);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        problemView = findViewById(R.id.liveset_problem_view);
        problemView.setVisibility(View.GONE);

        swipeRefresh = findViewById(R.id.liveset_swipe_refresh);
        // Resolves the theme's colorAccent to a resource id, falling back to black, and recycles
        // the TypedArray before the id is used.
        final TypedArray colorRef = obtainStyledAttributes(new int[]{R.attr.colorAccent});
        final int defaultColor = colorRef.getResourceId(0, android.R.color.black);
        colorRef.recycle();
        swipeRefresh.setColorSchemeResources(defaultColor);

        swipeRefresh.setOnRefreshListener(this::onPublishClicked);


        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(activeLiveSet.getTitle());
            actionBar.setSubtitle(R.string.liveset_subtitle);
        }

        final App app = App.getInstance();
        analytics = app.getAnalytics();
        // The event id is the set's timestamp as a long, written as a decimal string.
        analytics.logEventWithParameters("live_set_opened", new DownloadParams().put("id", String.valueOf(activeLiveSet.getTimestamp().asLong())));
        userSession = new UpdateSettings();

        final PersonInfoInteractor component = app.getComponent().getPersonInfoInteractor();

        final TokenDataSource credentialsPrefs = app.getTokenDataSource();
        final AccountSerializer accountSerializer = new AccountSerializer(Endpoints.getSocketUrl(), app.getTokenDataSource());
        final ArtistSerializer artistSerializer = new ArtistSerializer(Endpoints.getApiUrl(), credentialsPrefs);

        // The first Gson instance gets the outgoing serializer for four message types plus the
        // proposed-track metadata adapter, and it backs the socket parser. A second instance knows
        // only the metadata adapter and is given to the proposal parser alongside the socket
        // parser.
        final GsonBuilder gsonBuilder = new GsonBuilder();

        final OutgoingMessageSerializerDeserializer outgoingSerializer = new OutgoingMessageSerializerDeserializer();
        final ProposedTrackMetadataSerializerDeserializer proposedTrackMetadataSerializerDeserializer = new ProposedTrackMetadataSerializerDeserializer();

        gsonBuilder.registerTypeAdapter(ChatMessage.class, outgoingSerializer);
        gsonBuilder.registerTypeAdapter(ProposeTrackMessage.class, outgoingSerializer);
        gsonBuilder.registerTypeAdapter(ServiceMessage.class, outgoingSerializer);
        gsonBuilder.registerTypeAdapter(VoteMessage.class, outgoingSerializer);

        gsonBuilder.registerTypeAdapter(ProposedTrackMetadata.class, proposedTrackMetadataSerializerDeserializer);

        final SocketMessageParser parser = new SocketMessageParser(gsonBuilder.create());

        final GsonBuilder proposalGsonBuilder = new GsonBuilder();
        proposalGsonBuilder.registerTypeAdapter(ProposedTrackMetadata.class, proposedTrackMetadataSerializerDeserializer);

        // The socket's OkHttp client uses a 20-second read timeout. The person-info interactor is
        // fetched twice from the app component, once through AccountDataSource and once directly.
        final LiveSetDataSource source = new LiveSetDataSource(
            activeLiveSet,
            accountSerializer,
            artistSerializer,
            new LiveSetSocket(
                new ProposalMessageParser(parser, proposalGsonBuilder.create()),
                parser,
                new OkHttpClient.Builder()
                    .readTimeout(20L, TimeUnit.SECONDS)
                    .build()
            ),
            new TrackMapper(),
            new MessageMapper(),
            new AccountDataSource(component),
            new ArtistSerializerAdapter(artistSerializer),
            new UserMapper(),
            app.getComponent().getPersonInfoInteractor()
        );

        // Repository work is scheduled on Schedulers.io, and the presenter receives results on the
        // Android main thread.
        presenter = new ActiveLiveSetPresenter(
            activeLiveSet,
            new LiveSetRepository(
                source,
                app.getNetworkConnectionRepository(),
                Schedulers.io()
            ),
            AndroidSchedulers.mainThread()
        );

        trackQueue = new FragmentFactory(getSupportFragmentManager());

        // onStart and onDestroy call trackController, which is assigned only through
        // setTrackController, so it must be set before onStart runs.
        DaggerLiveSetComponent.builder()
            .contextModule(new ContextModule(getApplicationContext()))
            .previewModule(new PreviewModule("ls-preview"))
            .activityModule(new ActivityModule(getApplicationContext()))
            .storageModule(new StorageModule(app.getDatabase()))
            .build()
            .inject(this);
    }

    /**
     * The progress item gets its action view from a layout resource, and its visibility is then
     * driven by onPrepareOptionsMenu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_active_liveset, menu);

        final MenuItem progressItem = menu.findItem(R.id.liveset_progress_item);
        progressItem.setActionView(2131558703);

        return true;
    }

    /**
     * Releases the proposal controller after the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        trackController.release();
    }

    /**
     * Home hides the keyboard before going back. The publish action reloads through the presenter,
     * and other items fall to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            closeScreen();
            onBackPressed();
            return true;
        }
        if (itemId == R.id.liveset_publish_action) {
            onPublishClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Mode 0 hides both items, mode 1 shows only the progress item, and mode 2 shows only the
     * publish action. Any other value leaves both items as they were.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        final MenuItem publishPapMenuItem = menu.findItem(R.id.liveset_publish_action);
        final MenuItem progressItem = menu.findItem(R.id.liveset_progress_item);
        switch (mode) {
            case 0:
                publishPapMenuItem.setVisible(false);
                progressItem.setVisible(false);
                return true;
            case 1:
                publishPapMenuItem.setVisible(false);
                progressItem.setVisible(true);
                return true;
            case 2:
                publishPapMenuItem.setVisible(true);
                progressItem.setVisible(false);
                return true;
            default:
                return true;
        }
    }

    /**
     * The presenter and controller are attached as views here and detached in onStop, tying their
     * callbacks to the started state.
     */
    @Override
    protected void onStart() {
        super.onStart();
        presenter.attachView(this);
        trackController.attach(this);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Clearing the disposables also resets the guard in subscribeToUpdates, so the next start can
     * subscribe again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        presenter.detachView();
        trackController.detach();
        disposables.clear();
        viewPager.removeOnPageChangeListener(pageChangeListener);
    }

    public void sendEvent(String messageId, LiveSetEvent messageBody) {
        presenter.sendEvent(messageId, messageBody);
    }

    public void updateSetting(SettingItem setting, boolean enabled) {
        presenter.updateSetting(setting, enabled);
    }

    public void setTrackController(DefaultProposalController trackController) {
        this.trackController = trackController;
    }

    /**
     * Has an effect only while a proposal dialog has been created.
     */
    @Override
    public void onProposalSelected(ProposalDialog.Proposal proposalItem) {
        if (dialog != null) {
            dialog.update(proposalItem);
        }
    }

    /**
     * The problem view's state is taken from the UpdateSettings instance created in onCreate.
     */
    @Override
    public void onRetry() {
        problemView.showWithState(userSession);
        resetRestrictions();
    }

    @Override
    public void onSignOut() {
        final LiveTracksFragment fragment = getFirstFragment();
        fragment.onSignedOut();
    }

    /**
     * Differs from resetRestrictions and onRestrictionsOn only in the value given to
     * ControlsState.
     */
    @Override
    public void onRestrictionsOff() {
        int i = 0 ^ 0;
        applyRestrictions(new ControlsState(0));
    }

    @Override
    public void onRestrictionsOn() {
        int i = 7 << 2;
        applyRestrictions(new ControlsState(2));
    }

    /**
     * Both fragments must exist, since neither is null-checked before being told the set closed.
     */
    @Override
    public void onSetClosed() {
        getFirstFragment().onLiveSetClosed();
        getSecondFragment().onLiveSetClosed();
    }

    /**
     * Error consumer for the whenReady subscription; it has no body, so errors end here with no
     * effect.
     */
    private static void handleError(Throwable throwable) throws Exception {
    }

    /**
     * Positive, negative and dismiss each route to one of the sign-up handlers, which log the
     * outcome.
     */
    @Override
    public void showExitDialog() {
        new AlertDialog.Builder(this)
            .setTitle(R.string.liveset_sign_up_title)
            .setMessage(R.string.liveset_sign_up_message)
            .setPositiveButton(R.string.liveset_sign_up_accept, this::onSignUpAccepted)
            .setNegativeButton(R.string.liveset_sign_up_refuse, this::onSignUpRefused)
            .setOnDismissListener(this::onSignUpDismissed)
            .create()
            .show();
    }
}
