/*
 * Ties one playback or API session to the SDK's shared state and sends its telemetry and feedback.
 * Each constructed session gets a counter-based key in the global playbackSessions map. The static
 * initialize must run first, since it creates the telemetry collector and the worker thread.
 * startTracking then attaches to a Player and polls it every second, and stopSession turns the
 * tracker's stats into feedback and removes the session. startApiChanges and stopApiChanges run a
 * once-a-minute heartbeat for non-player content. Most public methods catch any Throwable and set
 * the global disabled flag, after which they return without acting.
 */
package vigo.sdk;

import static vigo.sdk.VigoGlobals.*;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import common.HandlerFactory;
import vigo.sdk.utils.Logger2;
import app.config.ApiSettings;
import app.config.SurveyConfig;
import app.perception.LocationScenario;
import app.perception.PerceptionScenario;
import app.sender.HttpGetSender;
import app.sender.SenderType;
import app.playback.services.ServiceRegistry;
import app.playback.services.ServiceType;
import vigo.sdk.utils.VigoSessionInfo;

public class PlaybackSession {
	public final static EventSender worker = new EventSender();
	/**
	 * Started from initialize on first setup.
	 */
	private static final Thread workerThread = new Thread(worker);
	private static volatile int sessionCounter = 0;
	public volatile boolean active = false;

	public final Object lock = new Object();
	public String deviceId = "";
	public String contentId = "";
	/**
	 * Key of this session in playbackSessions; launchFeedback refuses to run once stopSession has
	 * removed it.
	 */
	public int sessionNumber;
	public int playerState = Player.STATE_IDLE;
	public VigoPlaybackDelegate tracker = null;

	/**
	 * The fields from duration to previousPercent are reset by each startTracking; the one-second
	 * poll refreshes duration and position, and stopSession hands them to the tracker.
	 */
	public long duration = 0;
	public long position = 0;
	public int bufferedPercent = 0;
	public int previousState = -1;
	public int previousPercent = -1;
	public boolean canReportPosition = true;
	public boolean canReportBuffer = true;
	public boolean canReport = true;
	public boolean paused = false;
	/**
	 * Read and written under the NetworkTelemetryCollector.playbackTimer lock; stopSession
	 * decrements the shared instance count only while this is true.
	 */
	public volatile boolean countingTime = false;

	/**
	 * Set by startApiChanges when no session holds it, and cleared by stopApiChanges(true)
	 * whichever session holds it.
	 */
	static volatile PlaybackSession activeSession = null;
	/**
	 * launchFeedback lets only this session launch with an empty deviceId.
	 */
	static volatile PlaybackSession primarySession = null;
	static volatile PendingFeedback feedback;
	private long startTime = 0; // playback start time in elapsedMs, used to report even if tracker was not started
	Map<String, String> options;

	/**
	 * Non-null while tracking runs; startTracking uses this to refuse a second start before
	 * stopSession.
	 */
	ScheduledThreadPoolExecutor playbackExecutor = null;
	/**
	 * Non-null while the heartbeat runs; startApiChanges will not start a second one.
	 */
	ScheduledThreadPoolExecutor apiChangesExecutor = null;

	private WeakReference<Player> playerRef;
	private boolean wasPlaying = false;
	/**
	 * Kept so stopSession can remove the same listener it added.
	 */
	private Player.Listener playerListener;

	@Deprecated
	public PlaybackSession() {
		// A null contentId is filled in later by initSession.
		this(null);
	}

	public PlaybackSession(String contentId) {
		this(contentId, null);
	}

	public PlaybackSession(String contentId, Map<String, String> options) {
		try {
			// When the SDK is disabled the session is never registered, so launchFeedback always
			// returns false for it.
			if (!disabled) {
				this.options = options;
				this.contentId = contentId;
				synchronized (playbackSessions) {
					// Numbers come from a shared counter under the sessions lock, so two sessions
					// never get the same key in playbackSessions.
					this.sessionNumber = sessionCounter++;
					playbackSessions.append(this.sessionNumber, this);
				}
			}
		} catch (Throwable e) {
			disabled = true;
			Logger2.log("VigoSession", e.getMessage());
		}
	}

	/**
	 * Runs under the class lock, the same lock initialize holds, so the shared registry and sender
	 * are created at most once. A content id already in the registry keeps its type; a new one is
	 * registered as VIDEO.
	 */
	private static synchronized void initSession(@Nullable String content_id) {
		if (viewPair == null) {
			viewPair = new ViewPair(SenderType.DEFAULT, new HttpGetSender());
		}

		if (serviceRegistry == null) {
			serviceRegistry = new ServiceRegistry();

			if (content_id != null) {
				serviceRegistry.register(content_id, ServiceType.VIDEO);
			}
		} else if (content_id != null && serviceRegistry.getServiceType(content_id) == null) {
			serviceRegistry.register(content_id, ServiceType.VIDEO);
		}

		// fill in the contentId of sessions created without one
		synchronized (playbackSessions) {
			for (int i = 0; i < playbackSessions.size(); i++) {
				PlaybackSession s = playbackSessions.get(playbackSessions.keyAt(i));
				if (s != null && s.contentId == null) {
					s.contentId = content_id;
				}
			}
		}
		
		// Only for this device type, a Looper is prepared on the calling thread.
		if ("audio_z".equals(deviceType)) {
			try {
				Looper.prepare();
			} catch (Exception e) {
				// a Looper may already be prepared on this thread
			}
		}
	}

	// maps the service type to the label passed to the feedback screen
	private String typeLabel(ServiceType type) throws RuntimeException {
		// A type other than the one registered for contentId throws inside this try. The catch
		// then disables the whole SDK and returns "". VIDEO and AUDIO both map to "pb".
		try {
			if (disabled) {
				return "";
			}
			if (serviceRegistry != null) {
				if (serviceRegistry.getServiceType(contentId) != type) {
					throw new RuntimeException("Passed ContentType is not equal to session ContentType");
				}

				switch (type) {
					case VIDEO:
					case AUDIO:
						return "pb";
					case API:
						return "api";
					case GAMING:
						return "game";
					case VOIP:
						return "call";
					default:
						throw new RuntimeException("Invalid content type passed to sendRate");
				}
			}
		} catch (Throwable e) {
			disabled = true;
			Logger2.log("VigoSession", e.getMessage());
		}
		return "";
	}

	/**
	 * Any state outside the four Player constants maps to "Player.UNDEFINED".
	 */
	public static String playerStateName(int state) {
		switch (state) {
			case Player.STATE_BUFFERING:
				return "Player.BUFFERING";
			case Player.STATE_ENDED:
				return "Player.ENDED";
			case Player.STATE_IDLE:
				return "Player.IDLE";
			case Player.STATE_READY:
				return "Player.READY";
			default:
				return "Player.UNDEFINED";
		}
	}
	
	/**
	 * Calls repeat safely: appContext, the preferences provider, the collector and the worker
	 * thread are set only on first setup, while apiKey is replaced on every call.
	 */
	public static synchronized void initialize(
			@NonNull Context context,
			@NonNull String api_key,
			@NonNull String content_id, 
			boolean detectLocale)
	{
		try {
			if (!disabled) {
				Logger2.log("VigoSession", "VIGO SDK v1.1 (sdk build: " + ApiSettings.getToken() + ", sdk variant: " + (int) ApiSettings.getVersion() + ")");
				// Runs before the rest so the service registry exists and unnamed sessions get
				// content_id.
				initSession(content_id);

				if (appContext == null || !workerThread.isAlive()) {
					appContext = context.getApplicationContext();
					preferencesProvider = new PreferencesProvider(appContext);
					telemetryCollector = new NetworkTelemetryCollector(appContext, false);
					Logger2.log("VigoSession", "config.vigo is: " + telemetryCollector);
					// start worker thread
					workerThread.start();
					Logger2.log("VigoSession", "init done");
				}
				apiKey = api_key;

				if (detectLocale) {
					if (localeType == null) {
						// Detection runs only when no locale has been configured yet.
						LocaleType.detectSystemLocale(context);
					} else {
						Logger2.log("VigoSession", "config lang is: " + localeType);
					}

					FeedbackUtils.updateConfig(content_id, false);
				}

				if (VigoLifecycleObserver.startPending.get()) {
					// The assignment inside the condition stores the current CDN config even when
					// the balancer does not start.
					if (balancerEnabled && (CdnConfig.instance = CdnConfig.current()) != null) {
						NetworkTelemetryCollector.startCdnBalancer(content_id);
					}
					// Transport config is fetched only if none is loaded yet.
					if (ConfigStore.current == null) {
						NetworkTelemetryCollector.updateTransportConfig(content_id);
					}
				}
				Logger2.log("VigoSession", "init updated");
			}
		} catch (Throwable e) {
			disabled = true;
			Logger2.warn("VigoSession", e.getMessage());
		}
	}

	void stopApiChanges(boolean api_change_stop) {
		try {
			if (!disabled) {
				Logger2.log("VigoSession", "Stop apiChanges collection");
				// The executor is null if startApiChanges never ran, so it is only shut down when
				// present.
				if (apiChangesExecutor != null) {
					apiChangesExecutor.shutdown();
					apiChangesExecutor = null;
				}

				if (telemetryCollector != null) {
					// cdnConfig is stopped only when a collector exists.
					cdnConfig.stop();
					telemetryCollector.stop();
				}
				if (api_change_stop) {
					activeSession = null;
				}
			}
		} catch (Throwable e) {
			disabled = true;
			Logger2.log("VigoSession", e.getMessage());
		}
	}

	public boolean showFeedback() {
		return showFeedbackOptions(null);
	}

	public boolean showFeedbackOptions(FeedbackOptions feedbackOptions) {
		try {
			if (disabled) {
				return false;
			}
			// Always stops the heartbeat and clears activeSession first, even if no feedback
			// screen follows.
			stopApiChanges(true);
			// With null options only the placeholder answer -127 is sent; the later
			// showFeedbackIfAvailable(null) reaches launchFeedback, which returns false for null
			// options.
			if ((feedbackOptions == null) && telemetryCollector != null && canShowFeedback()) {
				FeedbackUtils.sendFeedback(contentId, telemetryCollector.getSessionId(), new RateAnswer(-127, ""));
			}
		} catch (Throwable e) {
			disabled = true;
			Logger2.log("VigoSession", e.getMessage());
		}
		
		return showFeedbackIfAvailable(feedbackOptions);
	}
	
	/**
	 * Needs initialize to have created the collector; otherwise it does nothing.
	 */
	public void startApiChanges() {
		try {
			if (!disabled && (telemetryCollector != null) && (apiChangesExecutor == null)) {
				if (activeSession == null) {
					activeSession = this;
				}
				Logger2.log("VigoSession", "Starting apiChanges collection...");
				telemetryCollector.start3(contentId, options);

				apiChangesExecutor = new ScheduledThreadPoolExecutor(1);
				// Both policies drop queued and periodic runs as soon as stopApiChanges shuts the
				// executor down.
				apiChangesExecutor.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
				apiChangesExecutor.setContinueExistingPeriodicTasksAfterShutdownPolicy(false);
				apiChangesExecutor.scheduleAtFixedRate(new TimerTask() {
					@Override
					public void run() {
						// Read once into a local so a global collector cleared on another thread
						// is not used after the check.
						NetworkTelemetryCollector current = telemetryCollector;
						if (current != null) {
							current.sendApiHeartbeat();
						}
					}
				}, 0, 60000L, TimeUnit.MILLISECONDS);

				// Used by canShowFeedback and launchFeedback as the start time when no tracker
				// exists.
				startTime = SystemClock.elapsedRealtime();

				cdnConfig.start();
			}
		} catch (Throwable e) {
			disabled = true;
			Logger2.log("VigoSession", e.getMessage());
		}
	}

	VigoSessionInfo buildSessionInfo(final String contentId, final String deviceId, final String typeLabel) {
		return new VigoSessionInfo()
				.withContentId(contentId)
				.withDeviceId(deviceId)
				.withTypeLabel(typeLabel);
	}

	VigoPlaybackDelegate getTracker() {
		return tracker;
	}

	Player getPlayer() {
		// Read once into a local because stopSession can clear the field; the result is null
		// before tracking, after stop, or once the player is collected.
		WeakReference<Player> ref = playerRef;
		if (ref != null) {
			return ref.get();
		}
		return null;
	}
	
	/**
	 * Has a side effect: for non-media types, or media without a tracker, deviceId is overwritten
	 * with the telemetryCollector's session id.
	 */
	boolean canShowFeedback() {
		// For VIDEO or AUDIO with a tracker, the tracker's start time is used and deviceId is
		// kept; any other case falls back to the heartbeat start time.
		try {
			if (disabled) {
				return false;
			}
			if (telemetryCollector != null) {
				// no feedback for content without a registered type
				ServiceType type = serviceRegistry.getServiceType(contentId);
				if (type == null) {
					return false;
				}
				long startTimeUsed = startTime;
				switch (type) {
					case VIDEO:
					case AUDIO:
						if (tracker != null) {
							startTimeUsed = tracker.getStartElapsedMs();
							break;
						}
						// fall through
					default:
						// without a tracker the telemetryCollector's session id stands in for deviceId
						deviceId = telemetryCollector.getSessionId();
						break;
				}
				PlaybackStats stats = new PlaybackStats(0, 0, startTimeUsed);
				// Stats carry zeros plus the start time; the check passes when some perception
				// survey may be asked.
				return FeedbackUtils.canAskAnyPerception2(contentId, stats) != null;
			}
		} catch (Throwable e) {
			disabled = true;
			Logger2.log("VigoSession", e.getMessage());
		}
		return false;
	}

	public void setCdnLocation2(final String cdn, final String location) {
		try {
			if (disabled) {
				return;
			}
			// The tracker exists only between startTracking and stopSession, so calls outside that
			// window are only logged.
			if ((tracker != null) && (telemetryCollector != null)) {
				tracker.setCdnInfo(cdn, location);
			} else {
				Logger2.log("VigoSession", "setCdnLocation(): init() was not called");
			}
		} catch (Throwable e) {
			disabled = true;
			Logger2.log("VigoSession", e.getMessage());
		}
	}

	public void setHost2(Uri uri) {
		try {
			if (disabled) {
				return;
			}
			if ((tracker != null) && (telemetryCollector != null)) {
				tracker.setHost(uri);
			} else {
				Logger2.log("VigoSession", "setHost(): init() was not called");
			}
		} catch (Throwable e) {
			disabled = true;
			Logger2.log("VigoSession", e.getMessage());
		}
	}

	/**
	 * Launch feedback activity for the content type registered for this session
	 *
	 * @param feedbackOptions options for feedback
	 * @return <code>true</code> if activity was launched
	 */
	public boolean showFeedbackIfAvailable(FeedbackOptions feedbackOptions) {
		try {
			if (disabled) {
				return false;
			}
			if (serviceRegistry != null) {
				ServiceType type = serviceRegistry.getServiceType(contentId);
				// A content id with no registered type passes null here.
				return launchFeedback(feedbackOptions, type);
			}
		} catch (Throwable e) {
			disabled = true;
			Logger2.log("VigoSession", e.getMessage());
		}
		return false;
	}
	
	/**
	 * Launch feedback activity for the given content type
	 *
	 * @param feedbackOptions options for feedback, nullable
	 * @param type content type of the session
	 * @return <code>true</code> if activity was launched
	 */
	public boolean launchFeedback(FeedbackOptions feedbackOptions, ServiceType type) {
		try {
			if (disabled) {
				return false;
			}
			// Requires the collector, options holding a Context, and a session not yet removed by
			// stopSession; otherwise it returns false.
			if ((telemetryCollector != null) && (feedbackOptions != null) && (feedbackOptions.context != null) && (playbackSessions.get(sessionNumber) != null)) {
				FeedbackOptions options = feedbackOptions.setCallback(type);
				if (options.customFields != null) {
					Logger2.log("VigoSession", "Check custom fields");
					// check map size and keys/values length
					if (options.customFields.size() > maxCustomFields) {
						throw new IllegalArgumentException("Too big custom fields map");
					}
					for (Map.Entry<String, String> entry : options.customFields.entrySet()) {
						if (entry.getKey().length() > maxFieldLength) {
							throw new IllegalArgumentException("Too long key: " + entry.getKey());
						}
						if (entry.getValue().length() > maxFieldLength) {
							throw new IllegalArgumentException("Too long value: " + entry.getValue());
						}
					}
					// Accepted fields go on the global collector, so they are shared by every
					// session.
					telemetryCollector.extraFields = options.customFields;
				}
				PlaybackStats stats = options.stats;

				// Only when the caller gave no stats, start time and deviceId are picked as in
				// canShowFeedback.
				if (stats == null) {
					long startTimeUsed = startTime;
					switch (type) {
						case VIDEO:
						case AUDIO:
							if (tracker != null) {
								startTimeUsed = tracker.getStartElapsedMs();
								break;
							}
							// fall through
						default:
							// without a tracker the telemetryCollector's session id stands in for deviceId
							deviceId = telemetryCollector.getSessionId();
							break;
					}
					stats = new PlaybackStats(0, 0, startTimeUsed);
				}

				// only the primary session may launch feedback with an empty deviceId
				if (deviceId.isEmpty() && this != primarySession) {
					return false;
				}

				Logger2.log("VigoSession", "perception: " + options.perception);
				Logger2.log("VigoSession", "location: " + options.location);

				String perception = null;
				if (options.perception != null) {
					// A null result means the perception survey may not be asked, and nothing is
					// launched unless a location-only request is made.
					perception = FeedbackUtils.canAskPerception2(contentId, true, stats, options.perception);
				} else if (options.location != null) {
					// location-only request
					perception = "";
				}

				if (perception != null) {
					boolean location = options.requestLocation;
					FeedbackConfig config = FeedbackConfig.instances.get(contentId);
					// Without a FeedbackConfig for contentId, requestLocation is passed through
					// unchecked.
					if (location && (config != null)) {
						if (options.location == null) {
							// take the location scenario from the survey config of the perception
							SurveyConfig cfg = config.perceptionConfigs.get(options.perception);
							if ((cfg != null) && (! cfg.locationScenario.isEmpty())) {
								// For example, a survey whose locationScenario is "2" gives the
								// code "l_2".
								options.location = LocationScenario.fromCode("l_" + cfg.locationScenario);
							}
						}
						Logger2.log("VigoSession", "location scenario: " + options.location);
						location = config.canAskLocation(options.location);

						// A location-only request is dropped when the config refuses the location
						// question.
						if (perception.isEmpty() && (!location)) {
							return false;
						}
					}

					// A type other than the registered one disables the SDK in typeLabel and
					// yields "".
					String typeLabel = typeLabel(type);

					Intent i = new Intent(options.context, FeedbackActivity.class);
					if (options.flags != null) {
						for (Integer item : options.flags) {
							i.addFlags(item);
						}
					}
					VigoSessionInfo sessionInfo = buildSessionInfo(contentId, deviceId, typeLabel);
					// Required because options.context need not be an Activity.
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					i.putExtra("scenarioId", perception);
					i.putExtra("blurRadius", options.blurRadius);
					i.putExtra("isDark", options.isDark);
					i.putExtra("requestLocation", location);
					i.putExtra("sessionInfo", sessionInfo);

					if (options.perception != null) {
						i.putExtra("perceptionId", options.perception.getCode());
					}
					if (options.location != null) {
						i.putExtra("locationId", options.location.getCode());
					}

					// use weak ref to context to avoid any memory leaks
					FeedbackActivity.contextRef = new WeakReference<>(options.context);
					FeedbackActivity.onFinishCallback = options.onFinishCallback;
					options.context.startActivity(i);
					return true;
				}
			}
		} catch (Throwable e) {
			disabled = true;
			Logger2.log("VigoSession", e.getMessage());
		}
		return false;
	}

	/**
	 * The session's own contentId serves as the service id for registry lookups, while content_id
	 * goes to the tracker.
	 */
	public void start2(Player player, String content_id, byte statsFlags, boolean contentPrimary) {
		try {
			if (!disabled) {
				startTracking(player, contentId, content_id, "", statsFlags, contentPrimary);
			}
		} catch (Throwable e) {
			disabled = true;
			Logger2.log("VigoSession", e.getMessage());
		}
	}

	public void startTracking(Player player, String service_content_id, String content_id, String location, byte statsFlags, boolean contentPrimary) {
		try {
			if (!disabled) {
		  		// Needs initialize first and a stopSession between two starts.
		  		if ((telemetryCollector == null) || (playbackExecutor != null)) {
					Logger2.log("VigoSession", "start(): init() was not called or start was called twice without stop()");
					return;
				}

				// create tracker
				tracker = new VigoPlaybackDelegate(PlaybackSession.this);
				tracker.startPlayback(content_id, location, statsFlags, (short) -1, contentPrimary);

				// reset keep-on-pause values for feedback
				canReport = true;
				canReportPosition = true;
				canReportBuffer = true;
				paused = false;
				duration = 0;
				position = 0;
				bufferedPercent = 0;
				previousState = -1;
				previousPercent = -1;

				// reset playback timer counters
				synchronized (NetworkTelemetryCollector.playbackTimer) {
					NetworkTelemetryCollector.playbackTimer.key = 0;
					NetworkTelemetryCollector.playbackTimer.value = (long)0;
					countingTime = false;
				}

				playerState = Player.STATE_IDLE;
				tracker.onPlaybackStart();
				playerRef = new WeakReference<>(player); // to avoid leak

				// Updates are posted to this handler so player calls run on its thread and not on
				// the executor thread.
				final Handler handler = HandlerFactory.create(player);
				
				// schedule updates during playback
				if (telemetryCollector != null) {
					playbackExecutor = new ScheduledThreadPoolExecutor(1);
					playbackExecutor.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
					playbackExecutor.setContinueExistingPeriodicTasksAfterShutdownPolicy(false);
					// Runs after 1000 ms and then every 1000 ms until stopSession shuts the
					// executor down.
					playbackExecutor.scheduleAtFixedRate(new Runnable() {
						@Override
						public void run() {
							handler.post(new Runnable() {
								@Override
								public void run() {
									if (!disabled) {
										Player currentPlayer = getPlayer();
										// Once the player has been collected, polling stops and
										// the tracker is finished with the last polled values.
										if (currentPlayer == null) {
											// player reference is lost: stop updates and finish the tracker
											ScheduledThreadPoolExecutor executor = playbackExecutor;
											if (executor != null) {
												executor.shutdown();
												playbackExecutor = null;
											}
											VigoPlaybackDelegate currentTracker = tracker;
											if (currentTracker != null) {
												currentTracker.onPlaybackStop(duration, position);
												tracker = null;
											}
										} else {
											VigoPlaybackDelegate currentTracker = tracker;
											if (currentTracker != null) {
												bufferedPercent = currentPlayer.getBufferedPercentage();
												duration = currentPlayer.getDuration();
												position = currentPlayer.getCurrentPosition();
												currentTracker.onBufferingUpdate(bufferedPercent, duration, position);
												PlayerEventsHandler.reportTrackInfo(currentPlayer, serviceRegistry.getServiceType(service_content_id), currentTracker);
											}
										}
									}
								}
							});
						}
					}, 1000, 1000, TimeUnit.MILLISECONDS); // 1 sec update interval

					// The listener is kept so stopSession can remove it.
					player.addListener(playerListener = PlayerEventsHandler.createListener(player, PlaybackSession.this));
					cdnConfig.start();
				}
			}
		} catch (Throwable e) {
			disabled = true;
			Logger2.log("VigoSession", e.getMessage());
		}
	}

	public void stop2() {
		// Stops without feedback, so stopSession only sends the -127 placeholder if
		// canShowFeedback allows.
		stopWithFeedback(null, false, null, false, false);
	}

	// callContext can be null
	@Deprecated
	public void stopWithFeedback(@Nullable Context callContext, boolean afterPlayback, String newPlaylistId, boolean withFeedback, boolean forceLocation) {
		try {
			if (!disabled) {
				// Surveys are fixed to LOCATION_1 and PERCEPTION_1, and withFeedback sets the
				// enabled flag.
				stopSession(afterPlayback, newPlaylistId, new FeedbackOptions(callContext).forceLocation(forceLocation).setScenario(LocationScenario.LOCATION_1).setPerception(PerceptionScenario.PERCEPTION_1).setEnabled(withFeedback));
			}
		} catch (Throwable e) {
			disabled = true;
			Logger2.log("VigoSession", e.getMessage());
		}
	}
	
	public void stopSession(boolean afterPlayback, String newPlaylistId, FeedbackOptions feedbackOptions) {
		try {
			if (!disabled) {
				if (afterPlayback && (newPlaylistId != null)) {
					// After playback, a new playlist id replaces deviceId before feedback is
					// built.
					deviceId = newPlaylistId;
				}
				
				if (telemetryCollector != null) {
					// reset counter if time was running
					synchronized (NetworkTelemetryCollector.playbackTimer) {
						if (countingTime) {
							countingTime = false;

							// Only the last session that was counting closes the timer. For
							// example, value 10000 and an elapsedRealtime of 25000 add 15000 ms to
							// key.
							if ((--NetworkTelemetryCollector.instanceCount == 0)) { // if last vigo-session ended
								Long start = NetworkTelemetryCollector.playbackTimer.value;
								if (start != 0) {
									// collect last time if there is running timer
									NetworkTelemetryCollector.playbackTimer.key += (int) (SystemClock.elapsedRealtime() - start);
								}
								NetworkTelemetryCollector.playbackTimer.value = (long)0; // reset timer for next use
							}
						} // do nothing if timer already stopped
					}

					if (playbackExecutor != null) {
						playbackExecutor.shutdown();
						playbackExecutor = null;
					}

					PlaybackStats stats = null;
					if (tracker != null) {
						if ((getPlayer() == null) && (! wasPlaying)) {
							// player is gone: use empty stats
							stats = new PlaybackStats(0, 0);
						} else {
							// Uses the duration and position from the last one-second poll.
							stats = tracker.onPlaybackStop(duration, position);
						}
						tracker = null;
					}

					if ((playerListener != null) && (getPlayer() != null)) {
						getPlayer().removeListener(playerListener);
					}
					playerListener = null;
					playerRef = null;
					// Feedback is launched before the session leaves playbackSessions, because
					// launchFeedback needs it to still be registered.
					if (afterPlayback && (stats != null) && (feedbackOptions != null) && (feedbackOptions.context != null)) {
						feedbackOptions.setSessionProvider(stats);
						showFeedbackIfAvailable(feedbackOptions);
					}
					if (!afterPlayback && canShowFeedback()) {
						FeedbackUtils.sendFeedback(contentId, deviceId, new RateAnswer(-127, ""));
					}
				} else {
					Logger2.log("VigoSession", "stop(): init() was not called");
				}
				
				// The session is removed even when the collector is missing.
				synchronized (playbackSessions) {
					playbackSessions.remove(sessionNumber);
				}
				// Copied to a local so the shared task is checked and cancelled as one reference.
				AsyncTask<Void, Void, Void> task = asyncTask;
				if (task != null) {
					task.cancel(true);
				}
			}
		} catch (Throwable e) {
			disabled = true;
			Logger2.error("VigoSession", e.getMessage());
		}
	}
}
