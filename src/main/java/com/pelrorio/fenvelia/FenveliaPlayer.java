/*
 * Drives the ad lifecycle: it loads ads through the "source" plugin, queues the VAST inlines of a
 * successful response, plays them one after another and reports the outcome to FenveliaEvent
 * listeners. The instance listens on its own EventDispatcher, so most work is a round trip: a
 * public call or a player callback dispatches a ControlEvent, PlayerEvent or ModuleEvent, and the
 * matching handler here reacts to it. The usual order is start or preload, then onRequestEvent
 * SUCCESS, then startAd, then a 200 ms timer, then initPlayback on the main thread, which creates
 * the player. vastState.inline, player, eventTracker and the playing and skip flags form the
 * per-ad state that resetAd clears.
 */
package com.pelrorio.fenvelia;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

import app.fenvelia.VastAdSource;
import app.audio.PriorityRegistry;
import app.http.HttpRequest;
import app.vast.response.TrackingEvent;

import ad.vast.VastMediaPlayer;
import vastplayer.VastPlayerStatus;
import vastplayer.VastState;
import ad.vast.VastTrackedPlayer;
import ad.vast.VastTracker;
import vastplayer.VastWebPlayer;

import com.pelrorio.vast.model.VASTInline;
import com.pelrorio.vast.model.VASTMedia;
import com.pelrorio.vast.model.VASTSkipOffset;

import statistic.Analytics;

import fenvelia.player.AudioPlayerBase;
import fenvelia.player.PlayerContract;
import fenvelia.player.VideoPlayerBase;
import player.WebPlayerBase;

import common.NetworkUtils;
import common.UrlLauncher;
import common.UserProfile;

import events.ControlEvent;
import events.EventDispatcher;
import events.FenveliaEvent;
import events.ModuleEvent;
import events.PlayerEvent;
import events.RequestEvent;

import plugin.AdmanPlugin;

import statistic.StatisticsSender;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;

public class FenveliaPlayer implements FenveliaApi, PlayerContract.ErrorListener, PlayerContract.PlayerListener, PlayerContract.CompletionListener, RequestEvent.RequestListener, PlayerEvent.PlayerListener, ControlEvent.ControlListener, ModuleEvent.ModuleListener, AudioManager.OnAudioFocusChangeListener {

    static {
        // Runs once when the class loads and prefixes the shared HttpRequest user agent; the
        // version in this string is repeated in getVersion, so the two change together.
        HttpRequest.setUserAgent("Fenvelia SDK 9.6.9; " + HttpRequest.getUserAgent());
    }

    private static final String TAG = FenveliaPlayer.class.getSimpleName();
    protected Context context;
    protected EventDispatcher eventBus;
    /**
     * Configured requests: requestAd loads all of them, applyRequestParams updates each one,
     * sendCanShowStatistic reports each one, and getRequest falls back to the first.
     */
    protected FenveliaRequest[] requests;
    /**
     * Overwritten by every RequestEvent, whatever its type.
     */
    protected FenveliaRequest currentRequest;
    protected UserProfile user;
    protected VastTracker eventTracker;
    /**
     * vastState.inline is the ad now in progress; null means no ad, which initPlayback, hasAd and
     * onProgress all check.
     */
    protected VastState vastState;
    protected PlayerContract player;
    /**
     * Inlines still waiting to play; startAd is fed from the front of this list, and the field
     * stays null until the first successful response.
     */
    protected List<VASTInline> inlines;
    protected byte[] mediaBytes;
    /**
     * Becomes true on the first PLAYING state of an ad and false in resetAd, which lets
     * onStateChanged tell a first start from a resume.
     */
    protected boolean playing;
    protected boolean autoStart;
    protected float volume;
    protected Map<String, AdmanPlugin> pluginsById;
    /**
     * Limits the skippable or closeable event to a single dispatch; it is cleared on every PLAYING
     * state, resumes included.
     */
    protected boolean progressSkippable;
    /**
     * While clickAllowed is false, only the first open() per ad takes effect; this flag is cleared
     * when an ad starts playing.
     */
    protected boolean clicked;
    /**
     * Set by a SKIP control; it decides between SKIPPED and COMPLETED at the end and forces
     * FENVELIA_COMPLETE in onPlayerEvent.
     */
    protected boolean skipRequested;
    protected boolean recording = false;
    private Analytics analytics = null;
    private final PriorityRegistry statistics = new PriorityRegistry();
    private boolean useAudioFocus = true;
    /**
     * Arms the single ALMOST_COMPLETE event at 75 percent; it is rearmed on every PLAYING state.
     */
    private boolean almostCompletePending = true;
    /**
     * When true, initPlayback builds a VastTrackedPlayer instead of choosing between the web
     * player and the media player.
     */
    private boolean useAltPlayer = false;
    private boolean clickAllowed = false;

    /**
     * Single-request form; getRequest returns this request until a RequestEvent sets
     * currentRequest.
     */
    public FenveliaPlayer(Context context, FenveliaRequest request) {
        this(context, new FenveliaRequest[]{request});
    }

    public FenveliaPlayer(Context context, FenveliaRequest[] requests) {
        Log.i(TAG, "version: " + getVersion());

        this.context = context;
        this.requests = requests;

        this.eventBus = new EventDispatcher();

        // Because the class listens on its own bus, events it dispatches come back to its own
        // handlers; for example, skip() reaches onControlEvent.
        eventBus.register(ControlEvent.CONTROL, this, 10);
        eventBus.register(RequestEvent.REQUEST, this, 10);
        eventBus.register(PlayerEvent.PLAYER, this, 10);
        eventBus.register(ModuleEvent.MODULE_BETWEEN, this, 10);

        this.vastState = new VastState();
        this.playing = false;
        this.autoStart = false;
        this.volume = 1;
        this.pluginsById = new HashMap<>();
        this.progressSkippable = false;
        this.clicked = false;
        this.skipRequested = false;

        // Default plugins
        addPlugin(new StatisticsSender());
        // Later code fetches both default plugins by the ids "statistic" and "source" through
        // getPlugin, so those lookups depend on these registrations.
        addPlugin(new VastAdSource());

        // The user is loaded asynchronously; once it arrives, the statistics queued before then
        // are sent.
        UserProvider.requestUser(context, new UserProvider.UserCallback() {
            @Override
            public void onUserLoaded(UserProfile user) {
                FenveliaPlayer.this.user = user;
                FenveliaPlayer.this.user.toString();

                getPlugin("statistic", StatisticsSender.class).sendPending();
            }
        });
        analytics = new Analytics(context.getApplicationContext());
    }

    /**
     * Runs on the main thread after the 200 ms delay set in startAd. A null inline means resetAd
     * ran in between, so no player is created. Both medias go to the player, but only the one
     * matching the current network is checked. A failed check or a failed player construction
     * surfaces as a FAILED event, not as an exception.
     */
    protected static void initPlayback(final FenveliaPlayer player) {
        final VASTInline inline = player.vastState == null ? null : player.vastState.inline;
        if (inline == null) {
            Log.i(TAG, "Playback is interrupted. VAST reset");
            return;
        }

        final VASTMedia wifiMedia = player.vastState.getMedia(true);
        final VASTMedia mobileMedia = player.vastState.getMedia(false);
        // Example: on Wi-Fi with only mobile media present, media is null and the ad fails, even
        // though createPlayer could have used the mobile URL.
        final VASTMedia media = NetworkUtils.isWifiConnected(player.context) ? wifiMedia : mobileMedia;
        final int duration = player.vastState.getDuration();

        if (media == null || duration < 0) {
            Log.e(TAG, "Unsupported ad medias: " + (player.vastState.inline == null ? null : player.vastState.inline.j) + "; duration: " + duration);
            player.postEvent(FenveliaEvent.FenveliaEventType.FAILED);
            return;
        }

        Log.i(TAG, "Init VAST playback");
        try {
            player.player = player.useAltPlayer ? player.createFallbackPlayer(player, inline.timeout) : player.createPlayer(player, wifiMedia, mobileMedia);
        } catch (Exception e) {
            Log.e(TAG, "VAST playback exception", e);
            player.postEvent(FenveliaEvent.FenveliaEventType.FAILED);
        }
    }

    private void releaseAudioFocus() {
        if (useAudioFocus) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.abandonAudioFocus(this);
            }
        }
    }

    /**
     * Takes the inline timeout together with this player's tracker and autoStart flag; the media
     * checked in initPlayback is not passed on.
     */
    private AudioPlayerBase createFallbackPlayer(FenveliaPlayer player, int timeout) {
        return new VastTrackedPlayer(timeout, player.eventTracker, player.autoStart, player, player, player);
    }

    /**
     * Builds the web player when vastState enables it and gives it both medias; otherwise it
     * builds a media player for a single URL. initPlayback only gets here after the
     * network-selected media was non-null, so at least one of the two is non-null.
     */
    private PlayerContract createPlayer(FenveliaPlayer player, VASTMedia wifiMedia, VASTMedia mobileMedia) {
        if (this.vastState.isWebPlayerEnabled()) {
            WebPlayerBase webPlayer = new VastWebPlayer(player.context, wifiMedia, mobileMedia, true, player.eventTracker, player.autoStart, player, player, player);
            webPlayer.setLogTag("VASTPlayer");
            return webPlayer;
        } else {
            // Prefers the Wi-Fi URL whenever it exists, whatever the current network: on mobile
            // data with both medias present, wifiMedia.url is still the one played.
            String source = wifiMedia != null ? wifiMedia.url : mobileMedia.url;
            VideoPlayerBase videoPlayer = new VastMediaPlayer(player.context, source, player.eventTracker, player.autoStart, player, player, player);
            videoPlayer.setTag("VASTPlayer");
            return videoPlayer;
        }
    }

    /**
     * Microphone ads need RECORD_AUDIO, and interactive video ads need it plus the media3
     * ExoPlayer class on the classpath; any other ad passes. The permission is read first in every
     * case.
     */
    private boolean canPlayAd(VASTInline currentInline) {
        boolean permissionRecord = context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        if (currentInline.requiresMicrophone()) {
            return permissionRecord;
        }
        if (currentInline.isInteractive() && currentInline.hasVideo()) {
            boolean exoplayerAvailable = isClassAvailable("androidx.media3.exoplayer.ExoPlayer");
            return permissionRecord && exoplayerAvailable;
        }
        return true;
    }

    /**
     * A ClassNotFoundException leaves forName null, so a missing class yields false instead of
     * propagating.
     */
    private boolean isClassAvailable(String className) {
        Class<?> forName = null;
        try {
            forName = getClass().getClassLoader().loadClass(className);
        } catch (ClassNotFoundException ignored) {
        }
        return forName != null;
    }

    /**
     * While an ad is playing, the call is dropped with only a warning; when a valid ad is already
     * loaded, it posts FAILED. Otherwise loading waits for the user profile, and the outcome
     * arrives later as a RequestEvent in onRequestEvent.
     */
    private void requestAd(boolean autoStart) {
        if (isPlaying()) {
            Log.w(TAG, "Ad is already playing! Please complete the playback then request the new ad.");
            return;
        }
        if (hasAd()) {
            Log.w(TAG, "There is already the ad! You need to playback or reset the current one.");
            postEvent(FenveliaEvent.FenveliaEventType.FAILED);
            return;
        }
        // Stored before the asynchronous load so that the player created for this load picks it
        // up.
        this.autoStart = autoStart;
        UserProvider.requestUser(context, new UserProvider.UserCallback() {
            @Override
            public void onUserLoaded(UserProfile profile) {
                getPlugin("source", VastAdSource.class).loadAds(requests);
            }
        });
    }

    /**
     * Does nothing when focus handling is off or no AudioManager exists. From API 31 it asks for
     * full focus, on APIs 26 to 30 for transient focus, and below 26 it uses the stream-based
     * call. A delayed gain, which it accepts, is reported later through onAudioFocusChange.
     */
    private void requestAudioFocus() {
        if (useAudioFocus) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                if (Build.VERSION.SDK_INT >= 26) {
                    AudioAttributes audioAttributes = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build();
                    AudioFocusRequest focusRequest = new AudioFocusRequest.Builder(Build.VERSION.SDK_INT >= 31 ? AudioManager.AUDIOFOCUS_GAIN : AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                            .setAudioAttributes(audioAttributes)
                            .setAcceptsDelayedFocusGain(true)
                            .setOnAudioFocusChangeListener(this)
                            .build();
                    audioManager.requestAudioFocus(focusRequest);
                } else {
                    audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                }
            }
        }
    }

    /**
     * Public events reach the listeners registered through addListener on the FENVELIA channel.
     */
    private void postEvent(FenveliaEvent.FenveliaEventType type) {
        eventBus.dispatch(new FenveliaEvent(type));
    }

    /**
     * Modules learn of the new inline before the playability check, so they see it even when it is
     * rejected. A rejected inline posts FAILED and is never stored in vastState.
     */
    private void startAd(VASTInline inline) {
        eventBus.dispatch(new ModuleEvent(ModuleEvent.ModuleEventType.UPDATE_CURRENT_AD, inline, TAG));

        if (!canPlayAd(inline)) {
            Log.w(TAG, "Current ad - " + inline.id + " cannot be played");
            postEvent(FenveliaEvent.FenveliaEventType.FAILED);
            return;
        }

        this.vastState.inline = inline;

        // Each ad gets a new tracker; it reads from vastState, which now holds this inline.
        this.eventTracker = new VastTracker(this.vastState);
        // The main-thread runnable resolves the player through this reference and returns quietly
        // if the reference has been cleared.
        WeakReference reference = new WeakReference<>(this);
        PlaybackTimerTask timerTask = new PlaybackTimerTask(this, reference);

        Log.i(TAG, "Prepare VAST playback");
        // A new Timer per ad waits 200 ms on its own thread; PlaybackTimerTask then posts to the
        // main looper, where initPlayback runs.
        new Timer().schedule(timerTask, 200L);
    }

    @Override
    public VastPlayerStatus getPlayerStatus() {
        return this.vastState.getStatus();
    }

    /**
     * Turns internal player events into public FenveliaEvents. A resume (PLAY) and a first start
     * (PLAYING) both take audio focus and post STARTED.
     */
    @Override
    public void onPlayerEvent(PlayerEvent event) {
        switch (event.getType()) {
            case READY:
                postEvent(FenveliaEvent.FenveliaEventType.READY);
                break;
            case PLAYING:
            case PLAY:
                requestAudioFocus();
                postEvent(FenveliaEvent.FenveliaEventType.STARTED);
                break;
            case FAILED:
                resetAd();
                postEvent(FenveliaEvent.FenveliaEventType.FAILED);
                break;
            case COMPLETE:
                // Example: with no skip requested and vastState already completed or skipped,
                // nothing is dispatched. In every other case, FENVELIA_COMPLETE moves on to the
                // next inline or ends the sequence.
                boolean completedOrSkipped = this.vastState.isCompleted() || this.vastState.isSkipped();

                if (this.skipRequested || !completedOrSkipped) {
                    eventBus.dispatch(new ModuleEvent(ModuleEvent.ModuleEventType.FENVELIA_COMPLETE, TAG));
                }
                break;
        }
    }

    /**
     * Each put is resolved at once, so getStatisticEntry sees the effect immediately.
     */
    @Override
    public void recordEvent(String id, int priority, boolean visible) {
        statistics.put(id, priority, visible);
        statistics.resolve();
    }

    @Override
    public EventDispatcher getEventBus() {
        return eventBus;
    }

    @Override
    public VastTracker getTracker() {
        return eventTracker;
    }

    /**
     * True only when there is a current inline and the source plugin reports its cache as valid;
     * relies on the "source" plugin being registered.
     */
    public boolean hasAd() {
        if (getCurrentInline() == null) {
            Log.i(TAG, "VAST is absent");
            return false;
        }

        VastAdSource source = getPlugin("source", VastAdSource.class);
        return source.isCacheValid();
    }

    /**
     * The reset is announced first, tagged with TAG; onModuleEvent skips resets carrying this tag,
     * so this call does not recurse. The player field is cleared before dispose, so callbacks
     * fired during disposal find no player. The queued inlines are kept, and FENVELIA_COMPLETE
     * relies on them to continue with the next ad.
     */
    public void resetAd() {
        eventBus.dispatch(new ModuleEvent(ModuleEvent.ModuleEventType.FENVELIA_RESET, TAG));

        PlayerContract player = this.player;
        this.player = null;
        if (player != null) {
            player.dispose();
        }

        statistics.clear();
        this.vastState.inline = null;
        this.eventTracker = null;
        this.skipRequested = false;
        this.playing = false;
    }

    /**
     * The volume is stored even when no player exists; an existing player receives it at once.
     */
    public void setVolume(float volume) {
        this.volume = volume;

        PlayerContract player = this.player;
        if (player != null) {
            player.setVolume(volume);
        }
    }

    /**
     * Routed through the bus so that onControlEvent handles it like any external SKIP.
     */
    public void skip() {
        eventBus.dispatch(new ControlEvent(ControlEvent.ControlAction.SKIP));
    }

    @Override
    public void removeListener(FenveliaEvent.FenveliaListener listener) {
        eventBus.unregister(FenveliaEvent.FENVELIA, listener);
    }

    @Override
    public void onComplete() {

    }

    /**
     * Maps player states to PlayerEvents, which come back to onPlayerEvent. STOPPED is reported as
     * COMPLETE. The first PLAYING of an ad sends FENVELIA_START and an untagged PLAYING; later
     * ones, after a pause, send PLAY.
     */
    @Override
    public void onStateChanged(PlayerContract.PlaybackState state) {
        switch (state) {
            case PREPARE:
                eventBus.dispatch(new PlayerEvent(PlayerEvent.PlayerState.PREPARE, TAG));
                break;

            case STOPPED:
                eventBus.dispatch(new PlayerEvent(PlayerEvent.PlayerState.COMPLETE, TAG));
                break;

            case BUFFERING:
                eventBus.dispatch(new PlayerEvent(PlayerEvent.PlayerState.BUFFERING, TAG));
                break;

            case READY:
                eventBus.dispatch(new PlayerEvent(PlayerEvent.PlayerState.READY, TAG));
                break;

            case PLAYING:
                almostCompletePending = true;
                progressSkippable = false;
                if (!playing) {
                    playing = true;
                    clicked = false;
                    eventBus.dispatch(new ModuleEvent(ModuleEvent.ModuleEventType.FENVELIA_START, TAG));
                    eventBus.dispatch(new PlayerEvent(PlayerEvent.PlayerState.PLAYING));
                } else {
                    eventBus.dispatch(new PlayerEvent(PlayerEvent.PlayerState.PLAY, TAG));
                }
                break;

            case PAUSED:
                eventBus.dispatch(new ModuleEvent(ModuleEvent.ModuleEventType.FENVELIA_PAUSE, TAG));
                eventBus.dispatch(new PlayerEvent(PlayerEvent.PlayerState.PAUSE, TAG));
                break;

            case ERROR:
                eventBus.dispatch(new PlayerEvent(PlayerEvent.PlayerState.FAILED, TAG));
                break;
        }
    }

    /**
     * PROGRESS is sent before the inline check, so listeners receive it even after a reset.
     */
    @Override
    public void onProgress(int current, int total) {
        eventBus.dispatch(new PlayerEvent(PlayerEvent.PlayerState.PROGRESS, TAG, current, total));

        if (vastState.inline == null) {
            Log.i(TAG, "Event onProgressChange. Ad is null!");
            return;
        }

        VASTSkipOffset skipOffset = vastState.inline.skipOffset;
        PlayerEvent.PlayerState skipState = PlayerEvent.PlayerState.SKIPPABLE;
        // When the ad has no skip offset, a default offset is used and the event becomes CLOSEABLE
        // instead of SKIPPABLE.
        if (skipOffset == null) {
            skipOffset = VASTSkipOffset.createDefault();
            skipState = PlayerEvent.PlayerState.CLOSEABLE;
        }

        if (!progressSkippable && VASTSkipOffset.isReached(skipOffset, current, total)) {
            eventBus.dispatch(new PlayerEvent(skipState, TAG));
            progressSkippable = true;
        }

        // Integer percent: a current of 45 with a total of 60 gives 4500 / 60 = 75, which fires
        // ALMOST_COMPLETE; a total of 0 yields 0, which never fires.
        int percent = total > 0 ? current * 100 / total : 0;
        if (percent >= 75 && almostCompletePending) {
            almostCompletePending = false;
            postEvent(FenveliaEvent.FenveliaEventType.ALMOST_COMPLETE);
        }
    }

    @Override
    public Analytics getAnalytics() {
        return analytics;
    }

    /**
     * Releases analytics when the object is collected; the null check and the reset keep it from
     * being released twice.
     */
    @Override
    protected void finalize() throws Throwable {
        if (analytics != null) {
            analytics.release(context);
            analytics = null;
        }
    }

    /**
     * The current request, if any, is updated first, then each configured request. The result is
     * getRequest(): the current request, or else the first configured one.
     */
    @Override
    public FenveliaRequest applyRequestParams(FenveliaRequest.RequestParam param, boolean updateCurrent) {
        if (currentRequest != null) {
            FenveliaRequest.applyParam(new FenveliaRequest[]{currentRequest}, param, updateCurrent);
        }

        FenveliaRequest.applyParam(requests, param, updateCurrent);
        return getRequest();
    }

    /**
     * Waits for the user profile, then sends one "can_show" statistic for each configured request
     * through the "statistic" plugin.
     */
    @Override
    public void sendCanShowStatistic() {
        UserProvider.requestUser(context, new UserProvider.UserCallback() {
            @Override
            public void onUserLoaded(UserProfile profile) {
                StatisticsSender sender = getPlugin("statistic", StatisticsSender.class);

                for (FenveliaRequest request : requests) {
                    sender.sendRequestEvent(request, "can_show");
                }
            }
        });
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * Example: before any RequestEvent, with requests {a, b}, this returns a; with an empty array
     * it returns null.
     */
    @Override
    public FenveliaRequest getRequest() {
        return currentRequest != null ? currentRequest : requests.length > 0 ? requests[0] : null;
    }

    @Override
    public UserProfile getUser() {
        return user;
    }

    @Override
    public String getVersion() {
        return "9.6.9";
    }

    @Override
    public PriorityRegistry.Tristate getStatisticEntry(String id) {
        return statistics.getState(id);
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public PlayerContract getPlayer() {
        return player;
    }

    /**
     * Registering an id that is already in use releases the old plugin before the new one replaces
     * and is attached, so each id maps to at most one live plugin.
     */
    @Override
    public void addPlugin(AdmanPlugin plugin) {
        if (pluginsById.containsKey(plugin.getId())) {
            pluginsById.get(plugin.getId()).release();
        }

        pluginsById.put(plugin.getId(), plugin);
        plugin.attach(this);
    }

    @Override
    public List<VASTInline> getInlines() {
        return inlines;
    }

    /**
     * Looks up by id only: whatever plugin holds that id is released and removed, even if it is a
     * different instance from the argument.
     */
    @Override
    public void removePlugin(AdmanPlugin plugin) {
        if (pluginsById.containsKey(plugin.getId())) {
            this.pluginsById.get(plugin.getId()).release();
            this.pluginsById.remove(plugin.getId());
        }
    }

    /**
     * While clickAllowed is false, a repeat click does nothing. Otherwise the click is tracked
     * when a tracker exists and the click URL is opened when present. clicked is set even if
     * neither of those happened.
     */
    @Override
    public void open() {
        if (clicked && !clickAllowed) {
            return;
        }
        if (eventTracker != null) {
            eventTracker.track(TrackingEvent.click);
        }

        String url = vastState.getClickUrl();
        if (url != null) {
            UrlLauncher.openUrl(context, url);
        }

        this.clicked = true;
    }

    @Override
    public VASTInline getCurrentInline() {
        return vastState.inline;
    }

    @Override
    public void pause() {
        eventBus.dispatch(new ControlEvent(ControlEvent.ControlAction.PAUSE));
    }

    /**
     * Without a valid ad, the expired state is reset and FAILED is posted instead of resuming.
     */
    @Override
    public void play() {
        if (hasAd()) {
            eventBus.dispatch(new ControlEvent(ControlEvent.ControlAction.RESUME));
        } else {
            Log.i(TAG, "VAST expiration");
            resetAd();
            postEvent(FenveliaEvent.FenveliaEventType.FAILED);
        }
    }

    @Override
    public void preload() {
        // Same load path as start(), but with autoStart false.
        requestAd(false);
    }

    @Override
    public void start() {
        requestAd(true);
    }

    /**
     * Handles commands routed through the bus. PAUSE releases audio focus; RESUME takes focus only
     * once a player exists, but always forwards FENVELIA_RESUME.
     */
    @Override
    public void onControlEvent(ControlEvent command) {
        switch (command.getType()) {
            case PAUSE:
                eventBus.dispatch(new ModuleEvent(ModuleEvent.ModuleEventType.FENVELIA_PAUSE, TAG));
                this.releaseAudioFocus();
                break;
            case RESUME:
                if (player != null) {
                    requestAudioFocus();
                }
                eventBus.dispatch(new ModuleEvent(ModuleEvent.ModuleEventType.FENVELIA_RESUME, TAG));
                break;
            case SKIP:
                // The flag is set even when nothing is playing. While playing, stopping the player
                // produces STOPPED and then COMPLETE. Because skipRequested is set,
                // FENVELIA_COMPLETE follows, and SKIPPED is posted once no inlines remain.
                this.skipRequested = true;
                if (playing) {
                    if (this.eventTracker != null) {
                        this.eventTracker.track(TrackingEvent.skip);
                    }
                    if (this.player != null) {
                        this.player.stop();
                    }
                }
                break;
            case CLICK:
                ControlEvent.AdType target = command.adType;
                // A click with no target, or one aimed at this ad type, opens the ad.
                if (target == null || target == ControlEvent.AdType.FENVELIA) {
                    this.open();
                }
                break;
            case RESTART:
                if (player != null) {
                    player.rewind();
                }
                break;
            case CLOSE:
                // Close only resumes a paused player; in any other state it has no effect here.
                if (player != null && player.getState() == PlayerContract.PlaybackState.PAUSED) {
                    player.resume();
                }
                break;
        }
    }

    /**
     * The type argument is not used; a wrong type shows up as a ClassCastException at the caller.
     */
    @Override
    public <T extends AdmanPlugin> T getPlugin(String id, Class<T> type) {
        return getPluginById(id);
    }

    @Override
    public <T extends AdmanPlugin> T getPluginById(String id) {
        //noinspection unchecked
        return (T) pluginsById.get(id);
    }

    @Override
    public void onModuleEvent(ModuleEvent controlEvent) {
        Objects.toString(controlEvent);

        switch (controlEvent.getType()) {
            case FENVELIA_PAUSE:
                if (player != null) {
                    player.pause();
                }
                break;
            case FENVELIA_RESUME:
                if (player != null) {
                    player.resume();
                }
                break;
            case FENVELIA_COMPLETE:
                // Read before resetAd clears skipRequested. If inlines remain, the next one starts
                // at once; otherwise audio focus is released and SKIPPED or COMPLETED is posted.
                // inlines must already have been set by a successful response.
                boolean skipped = skipRequested;
                resetAd();

                if (!inlines.isEmpty()) {
                    startAd(inlines.remove(0));
                } else {
                    releaseAudioFocus();
                    postEvent(skipped ? FenveliaEvent.FenveliaEventType.SKIPPED : FenveliaEvent.FenveliaEventType.COMPLETED);
                }
                break;
            case FENVELIA_RESET:
                // Resets that come from this class's own resetAd are ignored to avoid a loop; any
                // other reset clears the ad here.
                if (controlEvent.matchesTag(TAG)) {
                    return;
                }
                resetAd();
                break;
            case UPDATE_CURRENT_AD:
                break;
            case RECORD_STOP:
                this.recording = false;
                break;
            case RECORD_START:
                this.recording = true;
                break;
        }
    }

    @Override
    public boolean isRecording() {
        return recording;
    }

    /**
     * A full loss of focus skips the ad, a transient loss pauses it, a duck request halves the
     * volume, and regaining focus resumes at full volume.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                eventBus.dispatch(new ModuleEvent(ModuleEvent.ModuleEventType.FENVELIA_RESUME, TAG));
                setVolume(1);
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                skip();
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                eventBus.dispatch(new ModuleEvent(ModuleEvent.ModuleEventType.FENVELIA_PAUSE, TAG));
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                setVolume(0.5f);
                break;
        }
    }

    @Override
    public void onRequestEvent(RequestEvent requestEvent) {
        // Recorded for every event type, failures included.
        currentRequest = requestEvent.request;

        switch (requestEvent.getType()) {
            case SUCCESS:
                // An empty inline list counts as a failure.
                inlines = VASTInline.f(requestEvent.ads);
                if (inlines.isEmpty()) {
                    postEvent(FenveliaEvent.FenveliaEventType.FAILED);
                } else {
                    this.mediaBytes = requestEvent.data;
                    // The first inline starts now; the rest stay queued for FENVELIA_COMPLETE.
                    startAd(inlines.remove(0));
                }
                break;
            case LOAD:
                // The screen_on parameter is added to the event's params before PREPARE is posted.
                if (analytics.isScreenOnEnabled()) {
                    requestEvent.params.put("screen_on", "1");
                }
                postEvent(FenveliaEvent.FenveliaEventType.PREPARE);
                break;
            case NONE:
            // A verification failure reaches listeners the same way as having no ad.
            case REQUEST_VERIFICATION_FAILED:
                postEvent(FenveliaEvent.FenveliaEventType.NONE);
                break;
            case FAILED:
                postEvent(FenveliaEvent.FenveliaEventType.FAILED);
                break;
        }
    }

    @Override
    public void addListener(FenveliaEvent.FenveliaListener listener) {
        // Registers without the priority that this class uses for its own handlers.
        eventBus.register(FenveliaEvent.FENVELIA, listener);
    }
}
