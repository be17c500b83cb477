/*
 * Runs the action list of a VASTValues response: links, calls, SMS, calendar entries, tracking
 * events, and audio or video playback. handleActions chains the actions through a callback, so
 * each starts only after the previous one ends. Instant actions continue the chain on a new
 * thread, while playback continues it when the player reports ERROR or STOPPED. The player taken
 * from fenvelia.j() stays in the player field for stop, pause and resume, and its states and
 * progress are forwarded as PlayerEvent objects through fenvelia.F().c.
 */
package fenvelia.playback;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelrorio.fenvelia.d_2;
import com.pelrorio.vast.model.VASTFile;
import com.pelrorio.vast.model.VASTInline;
import com.pelrorio.vast.model.VASTMedia;
import com.pelrorio.vast.model.VASTTrackingEvent;
import com.pelrorio.vast.model.VASTValues;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ad.vast.MediaSelector;
import ad.vast.VastTracker;
import fenvelia.player.ExoAdPlayer;
import fenvelia.player.PlayerContract;
import fenvelia.player.VideoPlayerBase;
import app.config3.ConnectionUtil;
import app.config3.IntentUtils;
import host.ActivityHolder;
import events.PlayerEvent;
import calendar.CalendarUtils;

public class ActionExecutor {

    /**
     * Attached to every PlayerEvent this class sends except PLAYING, which is built without it.
     */
    private static final String tag = "Fenvelia." + ActionExecutor.class.getSimpleName();

    private final d_2 fenvelia;
    private final MediaSelector mediaSelector;
    /**
     * Taken once from fenvelia.d() in the constructor; its intent handler, when present, takes
     * link, phone and SMS actions instead of starting them directly.
     */
    private final ActivityHolder settings;

    /**
     * The last player taken from fenvelia.j() by playAudio or playVideo. stop, pause and resume act
     * on it, and they return false while no playback has started.
     */
    private PlayerContract player;

    public ActionExecutor(MediaSelector mediaSelector, d_2 fenvelia) {
        this.mediaSelector = mediaSelector;
        this.fenvelia = fenvelia;
        settings = fenvelia.d();
    }

    /**
     * Returns true whenever a player exists, without checking its state; false only before any
     * playback has started.
     */
    public boolean stop() {
        if (player != null) {
            player.stop();
            return true;
        }
        return false;
    }

    /**
     * Acts only from PAUSED; any other state, or no player, changes nothing and returns false.
     */
    public boolean resume() {
        if (player != null && player.getState() == PlayerContract.PlaybackState.PAUSED) {
            player.resume();
            return true;
        }
        return false;
    }

    /**
     * Acts only from PLAYING, so a call during PREPARE or BUFFERING returns false and has no
     * effect.
     */
    public boolean pause() {
        if (player != null && player.getState() == PlayerContract.PlaybackState.PLAYING) {
            player.pause();
            return true;
        }
        return false;
    }

    /**
     * With no actions the callback runs at once on the calling thread. The actions are copied into
     * a new list, so removing them here leaves response.d unchanged.
     */
    public void handleActions(final Context context, final VASTValues response, final boolean fullscreen, final String type, final Runnable callback) {
        if (response.d.length > 0) {
            VASTInline inline = fenvelia.p();
            final boolean isExtendedResponse = inline != null && inline.d();
            final List<VASTValues.b_2> actions = new ArrayList<>(Arrays.asList(response.d));
            // Runs the actions one after another; each action calls this runnable again when it is done.
            new Runnable() {
                public void run() {
                    if (!actions.isEmpty()) {
                        VASTValues.b_2 action = actions.remove(0);
                        // When the inline's d() is true, a link followed by another action is
                        // dropped. Example: [link, audio] runs only audio, while [audio, link]
                        // runs both because the list is empty when the link is reached.
                        if (isExtendedResponse && !actions.isEmpty() && action.b.equals("link")) {
                            action = actions.remove(0);
                        }
                        // response.b becomes the event name used to build tracking keys.
                        handleAction(context, action, fullscreen, response.b, type, this);
                        return;
                    }
                    callback.run();
                }
            }.run();
        } else {
            callback.run();
        }
    }

    /**
     * Dispatches on the type string action.b; the cast to TextValue, TrackingValue, CalendarValue
     * or MediaValue must match that type. The callback runs on a new thread for instant actions,
     * or from the player's listener for playback.
     */
    public void handleAction(
            final Context context,
            final VASTValues.b_2 action,
            final boolean fullscreen,
            String event,
            String type,
            Runnable callback) {
        try {
            switch (action.b) {
                case "link": {
                    String url = ((VASTValues.TextValue) action).c;
                    // Without an intent handler, the held activity is used when present, falling
                    // back to the given context; the phone and SMS cases follow the same rule.
                    if (settings.hasIntentHandler()) {
                        settings.handleIntent(
                                IntentUtils.createLinkIntent(url)
                        );
                    } else {
                        Context ctx = settings.getActivity();
                        IntentUtils.openLink(ctx != null ? ctx : context, url);
                    }
                    startThread(callback);
                    break;
                }
                case "tracking_events": {
                    List<VASTTrackingEvent> list = ((VASTValues.TrackingValue) action).c;
                    // Example: event "yes" with type "voice" gives "response_yes_voice", and with
                    // a null type "response_yes". ev.c goes to VastTracker.track for every entry
                    // whose b equals the key, so duplicate entries are each tracked.
                    String responseKey = "response_" + event;
                    if (type != null) {
                        responseKey += "_" + type;
                    }
                    for (VASTTrackingEvent ev : list) {
                        if (ev.b.equals(responseKey)) {
                            VastTracker.track(ev.c);
                        }
                    }
                    startThread(callback);
                    break;
                }
                case "phone": {
                    String number = ((VASTValues.TextValue) action).c;
                    if (settings.hasIntentHandler()) {
                        settings.handleIntent(
                                IntentUtils.createCallIntent(number)
                        );
                    } else {
                        Activity ctx = settings.getActivity();
                        IntentUtils.call(ctx != null ? ctx : context, number);
                    }
                    startThread(callback);
                    break;
                }
                case "phone+text": {
                    // Example: "a|b" becomes ["a", "b"]; text without "|" gives a one-element
                    // array.
                    String[] numbers = ((VASTValues.TextValue) action).c.split("\\|");
                    if (settings.hasIntentHandler()) {
                        settings.handleIntent(
                                IntentUtils.createSmsIntent(numbers)
                        );
                    } else {
                        Context ctx = settings.getActivity();
                        IntentUtils.sendSms(ctx != null ? ctx : context, numbers);
                    }
                    startThread(callback);
                    break;
                }
                case "calendar":
                    // Uses the given context directly, bypassing the intent handler and held
                    // activity.
                    CalendarUtils.addEvent(context, ((VASTValues.CalendarValue) action).c);
                    startThread(callback);
                    break;
                case "audio":
                    // No startThread here: the player's listener continues the chain when playback
                    // reaches ERROR or STOPPED.
                    playAudio(context, ((VASTValues.TextValue) action).c, callback);
                    break;
                case "media":
                    // Posted to the main looper, so playMedia runs on the main thread even when
                    // the chain reached this point on a thread from startThread.
                    new Handler(Looper.getMainLooper()).post(new MediaPlayTask(this, action, context, fullscreen, callback));
                    break;
                case "repeat":
                // "repeat" and unrecognised types just continue the chain.
                default:
                    startThread(callback);
                    break;
            }
        } catch (ActivityNotFoundException e) {
            startThread(callback);
        }
    }

    /**
     * Each call starts a fresh thread, so the next action runs there rather than nested inside the
     * current call.
     */
    private void startThread(Runnable callback) {
        new Thread(callback).start();
    }

    /**
     * Replaces the player field with fenvelia.j(), unmuted and tagged "response". Every setter
     * after setMuted goes through a VideoPlayerBase cast, so j() must return one.
     */
    private void playAudio(Context context, String url, final Runnable callback) {
        player = fenvelia.j();
        player.setMuted(false);
        ((VideoPlayerBase) player).setSource(url, true);
        ((VideoPlayerBase) player).setTag("response");
        ((VideoPlayerBase) player).setStateListener(new PlayerContract.PlayerListener() {
            @Override
            public void onStateChanged(PlayerContract.PlaybackState state) {
                switch (state) {
                    case PREPARE:
                        fenvelia.F().c(new PlayerEvent(PlayerEvent.PlayerState.PREPARE, tag));
                        break;
                    case READY:
                        fenvelia.F().c(new PlayerEvent(PlayerEvent.PlayerState.READY, tag));
                        break;
                    case BUFFERING:
                        fenvelia.F().c(new PlayerEvent(PlayerEvent.PlayerState.BUFFERING, tag));
                        break;
                    case PLAYING:
                        fenvelia.F().c(new PlayerEvent(PlayerEvent.PlayerState.PLAYING));
                        break;
                    case PAUSED:
                        fenvelia.F().c(new PlayerEvent(PlayerEvent.PlayerState.PAUSE, tag));
                        break;
                    case ERROR:
                    case STOPPED:
                        // ERROR and STOPPED both report COMPLETE and continue the chain, so a
                        // failed playback moves on like a finished one.
                        fenvelia.F().c(new PlayerEvent(PlayerEvent.PlayerState.COMPLETE, tag));
                        callback.run();
                        break;
                }
            }
        });
        ((VideoPlayerBase) player).setProgressListener(new PlayerContract.CompletionListener() {
            @Override
            public void onProgress(int position, int duration) {
                fenvelia.F().c(new PlayerEvent(PlayerEvent.PlayerState.PROGRESS, tag, position, duration));
            }
        });
    }

    /**
     * Called by MediaPlayTask with the executor as self. When the inline's d() is true, portrait
     * and landscape media are selected for video. Otherwise one file is selected with a null
     * orientation and its b is played as audio. If nothing is found, the chain continues without
     * playback.
     */
    public static void playMedia(ActionExecutor self, VASTValues.b_2 action, Context context, boolean fullscreen, Runnable callback) {
        VASTInline inline = self.fenvelia.p();
        if (inline != null && inline.d()) {
            VASTMedia portrait = self.mediaSelector.select(((VASTValues.MediaValue) action).c, "portrait");
            VASTMedia landscape = self.mediaSelector.select(((VASTValues.MediaValue) action).c, "landscape");

            // Only the media for the chosen orientation decides whether video plays, but both go
            // to playVideo. Example: portrait found, landscape null and shouldUsePrimary false
            // give null media, so no video plays.
            boolean portraitOrientation = ConnectionUtil.shouldUsePrimary(context);
            VASTMedia media = portraitOrientation ? portrait : landscape;

            if (media != null) {
                self.playVideo(context, portrait, landscape, fullscreen, callback);
            } else {
                self.startThread(callback);
            }
        } else {
            VASTFile file = self.mediaSelector.select(((VASTValues.MediaValue) action).c, null);
            if (file != null) {
                self.playAudio(context, file.b, callback);
            } else {
                self.startThread(callback);
            }
        }
    }

    /**
     * Like playAudio, but it sets both orientations and the fullscreen flag on an ExoAdPlayer, so
     * fenvelia.j() must return one or the cast fails.
     */
    private void playVideo(Context context, VASTMedia portrait, VASTMedia landscape, boolean fullscreen, final Runnable callback) {
        player = fenvelia.j();
        ((ExoAdPlayer) player).setMedia(portrait, landscape, fullscreen, true);
        ((ExoAdPlayer) player).setTag("response");
        ((ExoAdPlayer) player).setStateListener(new PlayerContract.PlayerListener() {
            @Override
            public void onStateChanged(PlayerContract.PlaybackState state) {
                switch (state) {
                    case PREPARE:
                        fenvelia.F().c(new PlayerEvent(PlayerEvent.PlayerState.PREPARE, tag));
                        break;
                    case READY:
                        fenvelia.F().c(new PlayerEvent(PlayerEvent.PlayerState.READY, tag));
                        break;
                    case BUFFERING:
                        fenvelia.F().c(new PlayerEvent(PlayerEvent.PlayerState.BUFFERING, tag));
                        break;
                    case PLAYING:
                        fenvelia.F().c(new PlayerEvent(PlayerEvent.PlayerState.PLAYING));
                        break;
                    case PAUSED:
                        fenvelia.F().c(new PlayerEvent(PlayerEvent.PlayerState.PAUSE, tag));
                        break;
                    case ERROR:
                    case STOPPED:
                        fenvelia.F().c(new PlayerEvent(PlayerEvent.PlayerState.COMPLETE, tag));
                        callback.run();
                        break;
                }
            }
        });
        ((ExoAdPlayer) player).setProgressListener(new PlayerContract.CompletionListener() {
            @Override
            public void onProgress(int position, int duration) {
                fenvelia.F().c(new PlayerEvent(PlayerEvent.PlayerState.PROGRESS, tag, position, duration));
            }
        });
    }
}
