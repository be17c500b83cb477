/*
 * Runs the voice-response part of a VAST ad for the host returned by getFenvelia. On the player
 * event with ordinal 0, the current inline is loaded on a new thread, which builds a
 * DialogController and ActionExecutor and moves to READY. Later player events start a response
 * timer that records through a Recognizer. RecognizerListener turns recognizer callbacks into
 * VoiceEvents. onEvent's RESPONSE case picks a dialog transition and runs its actions, after which
 * listening restarts or the module resets and fires FENVELIA_COMPLETE. The state field is shared
 * by these callbacks and the timer thread.
 */
package fenvelia.playback;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import core.AdComponent;
import fenvelia.player.PlayerContract;
import fenvelia.player.VideoPlayerBase;
import ad.vast.MediaSelector;
import app.http.HttpRequest;
import recognizer.Recognizer;
import recognizer.RecognitionListener;
import recognizer.RecognizerFactory;
import app.speech.SpeechRecognizer;
import com.pelrorio.fenvelia.FenveliaRequest;
import com.pelrorio.fenvelia.d_2;
import com.pelrorio.vast.model.VASTInline;
import com.pelrorio.vast.model.VASTValues;
import events.ControlEvent;
import events.EventKind;
import events.ModuleEvent;
import events.PlayerEvent;
import events.RequestEvent;

import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Voice-response module. It reads the response settings from the VAST inline, drives the
 * recognizer, and ends the ad by firing FENVELIA_COMPLETE.
 */
public class VoiceAdController extends AdComponent implements PlayerEvent.PlayerListener, VoiceEvent.VoiceListener, ControlEvent.ControlListener, RequestEvent.RequestListener, ModuleEvent.ModuleListener {

    /**
     * Source tag on every event this module fires. onModuleEvent skips its reset for events where
     * matchesTag(TAG) is true.
     */
    private static final String TAG = "d";

    /**
     * Usual order: NONE, READY after loadInline, PROCESS while recording, then RESPONSE, FAILED or
     * SKIP. setState never turns SKIP into NONE, but reset and loadInline assign NONE directly and
     * bypass that rule.
     */
    public enum VoiceState {
        NONE,
        READY,
        PROCESS,
        RESPONSE,
        FAILED,
        SKIP
    }

    /**
     * buildExtras joins path to the request base URL when the dialog gives no response URL. AUTO
     * lists every Language.
     */
    public enum Endpoint {
        AUTO("fenvelia/v2", Language.values()),
        HOUND("fenvelia/hound/v2", new Language[]{
                Language.ENGLISH_US
        }),
        MICROSOFT("fenvelia/microsoft/v2", new Language[]{
                Language.ENGLISH_US,
                Language.ENGLISH_GB,
                Language.RUSSIAN,
                Language.CHINESE,
                Language.FRENCH,
                Language.GERMAN,
                Language.ITALIAN,
                Language.SPANISH
        }),
        YANDEX("fenvelia/yandex/v2", new Language[]{
                Language.RUSSIAN,
                Language.UKRAINIAN,
                Language.ENGLISH_US,
                Language.TURKISH
        }),
        NUANCE("fenvelia/nuance/v2", new Language[]{
                Language.RUSSIAN,
                Language.ENGLISH_US
        });

        public final String path;
        public final Language[] languages;

        Endpoint(String path, Language[] languages) {
            this.path = path;
            this.languages = languages;
        }
    }

    /**
     * code is the string sent as the language query parameter and as the ResponseLanguage extra.
     */
    public enum Language {
        ENGLISH_US("en-US"),
        ENGLISH_GB("en-GB"),
        RUSSIAN("ru-RU"),
        CHINESE("zh-CN"),
        FRENCH("fr-FR"),
        GERMAN("de-DE"),
        ITALIAN("it-IT"),
        SPANISH("es-ES"),
        UKRAINIAN("uk-UA"),
        TURKISH("tr-TR"),
        ARABIC_STD("ar-BH"),
        ARABIC_EG("ar-EG"),
        HINDI("hi-IN"),
        JAPANESE("ja-JP"),
        DUTCH("nl-NL");

        public final String code;

        Language(String code) {
            this.code = code;
        }
    }

    private final Context context;
    private DialogController dialog;
    private ActionExecutor actionExecutor;
    /**
     * Source string from the IntroAudio entry, played in READY on the player event with ordinal 3.
     */
    private String introAudio;
    private VoiceState state;
    /**
     * Final transcript from the last recognizer response. It is cleared whenever listening
     * restarts or the module resets.
     */
    private String currentTranscript;
    /**
     * Seconds from ResponseDelay. A negative value -n starts listening once n seconds of playback
     * remain.
     */
    private Integer responseDelay;
    /**
     * Seconds the listening timer runs, from ResponseTime; null means 5.
     */
    private Integer responseTime;
    /**
     * Checked before either player event starts the response timer.
     */
    private boolean responseEnabled = true;
    private Recognizer recognizer;
    /**
     * One listener is reused for every recognizer this controller creates, so its enabled flag and
     * buffered response carry over between recordings.
     */
    private final RecognizerListener listener = new RecognizerListener();
    private Endpoint endpoint;
    /**
     * Language code, en-US by default. reset does not clear it, so a ResponseLanguage from one
     * inline stays for later ones.
     */
    private String language;
    private boolean vad;
    /**
     * Task that stops recording when the listening window ends. It is cancelled on reset and when
     * a response arrives.
     */
    private TimerTask responseTimer;
    /**
     * Players built from the inline: the intro clip and the looping cues played on recognizer
     * START and STOP events.
     */
    private VideoPlayerBase introPlayer;
    private VideoPlayerBase micOnSound;
    private VideoPlayerBase micOffSound;
    private final RecognizerFactory recognizerFactory;

    public VoiceAdController(Context context) {
        this(context, false);
    }

    /**
     * debug goes to a static SpeechRecognizer setter, so it is not held per controller. The
     * recognizer factory gets a reference back to this controller.
     */
    public VoiceAdController(Context context, boolean debug) {
        this.context = context;
        state = VoiceState.NONE;
        endpoint = Endpoint.AUTO;
        language = Language.ENGLISH_US.code;
        vad = false;
        recognizerFactory = new RecognizerFactory(this);
        SpeechRecognizer.setDebugEnabled(debug);
    }

    /**
     * Target of VoiceIdleTask, which is handed over with the actions of a dialog error transition.
     */
    public static void doNothing() {
    }

    /**
     * If the dialog reports isEnd for these values, listening starts again. Otherwise the module
     * resets and fires FENVELIA_COMPLETE.
     */
    public static void completeWithValues(VoiceAdController controller, VASTValues values) {
        // Clearing the transcript before startResponseTimer keeps the previous answer out of the
        // next round. The timer uses the same responseTime.
        DialogController dialog = controller.dialog;
        if (dialog != null && dialog.isEnd(values)) {
            controller.currentTranscript = null;
            controller.startResponseTimer();
            return;
        }
        // reset runs before the event is fired, so the module is already NONE with its dialog
        // cleared when listeners see it.
        String tag = TAG;
        controller.reset(false);
        d_2 fenvelia = controller.getFenvelia();
        // getFenvelia can return null, as the check in stopRecording also assumes.
        if (fenvelia != null) {
            fenvelia.F().c(new ModuleEvent(ModuleEvent.ModuleEventType.FENVELIA_COMPLETE, tag));
        }
    }

    /**
     * Entry point for InlineAdTask; loadInline then runs on that task's thread.
     */
    public static void applyInline(VoiceAdController controller, VASTInline inline) {
        controller.loadInline(inline);
    }

    @Override
    public void attachTo(d_2 fenvelia) {
        // The factory is passed to the host's k only after super.attachTo runs.
        super.attachTo(fenvelia);
        fenvelia.k(recognizerFactory);
    }

    @Override
    public void detach() {
        // m is called before super.detach, while getFenvelia() still returns the host that is
        // dereferenced here.
        getFenvelia().m(recognizerFactory);
        super.detach();
        // Runs after super.detach. stopRecording checks for a missing fenvelia before firing events.
        stopRecording(true);
    }

    @Override
    public int getPriority() {
        return super.getPriority() + 100;
    }

    @Override
    public String getId() {
        return "voice";
    }

    @Override
    public EventKind[] getRequiredEvents() {
        // One kind for each listener interface this class implements. MODULE_BETWEEN carries the
        // module events handled in onModuleEvent.
        return new EventKind[]{
                PlayerEvent.PLAYER,
                VoiceEvent.TYPE,
                ControlEvent.CONTROL,
                RequestEvent.REQUEST,
                ModuleEvent.MODULE_BETWEEN
        };
    }

    @Override
    public void onRequestEvent(RequestEvent event) {
        // Only LOAD requests are changed. Each permission the app holds adds its flag as "1"; a
        // missing permission adds nothing rather than "0".
        switch (event.getType()) {
            case LOAD:
                if (context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    event.params.put("microphone", "1");
                }
                if (context.checkCallingOrSelfPermission(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                    event.params.put("calendar", "1");
                }
        }
    }

    @Override
    public void onPlayerEvent(PlayerEvent e) {
        // If p() returns no current inline, every player event is ignored.
        VASTInline currentInline = getFenvelia().p();
        if (currentInline != null) {
            // cases are ordinals of the player event type
            switch (e.getType().ordinal()) {
                case 0:
                    // Inline loading runs on a new thread. loadInline returns early once a dialog
                    // exists, so a repeated event does not reload.
                    new Thread(new InlineAdTask(this, currentInline)).start();
                    return;
                case 3:
                    // The intro plays only when the inline produced a dialog (READY) and named
                    // IntroAudio. The PlayerContract from j() is unmuted and paused, then resumed
                    // and muted again when the intro stops or fails.
                    if (state == VoiceState.READY && introAudio != null) {
                        getFenvelia().j().setMuted(false);
                        getFenvelia().j().pause();
                        introPlayer = new VideoPlayerBase(context, introAudio, true);
                        introPlayer.setTag("introPlayer");
                        introPlayer.setStateListener(new PlayerContract.PlayerListener() {
                            @Override
                            public void onStateChanged(PlayerContract.PlaybackState playbackState) {
                                switch (playbackState) {
                                    // ERROR falls through to STOPPED, so a failed intro resumes
                                    // playback the same way a finished one does.
                                    case ERROR:
                                        String tag = VoiceAdController.TAG;
                                    case STOPPED:
                                        if (getFenvelia().j() != null) {
                                            getFenvelia().j().resume();
                                            getFenvelia().j().setMuted(true);
                                        }
                                        introPlayer.dispose();
                                        introPlayer = null;
                                }
                            }
                        });
                    }
                    break;
                case 7:
                    // Handles negative responseDelay only. Example: delay -3, duration 30000,
                    // position 27500 gives 2500 <= 3000, so listening starts. startRecording moves
                    // the state to PROCESS, so later events of this kind do nothing.
                    if (state == VoiceState.READY && this.responseDelay != null && this.responseDelay < 0) {
                        PlayerContract player = getFenvelia().j();
                        if (player.getDuration() - player.getPosition() <= -this.responseDelay * 1000 && responseEnabled) {
                            startResponseTimer();
                        }
                    }
                    break;
                case 8:
                    Objects.toString(state);
                    // Starts listening whatever responseDelay is, provided it has not started
                    // already (state still READY).
                    if (state == VoiceState.READY && responseEnabled) {
                        startResponseTimer();
                    }
                    break;
                case 2:
                    // Drops all per-ad settings and stops the recognizer with async false.
                    reset(false);
            }
        }
    }

    @Override
    public void onEvent(VoiceEvent event) {
        String key;
        switch (event.getType()) {
            case START:
                // Mic cues come from ResponseMicOnSound and ResponseMicOffSound. They are null
                // when the inline lacked those entries.
                if (micOnSound != null) {
                    micOnSound.play();
                }
                break;
            case STOP:
                if (micOffSound != null) {
                    micOffSound.play();
                }
                break;
            case FAIL:
                // The "error" transition's actions run if one exists. The module then resets and
                // fires FENVELIA_COMPLETE either way.
                setState(VoiceState.FAILED);
                VASTValues values = null;
                // dialog and actionExecutor are set together in loadInline and cleared together in
                // reset, so a transition found here means the executor exists.
                if (dialog != null) {
                    values = dialog.nextTransition("error");
                }
                if (values != null) {
                    // G().a receives "response_error" before the error actions start.
                    getFenvelia().G().a("response_error");
                    actionExecutor.handleActions(context, values, false, event.getExtra(), new VoiceIdleTask());
                }
                reset(false);
                getFenvelia().F().c(new ModuleEvent(ModuleEvent.ModuleEventType.FENVELIA_COMPLETE, TAG));
                if (micOffSound != null) {
                    micOffSound.play();
                    return;
                }
                break;
            case RESPONSE:
                // Recording and the listening timer stop first, so no second answer arrives while
                // this one is handled.
                stopRecording(true);
                if (responseTimer != null) {
                    responseTimer.cancel();
                }
                String action = event.getUrl();
                recognizerFactory.setPendingAction(action);

                // When the factory holds a pending action after setPendingAction, the dialog is
                // not consulted and listening starts again with a cleared transcript.
                if (recognizerFactory.hasPendingAction()) {
                    currentTranscript = null;
                    startResponseTimer();
                    return;
                }
                VASTValues values2 = null;
                if (dialog != null) {
                    values2 = dialog.nextTransition(action);
                }
                // setState always applies RESPONSE, so completeState(RESPONSE) below matches and
                // ends the module when no transition exists.
                setState(VoiceState.RESPONSE);
                if (values2 == null) {
                    Log.i(TAG, String.format("onVoiceEvent, response is null; action: %s; transcript: %s", action, event.getName()));
                    completeState(VoiceState.RESPONSE);
                    return;
                } else {
                    // Example: a transition whose b is "positive" sends "response_positive" to
                    // G().a. VoiceResponseTask is the Runnable handed to the executor, and it
                    // leads to completeWithValues.
                    key = values2.b;
                    String.format("onVoiceEvent, action: %s; currentTranscript: %s", key, currentTranscript);
                    getFenvelia().G().a("response_" + key);
                    dialog.playStep();
                    actionExecutor.handleActions(context, values2, dialog.isEnd(values2), event.getExtra(), new VoiceResponseTask(this, values2));
                }
                return;
            default:
                break;
        }
    }

    @Override
    public void onControlEvent(ControlEvent e) {
        switch (e.getType()) {
            case PAUSE:
                pauseVoice();
                break;
            case RESUME:
                resumeVoice();
                break;
            case SKIP:
                // SKIP is stored unless it is already set. stopRecording cannot turn it back to
                // NONE, so the listener's next onStart or onResponse sees it in skipAd and ends
                // the module.
                setState(VoiceState.SKIP);
                if (actionExecutor != null && !actionExecutor.stop() && state == VoiceState.PROCESS) {
                    reset(true);
                    getFenvelia().F().c(new ModuleEvent(ModuleEvent.ModuleEventType.FENVELIA_COMPLETE, TAG));
                }
                break;
            case CLICK:
                // A click counts only for voice ads or untyped clicks, and only while recording.
                // It answers "positive" with source "banner"; the two buttons below use "button".
                if (e.adType == null || e.adType == ControlEvent.AdType.FENVELIA_VOICE) {
                    if (state != VoiceState.NONE && state == VoiceState.PROCESS) {
                        sendResponse("positive", "banner");
                    }
                }
                break;
            case CLICK_POSITIVE:
                if (state == VoiceState.PROCESS) {
                    sendResponse("positive", "button");
                }
                break;
            case CLICK_NEGATIVE:
                if (state == VoiceState.PROCESS) {
                    sendResponse("negative", "button");
                }
                break;
        }
    }

    protected void loadInline(VASTInline vastInline) {
        // Only the first inline is taken until reset clears dialog. A null inline is ignored.
        if (dialog == null && vastInline != null) {
            state = VoiceState.NONE;
            // Values read below replace earlier ones. An absent entry leaves its field as it was,
            // which after reset is null, except language.
            recognizerFactory.reset();
            if (vastInline.n.containsKey("IntroAudio")) {
                introAudio = vastInline.n.get("IntroAudio").c;
            }
            if (vastInline.n.containsKey("ResponseTime")) {
                // Integer.parseInt throws NumberFormatException on a non-numeric ResponseTime or
                // ResponseDelay. That ends loading before the dialog is built and leaves state
                // NONE.
                responseTime = Integer.parseInt(vastInline.n.get("ResponseTime").c);
            }
            if (vastInline.n.containsKey("ResponseDelay")) {
                responseDelay = Integer.parseInt(vastInline.n.get("ResponseDelay").c);
            }
            if (vastInline.n.containsKey("ResponseLanguage")) {
                language = vastInline.n.get("ResponseLanguage").c;
            }
            if (vastInline.n.containsKey("ResponseMicOnSound")) {
                // The mic cue players loop and use the host context from getFenvelia, not the
                // constructor's context.
                micOnSound = new VideoPlayerBase(getFenvelia().getContext(), vastInline.n.get("ResponseMicOnSound").c, false);
                micOnSound.setLooping(true);
                micOnSound.setTag("MicOnSound");
            }
            if (vastInline.n.containsKey("ResponseMicOffSound")) {
                micOffSound = new VideoPlayerBase(getFenvelia().getContext(), vastInline.n.get("ResponseMicOffSound").c, false);
                micOffSound.setLooping(true);
                micOffSound.setTag("MicOffSound");
            }
            List<VastResponse> responses = DialogController.parseResponses(vastInline);
            // READY is reached only when parseResponses returns a list or c() is true. Otherwise
            // state stays NONE and no player event starts listening.
            if (responses != null || vastInline.c()) {
                MediaSelector mediaSelector = getFenvelia().A();
                dialog = new DialogController(vastInline, mediaSelector, responses);
                actionExecutor = new ActionExecutor(mediaSelector, getFenvelia());
                setState(VoiceState.READY);
            }
        }
    }

    /**
     * audioInUse becomes stopRecording's async flag. state is assigned NONE directly, bypassing
     * setState's SKIP rule. endpoint, language and vad are kept.
     */
    protected void reset(boolean audioInUse) {
        currentTranscript = null;
        if (responseTimer != null) {
            responseTimer.cancel();
            responseTimer = null;
        }
        stopRecording(audioInUse);
        state = VoiceState.NONE;
        dialog = null;
        introAudio = null;
        responseDelay = null;
        responseTime = null;
        micOnSound = null;
        micOffSound = null;
        actionExecutor = null;
    }

    @Override
    public void onModuleEvent(ModuleEvent event) {
        String tag = TAG;
        Objects.toString(event);
        // cases are ordinals of the module event type
        switch (event.getType().ordinal()) {
            // Ordinals 1 and 2 pause and resume. Ordinals 3 and 7 reset the module unless
            // matchesTag(TAG) is true for the event.
            case 1:
                pauseVoice();
                return;
            case 2:
                resumeVoice();
                return;
            case 3:
            case 7:
                if (event.matchesTag(tag)) {
                    break;
                }
                reset(false);
                return;
            default:
                break;
        }
    }

    /**
     * Any state other than NONE is applied. NONE is applied unless the current state is SKIP.
     * Example: SKIP followed by stopRecording stays SKIP, so skipAd can still match it.
     */
    protected void setState(VoiceState state) {
        if (state != this.state) {
            if (state != VoiceState.NONE) {
                this.state = state;
                return;
            }
            if (this.state != VoiceState.SKIP) {
                this.state = state;
            }
        }
    }

    public VoiceState getState() {
        return this.state;
    }

    /**
     * Collects recognizer settings into a Bundle. A key is left out when its value is null, except
     * ResponseTime, which falls back to 5, and fenvelia.vad, which is always written.
     * Host-dependent keys are added only while getFenvelia is non-null.
     */
    public Bundle buildExtras() {
        Bundle extras = new Bundle();
        extras.putInt("fenvelia.vast.ResponseTime", responseTime == null ? 5 : responseTime);
        if (introAudio != null) {
            extras.putString("fenvelia.vast.IntroAudio", introAudio);
        }
        if (responseDelay != null) {
            extras.putInt("fenvelia.vast.ResponseDelay", responseDelay);
        }
        if (language != null) {
            extras.putString("fenvelia.vast.ResponseLanguage", language);
        }

        String userAgent = HttpRequest.getUserAgent();
        if (userAgent != null) {
            extras.putString("fenvelia.DeviceInfo", userAgent);
        }

        extras.putBoolean("fenvelia.vad", vad);

        d_2 fenvelia = getFenvelia();
        if (fenvelia != null) {
            String advertisingId = fenvelia.getUser().a;
            if (advertisingId != null) {
                extras.putString("fenvelia.AdvertisingId", advertisingId);
            }

            FenveliaRequest request = fenvelia.getRequest();
            if (request != null && request.b != null) {
                extras.putInt("fenvelia.request.SiteId", request.b);
            }

            VASTInline inline = fenvelia.p();
            if (inline != null) {
                String adId;
                // An AdId entry in the inline takes precedence over the inline's b field.
                if (inline.n.containsKey("AdId")) {
                    adId = inline.n.get("AdId").c;
                } else {
                    adId = inline.b;
                }
                if (adId != null) {
                    extras.putString("fenvelia.vast.AdId", adId);
                }

                // The dialog's response URL takes precedence over one built from endpoint and
                // language.
                String response = null;
                if (dialog != null) {
                    response = dialog.getResponseUrl();
                }
                if (response == null) {
                    // Example: "<base>/fenvelia/v2?language=en-US" for AUTO with the default
                    // language.
                    response = fenvelia.getRequest().d.c + "/" + endpoint.path + "?language=" + language;
                }
                extras.putString("fenvelia.vast.EndpointVR", response);
            }
        }
        return extras;
    }

    /**
     * Stops any earlier recognizer first, then enters PROCESS even if the factory returns null. In
     * that case no recognizer runs and no RECORD_START is fired. RECORD_START goes out before the
     * listener is re-enabled and started, so it comes before any START voice event.
     */
    private void startRecording() {
        stopRecording(true);
        setState(VoiceState.PROCESS);
        recognizer = recognizerFactory.create();
        if (recognizer != null) {
            recognizer.setListener(listener);
            getFenvelia().F().c(new ModuleEvent(ModuleEvent.ModuleEventType.RECORD_START, TAG));
            listener.enable();
            recognizer.start();
        }
    }

    /**
     * stop is captured before setState(NONE) changes the state. RECORD_STOP is fired only if a
     * recognizer existed, the module was READY or PROCESS, and a host is attached. Example: after
     * a SKIP, stop is false, so the recognizer stops without RECORD_STOP.
     */
    private void stopRecording(boolean async) {
        boolean stop = (state == VoiceState.READY || state == VoiceState.PROCESS);

        setState(VoiceState.NONE);
        if (recognizer != null) {
            recognizer.stop(async);
            recognizer = null;
            d_2 fenvelia = getFenvelia();
            if (stop && fenvelia != null) {
                fenvelia.F().c(new ModuleEvent(ModuleEvent.ModuleEventType.RECORD_STOP, TAG));
            }
        }
    }

    /**
     * Ends the module only when the current state equals the argument, and returns whether it did.
     * reset runs before FENVELIA_COMPLETE is fired.
     */
    private boolean completeState(VoiceState state) {
        if (this.state == state) {
            String tag = TAG;
            Objects.toString(state);
            reset(false);
            getFenvelia().F().c(new ModuleEvent(ModuleEvent.ModuleEventType.FENVELIA_COMPLETE, tag));
            return true;
        }
        return false;
    }

    /**
     * Finishes a skip requested through onControlEvent. The listener's onStart and onResponse call
     * it.
     */
    private boolean skipAd() {
        return completeState(VoiceState.SKIP);
    }

    /**
     * While listening, the listener is disabled so a late response is buffered, and recording
     * stops with async false. Otherwise a PAUSE player event is fired only when
     * actionExecutor.pause returns true.
     */
    public void pauseVoice() {
        if (listener.listening) {
            listener.disable();
            stopRecording(false);
        } else if (actionExecutor != null && actionExecutor.pause()) {
            getFenvelia().F().c(new PlayerEvent(PlayerEvent.PlayerState.PAUSE, TAG));
        }
    }

    /**
     * A disabled listener is re-enabled and its buffered response or last status is replayed;
     * recording is not restarted. Otherwise PLAY is fired only when actionExecutor.resume returns
     * true.
     */
    public void resumeVoice() {
        if (!listener.isEnabled()) {
            listener.flushPending();
        } else if (actionExecutor != null && actionExecutor.resume()) {
            getFenvelia().F().c(new PlayerEvent(PlayerEvent.PlayerState.PLAY, TAG));
        }
    }

    /**
     * Recording stops before the event is fired. A null value fires nothing. onEvent's RESPONSE
     * case is this module's handler for RESPONSE voice events.
     */
    private void sendResponse(String value, String source) {
        stopRecording(true);
        if (value != null && getFenvelia() != null) {
            getFenvelia().F().c(new VoiceEvent(VoiceEvent.Phase.RESPONSE, currentTranscript, value, source));
        }
    }

    /**
     * Each call schedules on a new Timer, whose task runs on the timer's thread. Example:
     * ResponseTime 8 stops recording 8000 ms later; without it, 5000 ms. The task is scheduled
     * before startRecording.
     */
    private void startResponseTimer() {
        responseTimer = new TimerTask() {
            @Override
            public void run() {
                stopRecording(false);
            }
        };
        Timer timer = new Timer();
        TimerTask task = responseTimer;
        int delay = responseTime == null ? 5 : responseTime;
        timer.schedule(task, delay * 1000);
        startRecording();
    }

    /**
     * Bridges recognizer callbacks to VoiceEvents. While disabled it keeps only the last status
     * and the last response, which flushPending replays.
     */
    class RecognizerListener implements RecognitionListener {

        /**
         * Last phase and text passed to updateStatus, kept for replay by flushPending.
         */
        private VoiceEvent.Phase status;
        private String statusText;
        private boolean enabled = true;
        /**
         * True from a START until a STOP or FAIL. pauseVoice uses it to decide whether recording
         * is under way.
         */
        private boolean listening;
        /**
         * Last lowercased partial text, used to skip repeats.
         */
        private String transcript;
        private String pendingResponse;
        private final String tag = TAG + ".event";

        @Override
        public void onStart() {
            // Clears the partial-text memory, then ends the module instead of reporting START if a
            // skip is pending.
            transcript = "";
            if (VoiceAdController.this.skipAd()) {
                return;
            }
            updateStatus(VoiceEvent.Phase.START, null);
        }

        @Override
        public void onStop() {
            updateStatus(VoiceEvent.Phase.STOP, null);
        }

        @Override
        public void onResponse(String response, String transcript) {
            if (VoiceAdController.this.skipAd()) {
                return;
            }
            // A STOP is emitted first if START was not yet followed by STOP, so STOP comes before
            // the response.
            if (listening) {
                updateStatus(VoiceEvent.Phase.STOP, null);
            }
            VoiceAdController.this.currentTranscript = transcript;
            String.format("onResponse, action: %s; currentTranscript: %s", response, VoiceAdController.this.currentTranscript);
            respond(response);
        }

        @Override
        public void onPartialText(String text) {
            // Partial text is reported only while recording. Example: "Yes" then "yes" produce one
            // UPDATE, because both lowercase to "yes".
            if (text != null && VoiceAdController.this.state == VoiceState.PROCESS) {
                String normalized = text.toLowerCase();
                if (!normalized.equals(transcript)) {
                    transcript = normalized;
                    updateStatus(VoiceEvent.Phase.UPDATE, normalized);
                }
            }
        }

        @Override
        public void onError(Throwable throwable) {
            Log.e(tag, "onError: " + throwable.toString());
            // A FAIL voice event is what onEvent's FAIL case handles: the dialog's error
            // transition runs and the module ends.
            updateStatus(VoiceEvent.Phase.FAIL, null);
        }

        @Override
        public void onAbort() {
            Log.e(tag, "onAbort");
            // An abort is reported as a normal STOP.
            updateStatus(VoiceEvent.Phase.STOP, null);
        }

        /**
         * The status is stored even while disabled, so flushPending can replay it. listening
         * follows START against STOP or FAIL.
         */
        private void updateStatus(VoiceEvent.Phase phase, String text) {
            statusText = text;
            status = phase;
            if (phase == VoiceEvent.Phase.STOP || phase == VoiceEvent.Phase.FAIL) {
                listening = false;
            } else if (phase == VoiceEvent.Phase.START) {
                listening = true;
            }
            dispatchEvent(phase, text);
        }

        private void dispatchEvent(VoiceEvent.Phase phase, String text) {
            // START and STOP are dropped while the factory holds a pending action; other phases
            // pass. Nothing is fired while disabled.
            if ((phase != VoiceEvent.Phase.STOP && phase != VoiceEvent.Phase.START) || !VoiceAdController.this.recognizerFactory.hasPendingAction()) {
                if (enabled) {
                    VoiceAdController.this.getFenvelia().F().c(new VoiceEvent(phase, text, null));
                }
            }
        }

        private void respond(String response) {
            // A disabled listener keeps only the latest response, overwriting any earlier buffered
            // one.
            if (enabled) {
                VoiceAdController.this.sendResponse(response, null);
            } else {
                pendingResponse = response;
            }
        }

        public void enable() {
            enabled = true;
        }

        public void disable() {
            enabled = false;
        }

        public boolean isEnabled() {
            return enabled;
        }

        /**
         * Re-enables dispatch and replays at most one item. A buffered response wins over the
         * stored status, and each is cleared once sent.
         */
        public void flushPending() {
            enabled = true;
            if (pendingResponse != null) {
                VoiceAdController.this.sendResponse(pendingResponse, null);
                pendingResponse = null;
            } else if (status != null) {
                dispatchEvent(status, statusText);
                status = null;
            }
        }
    }
}
