/*
 * Shows a VAST inline ad as a view layered over an Activity's content, and keeps that view in step
 * with player, voice, module and framework events. Listener callbacks first check isAdEnabled,
 * which caches a tri-state in adState that refreshAdState computes. Work that touches views is
 * posted to the UI thread as runnables bound to this instance, and the static helpers take the
 * instance as an explicit argument. startAd builds a ViewFinder layout, adds its root to the
 * container and sets up a companion banner. Clicks on layout views become control events or player
 * calls, and closeAd or release take the views down.
 */
package app.banner;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelrorio.fenvelia.d_2;
import com.pelrorio.vast.VASTExtension;
import com.pelrorio.vast.model.VASTFile;
import com.pelrorio.vast.model.VASTInline;
import com.pelrorio.vast.model.VASTSkipOffset;

import fenvelia.player.PlayerContract;
import fenvelia.playback.VoiceAdController;
import fenvelia.playback.VoiceEvent;
import ad.vast.MediaSelector;
import app.audio.PriorityRegistry;
import app.module.AdComponent;
import app.view.DisplayMode;
import app.view.TypedViewRef;
import app.view.ViewCommand;
import app.view.ViewController;
import app.view.ViewFinder;
import app.view.ViewType;
import events.FenveliaEvent;
import events.ControlEvent;
import events.EventKind;
import events.ModuleEvent;
import events.PlayerEvent;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Implements five listener interfaces. getEventTypes lists the four event kinds it registers for,
 * and View.OnClickListener serves every clickable view in the built layout.
 */
public abstract class AbstractVastAdView
        extends AdComponent
        implements ViewController,
        PlayerEvent.PlayerListener,
        VoiceEvent.VoiceListener,
        FenveliaEvent.FenveliaListener,
        ModuleEvent.ModuleListener,
        View.OnClickListener {

    private static final String LOG_TAG = "k";
    /**
     * getId returns this value, so it is the key passed to i() and E() in refreshAdState.
     */
    public static final String VIEW_ID = "k";

    /**
     * Held weakly so this object does not keep the Activity alive; each method that needs it calls
     * get() and gives up on null.
     */
    protected WeakReference<Activity> activityRef;
    /**
     * When non-null it takes precedence over the Activity content view in getContainer.
     */
    protected ViewGroup containerView;

    /**
     * Set only from a "controls" extension whose value parses to 1. While false, hideControls
     * hides the controls and applyPlayerState does nothing.
     */
    private boolean controlsEnabled = false;
    private ViewFinder layout;
    /**
     * NONE means undecided, and isAdEnabled calls refreshAdState again for as long as it stays
     * NONE.
     */
    private PriorityRegistry.Tristate adState = PriorityRegistry.Tristate.NONE;

    protected View adView;
    protected AdBannerView companion;
    /**
     * Guards startAd against re-entry and is cleared again when nothing was attached or when
     * removeAdView runs.
     */
    private boolean started;
    /**
     * Set by voice phase 0 and cleared by phases 2, 3 and 4, so phase 4 shows the logo only once
     * per START.
     */
    private boolean wasStarted;
    /**
     * Follows the last CLOSEABLE or SKIPPABLE player event and decides what a header click does.
     */
    private boolean closeable;
    /**
     * Taken from the inline ad in buildLayoutFor; updateProgressViews checks it on each progress
     * update.
     */
    private VASTSkipOffset skipOffset;

    public AbstractVastAdView(Activity activity) {
        super();
        setActivity(activity);
    }

    /**
     * Falls back to the decor view's android.R.id.content group, and returns null once the
     * Activity has been collected.
     */
    public ViewGroup getContainer() {
        if (containerView != null) return containerView;

        Activity activity = activityRef.get();
        if (activity == null) { Log.w(LOG_TAG, "Activity is null"); return null; }

        return (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    /**
     * -1 is MATCH_PARENT, so the layer covers the whole container. Being clickable, it consumes
     * touches that would otherwise reach the views beneath it.
     */
    private View createOverlayLayout() {
        Activity activity = activityRef.get();
        if (activity == null) return null;

        LinearLayout root = new LinearLayout(activity);
        root.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        root.setBackgroundColor(Color.TRANSPARENT);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        root.setFocusable(true);
        root.setClickable(true);
        return root;
    }

    /**
     * adView is cleared even when no container is found, so a later attachOverlay creates a fresh
     * layer.
     */
    private void removeOverlay() {
        if (adView == null) return;
        ViewGroup container = getContainer();
        if (container != null) {
            container.removeView(adView);
        }
        adView = null;
    }

    /**
     * Returns early when controlsEnabled is true, leaving the controls visible. Otherwise each of
     * the seven control types present in the layout is set to GONE.
     */
    private void hideControls() {
        if (controlsEnabled) return;
        if (layout == null) return;

        if (layout.hasView(ViewType.headerView)) {
            layout.requireView(ViewType.headerView).setVisibility(View.GONE);
        }
        if (layout.hasView(ViewType.overlayView)) {
            layout.requireView(ViewType.overlayView).setVisibility(View.GONE);
        }
        if (layout.hasView(ViewType.iconView)) {
            layout.requireView(ViewType.iconView).setVisibility(View.GONE);
        }
        if (layout.hasView(ViewType.badgeView)) {
            layout.requireView(ViewType.badgeView).setVisibility(View.GONE);
        }
        if (layout.hasView(ViewType.footerView)) {
            layout.requireView(ViewType.footerView).setVisibility(View.GONE);
        }
        if (layout.hasView(ViewType.closeView)) {
            layout.requireView(ViewType.closeView).setVisibility(View.GONE);
        }
        if (layout.hasView(ViewType.skipView)) {
            layout.requireView(ViewType.skipView).setVisibility(View.GONE);
        }
    }

    /**
     * Lazily decides the state; only TRUE enables the ad, so FALSE and a NONE that cannot be
     * resolved both suppress event handling.
     */
    private boolean isAdEnabled() {
        if (adState == PriorityRegistry.Tristate.NONE) {
            refreshAdState(null);
        }
        return adState == PriorityRegistry.Tristate.TRUE;
    }

    /**
     * Reads the controller through f() with the key "voice". A missing controller counts as not
     * ready, which lets onFenveliaEvent close the ad.
     */
    private boolean isVoiceReady() {
        VoiceAdController voicePlugin = getFenvelia().f("voice", VoiceAdController.class);
        if (voicePlugin == null) return false;
        VoiceAdController.VoiceState voiceState = voicePlugin.getState();
        return voiceState == VoiceAdController.VoiceState.READY || voiceState == VoiceAdController.VoiceState.PROCESS;
    }

    /**
     * Must run before showOverlay and setupCompanion, because both read the layout field that is
     * set here.
     */
    private void buildLayout() {
        VASTInline inline = getInline();
        layout = buildLayoutFor(inline);

        if (layout == null) {
            Log.e(LOG_TAG, "Layout has not built");
            return;
        }

        // The content group starts invisible; setupCompanion makes it visible only when a
        // companion file is found.
        if (layout.hasView(ViewType.contentGroup)) {
            ((ViewGroup) layout.requireView(ViewType.contentGroup)).setVisibility(View.INVISIBLE);
        }
        // The header is hidden until setSkipVisible(true) brings it back.
        if (layout.hasView(ViewType.headerView)) {
            layout.requireView(ViewType.headerView).setVisibility(View.GONE);
        }

        hideControls();

        // All of these route to onClick, which tells them apart by view type; types absent from
        // the built layout are skipped.
        ViewType[] clickableTypes = {
                ViewType.footerView, ViewType.iconView, ViewType.badgeView,
                ViewType.subtitleText, ViewType.bodyText, ViewType.closeView,
                ViewType.skipView, ViewType.headerView
        };

        for (ViewType type : clickableTypes) {
            if (layout.hasView(type)) {
                layout.requireView(type).setOnClickListener(this);
            }
        }
    }

    /**
     * Any event is dropped unless isAdEnabled is true. PLAY and PAUSE are posted to the UI thread
     * only while the Activity is alive.
     */
    @Override
    public void onPlayerEvent(final PlayerEvent event) {
        if (!isAdEnabled()) return;

        switch (event.getType()) {
            case PLAY: {
                Activity activity = activityRef.get();
                if (activity == null) return;
                activity.runOnUiThread(new BoundRunnableOne(AbstractVastAdView.this));
                break;
            }
            case PAUSE: {
                Activity activity = activityRef.get();
                if (activity == null) return;
                activity.runOnUiThread(new BoundRunnableTwo(AbstractVastAdView.this));
                break;
            }
            case PROGRESS: {
                // Progress is applied only when getFenvelia().j() is non-null.
                if (getFenvelia().j() != null) {
                    updateProgress(event.position, event.duration);
                }
                break;
            }
            // For example, CLOSEABLE sets closeable to true and hides the header, while SKIPPABLE
            // sets it to false and shows the header.
            case CLOSEABLE:
            case SKIPPABLE: {
                closeable = (event.getType() == PlayerEvent.PlayerState.CLOSEABLE);
                setSkipVisible(!closeable);
                break;
            }
            case PLAYING:
                showPlayback();
                break;
            default:
                break;
        }
    }

    /**
     * The task receives duration before position, the same order updateProgressViews expects.
     */
    private void updateProgress(int position, int duration) {
        final Activity activity = activityRef.get();
        if (activity == null) return;

        activity.runOnUiThread(new UpdateProgressTask(this, duration, position));
    }

    /**
     * Phase 1 and any phase above 4 fall through to default and change nothing.
     */
    private void handleVoiceState(VoiceEvent.Phase phase) {
        if (!isAdEnabled()) return;

        // phases are matched by declaration order; 0 is START
        switch (phase.ordinal()) {
            case 0:
                setSkipVisible(false);
                setElementsVisibility(View.VISIBLE, ViewType.wrapperGroup, ViewType.endCardView);
                this.wasStarted = true;
                break;
            // Phases 2 and 3 hide the wrapper, the logo and the end card and forget the START.
            case 2:
            case 3:
                setElementsVisibility(View.INVISIBLE, ViewType.wrapperGroup, ViewType.logoView, ViewType.endCardView);
                this.wasStarted = false;
                break;
            // For example, START followed by phase 4 shows the logo once and hides the wrapper and
            // end card; a second phase 4 only hides them.
            case 4:
                if (wasStarted) {
                    setElementsVisibility(View.VISIBLE, ViewType.logoView);
                    wasStarted = false;
                }
                setElementsVisibility(View.INVISIBLE, ViewType.wrapperGroup, ViewType.endCardView);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing before a layout is built, and quietly skips types the layout lacks.
     */
    private void setElementsVisibility(int visibility, ViewType<?>... types) {
        if (layout == null) return;
        for (ViewType<?> type : types) {
            if (layout.hasView(type)) {
                layout.requireView(type).setVisibility(visibility);
            }
        }
    }

    /**
     * GONE frees the header's space. bringToFront puts the view last among its parent's children
     * so it draws above its siblings.
     */
    private void setSkipVisible(boolean visible) {
        if (layout == null) return;
        if (layout.hasView(ViewType.headerView)) {
            View view = layout.requireView(ViewType.headerView);
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (visible) {
                view.bringToFront();
            }
        }
    }

    @Override
    public void onEvent(VoiceEvent event) {
        handleVoiceState(event.getType());
    }

    /**
     * Posts the runnable only while the Activity is alive and the ad is enabled; PLAYING player
     * events and release both come here.
     */
    public void showPlayback() {
        Activity activity = activityRef.get();
        if (activity == null || !isAdEnabled()) return;
        activity.runOnUiThread(new BoundRunnableThree(AbstractVastAdView.this));
    }

    /**
     * PLAYING and PLAY both hide the icon and show the badge, and PAUSE does the reverse. Because
     * an icon click sends RESUME and a badge click sends PAUSE, the visible button is always the
     * action that is available.
     */
    private void applyPlayerState(PlayerEvent.PlayerState state) {
        if (!controlsEnabled) return;
        if (layout == null) {
            Log.w(LOG_TAG, "Bundle  not found");
            return;
        }

        if (state == PlayerEvent.PlayerState.PLAYING) {
            if (layout.hasView(ViewType.iconView)) {
                layout.requireView(ViewType.iconView).setVisibility(View.GONE);
            }
            if (layout.hasView(ViewType.badgeView)) {
                layout.requireView(ViewType.badgeView).setVisibility(View.VISIBLE);
            }
        } else if (state == PlayerEvent.PlayerState.PLAY) {
            if (layout.hasView(ViewType.iconView)) {
                layout.requireView(ViewType.iconView).setVisibility(View.GONE);
            }
            if (layout.hasView(ViewType.badgeView)) {
                layout.requireView(ViewType.badgeView).setVisibility(View.VISIBLE);
            }
        } else if (state == PlayerEvent.PlayerState.PAUSE) {
            if (layout.hasView(ViewType.iconView)) {
                layout.requireView(ViewType.iconView).setVisibility(View.VISIBLE);
            }
            if (layout.hasView(ViewType.badgeView)) {
                layout.requireView(ViewType.badgeView).setVisibility(View.GONE);
            }
        }
    }

    /**
     * A View can have only one parent, and addView throws IllegalStateException otherwise, so the
     * banner is detached from any earlier parent first.
     */
    private void attachCompanion(ViewGroup wrapper, ImageView companion) {
        if (companion == null) return;
        ViewGroup existing = (ViewGroup) companion.getParent();
        if (existing != null) {
            existing.removeView(companion);
        }
        wrapper.addView(companion);
    }

    /**
     * Keeps at most one layer; when there is no container, nothing is created and adView stays
     * null.
     */
    private void attachOverlay() {
        if (adView != null) return;
        ViewGroup container = getContainer();
        if (container != null) {
            adView = createOverlayLayout();
            container.addView(adView);
        }
    }

    /**
     * The value from i(getId()) wins. Only when it is null is the passed inline, or else p(),
     * consulted. Example: i() returns null and target.d() is false, so the state becomes TRUE and
     * E(id, moduleType, true) is called. If no source gives a value, adState becomes NONE.
     */
    private void refreshAdState(VASTInline inline) {
        d_2 fenveliaApi = getFenvelia();
        PriorityRegistry.Tristate result = fenveliaApi == null ? null : fenveliaApi.i(getId());

        if (result == null) {
            VASTInline target = inline;
            if (target == null) {
                target = fenveliaApi == null ? null : fenveliaApi.p();
            }
            if (target != null) {
                boolean voiceEnabled = target.d();
                PriorityRegistry.Tristate newState = voiceEnabled ? PriorityRegistry.Tristate.FALSE : PriorityRegistry.Tristate.TRUE;
                if (fenveliaApi != null) {
                    fenveliaApi.E(getId(), getModuleType(), !voiceEnabled);
                }
                result = newState;
            }
        }

        if (result == null) {
            result = PriorityRegistry.Tristate.NONE;
        }
        adState = result;
    }

    /**
     * started is set before anything else, so a repeated call returns early while this one runs
     * or once it has shown the view.
     */
    public static void startAd(AbstractVastAdView ref) {
        if (ref.started) return;
        ref.started = true;
        ref.buildLayout();
        final d_2 fenveliaApi = ref.getFenvelia();
        // With no API or no playback, the layout is built but nothing is attached; started is
        // cleared so the startAd on PLAYING attaches it.
        if (fenveliaApi == null || !fenveliaApi.isPlaying()) {
            ref.started = false;
            return;
        }

        // started follows showOverlay's result, so if the root could not be added, a later startAd
        // tries again.
        ref.started = ref.showOverlay();
        PlayerContract player = fenveliaApi.j();
        // Brings the icon and badge in line with the player: a PLAYING state maps to PLAY, and any
        // other state maps to PAUSE.
        if (player != null) {
            ref.applyPlayerState(player.getState() == PlayerContract.PlaybackState.PLAYING
                    ? PlayerEvent.PlayerState.PLAY
                    : PlayerEvent.PlayerState.PAUSE);
            ref.updateProgress(player.getPosition(), player.getDuration());
        }

        // When x() is true, the START voice phase is applied at once, showing the wrapper and end
        // card.
        if (fenveliaApi.x()) {
            ref.handleVoiceState(VoiceEvent.Phase.START);
        }
    }

    /**
     * Maps to the PAUSE branch of applyPlayerState, so it has no effect unless controls are
     * enabled.
     */
    public static void pauseAd(AbstractVastAdView ref) {
        ref.applyPlayerState(PlayerEvent.PlayerState.PAUSE);
    }

    /**
     * Times arrive in milliseconds. Example: duration 30000 and position 12500 give remaining 17,
     * position text 12 and duration text 30, while the bar keeps the raw milliseconds. The
     * remaining time is computed before the null check but only used after it.
     */
    public static void updateProgressViews(AbstractVastAdView ref, int duration, int position) {
        int remaining = (duration - position) / 1000;
        if (ref.layout == null) return;

        if (ref.layout.hasView(ViewType.remainingText)) {
            ((TextView) ref.layout.requireView(ViewType.remainingText)).setText(ref.formatTime(remaining));
        }
        if (ref.layout.hasView(ViewType.progressBar)) {
            ProgressBar bar = (SeekBar) ref.layout.requireView(ViewType.progressBar);
            bar.setMax(duration);
            bar.setProgress(position);
        }
        if (ref.layout.hasView(ViewType.positionText)) {
            ((TextView) ref.layout.requireView(ViewType.positionText)).setText(ref.formatTime(position / 1000));
        }
        if (ref.layout.hasView(ViewType.durationText)) {
            ((TextView) ref.layout.requireView(ViewType.durationText)).setText(ref.formatTime(duration / 1000));
        }
        // The skip header is only ever shown here, never hidden, once VASTSkipOffset.d reports
        // true for the current position.
        VASTSkipOffset offset = ref.skipOffset;
        if (offset != null && VASTSkipOffset.d(offset, position, duration)) {
            ref.setSkipVisible(true);
        }
    }

    /**
     * Maps to the PLAY branch of applyPlayerState, which hides the icon and shows the badge.
     */
    public static void resumeAd(AbstractVastAdView ref) {
        ref.applyPlayerState(PlayerEvent.PlayerState.PLAY);
    }

    /**
     * Removes the click-blocking layer that attachOverlay added for a skip.
     */
    public static void detachOverlay(AbstractVastAdView ref) {
        ref.removeOverlay();
    }

    /**
     * Closing comes first; if playback is still running, showPlayback then posts its runnable
     * after the close runnables.
     */
    @Override
    public void release() {
        closeAd();
        d_2 fenveliaApi = getFenvelia();
        if (fenveliaApi != null && fenveliaApi.isPlaying()) {
            showPlayback();
        }
    }

    /**
     * Returns null before buildLayout has run; otherwise it returns the layout's root group.
     */
    public View getAdView() {
        if (layout != null) {
            return layout.requireView(ViewType.rootGroup);
        }
        return null;
    }

    /**
     * Clearing started lets a later startAd show the ad again.
     */
    public static void removeAdView(AbstractVastAdView ref) {
        View adView = ref.getAdView();
        if (adView != null) {
            ref.getContainer().removeView(adView);
            ref.started = false;
        }
    }

    /**
     * Replaces the reference before clearing the old one, so the old Reference object no longer
     * points at the previous Activity.
     */
    public void setActivity(Activity activity) {
        Reference<Activity> previous = this.activityRef;
        this.activityRef = new WeakReference<>(activity);
        if (previous != null) {
            previous.clear();
        }
    }

    private ViewFinder buildLayoutFor(VASTInline inline) {
        Activity activity = activityRef.get();
        if (activity == null) {
            Log.i(LOG_TAG, "Activity is null");
            return null;
        }

        // Also fills skipOffset and controlsEnabled as side effects. controlsEnabled keeps its
        // earlier value when there is no "controls" extension.
        skipOffset = inline != null ? inline.k : null;

        if (inline != null) {
            Map<String, VASTExtension> extensions = inline.n;
            if (extensions != null) {
                VASTExtension extension = null;
                if (extensions.containsKey("controls")) {
                    extension = inline.n.get("controls");
                }
                if (extension != null) {
                    int flag = Integer.parseInt(extension.c);
                    this.controlsEnabled = ((1 == flag));
                }
            }
        }

        // inline.e() takes priority over orientation. Otherwise a portrait Activity gets PORTRAIT,
        // and every other orientation gets LANDSCAPE.
        if (inline != null && inline.e()) {
            return factory().create(DisplayMode.VOICE, activity);
        } else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return factory().create(DisplayMode.PORTRAIT, activity);
        } else {
            return factory().create(DisplayMode.LANDSCAPE, activity);
        }
    }

    /**
     * Needs an inline ad, a live Activity and a built layout with a content group; if any is
     * missing, nothing changes.
     */
    private void setupCompanion(VASTInline inline, Activity activity) {
        if (inline == null || activity == null || layout == null) {
            return;
        }

        if (!layout.hasView(ViewType.contentGroup)) {
            return;
        }

        ViewGroup banner = (ViewGroup) layout.requireView(ViewType.contentGroup);
        MediaSelector mediaSelector = getFenvelia().A();
        // Chooses among the files in inline.m through the selector from A(). A null selector or no
        // match hides the content group.
        VASTFile companionFile = mediaSelector != null ? mediaSelector.selectFile(inline.m) : null;

        if (companionFile != null) {
            // Captured once, so the click event type matches the inline ad that was current when
            // the banner was created.
            final boolean voice = inline.e();
            companion = new AdBannerView(activity, companionFile.b, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ControlEvent.AdType type = voice
                            ? ControlEvent.AdType.FENVELIA_VOICE
                            : ControlEvent.AdType.FENVELIA;
                    AbstractVastAdView.this.getFenvelia().F().c(
                            new ControlEvent(ControlEvent.ControlAction.CLICK, type));
                }
            });
            companion.loadImage(null);
            banner.setVisibility(View.VISIBLE);
            attachCompanion(banner, companion);
        } else {
            banner.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Places the "linkTxt" extension text in the body view. setSelected lets a marquee-ellipsized
     * TextView scroll.
     */
    private boolean showOverlay() {
        VASTInline inline = getInline();
        VASTExtension linkText = null;
        if (inline != null && inline.n != null && inline.n.containsKey("linkTxt")) {
            linkText = inline.n.get("linkTxt");
        }

        if (layout != null && layout.hasView(ViewType.bodyText) && linkText != null) {
            TextView bodyView = (TextView) layout.requireView(ViewType.bodyText);
            bodyView.setText(linkText.c);
            bodyView.setSelected(true);
            ((TextView) layout.requireView(ViewType.bodyText)).setVisibility(View.VISIBLE);
        }

        boolean added = false;
        ViewGroup container = getContainer();
        if (container != null) {
            View adView = getAdView();
            if (adView != null) {
                // The SHOW command is sent only when the root view was actually added, and the
                // return value reports exactly that.
                container.addView(adView, new ViewGroup.LayoutParams(-1, -1));
                added = true;
                getFenvelia().F().c(new ViewCommand(ViewCommand.ViewAction.SHOW));
            } else {
                Log.e(LOG_TAG, "View container not found");
            }
        }

        Activity activity = activityRef.get();
        // The companion is set up even when the root could not be added.
        setupCompanion(inline, activity);
        return added;
    }

    private VASTInline getInline() {
        d_2 apiRef = getFenvelia();
        if (apiRef == null) return null;
        return apiRef.p();
    }

    /**
     * Mode 0 yields plain seconds, as in 17 giving "17".
     */
    protected String formatTime(int time) {
        return formatTimeWithMode(time, 0);
    }

    /**
     * Mode 1 pads to two digits, so 7 gives "07" and 123 stays "123". Any other mode gives minutes
     * and seconds, so 125 gives "02:05".
     */
    protected String formatTimeWithMode(int time, int mode) {
        if (mode == 0) {
            return String.valueOf(time);
        } else if (mode == 1) {
            String prefix = time < 10 ? "0" : "";
            return prefix + time;
        } else {
            int minutes = time / 60;
            int seconds = time % 60;
            return (minutes < 10 ? "0" : "") + minutes + ":" + (seconds < 10 ? "0" : "") + seconds;
        }
    }

    /**
     * Computes the state as soon as the API is available, so the first event does not have to.
     */
    @Override
    public void onAttach(d_2 apiRef) {
        super.onAttach(apiRef);
        refreshAdState(null);
    }

    /**
     * Closes the ad before the superclass teardown runs.
     */
    @Override
    public void onDestroy() {
        closeAd();
        super.onDestroy();
    }

    /**
     * Maps the clicked view back to its type through getViewRef; a view the layout does not know
     * is ignored.
     */
    @Override
    public void onClick(View v) {
        TypedViewRef target = layout != null ? layout.getViewRef(v.getId()) : null;
        if (target == null) return;

        if (target.viewType == ViewType.footerView) {
            PlayerContract player = getFenvelia().j();
            if (player != null) {
                player.rewind();
            }
        } else if (target.viewType == ViewType.iconView) {
            getFenvelia().F().c(
                    new ControlEvent(ControlEvent.ControlAction.RESUME));
        } else if (target.viewType == ViewType.badgeView) {
            getFenvelia().F().c(
                    new ControlEvent(ControlEvent.ControlAction.PAUSE));
        } else if (target.viewType == ViewType.subtitleText) {
            Intent launch = new Intent(Intent.ACTION_VIEW, Uri.parse("https://adsdk.example"));
            Activity activity = activityRef.get();
            if (activity != null) {
                activity.startActivity(launch);
            }
        } else if (target.viewType == ViewType.bodyText) {
            getFenvelia().open();
        } else if (target.viewType == ViewType.headerView) {
            if (!closeable) {
                attachOverlay();
                getFenvelia().F().c(
                        new ControlEvent(ControlEvent.ControlAction.SKIP));
            } else {
                closeAd();
                PlayerContract savedPlayer = getFenvelia().j();
                if (savedPlayer != null && savedPlayer.getState() == PlayerContract.PlaybackState.PAUSED) {
                    savedPlayer.resume();
                }
            }
        } else if (target.viewType == ViewType.closeView) {
            getFenvelia().F().c(
                    new ControlEvent(ControlEvent.ControlAction.CLICK_POSITIVE));
        } else if (target.viewType == ViewType.skipView) {
            getFenvelia().F().c(
                    new ControlEvent(ControlEvent.ControlAction.CLICK_NEGATIVE));
        }
    }

    @Override
    public void onFenveliaEvent(FenveliaEvent event) {
        // event types are matched by declaration order
        switch (event.getType().ordinal()) {
            case 0:
            case 3:
                refreshAdState(null);
                break;
            case 2:
            case 6:
            case 7:
                if (!isVoiceReady()) {
                    closeAd();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both runnables are posted before CLOSE is sent from the calling thread, so when called off
     * the UI thread the command may be sent before they have run.
     */
    public void closeAd() {
        final Activity activity = activityRef.get();
        if (activity == null) return;

        activity.runOnUiThread(new BoundRunnableFour(AbstractVastAdView.this));
        activity.runOnUiThread(new BoundRunnableFive(AbstractVastAdView.this));

        d_2 apiRef = getFenvelia();
        if (apiRef != null) {
            apiRef.F().c(
                    new ViewCommand(ViewCommand.ViewAction.CLOSE));
        }
    }

    /**
     * The event's inline ad is used only when i() gives no stored state.
     */
    @Override
    public void onModuleEvent(ModuleEvent event) {
        switch (event.getType()) {
            case UPDATE_CURRENT_AD:
                refreshAdState(event.inlineAd);
                break;
            default:
                break;
        }
    }

    @Override
    public String getId() {
        return VIEW_ID;
    }

    /**
     * Lists exactly the four kinds that the listener methods above handle.
     */
    @Override
    public EventKind[] getEventTypes() {
        return new EventKind[]{
                PlayerEvent.PLAYER,
                VoiceEvent.TYPE,
                FenveliaEvent.FENVELIA,
                ModuleEvent.MODULE_BETWEEN,
        };
    }
}
