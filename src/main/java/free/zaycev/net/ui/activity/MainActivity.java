/*
 * Runs the app's main screen: a view pager whose adapter is swapped between music, VK, playlist
 * and play-history pages and their search variants, plus a search box, a bottom mini-player driven
 * by the player service, a side drawer and two ad slots. onCreate finds the views, wires the
 * listeners, builds the adapters and reads any share intent. onResume then restores the saved view
 * mode through showTab and starts a background profile load, which ends by refreshing ads,
 * checking access and perhaps showing a rating dialog. currentTab, written by showTab, decides
 * which adapter runSearch and setSearchMode use. A plain-text share stores a query and binds the
 * service, and onServiceReady later runs that search in place of the tab restore.
 */
package free.zaycev.net.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;
import com.vk.sdk.util.VKUtil;

import free.zaycev.net.AdHelper;
import free.zaycev.net.AppLog;
import free.zaycev.net.AppUtils;
import free.zaycev.net.PagerSlidingTabStrip;
import free.zaycev.net.R;
import free.zaycev.net.TabStripListener;
import free.zaycev.net.Track;
import free.zaycev.net.WarningDialog;
import free.zaycev.net.SolnotoApp;
import free.zaycev.net.adapters.MusicPagerAdapter;
import free.zaycev.net.adapters.MusicSearchAdapter;
import free.zaycev.net.adapters.PlaylistPagerAdapter;
import free.zaycev.net.adapters.VkPagerAdapter;
import free.zaycev.net.adapters.VkSearchAdapter;
import free.zaycev.net.adapters.history.PlayHistoryAdapter;
import free.zaycev.net.ads.AdManager;
import free.zaycev.net.billing.BillingActivity;
import free.zaycev.net.core.PlayerController;
import free.zaycev.net.core.UserProfile;
import free.zaycev.net.menu.SideMenuHelper;
import free.zaycev.net.model.CurrentTrack;
import free.zaycev.net.model.DelayAutoCompleteTextView;
import free.zaycev.net.tools.FeatureFlags;
import free.zaycev.net.tools.ShareHelper;
import free.zaycev.net.ui.fragments.PlayerFragment;
import free.zaycev.net.ui.fragments.TrackAwareFragment;
import free.zaycev.net.ui.fragments.ZNPlayerFragmentActivity;

import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends ZNPlayerFragmentActivity implements SeekBar.OnSeekBarChangeListener {

    /**
     * Both URIs are passed to every App Indexing view action, which is started in onStart and
     * ended in onStop.
     */
    static final Uri appLinkUri = Uri.parse("android-app://tunebox.example/open/top100");
    static final Uri siteUri = Uri.parse("http://tunebox.example/");
    private SideMenuHelper sideMenuHelper;
    ImageView searchIcon;
    PagerSlidingTabStrip tabStrip;
    ImageView ringtoneButton;
    public DelayAutoCompleteTextView searchInput;
    ImageView clearSearchButton;
    RelativeLayout searchContainer;
    ViewPager viewPager;
    RelativeLayout adContainer;
    /**
     * Controller for the banner placed in adContainer; refreshAds destroys and recreates it on
     * each call.
     */
    PlayerController adContainerController;
    /**
     * Controller for the ad placed inside mainLayout; it competes with adContainerController, and
     * whichever reports a received ad hides the other slot.
     */
    PlayerController mainLayoutController;
    RelativeLayout mainLayout;
    RelativeLayout bottomPlayerBackground;
    RelativeLayout controlPanel;
    Spinner settingsSpinner;
    /**
     * Mode of the visible pages as used by showTab and runSearch: 0 music, 1 VK, 2 playlists, 3
     * play history; it picks the search adapter in setSearchMode.
     */
    int currentTab;
    ImageView launcherButton;
    ImageView removeAdButton;
    ImageView notifyButton;

    private FragmentManager fragmentManager;

    private MusicPagerAdapter musicPagerAdapter;
    private MusicSearchAdapter musicSearchAdapter;
    private VkSearchAdapter vkSearchAdapter;
    private VkPagerAdapter vkPagerAdapter;
    private PlaylistPagerAdapter playlistPagerAdapter;
    private PlayHistoryAdapter playHistoryAdapter;
    /**
     * Holds a color resource id, not a color value; only the VK branches of applyTheme write it,
     * so it stays 0 until mode 1 is themed and then keeps the VK value.
     */
    private int themeColor = 0;
    /**
     * Color resource id recorded by applyTheme for the active mode; showPlayer forwards it to the
     * player screen only when non-zero.
     */
    private int actionBarColor = 0;

    /**
     * Set by the first back press and cleared by exitTimer three seconds later; a second press
     * while it is true leaves the activity.
     */
    boolean backPressedOnce = false;
    /**
     * While true, onResume skips restoring the saved tab and onServiceReady runs a search with
     * sharedQuery; showTab and onShowSearch reset it.
     */
    boolean sharedContentPending;
    /**
     * Volatile because it is read in onResume and written from the AsyncTask callbacks of
     * startDataLoad; it keeps a second load from starting while one is running.
     */
    volatile boolean dataLoading;
    private String sharedQuery;
    private GoogleApiClient apiClient;

    private Timer exitTimer;
    Fragment currentFragment;

    /**
     * Lets other code turn the shared-search path on or off; with true, the next onServiceReady
     * searches for whatever sharedQuery holds.
     */
    public void requestService(boolean pending) {
        sharedContentPending = pending;
    }

    /**
     * Returns the resource id stored by applyTheme, or 0 if mode 1 has never been themed.
     */
    public int getThemeColor() {
        return themeColor;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dropping the window background means the window no longer paints a default fill behind
        // the layout.
        getWindow().setBackgroundDrawable(null);
        setContentView(R.layout.main);
        dataLoading = false;
        searchIcon = (ImageView) findViewById(R.id.searchImage);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        launcherButton = (ImageView) findViewById(R.id.btnLauncher);
        playButton = (ImageView) findViewById(R.id.ivPlay);
        pauseButton = (ImageView) findViewById(R.id.ivPause);
        ringtoneButton = (ImageView) findViewById(R.id.btnRingleBackTone);
        titleView = (TextView) findViewById(R.id.main_track_author);
        artistView = (TextView) findViewById(R.id.main_track_title);

        // A TextView has to be selected for marquee scrolling to run, so both track labels are
        // selected up front in case the layout uses marquee ellipsizing.
        titleView.setSelected(true);
        artistView.setSelected(true);

        searchInput = (DelayAutoCompleteTextView) findViewById(R.id.atvSearch);
        clearSearchButton = (ImageView) findViewById(R.id.clearSearch);
        searchContainer = (RelativeLayout) findViewById(R.id.searchPlace);
        seekBar = (SeekBar) findViewById(R.id.seekProgress);
        removeAdButton = (ImageView) findViewById(R.id.remove_ad_button);
        notifyButton = (ImageView) findViewById(R.id.btnNotify);
        viewPager = (ViewPager) findViewById(R.id.pager);
        adContainer = (RelativeLayout) findViewById(R.id.adPlace);
        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        bottomPlayerBackground = (RelativeLayout) findViewById(R.id.bottomPlayerBG);
        controlPanel = (RelativeLayout) findViewById(R.id.controlPanel);
        settingsSpinner = (Spinner) findViewById(R.id.appSettings);

        // The play button starts with a Boolean false tag, which other code can read as a
        // playing-state flag.
        playButton.setTag(false);
        searchInput.setCursorVisible(false);

        searchInput.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // The cursor appears on tap only while no track is current; startSearchQuery and
                // acceptSuggestion hide it again after a search.
                if (!hasCurrentTrack()) {
                    searchInput.setCursorVisible(true);
                }
            }
        });
        searchIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                runSearch();
            }
        });
        removeAdButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                showSubscribeActivity();
            }
        });
        // Keeps up to three pages on each side of the visible one alive, so swiping between nearby
        // tabs does not rebuild their fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageSelected(int position) {
                // Every page change asks AdHelper for an interstitial, so swiping between tabs is
                // also an ad trigger.
                showInterstitialAd();
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
        // Loads the user profile on the main thread during creation; startDataLoad loads it again
        // in the background on resume.
        UserProfile.load();
        // The adapters must exist before onResume calls showTab, which skips a mode whose adapter
        // is still null.
        setupSearchListeners();
        initFragments();
        setupDrawer();
        // The instructions screen opens only while the flag is false (its default), and the flag
        // is set right away so later launches skip it.
        if (!app.getPrefs().getBoolean("isShowInstructions", false)) {
            openInstructions();
            app.setBooleanPref("isShowInstructions", true);
        }
        // Logs the first entry of the certificate fingerprint array that the VK SDK reports for
        // this package.
        Log.d("mylog", VKUtil.getCertificateFingerprint(this, this.getPackageName())[0]);
        // A share intent that launched the activity is read here; one that arrives while the
        // activity already exists comes through onNewIntent.
        handleShareIntent(getIntent());
        apiClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        // The ad container is hidden when the install source matches this value or ads are turned
        // off globally; refreshAds may still change its visibility later.
        if (SolnotoApp.getInstalledFrom().equals("4pda") ||
                !AdManager.adsEnabled) {
            adContainer.setVisibility(View.GONE);
        }
        SolnotoApp.instance.startScan();
        AppLog.init();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses the same share parsing as onCreate, so sharing into a running instance also
        // stores a query and binds the service.
        handleShareIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The client is connected before the view action is started, and onStop ends the action
        // before disconnecting, so the two calls stay paired.
        apiClient.connect();
        Action appIndexAction = Action.newAction("http://schema.org/ViewAction",
                "Tunebox – музыка и песни в mp3", MainActivity.siteUri, appLinkUri);
        AppIndex.AppIndexApi.start(apiClient, appIndexAction);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        try {
            // VKSdk.onActivityResult returns true only for results it handles itself; anything
            // else goes on to the superclass.
            if (!VKSdk.onActivityResult(requestCode, resultCode, data, new VKCallback<VKAccessToken>() {
                @Override
                public void onResult(VKAccessToken res) {
                    // A successful VK login switches to the VK pages, which showTab(1) had put off
                    // by starting the login flow.
                    showTab(1);
                }

                @Override
                public void onError(VKError error) {
                    AppLog.log("Авторизация через ВК", "Ошибка! " + error);
                }
            })) {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception ex) {
            // Any exception from the SDK or the superclass is logged so the activity carries on.
            AppLog.logError(this, ex);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLog.log("Connection", "getInternetType - " + AppUtils.getInternetType()
                + " getOperatorName - " + AppUtils.getOperatorName());
        // After an app restart the saved view mode is reapplied as soon as the service is bound.
        if (playerService != null && app.isRestarting()) {
            showTab(app.getViewMode());
        }
        // The saved tab is restored only when no fragment is recorded and no shared search is
        // waiting; a waiting share is handled by onServiceReady.
        if (currentFragment == null && !sharedContentPending) {
            if (app.getViewMode() == 1) {
                // Mode 1 is restored only with a live or revivable VK session; otherwise the music
                // pages (mode 0) open, so resuming does not start a login flow.
                if (VKSdk.isLoggedIn() || VKSdk.wakeUpSession(getApplicationContext())) {
                    showTab(app.getViewMode());
                } else {
                    showTab(0);
                }
            } else {
                showTab(app.getViewMode());
                // Playlist and history modes arm auto-play in PlayerFragment when they are
                // restored.
                if (app.getViewMode() == 2
                        || app.getViewMode() == 3) {
                    PlayerFragment.setAutoPlay(true);
                }
            }
            // Restores the page index saved in the application object after the adapter has been
            // set.
            viewPager.setCurrentItem(SolnotoApp.instance.getCurrentPage());
        }
        // A load already running will refresh ads when it ends, so only the ads are refreshed
        // directly in that case.
        if (!dataLoading) {
            startDataLoad();
        } else {
            refreshAds();
        }
    }

    @Override
    protected void onPause() {
        // Queries are saved on every pause; onDestroy saves them again unless the app is
        // restarting.
        app.saveQueries();
        super.onPause();
    }

    @Override
    protected void onStop() {
        Action appIndexAction = Action.newAction("http://schema.org/ViewAction",
                "Tunebox – музыка и песни в mp3", MainActivity.siteUri, appLinkUri);
        // Ends the same view action that onStart began, then disconnects the client.
        AppIndex.AppIndexApi.end(apiClient, appIndexAction);
        apiClient.disconnect();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Dropping the fragment reference means a later instance starts with no fragment recorded.
        currentFragment = null;
        try {
            // Queries are saved only when the app is not restarting; the restarting flag is then
            // cleared so it applies to a single destroy.
            if (app != null && !app.isRestarting()) {
                app.saveQueries();
            }
            // The app null check above does not cover this line.
            if (app.isRestarting()) {
                app.setRestarting(false);
            }
        } catch (Exception ex) {
            AppLog.logError(this, ex);
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The items handled here return true; any other item is left to the superclass and its
        // result is returned.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_open_player:
                // Passes no view; showPlayer ignores its argument and only opens the player if
                // something is playing or paused.
                showPlayer(null);
                break;
            case R.id.menu_exit:
                closeActivity();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onServiceReady() {
        // A pending shared query is searched in the music catalogue: currentTab is forced to 0 and
        // themed, the query is placed in the search box, search mode swaps in the music search
        // adapter, and runSearch starts the search.
        if (app != null && sharedContentPending) {
            currentTab = 0;
            applyTheme(currentTab);
            searchInput.setText(sharedQuery);
            setSearchMode(true);
            runSearch();
        }
        super.onServiceReady();
    }

    /**
     * Shows the rating dialog once at least one hour (60 * 60 * 1000 = 3,600,000 ms) has passed
     * since the stored warning date, unless further warnings are turned off.
     */
    final void showRateDialogIfDue() {
        Date warningDate = app.getWarningDate();
        if (!app.isNoMoreWarning()
                && (warningDate.getTime() + 60 * 60 * 1000) < (new Date()).getTime()) {
            // The check keeps the dialog from being attached to an activity that is already
            // finishing.
            if (!isFinishing()) {
                new WarningDialog(MainActivity.this, R.style.light_dialog_style).show();
            }
        }
    }

    private void setupDrawer() {
        sideMenuHelper = new SideMenuHelper(this, (ListView) findViewById(R.id.side_menu),
                (DrawerLayout) (findViewById(R.id.drawer_layout)));
        sideMenuHelper.setListener(new SideMenuHelper.Listener() {
            @Override
            public void onFinish() {
                // The player service is started before the activity closes, so it can outlive this
                // screen; closeActivity then calls exitApp.
                startService(new Intent(MainActivity.this, PlayerService.class));
                closeActivity();
            }

            @Override
            public void onOfflineAudio() {
                // Opens the offline-audio screen on top of this one without closing it.
                startActivity(new Intent(MainActivity.this, OffLineActivity.class));
            }
        });
    }

    public void onTrackChanged(Track track) {
        // Opens the player screen only when the recorded fragment is a PlayerFragment; other
        // fragments ignore track changes here.
        if (currentFragment instanceof PlayerFragment) {
            showPlayer(null);
        }
    }

    public void showPlayer(View v) {
        // Nothing happens without a bound service or when playback is neither running nor paused.
        if (playerService != null) {
            if (playerService.isPlaying() || playerService.isPaused()) {
                Intent playerIntent = new Intent(this, PlayerActivity.class);
                if (actionBarColor != 0) {
                    // The extra is a color resource id written by applyTheme, and it is left out
                    // while that id is 0.
                    playerIntent.putExtra("ActionBarColor", actionBarColor);
                }
                startActivity(playerIntent);
            }
        }
    }

    /**
     * Reads a share intent, falling back to the activity's own intent when given null. It returns
     * false when a text/plain ACTION_SEND was found and parsed, and true in every other case.
     */
    public boolean handleShareIntent(Intent triggerIntent) {
        boolean foundShared = true;
        Intent checkIntent;
        if (triggerIntent != null) {
            checkIntent = triggerIntent;
        } else {
            Intent curIntent = getIntent();
            checkIntent = curIntent;
        }
        AppLog.log("MainActivity", "checkShareContent - " + checkIntent.toString());
        // Subject and text extras are logged only when present, to show what the sharing app sent.
        if (checkIntent.getStringExtra(Intent.EXTRA_SUBJECT) != null) {
            AppLog.log("MainActivity", "EXTRA_SUBJECT - " + checkIntent.getStringExtra(Intent.EXTRA_SUBJECT));
        }
        if (checkIntent.getStringExtra(Intent.EXTRA_TEXT) != null) {
            AppLog.log("MainActivity", "EXTRA_TEXT - " + checkIntent.getStringExtra(Intent.EXTRA_TEXT));
        }
        String action = checkIntent.getAction();
        String type = checkIntent.getType();

        // Only ACTION_SEND with a text/plain MIME type is parsed; any other action or type leaves
        // the pending flag as it was.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                parseShareIntent(checkIntent);
                foundShared = false;
            }
        }
        return foundShared;
    }

    /**
     * Builds sharedQuery from the share extras, trying subject, then text, then title, and keeping
     * the first that is not empty. A non-empty result sets sharedContentPending and binds the
     * service, so onServiceReady can run the search.
     */
    private void parseShareIntent(Intent checkIntent) {
        sharedQuery = checkIntent.getStringExtra(Intent.EXTRA_SUBJECT);
        if (!AppUtils.isEmptyText(sharedQuery)
                && sharedQuery.startsWith("TrackID")) {
            String text = checkIntent.getStringExtra(Intent.EXTRA_TEXT);
            // split takes a regex, so this splits on any character followed by a newline; only the
            // first piece is used.
            String[] textLines = text.split(".\n");
            String searchText = textLines[0]
                    .replace(getString(R.string.trackid_search_pattern1), "");
            // Example: if the cleaned line splits into ["Song", "Artist"], the query becomes
            // "Artist - Song"; any other part count keeps the raw subject as the query.
            String[] searchParts = searchText.split(getString(R.string.trackid_search_pattern2));
            if (searchParts.length == 2) {
                sharedQuery = searchParts[1].trim() + " - " + searchParts[0].trim();
            }
        }
        // Each fallback runs only while no usable query has been found, so a non-empty subject
        // wins over text and title.
        sharedContentPending = !AppUtils.isEmptyText(sharedQuery);
        if (!sharedContentPending) {
            sharedQuery = checkIntent.getStringExtra(Intent.EXTRA_TEXT);
            sharedContentPending = !AppUtils.isEmptyText(sharedQuery);
        }
        if (!sharedContentPending) {
            sharedQuery = checkIntent.getStringExtra(Intent.EXTRA_TITLE);
            sharedContentPending = !AppUtils.isEmptyText(sharedQuery);
        }
        if (sharedContentPending) {
            // Binding the service is what later leads to onServiceReady, where the stored query is
            // searched.
            bindService(true);
            AppLog.log("MainActivity", "Shared Content - " + sharedQuery);
        }
    }

    /**
     * Synchronized together with the dataLoading guard, so at most one load task is started at a
     * time.
     */
    private synchronized void startDataLoad() {
        if (!dataLoading) {
            dataLoading = true;
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    // The profile load runs off the UI thread; onPostExecute then runs on the UI
                    // thread, where the views can be touched.
                    UserProfile.load();
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    refreshAds();
                    // The access check runs in release builds, and in debug builds only once the
                    // app reports it has launched.
                    if (SolnotoApp.instance.isAppLaunched() || !AppUtils.isDebug()) {
                        checkAccessLevel();
                    }
                    showRateDialogIfDue();
                    // The flag is cleared last, so an onResume that arrives during these steps
                    // only refreshes ads.
                    dataLoading = false;
                }
            }.execute();
        }
    }

    final void refreshAds() {
        // Without a connection nothing changes: the existing controllers and slot visibility are
        // kept.
        if (AppUtils.isOnline(getApplicationContext())) {
            if (mainLayoutController != null) {
                // The old layout ad is destroyed before a new one is created, so one controller at
                // most is live per slot.
                mainLayoutController.destroy();
            }
            mainLayoutController = AdManager.createLayoutAd(null);
            if (mainLayoutController != null) {
                // When the layout ad loads, the banner is destroyed and its container hidden; when
                // it fails, the banner container is shown instead.
                PlayerListener adStatusListener = new PlayerListener() {

                    public void onReceive() {
                        mainLayout.setVisibility(View.VISIBLE);
                        if (adContainerController != null) {
                            adContainerController.destroy();
                        }
                        adContainer.setVisibility(View.GONE);
                    }

                    public void onFailed() {
                        mainLayout.setVisibility(View.GONE);
                        adContainer.setVisibility(View.VISIBLE);
                    }

                    public void onLeave() {
                    }
                };
                mainLayoutController.setListener(adStatusListener);
                // The layout ad is attached before the banner is created, so both requests can be
                // in flight and the first one to succeed decides which slot stays.
                mainLayoutController.attach(this, mainLayout);
            }
            if (adContainerController != null) {
                adContainerController.destroy();
            }
            adContainerController = AdManager.createAdPlace(null);
            if (adContainerController != null) {
                adContainerController.setListener(new PlayerListener() {

                    // A received banner hides the main layout slot, records in the application
                    // object that an ad was received, and destroys the layout ad.
                    public void onReceive() {
                        mainLayout.setVisibility(View.GONE);
                        adContainer.setVisibility(View.VISIBLE);
                        SolnotoApp.instance.setAdReceived(true);
                        if (mainLayoutController != null) {
                            mainLayoutController.destroy();
                        }
                    }

                    public void onLeave() {
                    }

                    public void onFailed() {
                        // A failed banner hides its container and hands the space back to the main
                        // layout slot.
                        adContainer.setVisibility(View.GONE);
                        mainLayout.setVisibility(View.VISIBLE);
                    }
                });
                adContainerController.attachBanner(this, adContainer);
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // System.gc only asks the runtime to collect; it does not promise that memory is freed.
        System.gc();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The superclass state, including fragment state, is cleared after saving, so a recreated
        // activity starts without restored fragments and onResume picks the tab again.
        outState.clear();
    }

    private void initFragments() {
        // Init fragments
        fragmentManager = getSupportFragmentManager();
        // All six adapters share the support fragment manager; showTab and setSearchMode only swap
        // which one the view pager shows.
        musicPagerAdapter = new MusicPagerAdapter(this, fragmentManager);
        musicSearchAdapter = new MusicSearchAdapter(this, fragmentManager);
        vkSearchAdapter = new VkSearchAdapter(this, fragmentManager);
        vkPagerAdapter = new VkPagerAdapter(this, fragmentManager);
        playlistPagerAdapter = new PlaylistPagerAdapter(this, fragmentManager);
        playHistoryAdapter = new PlayHistoryAdapter(fragmentManager);
    }

    /**
     * Switches the pager to a mode's adapter, themes it and stores the mode as the saved view
     * mode. It does nothing unless this activity is the app's current one, and it clears any
     * pending share and the fragment back stack first.
     */
    private void showTab(int i) {
        if (SolnotoApp.instance.getCurrentActivity() == this) {
            sharedContentPending = false;
            if (fragmentManager != null) {
                try {
                    // Pops every back-stack entry so fragments pushed over the old pages do not
                    // stay above the new adapter; a failure is logged and the switch goes on.
                    fragmentManager.popBackStackImmediate(null,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } catch (Exception ex) {
                    AppLog.logError(this, ex);
                }
            }
            switch (i) {
                case 0:
                    if (musicPagerAdapter != null) {
                        viewPager.setAdapter(musicPagerAdapter);
                        applyTheme(i);
                        app.setViewMode(i);
                    }
                    break;
                case 1:
                    // Access level 2 blocks VK: the reason is shown and the method returns before
                    // the tab strip or currentTab are updated.
                    if (SolnotoApp.userAccessLevel.getLevel() == 2) {
                        AppUtils.showAlert(null,
                                SolnotoApp.userAccessLevel.getReason(),
                                null);
                        return;
                    }
                    // Without a live or revivable session, login is started and the method
                    // returns; onActivityResult calls showTab(1) again once login succeeds.
                    if (VKSdk.isLoggedIn() || VKSdk.wakeUpSession(getApplicationContext())) {
                        if (playlistPagerAdapter != null) {
                            viewPager.setAdapter(vkPagerAdapter);
                            applyTheme(i);
                            FlurryAgent.logEvent("Open_vk", SolnotoApp.instance.getAnalyticsParams());
                            app.setViewMode(i);
                        }
                    } else {
                        VKSdk.login(this, FeatureFlags.vkAuthScope);
                        FlurryAgent.logEvent("Open_auth_vk", SolnotoApp.instance.getAnalyticsParams());
                        return;
                    }
                    break;
                case 2:
                    if (playlistPagerAdapter != null) {
                        viewPager.setAdapter(playlistPagerAdapter);
                        applyTheme(i);
                        app.setViewMode(i);
                    }
                    break;
                case 3:
                    if (playHistoryAdapter != null) {
                        viewPager.setAdapter(playHistoryAdapter);
                        applyTheme(i);
                        app.setViewMode(i);
                    }
                    break;
                // An unknown mode leaves the adapter and theme as they were, but currentTab is
                // still set to it below.
                default:
                    break;
            }
            tabStrip.setVisibility(View.VISIBLE);
            currentTab = i;
            // The strip is rebound after each swap so its tabs match the new adapter's pages.
            tabStrip.setViewPager(viewPager);
        }
    }

    /**
     * Fills the track menu spinner and sets a listener whose positions match the rows added. For a
     * non-VK track the rows are title, author, size and bitrate, options[2], and options[3] only
     * for the current track; a VK track gets title, author, options[2], options[4], and options[3]
     * only for the current track.
     */
    private void populateSettingsSpinner(Track track) {
        if (track != null) {
            try {
                // Indexes 0 to 4 of this resource array are read below.
                String[] optionsArray = AppUtils.getAppResources().getStringArray(
                        R.array.settings_array);
                ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item);
                if (!track.isVkTrack()) {
                    spinnerAdapter.add(track.getTitle());
                    spinnerAdapter.add(optionsArray[0] + " "
                            + track.getAuthor().getName());
                    spinnerAdapter.add(optionsArray[1] + " (" + track.getSizeMb() + " Mb, "
                            + track.getBitrate() + " Kb/s)");
                    spinnerAdapter.add(optionsArray[2]);
                    if (playerService != null && track == playerService.getCurrentTrack()) {
                        spinnerAdapter.add(optionsArray[3]);
                    }
                    settingsSpinner.setOnItemSelectedListener(
                            new AdapterView.OnItemSelectedListener() {
                                public void onItemSelected(AdapterView<?> parinetView,
                                        View view, int position, long id) {
                                    // i stays 0 unless a row leads to a side-menu fragment; it is
                                    // opened after the switch.
                                    int i = 0;
                                    switch (position) {
                                        // Position 0, the title row, falls to the default case and
                                        // searches with the track's query.
                                        case 1:
                                            openDetail(track);
                                            break;
                                        case 2:
                                            ShareHelper.shareTrack(track);
                                            break;
                                        case 3:
                                            // The ringtone dialog is built for this track and
                                            // given the drop-down item title before it is shown.
                                            Dialog sb = new RingtoneDialog(MainActivity.this,
                                                    R.style.light_dialog_style, track);
                                            ((RingtoneDialog)sb).setTitle(R.string.drop_down_item_text_1);
                                            ((RingtoneDialog)sb).show();
                                            break;
                                        case 4:
                                            // Position 4 exists only when this is the service's
                                            // current track; it closes and then opens the
                                            // music-player menu fragment.
                                            close();
                                            i = R.id.navigation_item_music_player;
                                            break;
                                        default:
                                            startSearch(track.getQuery());
                                            break;
                                    }
                                    if (i != 0) {
                                        showMenuItemFragment(i);
                                    }
                                }

                                public void onNothingSelected(AdapterView<?> parinetView) {
                                }
                            }
                    );
                } else {
                    spinnerAdapter.add(track.getTitle());
                    spinnerAdapter.add(optionsArray[0] + " "
                            + track.getAuthor().getName());
                    spinnerAdapter.add(optionsArray[2]);
                    spinnerAdapter.add(optionsArray[4]);
                    if (playerService != null && track == playerService.getCurrentTrack()) {
                        spinnerAdapter.add(optionsArray[3]);
                    }
                    settingsSpinner.setOnItemSelectedListener(
                            new AdapterView.OnItemSelectedListener() {
                                public void onItemSelected(AdapterView<?> parinetView,
                                        View view, int position, long id) {
                                    // In the VK menu, positions 0 and 4 both fall to the default
                                    // case and search with the track's query, and position 3 calls
                                    // close.
                                    switch (position) {
                                        case 1:
                                            openDetail(track);
                                            break;
                                        case 2:
                                            ShareHelper.shareTrack(track);
                                            break;
                                        case 3:
                                            close();
                                            break;
                                        default:
                                            startSearch(track.getQuery());
                                            break;
                                    }
                                }

                                public void onNothingSelected(AdapterView<?> parinetView) {
                                }
                            }
                    );
                }
                // The drop-down layout is set before the adapter is attached, so the open list
                // uses the dropdown row style.
                spinnerAdapter.setDropDownViewResource(
                        android.R.layout.simple_spinner_dropdown_item);
                settingsSpinner.setAdapter(spinnerAdapter);
            } catch (Exception ex) {
                AppLog.logError(this, ex);
            }
        }
    }

    protected void openDetail(Track track) {
        if (track != null) {
            try {
                Intent intent = new Intent(this, NewDetailActivity.class);
                // The track goes to the detail screen as an extra keyed by its class name.
                intent.putExtra(Track.class.getName(), track);
                startActivity(intent);
            } catch (Exception ex) {
                AppLog.logError(this, ex);
            }
        }
    }

    protected void updateFragmentTrack(Track track) {
        if (currentFragment != null) {
            // Only fragments that implement TrackAwareFragment are told about the new track; other
            // fragments and a null fragment are skipped.
            if (currentFragment instanceof TrackAwareFragment) {
                ((TrackAwareFragment) currentFragment).updateTrack(track);
            }
        }
    }

    public void openSettings() {
        Intent sIntent = new Intent(this, SettingsActivity.class);
        startActivity(sIntent);
    }

    public void openInstructions() {
        Intent iIntent = new Intent(this, InstructionActivity.class);
        startActivity(iIntent);
    }

    final void showSubscribeActivity() {
        Intent iIntent = new Intent(this, BillingActivity.class);
        startActivity(iIntent);
    }

    public void showInterstitialAd() {
        // The same call runs on every pager page change.
        AdHelper.showInterstitial(this);
    }

    private void setupSearchListeners() {
        searchInput.setOnEditorActionListener(new OnEditorActionListener() {

            public boolean onEditorAction(TextView v, int actionId,
                    KeyEvent event) {
                boolean handled = false;
                AppLog.log("MainActivity", "Action " + actionId);
                // Only a key-up of an IME_NULL action (the Enter key on a hardware keyboard)
                // starts a search. Other editor actions return false, so the default handling
                // still runs.
                if (actionId == EditorInfo.IME_NULL
                        && event != null && event.getAction() == KeyEvent.ACTION_UP) {
                    runSearch();
                    v.requestLayout();
                    handled = true;
                }
                AppLog.log("MainActivity", "handled " + handled);
                return handled;
            }

        });
        clearSearchButton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // With empty text this leaves search mode; with text it starts the search.
                runSearch();
            }

        });
        searchInput.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
                // Clearing the text switches the button back to the clear icon with a false tag
                // straight away; afterTextChanged repeats this.
                if (s == null || s.length() == 0) {
                    clearSearchButton.setImageResource(R.drawable.clear_x);
                    clearSearchButton.setTag(false);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }

            public void afterTextChanged(Editable s) {
                if (s == null || s.length() == 0) {
                    clearSearchButton.setImageResource(R.drawable.clear_x);
                    clearSearchButton.setTag(false);
                } else if (s.length() > 0) {
                    clearSearchButton.setImageResource(R.drawable.go);
                    clearSearchButton.setTag(true);
                }
            }

        });
        searchInput.setOnItemClickListener(new OnItemClickListener() {

            public void onItemClick(AdapterView<?> av, View view, int position,
                    long id) {
                // Picking a dropdown suggestion only enters search mode; the search itself runs on
                // its own trigger.
                setSearchMode(true);
            }
        });
    }

    public void setCurrentFragment(Fragment fragment) {
        this.currentFragment = fragment;
    }

    public void runSearch() {
        // Empty text leaves search mode instead of searching.
        if (searchInput.getText().length() == 0) {
            setSearchMode(false);
        } else {
            AppUtils.hideKeyboard(searchInput);
            searchInput.dismissDropDown();
            String searchText = searchInput.getText().toString();
            AppLog.log("MainActivity", "Search text - " + searchText);
            // The query is added to the saved query list before the search starts, for every tab.
            app.addQuery(searchText);
            HashMap<String, String> searchParam = new HashMap<>();
            searchParam.put("Text", searchText);
            // Only tabs 0 and 1 start an adapter search; for tabs 2 and 3 the query is stored and
            // the event is logged without a From value.
            switch (currentTab) {
                case 0:
                    musicSearchAdapter.search();
                    searchParam.put("From", "Tunebox");
                    break;
                case 1:
                    vkSearchAdapter.search();
                    searchParam.put("From", "VK");
                    // The tab strip is shown again for VK results after setSearchMode hid it.
                    tabStrip.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            FlurryAgent.logEvent("Search", searchParam);
        }
    }

    @Override
    protected void onVkAuthCleared() {
        VKSdk.logout();
    }

    public void onBackMode(View v) {
        // Clearing the text first means setSearchMode sees an empty field, then the saved mode and
        // page are reapplied.
        searchInput.setText("");
        setSearchMode(false);
        showTab(app.getViewMode());
        viewPager.setCurrentItem(SolnotoApp.instance.getCurrentPage());
    }

    public void onShowMode(View v) {
        if (sideMenuHelper.isOpen()) {
            sideMenuHelper.close();
        } else {
            sideMenuHelper.open();
        }
        // The keyboard is hidden on each drawer toggle only when this AppUtils flag is set.
        if (AppUtils.hideKeyboardOnToggle) {
            AppUtils.hideKeyboard(searchInput);
        }
    }

    @Override
    public void onShowSettings(Track track) {
        try {
            // The calls run in a try block, so a null track or a menu failure is logged instead of
            // thrown.
            populateSettingsSpinner(track);
            // The spinner position is set to 0 and then to 1 through AppUtils; whatever that
            // triggers runs through the listener built just above.
            AppUtils.setSpinnerPosition(settingsSpinner, 0);
            AppUtils.setSpinnerPosition(settingsSpinner, 1);
        } catch (Exception ex) {
            AppLog.logError(this, ex);
        }
    }

    public void onShowSettings(View v) {
        // Unlike the Track overload this call is not wrapped in a try block and reads the
        // service's current track directly.
        populateSettingsSpinner(playerService.getCurrentTrack());
        AppUtils.setSpinnerPosition(settingsSpinner, 0);
        AppUtils.setSpinnerPosition(settingsSpinner, 1);
    }

    public void onShowSearch(View v) {
        // Opening search by hand drops any pending shared query.
        sharedContentPending = false;
        // A visible search container means search mode is already on, so the press only focuses
        // the field and opens the keyboard.
        boolean searchMode = searchContainer.getVisibility() == View.VISIBLE;
        if (!searchMode) {
            setSearchMode(true);
        } else {
            searchInput.setCursorVisible(true);
            searchInput.requestFocus();
            AppUtils.showKeyboard(searchInput);
        }
    }

    public String getSearchText() {
        return searchInput.getText().toString();
    }

    public void startSearchQuery(String query) {
        if (query != null) {
            // Search mode is entered first so the search adapter is in place before runSearch
            // dispatches; a null query is ignored.
            setSearchMode(true);
            searchInput.setText(query);
            runSearch();
            searchInput.setCursorVisible(false);
        }
    }

    public void acceptSuggestion(String query) {
        AppLog.log("MainActivity", "acceptSuggest");
        // Unlike startSearchQuery this does not enter search mode, so the current adapter is
        // searched as it stands.
        searchInput.setText(query);
        runSearch();
        searchInput.setCursorVisible(false);
    }

    /**
     * Enters or leaves search mode. Leaving does nothing when the search container is already
     * GONE, so repeated exits are harmless; each real change clears the fragment back stack,
     * rebinds the tab strip and shows or hides the keyboard.
     */
    public void setSearchMode(boolean isSearch) {
        if (isSearch || searchContainer.getVisibility() != View.GONE) {
            // Clear search fragments
            try {
                fragmentManager.popBackStackImmediate(null,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (Exception ex) {
                AppLog.logError(this, ex);
            }
            if (isSearch) {
                switch (currentTab) {
                    case 0:
                        AppLog.log("MainActivity", "Search TUNEBOX_MODE");
                        // Tabs 0 and 1 put their search adapter in the pager and hide the tab
                        // strip; tab 2 only logs.
                        viewPager.setAdapter(musicSearchAdapter);
                        tabStrip.setVisibility(View.GONE);
                        break;
                    case 1:
                        AppLog.log("MainActivity", "Search VK_MODE");
                        viewPager.setAdapter(vkSearchAdapter);
                        tabStrip.setVisibility(View.GONE);
                        break;
                    case 2:
                        AppLog.log("MainActivity", "Search PLAYLIST_MODE");
                        break;
                    case 3:
                        AppLog.log("MainActivity", "Search PLAY_HISTORY_MODE");
                        ((PlayHistoryAdapter) viewPager.getAdapter()).bindSearchView(searchInput);
                        break;
                    default:
                        break;
                }
            } else {
                // Tab 2 keeps its adapter when leaving search, since entering search never
                // replaced it.
                if (currentTab != 2) {
                    showTab(currentTab);
                }
                viewPager.setCurrentItem(SolnotoApp.instance.getCurrentPage());
                tabStrip.setVisibility(View.VISIBLE);
            }
            tabStrip.setViewPager(viewPager);
            // The container's visibility is what later calls check to tell whether search mode is
            // on.
            searchContainer.setVisibility(isSearch ? View.VISIBLE : View.GONE);
            if (isSearch) {
                AppUtils.showKeyboard(searchInput);
            } else {
                AppUtils.hideKeyboard(searchInput);
                // The text is cleared only on exit, after the keyboard has been hidden.
                searchInput.setText("");
            }
        }
    }

    public void onNextClick(View v) {
        if (playerService != null) {
            playerService.playNext();
        }
    }

    public void onPrevClick(View v) {
        if (playerService != null) {
            playerService.playPrevious();
        }
    }

    public void onTogglePlayClick(View v) {
        // The toggle runs on the UI thread: playing pauses, paused resumes, and any other state
        // starts the next track.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (playerService != null) {
                    if (playerService.isPlaying()) {
                        playerService.pause();
                    } else if (playerService.isPaused()) {
                        playerService.play();
                    } else {
                        playerService.playNext();
                    }
                }
            }

        });
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        super.onPlaybackStateChanged(state);
        // The bottom player is shown only while the bound service has a current track.
        if (playerService != null && playerService.getCurrentTrack() != null) {
            bottomPlayerBackground.setVisibility(View.VISIBLE);
        } else {
            bottomPlayerBackground.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCurrentTrackChanged(CurrentTrack track) {
        super.onCurrentTrackChanged(track);
        // artistView is bound to main_track_title and titleView to main_track_author, so the title
        // goes to the title view and the artist to the author view.
        artistView.setText(track.getTitle());
        titleView.setText(track.getArtist());
        updatePlayerVisibility();
    }

    // A second back press within 3 seconds leaves the activity
    @Override
    public void onBackPressed() {
        try {
            // The back stack is popped first; the exit flow runs only when there was nothing to
            // pop.
            if (!getSupportFragmentManager().popBackStackImmediate()) {
                if (!backPressedOnce) {
                    backPressedOnce = true;
                    Toast.makeText(this, R.string.exit, Toast.LENGTH_SHORT).show();
                    // The timer resets the flag on its own thread three seconds later, and the
                    // second press cancels it.
                    exitTimer = new Timer();
                    exitTimer.schedule(new TimerTask() {

                        @Override
                        public void run() {
                            backPressedOnce = false;
                        }

                    }, 3000);
                } else {
                    super.onBackPressed();
                    // On API 16 and later the app exits only when no track is loaded; on older
                    // versions it exits whenever playback is not running.
                    if (Build.VERSION.SDK_INT >= 16) {
                        if (playerService != null && playerService.getCurrentTrack() == null) {
                            SolnotoApp.instance.exitApp();
                        }
                    } else {
                        if (playerService != null && !playerService.isPlaying()) {
                            SolnotoApp.instance.exitApp();
                        }
                    }
                    // exitTimer always exists here, because backPressedOnce can only be true after
                    // the first press created it.
                    exitTimer.cancel();
                }
            }

        } catch (Exception ex) {
            AppLog.logError(this, ex);
        }
    }

    @Override
    public void closeActivity() {
        super.closeActivity();
        // Closing this screen ends the whole app through the application object, not just this
        // activity.
        SolnotoApp.instance.exitApp();
    }

    @Override
    protected void onTrackInfoChanged() {
        updatePlayerVisibility();
    }

    private void updatePlayerVisibility() {
        // The ringtone button is shown only while a track is current.
        boolean hasTrack = hasCurrentTrack();
        ringtoneButton.setVisibility(hasTrack ? View.VISIBLE : View.GONE);
    }

    /**
     * Applies the header, search, tab strip, pager, control panel and ad container colors and
     * icons for a mode, choosing the dark set when the current theme is "dark" and the light set
     * otherwise. Mode 3 and any unknown mode use the same look as mode 0.
     */
    private void applyTheme(int mode) {
        RelativeLayout mainHeight = (RelativeLayout) findViewById(R.id.mainHead);
        ImageView mainTreangle = (ImageView) findViewById(R.id.headMenuTreangle);
        switch (mode) {
            case 0:
                launcherButton.setImageResource(R.drawable.headzayac);
                if (app.getCurrentTheme().equals("dark")) {
                    mainHeight.setBackgroundResource(R.color.solnoto_head_bg_dark);
                    // The search text takes the same color as the header background it sits in.
                    searchInput.setTextColor(getResources().getColor(
                            R.color.solnoto_head_bg_dark));
                    searchIcon.setImageResource(R.drawable.search_zayac_dark);
                    tabStrip.setBackgroundResource(R.color.solnoto_slider_bg_dark);
                    tabStrip.setUnderlineColorResource(R.color.transperent);
                    tabStrip.setDividerColorResource(R.color.solnoto_list_bg_dark);
                    tabStrip.setIndicatorColorResource(R.color.solnoto_list_bg_dark);
                    viewPager.setBackgroundResource(R.color.solnoto_list_bg_dark);
                    // actionBarColor is written in every branch, so the player screen always gets
                    // the colors of the last mode themed.
                    actionBarColor = R.color.solnoto_list_bg_dark;
                    controlPanel.setBackgroundResource(R.color.solnoto_head_bg_dark);
                    mainTreangle.setImageResource(R.drawable.treangle_solnoto_dark);
                    adContainer.setBackgroundResource(R.color.solnoto_slider_bg_dark);
                } else {
                    mainHeight.setBackgroundResource(R.color.solnoto_head_bg_light);
                    searchInput.setTextColor(getResources().getColor(
                            R.color.solnoto_head_bg_light));
                    searchIcon.setImageResource(R.drawable.search_zayac_light);
                    tabStrip.setBackgroundResource(R.color.solnoto_slider_bg_light);
                    tabStrip.setUnderlineColorResource(R.color.transperent);
                    tabStrip.setDividerColorResource(R.color.solnoto_list_bg_light);
                    tabStrip.setIndicatorColorResource(R.color.solnoto_list_bg_light);
                    viewPager.setBackgroundResource(R.color.solnoto_list_bg_light);
                    actionBarColor = R.color.solnoto_list_bg_light;
                    controlPanel.setBackgroundResource(R.color.solnoto_head_bg_light);
                    mainTreangle.setImageResource(R.drawable.treangle_solnoto_light);
                    adContainer.setBackgroundResource(R.color.solnoto_slider_bg_light);
                }
                break;
            case 1:
                launcherButton.setImageResource(R.drawable.headvk);
                if (app.getCurrentTheme().equals("dark")) {
                    mainHeight.setBackgroundResource(R.color.vk_head_bg_dark);
                    searchInput.setTextColor(getResources().getColor(
                            R.color.vk_head_bg_dark));
                    searchIcon.setImageResource(R.drawable.search_vk_dark);
                    tabStrip.setBackgroundResource(R.color.vk_slider_bg_dark);
                    tabStrip.setUnderlineColorResource(R.color.transperent);
                    tabStrip.setDividerColorResource(R.color.vk_list_bg_dark);
                    tabStrip.setIndicatorColorResource(R.color.vk_list_bg_dark);
                    viewPager.setBackgroundResource(R.color.vk_list_bg_dark);
                    actionBarColor = R.color.vk_list_bg_dark;
                    // Only the VK branches write themeColor.
                    themeColor = R.color.vk_list_bg_dark;
                    controlPanel.setBackgroundResource(R.color.vk_head_bg_dark);
                    mainTreangle.setImageResource(R.drawable.treangle_vk_dark);
                    adContainer.setBackgroundResource(R.color.vk_slider_bg_dark);
                } else {
                    mainHeight.setBackgroundResource(R.color.vk_head_bg_light);
                    searchInput.setTextColor(getResources().getColor(
                            R.color.vk_head_bg_light));
                    searchIcon.setImageResource(R.drawable.search_vk_light);
                    tabStrip.setBackgroundResource(R.color.vk_slider_bg_light);
                    tabStrip.setUnderlineColorResource(R.color.transperent);
                    tabStrip.setDividerColorResource(R.color.vk_list_bg_light);
                    tabStrip.setIndicatorColorResource(R.color.vk_list_bg_light);
                    viewPager.setBackgroundResource(R.color.vk_list_bg_light);
                    actionBarColor = R.color.vk_list_bg_light;
                    themeColor = R.color.vk_list_bg_light;
                    controlPanel.setBackgroundResource(R.color.vk_head_bg_light);
                    mainTreangle.setImageResource(R.drawable.treangle_vk_light);
                    adContainer.setBackgroundResource(R.color.vk_slider_bg_light);
                }
                break;
            case 2:
                launcherButton.setImageResource(R.drawable.headmysong);
                if (app.getCurrentTheme().equals("dark")) {
                    mainHeight.setBackgroundResource(R.color.mysong_head_bg_dark);
                    searchInput.setTextColor(getResources().getColor(
                            R.color.mysong_head_bg_dark));
                    searchIcon.setImageResource(R.drawable.search_my_dark);
                    tabStrip.setBackgroundResource(R.color.mysong_slider_bg_dark);
                    tabStrip.setUnderlineColorResource(R.color.transperent);
                    tabStrip.setDividerColorResource(R.color.mysong_list_bg_dark);
                    tabStrip.setIndicatorColorResource(R.color.mysong_list_bg_dark);
                    viewPager.setBackgroundResource(R.color.mysong_list_bg_dark);
                    actionBarColor = R.color.mysong_list_bg_dark;
                    controlPanel.setBackgroundResource(R.color.mysong_head_bg_dark);
                    mainTreangle.setImageResource(R.drawable.treangle_my_dark);
                    adContainer.setBackgroundResource(R.color.mysong_slider_bg_dark);
                } else {
                    mainHeight.setBackgroundResource(R.color.mysong_head_bg_light);
                    searchInput.setTextColor(getResources().getColor(
                            R.color.mysong_head_bg_light));
                    searchIcon.setImageResource(R.drawable.search_my_light);
                    tabStrip.setBackgroundResource(R.color.mysong_slider_bg_light);
                    tabStrip.setUnderlineColorResource(R.color.transperent);
                    tabStrip.setDividerColorResource(R.color.mysong_list_bg_light);
                    tabStrip.setIndicatorColorResource(R.color.mysong_list_bg_light);
                    viewPager.setBackgroundResource(R.color.mysong_list_bg_light);
                    actionBarColor = R.color.mysong_list_bg_light;
                    controlPanel.setBackgroundResource(R.color.mysong_head_bg_light);
                    mainTreangle.setImageResource(R.drawable.treangle_lower_my_light);
                    adContainer.setBackgroundResource(R.color.mysong_slider_bg_light);
                }
                break;
            default:
                launcherButton.setImageResource(R.drawable.headzayac);
                if (app.getCurrentTheme().equals("dark")) {
                    mainHeight.setBackgroundResource(R.color.solnoto_head_bg_dark);
                    searchInput.setTextColor(getResources().getColor(
                            R.color.solnoto_head_bg_dark));
                    searchIcon.setImageResource(R.drawable.search_zayac_dark);
                    tabStrip.setBackgroundResource(R.color.solnoto_slider_bg_dark);
                    tabStrip.setUnderlineColorResource(R.color.transperent);
                    tabStrip.setDividerColorResource(R.color.solnoto_list_bg_dark);
                    tabStrip.setIndicatorColorResource(R.color.solnoto_list_bg_dark);
                    viewPager.setBackgroundResource(R.color.solnoto_list_bg_dark);
                    actionBarColor = R.color.solnoto_list_bg_dark;
                    controlPanel.setBackgroundResource(R.color.solnoto_head_bg_dark);
                    mainTreangle.setImageResource(R.drawable.treangle_solnoto_dark);
                    adContainer.setBackgroundResource(R.color.solnoto_slider_bg_dark);
                } else {
                    mainHeight.setBackgroundResource(R.color.solnoto_head_bg_light);
                    searchInput.setTextColor(getResources().getColor(
                            R.color.solnoto_head_bg_light));
                    searchIcon.setImageResource(R.drawable.search_zayac_light);
                    tabStrip.setBackgroundResource(R.color.solnoto_slider_bg_light);
                    tabStrip.setUnderlineColorResource(R.color.transperent);
                    tabStrip.setDividerColorResource(R.color.solnoto_list_bg_light);
                    tabStrip.setIndicatorColorResource(R.color.solnoto_list_bg_light);
                    viewPager.setBackgroundResource(R.color.solnoto_list_bg_light);
                    actionBarColor = R.color.solnoto_list_bg_light;
                    controlPanel.setBackgroundResource(R.color.solnoto_head_bg_light);
                    mainTreangle.setImageResource(R.drawable.treangle_solnoto_light);
                    adContainer.setBackgroundResource(R.color.solnoto_slider_bg_light);
                }
                break;
        }
    }

    public final void setTabListener(TabStripListener tabStripListener) {
        // The null check covers calls made before onCreate has found the tab strip.
        if (tabStrip != null) {
            tabStrip.setTabListener(tabStripListener);
        }
    }

    public void onShareTrack(View v) {
        // Shares only when the service is bound and has a current track; otherwise the tap does
        // nothing.
        if (playerService != null && playerService.getCurrentTrack() != null) {
            ShareHelper.shareTrack(playerService.getCurrentTrack());
        }
    }
}
