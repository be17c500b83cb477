/*
 * Plays audio tracks in a background Android service that owns one MediaPlayer. A track plays
 * either from a stream URL resolved asynchronously (then prepareStream) or from a local file path,
 * which may first pass through TempFileManager. In both cases the player's prepared callback
 * starts the audio. Asynchronous callbacks compare their track with currentTrack and drop stale
 * results. Commands from start intents, the media session, phone state and headset clicks all end
 * in togglePlayback, skipToNext, skipToPrevious, pause or resume. play() creates the player lazily
 * through preparePlayer, and release() tears it down together with the session, focus, wifi lock
 * and notification.
 */
package free.zaycev.net.services;

import android.app.Activity;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.n;
import android.support.v4.media.session.MediaButtonReceiver;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.ar;
import android.support.v4.media.session.t;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.d.b.ac;
import com.d.b.ag;
import com.d.b.av;
import com.flurry.android.FlurryAgent;

import digital.box.c;

import free.zaycev.net.AppLog;
import free.zaycev.net.AppUtils;
import free.zaycev.net.R;
import free.zaycev.net.RemoteControlReceiver;
import free.zaycev.net.Track;
import free.zaycev.net.SolnotoApp;
import free.zaycev.net.ads.UserProfile;
import free.zaycev.net.ads.stats.AdEventTracker;
import free.zaycev.net.ads.stats.AdEventType;
import free.zaycev.net.ads.stats.AdMediaType;
import free.zaycev.net.ads.stats.AdProvider;
import free.zaycev.net.api.TrackInfoLoader;
import free.zaycev.net.api.links.TrackUrlCallback;
import free.zaycev.net.api.links.TrackUrlResolver;
import free.zaycev.net.history.ListeningCache;
import free.zaycev.net.playlist.TrackSource;
import free.zaycev.net.tasks.LinkLoadTask;
import free.zaycev.net.tools.AudioFocusHelper;
import free.zaycev.net.tools.ChipCallback;
import free.zaycev.net.tools.FeatureFlags;
import free.zaycev.net.tools.PlayQueue;
import free.zaycev.net.tools.TempFileManager;
import free.zaycev.net.tools.preload.ImagePreloadCallback;
import free.zaycev.net.tools.preload.ImagePreloader;

import java.util.HashMap;
import java.util.Map;

public class MainService extends Service {

	/**
	 * Static reference set in onCreate; skipToNext reads its shuffle and replay-one settings and
	 * reportListenedTrack uses its track store.
	 */
	private static SolnotoApp app;

	/**
	 * Handed to every client in onBind, so bound clients share this single service instance.
	 */
	private final IBinder binder = new LocalBinder(this);

	Track currentTrack;
	private Track trackInfo;

	/**
	 * Set true only by pause(); play, resume, onPrepared and onPlayerStart clear it again.
	 */
	boolean paused;
	/**
	 * Set by handleError, handleErrorCode and the player's error listener; while true, resume()
	 * replays the current track from scratch instead of calling start() on a player that was
	 * reset.
	 */
	volatile boolean hasError;

	private WifiManager.WifiLock wifiLock;

	private MediaPlayer player;
	/**
	 * Both timers are started in prepareStream for type 1 tracks and read in onPrepared to report
	 * how long preparation and buffering took.
	 */
	PlayQueue prepareTimer = new PlayQueue();
	PlayQueue bufferTimer = new PlayQueue();


	private ListeningCache playbackStats;

	/**
	 * Guards markListened so a track is counted at most once per play() call; play() resets it
	 * after reporting the outgoing track.
	 */
	private boolean listenCounted = false;

	private AudioFocusHelper audioFocus;
	private TrackUrlResolver trackUrlResolver = new TrackUrlResolver();
	/**
	 * Volatile because it is replaced from play() and read from player callbacks; a null argument
	 * to play() keeps the previous source.
	 */
	private volatile TrackSource trackSource;
	/**
	 * Double-click window for the headset hook button, in milliseconds.
	 */
	private final long delayMs = 500;
    private TempFileManager chipPlayer;
    /**
     * Remembers which track was handed to chipPlayer.prepare, so a late onPrepared for an earlier
     * track is ignored.
     */
    private Track chipTrack;

	/**
	 * Maps four custom actions to transport methods and hands every other intent to
	 * MediaButtonReceiver together with the session. Any exception, including the one a null
	 * intent raises at getAction, is only logged.
	 */
	public void handleCommand(android.content.Intent intent) {

		try {

			String action = intent.getAction();

			AppLog.log("MainService", "handleCommand - " + action);

			if ("free.zaycev.net.main.PLAY_PREV".equals(action)) {

				skipToPrevious();

			} else if ("free.zaycev.net.main.PLAY_NEXT".equals(action)) {

				skipToNext();

			} else if ("free.zaycev.net.main.CLOSE_APP".equals(action)) {

				closeApp();

			} else if ("free.zaycev.net.main.TOGGLE_PL".equals(action)) {

				togglePlayback();

			} else {

				MediaButtonReceiver.a(mediaSession, intent);
			}

		} catch (Exception e) {
			AppLog.error(this, e);
		}
	}

	MediaSessionCompat mediaSession;
	private n metadataBuilder;

	MediaNotificationController mediaNotifier;
	RemoteControlReceiver remoteControl;

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handleCommand(intent);

		// With START_NOT_STICKY the system does not recreate the service after killing it unless
		// new start intents are pending.
		return START_NOT_STICKY;
	}

	@Override
	public void onCreate() {

		// Assigned before any command can arrive, because skipToNext and reportListenedTrack
		// dereference it.
		app = (SolnotoApp) getApplication();

		playbackStats = new ListeningCache();

		WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL,
				"player_service_lock");
		// Not reference counted, so a single release() frees the lock even after prepareStream and
		// resume have both acquired it.
		wifiLock.setReferenceCounted(false);

		super.onCreate();
	}

	@Override
	public void onDestroy() {
		release();
		super.onDestroy();
	}

	/**
	 * The session and audio focus are torn down only while a player exists. Widgets, the wifi
	 * lock, the foreground state and the remote control receiver are handled on every call, so
	 * calling it twice is harmless for the player part.
	 */
	public void release() {

		if (player != null) {
			player.release();
			player = null;

			releaseMediaSession();

			if (audioFocus != null) {
				audioFocus.release();
				audioFocus = null;
			}

		}
		updateWidgets();
		releaseWakeLock();
		stopForegroundNotification();

		unregisterRemoteControl();
	}

    private void unregisterRemoteControl() {
        if (remoteControl != null)
            remoteControl.unregister();
    }

    /**
     * The first call builds the player and registers the session, phone listener, audio focus
     * helper, partial wake mode and remote control. Later calls only reset the existing player, so
     * the registrations happen again only after release() has cleared the player.
     */
    public void preparePlayer() {

		if (player == null) {

			player = new MediaPlayer();

			initMediaSession();

			registerPhoneListener();

			audioFocus = new AudioFocusHelper(this, player);

			player.setWakeMode(getApplicationContext(),
					PowerManager.PARTIAL_WAKE_LOCK);

			registerRemoteControl();
		} else {
			player.reset();
		}
	}



    private void registerRemoteControl() {
        try {
            remoteControl = new RemoteControlReceiver();
            remoteControl.register(this);
        } catch (Exception e) {
            AppLog.error(this, e);
        }
    }

    /**
     * A null track is ignored. The outgoing track's listen is reported before preparePlayer resets
     * the player, because reportListenedTrack reads the old position and duration.
     */
    public void play(final Track track, TrackSource trackSource) {

		try {

			if (track != null) {

                // Next, previous, shuffle and error replays pass null here, so they keep the
                // playlist chosen by the last explicit play.
                if (trackSource != null)
                    this.trackSource = trackSource;

				reportListenedTrack();

                listenCounted = false;

				preparePlayer();

				audioFocus.requestFocus();

				hasError = false;
				paused = false;

				// Clears the flag on the replaced track so it does not stay marked as preparing
				// after it stops being current.
				if (currentTrack != null) {
					currentTrack.setPreparing(false);
				}

				this.currentTrack = track;
				this.currentTrack.setPreparing(true);

                updateMetadata(currentTrack);

				onBeforeStart();

				// Drops the listeners before setting new ones, so the old callbacks stop firing
				// for the player that is about to be reused.
				detachPlayerListeners();

				attachPlayerListeners();

                loadTrackImage(currentTrack);

				if (!track.isDownloaded()) {

					trackUrlResolver.resolve(track,
                            new TrackUrlCallback() {
                                @Override
                                public void onSuccess(String trackUrl) {
                                    // Reference check: if another play() replaced currentTrack
                                    // while the URL was resolving, this result is discarded.
                                    if (track != currentTrack)
                                        return;

                                    AppLog.log("Player", "play - " + currentTrack.toString() + " | " + trackUrl);

                                    currentTrack.setStreamUrl(trackUrl);

                                    // When c.d() holds, stream preparation waits for the
                                    // adListener callbacks f, j or l; otherwise it starts
                                    // immediately.
                                    if (c.d()) {
                                        if (c.a().c() == null && UserProfile.isAuthorized())
                                            c.a().a(UserProfile.getProfileData());

                                        c.a().a(adListener);
                                    } else {
                                        prepareStream();
                                    }
                                }

                                @Override
                                public void onError(int errorCode) {
                                    handleErrorCode(errorCode);
                                }
                            }
					);

				} else {

                    // Created once and reused; its single callback relies on chipTrack to tell
                    // whether the prepared URI still belongs to the current track.
                    if (chipPlayer == null) {
                        chipPlayer = new TempFileManager(new ChipCallback() {

                            @Override
                            public void onPrepared(String uri) {
                                if (chipTrack != currentTrack)
                                    return;

                                AppLog.log("Player", "play chipped - " + currentTrack.toString() + " | " + currentTrack.getFilePath());
                                playLocalFile(uri);
                            }
                        });
                    }

                    // Chipped tracks are played from the URI reported by chipPlayer, all other
                    // downloaded tracks straight from their file path.
                    if (currentTrack.isChipped()) {
                        chipTrack = currentTrack;
                        chipPlayer.prepare(currentTrack.getFilePath());
                    } else {
                        AppLog.log("Player", "play - " + currentTrack.toString() + " | " + currentTrack.getFilePath());
                        playLocalFile(this.currentTrack.getFilePath());
                    }
				}
			}
		} catch (Exception e) {
			handleError(e);
			AppLog.error(this, e);
		}
	}

    /**
     * A null uri does nothing. The wifi lock is released first because a local file needs no
     * network, and the play is then counted in playbackStats and logged to Flurry.
     */
    private void playLocalFile(String uri) {
        if (uri != null) {
            try {

                releaseWakeLock();

                resetPlayer();

                player.setDataSource(getApplicationContext(), Uri.parse(uri));
                player.prepareAsync();

                playbackStats.add(currentTrack);

                Map<String, String> params = SolnotoApp.instance.getAnalyticsParams();
                params.put("track", currentTrack.toString());

                FlurryAgent.logEvent("Play_downloaded_track", params);

            } catch (Exception e) {
                handleError(e);
                AppLog.error(this, e);
            }
        }
    }
    
    /**
     * Callbacks b through l forward to super first. b supplies the current activity; c, e, k, g, h
     * and i only log tracker events; f, j and l each start stream preparation, so playback
     * proceeds from whichever of those three fires.
     */
    digital.box.d adListener = new digital.box.d() {
        
        @Override
        public Activity b() {
            return SolnotoApp.instance.getCurrentActivity();
        }
        
        @Override
        public void c() {
            super.c();
            AdEventTracker.log(AdProvider.digitalBox, AdMediaType.audio, AdEventType.request);
        }
        
        @Override
        public void e() {
            super.e();
            AdEventTracker.log(AdProvider.digitalBox, AdMediaType.audio, AdEventType.show);
        }

        @Override
        public void k() {
            super.k();
            AdEventTracker.log(AdProvider.digitalBox, AdMediaType.audio, AdEventType.click);
        }

        @Override
        public void g() {
            super.g();
            AdEventTracker.log(AdProvider.digitalBox, AdMediaType.audio, AdEventType.p25);
        }

        @Override
        public void h() {
            super.h();
            AdEventTracker.log(AdProvider.digitalBox, AdMediaType.audio, AdEventType.p50);
        }

        @Override
        public void i() {
            super.i();
            AdEventTracker.log(AdProvider.digitalBox, AdMediaType.audio, AdEventType.p75);
        }

        @Override
        public void f() {
            super.f();
            prepareStream();
        }
        
        @Override
        public void j() {
            super.j();
            prepareStream();
        }
        
        @Override
        public void l() {
            super.l();
            prepareStream();
        }
        
    };

	/**
	 * Requires that currentTrack already holds a stream URL. The wifi lock is acquired before
	 * prepareAsync so buffering keeps the network, and the session reports buffering until
	 * onPrepared starts the player.
	 */
	final void prepareStream() {

		try {
		    
			updateWidgets();

			resetPlayer();

			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			player.setDataSource(currentTrack.getStreamUrl());

			acquireWakeLock();
			player.prepareAsync();

			updatePlaybackState(PlaybackStateCompat.STATE_BUFFERING);

			playbackStats.add(currentTrack);

			sendTrackStart(currentTrack);

			// If the preload succeeds, onLoaded reloads the art for the current track. Preparation
			// is not restarted.
			if (FeatureFlags.preloadEnabled) {
				// Asks the preloader for art at level 1; a successful load calls loadTrackImage
				// again for whatever track is current at that moment.
				ImagePreloader.getInstance().load(currentTrack, 1,
						new ImagePreloadCallback() {

							@Override
							public void onLoaded() {
								loadTrackImage(currentTrack);
							}

							@Override
							public void onFailed() {
							}
						}
				);
			}

			// Only type 1 tracks are timed; the Flurry timed event opened here is closed under the
			// same name in onPrepared.
			if (currentTrack.getType() == 1) {
				prepareTimer.start();
				bufferTimer.start();

				FlurryAgent.logEvent("preparingTrackTime", true);
			}

		} catch (Exception e) {
			AppLog.error(this, e);
		}
	}

	/**
	 * Only type 1 tracks are looked up by id. The loaded result goes to setTrackInfo, which also
	 * broadcasts change_track_info.
	 */
	private void sendTrackStart(Track track) {

		if (track.getType() == 1) {

			TrackInfoLoader trackLogSender = new TrackInfoLoader() {

				@Override
				protected void onTrackLoaded(Track track) {
					super.onTrackLoaded(track);

					try {
						setTrackInfo(track);
					} catch (Exception e) {
						AppLog.error(this, e);
					}
				}
			};

			trackLogSender.load(track.getId());
		}
	}

	/**
	 * If reset() throws, the whole player stack is rebuilt: release() drops the player, session
	 * and focus, and preparePlayer() creates them again.
	 */
	final void resetPlayer() {
		try {
			if (null != player) {
				player.reset();
			}
		} catch (Exception e) {

			AppLog.error(this, e);

			release();
			preparePlayer();
		}
	}

	/**
	 * The match uses identity or equal id. Playback moves to the next list track first, and then
	 * the blocked track's name is shown through the track_is_blocked format string.
	 */
	public void onTrackBlocked(Track blockedTrack) {
		if (isCurrentTrack(blockedTrack)) {
			playNextInList();

			Resources resources = this.getApplicationContext().getResources();
			String msg = String.format(resources.getString(R.string.track_is_blocked), blockedTrack.getName());
			AppUtils.showMessage(msg, false);

		}
	}

	/**
	 * When c.b() and c.a().e() both hold, only a wait_audio_ad toast is shown. Otherwise the call
	 * does nothing without a player or track, or while the track is still preparing; resuming asks
	 * for audio focus first.
	 */
	public void togglePlayback() {

		if (c.b() && c.a().e()) {
			Toast.makeText(MainService.this, R.string.wait_audio_ad,
					Toast.LENGTH_LONG
			).show();
		} else {

			if (null != player && currentTrack != null && !currentTrack.isPreparing()) {
				if (isPlaying()) {
					pause();

				} else {

					audioFocus.requestFocus();
					resume();
				}
			}
		}
	}

	/**
	 * Sends an explicit APPWIDGET_UPDATE broadcast to each of the two widget providers, so both
	 * redraw from the service state.
	 */
	final void updateWidgets() {
		updateWidget(Widget2x1Provider.class);
		updateWidget(Widget4x2Provider.class);
	}

	private void updateWidget(Class widgetClass) {
		try {
			Intent updateIntent = new Intent(MainService.this, widgetClass);
			updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			sendBroadcast(updateIntent);
		} catch (Exception e) {
			AppLog.error(this, e);
		}
	}

	/**
	 * Priority order: the c check, then shuffle, then replay-one, then list order. Replay-one
	 * restarts the same prepared track at 0 without reloading it.
	 */
	public void skipToNext() {

		try {

			if (c.b() && c.a().e()) {
				Toast.makeText(MainService.this, R.string.wait_audio_ad,
						Toast.LENGTH_LONG
				).show();
			} else if (app.isShuffle()) {

				playRandomTrack();

			} else if (app.isReplayOne()) {

                AppLog.log("Player", "ReplayOneOn seekTo(0)");
				seekTo2(0);
				// Unlike seekTo2, this line does not check for a null player; an exception lands
				// in the catch, which calls handleError and therefore pause().
				player.start();
				onPlayerStart();

			} else {
				playNextInList();
			}

		} catch (Exception e) {
			handleError(e);
			AppLog.error(this, e);
		}
	}

	public Track getCurrentTrack() {
		return currentTrack;
	}

	public Track getTrackInfo() {
		return trackInfo;
	}

	public boolean isPaused() {
		return paused;
	}

	/**
	 * After an error the track is replayed through play() with a null source, so the playlist is
	 * kept. The wifi lock is taken again only for streamed tracks.
	 */
	public void resume() {

		try {
			if (hasError) {
				play(currentTrack, null);
			} else {

				paused = false;
				player.start();

				onPlayerStart();

				if (!currentTrack.isDownloaded()) {
					acquireWakeLock();
				}

				updateWidgets();
			}
		} catch (Exception e) {
			AppLog.error(this, e);
		}
	}

	/**
	 * setPausedByCall(false) clears the flag on every pause. The phone listener sets it back to
	 * true right after its own pause() call, so only call-induced pauses end with the flag set.
	 */
	public void pause() {

		try {

			reportListenedTrack();

			player.pause();
			releaseWakeLock();
			paused = true;

			AudioFocusHelper.setPausedByCall(false);
			broadcastStatus("pause");
			updatePlaybackState(PlaybackStateCompat.STATE_PAUSED);
			updateWidgets();

			AppLog.log("Player", "pause");

		} catch (Exception e) {
			AppLog.error(this, e);
		}
	}

	/**
	 * Does nothing when no player exists; errors are logged and not rethrown.
	 */
	public void seekTo2(int msec) {
		try {

			if (null != player) {
				player.seekTo(msec);

				AppLog.log("Player", "seekTo");
			}

		} catch (Exception e) {
			AppLog.error(this, e);
		}

	}

	/**
	 * Returns 0 when there is no player or the query throws, so callers never see an exception.
	 */
	public int getDuration() {
		try {

			if (null != player) {
				return player.getDuration();
			}
		} catch (Exception e) {
			AppLog.error(this, e);
		}

		return 0;
	}

	/**
	 * Same fallback as getDuration: 0 without a player or on error.
	 */
	public int getPosition() {

		int result = 0;

		if (player != null) {
			try {
				result = player.getCurrentPosition();
			} catch (Exception e) {
				AppLog.error(this, e);
			}
		}

		return result;
	}

	public boolean isPlaying() {

		boolean result = false;

		if (null != player) {

			try {
				result = player.isPlaying();
			} catch (Exception e) {
				AppLog.error(this, e);
			}
		}

		return result;
	}

	public boolean isTrackPlaying(Track track) {
		return isCurrentTrack(track) && isPlaying();
	}

	/**
	 * Identity is checked first, then id equality. If track is null while a track is current,
	 * getId throws inside the try and the result stays false.
	 */
	public boolean isCurrentTrack(Track track) {

		boolean result = false;

		try {
			if (currentTrack != null) {

				if (currentTrack == track) {

					result = true;

				} else {

					result = track.getId() == currentTrack.getId();
				}
			}
		} catch (Exception e) {
			AppLog.error(this, e);
		}

		return result;
	}

	/**
	 * Also clears the info listener, which attachPlayerListeners does not set.
	 */
	private void detachPlayerListeners() {

		if (player != null) {
			player.setOnPreparedListener(null);
			player.setOnBufferingUpdateListener(null);
			player.setOnInfoListener(null);
			player.setOnCompletionListener(null);
			player.setOnErrorListener(null);
		}
	}

	private void attachPlayerListeners() {

		player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer player) {

				try {
					AppLog.log("Player", "onPrepared");

                    if (currentTrack != null)
                        currentTrack.setPreparing(false);

					if (null != currentTrack && currentTrack.getType() == 1) {

						final String prepareAsync = "prepareAsync";

						// startPlayTime comes from prepareTimer. bufferTimer is marked here only
						// while getElapsed() still reports 0; otherwise the mark from
						// onBufferingUpdate is kept.
						int startPlayTime = prepareTimer.mark(prepareAsync);
						if (bufferTimer.getElapsed() == 0) {
							bufferTimer.mark(null);
						}
						int startBufferTime = bufferTimer.getElapsed();

						HashMap<String, String> params = new HashMap<String, String>();
						params.put("startPlayTime", String.valueOf(startPlayTime));
						params.put("startBufferTime", String.valueOf(startBufferTime));
						params.put("trackId", String.valueOf(currentTrack.getId()));
						params.put("name", currentTrack.getName());
						FlurryAgent.endTimedEvent("preparingTrackTime", params);
					}

					// Starting here is the only place a freshly prepared track begins playing; the
					// session duration is filled in right after.
					paused = false;
					player.start();

					updateDuration();

					onPlayerStart();

					updateWidgets();

				} catch (Exception e) {
					AppLog.error(this, e);
				}
			}
		});

		player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

			@Override
			public void onBufferingUpdate(MediaPlayer mp, int percent) {
				// Marks bufferTimer only on the first update while getElapsed() is 0; later
				// updates are just logged.
				if (bufferTimer.getElapsed() == 0) {
					bufferTimer.mark("cdnPin");
				}

				AppLog.verbose("Player", "onBufferingUpdate - " + percent);
			}
		});

		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer player) {
				// Clears the error flag before advancing, so the next track starts with a clean
				// error state.
				if (hasError) {
					hasError = false;
				}
				skipToNext();
			}
		});

		player.setOnErrorListener(new MediaPlayer.OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer player, int what, int extra) {

				// Returns true only for streamed tracks and false for downloaded files; the two
				// cases also show different messages (file_io_error versus ZException_NO_DATA).
				boolean result = false;

				hasError = true;
				// The player is reset before the message is shown, and hasError makes a later
				// resume() go through play() again.
				resetPlayer();

				String exceptionMessage = "what: %d extra: %d";
				String formattedException = String.format(exceptionMessage,
                        what, extra);

				AppLog.logError("MainService", "MediaPlayer error - "
						+ formattedException + " link - " + currentTrack.getStreamUrl(),
						new IllegalStateException("onError")
				);

				if (currentTrack.isDownloaded()) {
					handleError(new Exception(AppUtils.getContext().getString(
							R.string.file_io_error)));
				} else {
					handleError(new Exception(AppUtils.getContext().getString(
							R.string.ZException_NO_DATA)));

					result = true;
				}

				return result;
			}
		});
	}

	/**
	 * Listens for call-state changes only; every call on a new player registers the same listener
	 * object again.
	 */
	void registerPhoneListener() {

		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
	}

    PhoneStateListener phoneListener = new PhoneStateListener() {

		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			// Ringing and off-hook pause a playing track and mark it as paused by a call; the idle
			// state is ignored and nothing resumes here.
			switch (state) {
			case TelephonyManager.CALL_STATE_RINGING:
			case TelephonyManager.CALL_STATE_OFFHOOK:

				try {
					if (isPlaying()) {
						pause();
						AudioFocusHelper.setPausedByCall(true);
					}
				} catch (Exception e) {
					AppLog.error(this, e);
				}
				break;
			}
		}
	};

	/**
	 * A null trackSource throws inside the try and is only logged; a null next track leaves
	 * playback as it is.
	 */
	public void playNextInList() {

		try {

			Track nextTrack = trackSource.getNext(currentTrack);

			if (null != nextTrack) {

				AppLog.log("Player", "onPlayNext");

				play(nextTrack, null);
			}

		} catch (Exception e) {
			AppLog.error(this, e);
		}
	}

	private void playRandomTrack() {

		try {

			Track nextTrack = trackSource.getRandom();

			if (null != nextTrack) {

                AppLog.log("Player", "onPlayShuffle");

				play(nextTrack, null);
			}

		} catch (Exception e) {
			AppLog.error(this, e);
		}
	}

	/**
	 * Like skipToNext, shows only a toast when c.b() and c.a().e() hold. Past 10000 ms it restarts
	 * the current track: at 12 s the track restarts, at 8 s the previous list track plays.
	 */
	public void skipToPrevious() {
		if (c.b() && c.a().e()) {
			Toast.makeText(MainService.this, R.string.wait_audio_ad,
					Toast.LENGTH_LONG
			).show();
		} else {

			if (getPosition() > 10000) {

                seekTo2(0);
				player.start();

				onPlayerStart();

				AppLog.log("Player", "onPlayPrev seekTo(0)");
			} else {

				Track prevTrack = trackSource.getPrevious(currentTrack);

				if (null != prevTrack) {

					broadcastStatus("play_prev");

					AppLog.log("Player", "onPlayPrev");

					play(prevTrack, null);
				}
			}
		}
	}

	/**
	 * Counts only downloaded tracks, once per play, and only past half their length. For example,
	 * 100 s into a 180 s track gives 55.6 %, which counts; 80 s gives 44.4 %, which does not.
	 */
	private void reportListenedTrack() {
        
        boolean isAppSongs = currentTrack != null
                && currentTrack.isDownloaded()
                && player != null
                && !listenCounted
                && ((float) player.getCurrentPosition() / player.getDuration() * 100f) > 50f;
        
		if (isAppSongs) {
			app.getTrackStore().markListened(currentTrack);
            listenCounted = true;
			AppLog.log("Player", "iListenThisTrack - " + currentTrack.getName());
		}
	}

	/**
	 * Sends the same boolean extra, keyed by the status name, on two actions, so listeners on
	 * either action check which key is present.
	 */
	private void broadcastStatus(String status) {
        
        sendBroadcast(new Intent("free.zaycev.net.PLAYER_STATUS_CHANGED")
                .putExtra(status, true)
        );
        
        sendBroadcast(new Intent(
                "free.zaycev.net.PLAYER_STATUS_CHANGED_IN_LIST_FRAGMENT")
                .putExtra(status, true)
        );
	}

	private void onBeforeStart() {
		broadcastStatus("before_start");
	}

	/**
	 * Clears paused and reports STATE_PLAYING before the start broadcast, so receivers already see
	 * the playing state.
	 */
	final void onPlayerStart() {
		paused = false;
        
        updatePlaybackState(PlaybackStateCompat.STATE_PLAYING);

		broadcastStatus("start");
		AppLog.log("Player", "onPlayerStart");
	}

	/**
	 * The listen is reported after the stop broadcast; it is still counted if the track passed
	 * half its length.
	 */
	public void onPlayerStop() {
		AppLog.log("Player", "onPlayerStop");

		broadcastStatus("stop");
		updatePlaybackState(PlaybackStateCompat.STATE_STOPPED);
		reportListenedTrack();
	}

	/**
	 * Stop handling and the listen report run before exitApp; the close broadcast follows, and
	 * release() comes last.
	 */
	public void closeApp() {
		onPlayerStop();
		SolnotoApp.instance.exitApp();
		broadcastStatus("close");
		release();
	}

	public void setTrackInfo(Track track) {
		trackInfo = track;
		broadcastStatus("change_track_info");
	}

	/**
	 * Releasing only while held avoids releasing an unheld lock; the lock state is logged either
	 * way.
	 */
	private void releaseWakeLock() {
		if (wifiLock.isHeld()) {
			wifiLock.release();
		}

		AppLog.logWithPriority(Log.VERBOSE, "MainService", wifiLock.toString());
	}

	private void acquireWakeLock() {
		wifiLock.acquire();

		AppLog.logWithPriority(Log.VERBOSE, "MainService", wifiLock.toString());
	}

	void stopForegroundNotification() {
		stopForeground(true);
	}

	/**
	 * Shows the exception's message, clears the preparing flag and pauses, which also releases the
	 * wifi lock; hasError sends the next resume() through play().
	 */
	private void handleError(final Exception exception) {
		hasError = true;

		if (currentTrack != null) {
			currentTrack.setPreparing(false);
		}

		AppUtils.showMessage(exception.getMessage(), false);
		pause();
	}

	/**
	 * Same as handleError, except the message comes from a resource id supplied by the URL
	 * resolver.
	 */
	private void handleErrorCode(final int errorCode) {
		hasError = true;

		if (currentTrack != null) {
			currentTrack.setPreparing(false);
		}

		AppUtils.showMessageRes(errorCode, false);
		pause();
	}

	av imageTarget;
	private LinkLoadTask imageTask;

	/**
	 * Cancels any unfinished earlier task, so only the newest request normally reaches
	 * onPostExecute. The result is used only if the task's track is still current and the link is
	 * not empty.
	 */
	private void loadTrackImage(final Track localTrack) {

		AppLog.log("imageBug", "loadImageFromTrack - " + localTrack.toString());

		if (imageTask != null && !imageTask.isCancelled()) {
			imageTask.cancel(true);
		}

		imageTask = new LinkLoadTask(localTrack) {

			@Override
			protected void onPostExecute(Object result) {
				onLinkLoaded((String) result);
			}

			protected void onLinkLoaded(String link) {

				AppLog.log("imageBug", "onPostExecute - " + link);

				if (track == getCurrentTrack()) {

					if (!AppUtils.isEmpty((CharSequence) link)) {

						imageTarget = new av() {

							@Override
							public void a(Bitmap bitmap,
									ag from) {

								if (bitmap != null && !bitmap.isRecycled()) {

									AppLog.log("imageBug", "onBitmapLoaded");

									// The metadata receives its own mutable ARGB_8888 copy, not
									// the bitmap instance held by the image loader.
									updateMetadataArt(bitmap
											.copy(Bitmap.Config.ARGB_8888, true)
									);
								}
							}

							@Override
							public void a(Drawable drawable) {
								AppLog.log("imageBug", "onBitmapFailed");
							}

							@Override
							public void b(Drawable drawable) {
								AppLog.log("imageBug", "onPrepareLoad");
							}
						};

						try {

							ac.a(
									SolnotoApp.getAppContext()
							).a(link).b().a(R.dimen.dp300, R.dimen.dp300).a(imageTarget);
						} catch (Exception e) {
							com.a.a.a_2.a(e);
							com.a.a.a_2.a("localTrack - " + track.toString() + " link - " + link);
						}
					}

				} else {

					AppLog.log("imageBug", "if False! - localTrack - "
                            + track.toString() + " link - "
                            + link
					);
				}
			}
		};

		imageTask.execute();

	}

	/**
	 * Does nothing without a session. The state carries the current position, speed 1.0 and the
	 * elapsedRealtime timestamp, together with the actions from getPlaybackActions.
	 */
	private void updatePlaybackState(int state) {

		if (mediaSession != null) {

			long position = PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN;

			if (getPosition() != -1) {
				position = getPosition();
			}

			ar stateBuilder = new ar()
					.a(getPlaybackActions());

			stateBuilder.a(state, position, 1.0f,
					SystemClock.elapsedRealtime());

			if (!mediaSession.a()) {
				mediaSession.a(true);
			}

			mediaSession.a(stateBuilder.a());

		}

	}

	/**
	 * Starts a new builder for each track, which drops the previous duration and art; the artist
	 * name fills both the artist and album keys. play() calls preparePlayer first, so the session
	 * already exists here.
	 */
	private void updateMetadata(Track track) {

		if (mediaSession != null) {
			metadataBuilder = new n()
					.a(MediaMetadataCompat.METADATA_KEY_ARTIST,
							track.getArtist().getName()
					)
					.a(MediaMetadataCompat.METADATA_KEY_ALBUM,
							track.getArtist().getName()
					)
					.a(MediaMetadataCompat.METADATA_KEY_TITLE, track.getTitle()
			);

			AppLog.log("imageBug", "setMetaData - " + metadataBuilder.toString());

			mediaSession.a(metadataBuilder.a());
		}
	}

	/**
	 * Called from onPrepared, when the player can report a duration; it adds the value to the
	 * builder made for the current track.
	 */
	final void updateDuration() {

		if (mediaSession != null && metadataBuilder != null) {
			metadataBuilder.a(
					MediaMetadataCompat.METADATA_KEY_DURATION,
					player.getDuration()
			);

			mediaSession.a(metadataBuilder.a());
		}
	}

	/**
	 * Skips recycled bitmaps and does nothing until updateMetadata has created a builder.
	 */
	private void updateMetadataArt(Bitmap bitmap) {

		if (mediaSession != null && metadataBuilder != null
				&& !bitmap.isRecycled()) {

			metadataBuilder.a(MediaMetadataCompat.METADATA_KEY_ART,
					bitmap
			);

			AppLog.log("imageBug", "setMetaBitmap image address - " + bitmap);

			mediaSession.a(metadataBuilder.a());
		}
	}

	/**
	 * Play, previous and next are always offered; pause is added only while a source is set and
	 * the player is playing, so a paused track offers just the first three.
	 */
	private long getPlaybackActions() {

		long actions = PlaybackStateCompat.ACTION_PLAY
				| PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
				| PlaybackStateCompat.ACTION_SKIP_TO_NEXT;

		if (trackSource != null && isPlaying()) {
			actions |= PlaybackStateCompat.ACTION_PAUSE;
		}

		return actions;
	}

	/**
	 * Static down time of the last headset hook press; 0 means no press yet, and it is overwritten
	 * with the current press at the end of every hook handling.
	 */
	static long lastHeadsetClickTime;

	private void initMediaSession() {
		if (mediaSession == null) {

			mediaSession = new MediaSessionCompat(getApplicationContext(),
                    "playerMediaSession");

            mediaSession.a(
					MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                    | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
			);

			mediaSession.a(new t() {

				@Override
				public void a(String command, Bundle extras, ResultReceiver cb) {
					AppLog.log("mediaSession", "command - " + command);
				}

				@Override
				public void a() {
					super.a();
					resume();
				}

				@Override
				public void b() {
					super.b();
					pause();
				}

				@Override
				public void c() {
					super.c();
					skipToNext();
				}

				@Override
				public void d() {
					super.d();
					skipToPrevious();
				}

				@Override
				public boolean a(Intent mediaButtonEvent) {

					KeyEvent event = mediaButtonEvent
							.getParcelableExtra(Intent.EXTRA_KEY_EVENT);

					AppLog.log("mediaSession", "onMediaButtonEvent - " + event);

					boolean result = false;

					// Trace: a press at 1000 ms while playing pauses. A press at 1300 ms is under
					// 500 ms later and skips to the next track. A press at 2500 ms toggles again.
					// Any two presses inside the window count as a double click, whatever the
					// first one did.
					if (event.getKeyCode() == KeyEvent.KEYCODE_HEADSETHOOK
							&& event.getAction() == KeyEvent.ACTION_DOWN) {

						result = true;
						FlurryAgent.logEvent("headset_click");
						long currentTime = event.getDownTime();

						if (lastHeadsetClickTime == 0) {

							/*
							 * Plays/pause playback. If track is
							 * paused it will resume playback, if track
							 * playing it will pause it. Also it will
							 * trigger {@code skipToNext} if track is
							 * null.
							 */

							if (isPlaying()) {

								pause();
								lastHeadsetClickTime = currentTime;

							} else {

								if (getCurrentTrack() == null) {
									skipToNext();
								} else {
									resume();
								}
							}

						} else if (currentTime - lastHeadsetClickTime < delayMs) {
							
							FlurryAgent.logEvent("headset_next_track_double_click", SolnotoApp.instance.getAnalyticsParams());

							/*
                             * Skip to next track. If one click on headset
							 * will pause track another click
							 * (interpreted as double click) will skip
							 * to next track.
							 */

							lastHeadsetClickTime = -1;
							skipToNext();

						} else {

							/*
                             * Plays/pause playback. If track is
							 * paused it will resume playback, if track
							 * playing it will pause it. Also it will
							 * trigger {@code skipToNext } if track is
							 * null.
							 */

							if (isPlaying()) {

								pause();
								lastHeadsetClickTime = currentTime;

							} else {

								if (getCurrentTrack() == null) {
									skipToNext();
								} else {
									resume();
								}
							}
						}

						lastHeadsetClickTime = currentTime;
					} else {
						// All other keys and actions go to the default handling in the base
						// callback.
						result = super.a(mediaButtonEvent);
					}

					return result;
				}

				@Override
				public void c(String action, Bundle extras) {
					AppLog.log("mediaSession", "onCustomAction - " + action
							+ "extra - " + extras.toString()
					);

					super.c(action, extras);
				}
			});

			// Runs once per new session: the player manager gets this service, and a notification
			// controller is built for the session.
			PlayerManager.getInstance().attach(this);
			mediaNotifier = new MediaNotificationController(this);
		}
	}

	/**
	 * The player manager is detached even when no session exists, so calling this twice is
	 * harmless.
	 */
	private void releaseMediaSession() {

		if (mediaSession != null) {

			AppLog.log(MainService.class.getSimpleName(),
					"mediaSessionRelease"
			);

			mediaSession.a(false);
			mediaSession.b();
			mediaSession = null;

			mediaNotifier.release();
			mediaNotifier = null;
		}

		PlayerManager.getInstance().detach();
	}

	/**
	 * Returns null before the first play() and after release(), because the session exists only
	 * between those calls.
	 */
	public MediaSessionCompat.Token getSessionToken() {
		return mediaSession != null ? mediaSession.c() : null;
	}

}
