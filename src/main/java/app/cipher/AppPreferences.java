/*
 * Stores and reads the app's persistent settings and counters through static helpers over the
 * default SharedPreferences, so every method shares one key-value file and each key string links a
 * setter to its getter. Writes use apply(), which updates the in-memory map at once and saves to
 * disk in the background, so a read right after a write sees the new value. Each getter supplies
 * its own default for a missing key, and that default is what callers see on a fresh install. A
 * few helpers combine reads and writes: the start counters, a one-time replay flag, the last and
 * penultimate offer times, and the saved playback snapshot.
 */
package app.cipher;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import app.billing2.ProductSource;
import app.billing2.ProductType;
import app.di.provider.MissedStreamingParameters;
import app.logging3.Logger2;
import app.logging3.StringUtils;
import app.playback.TrackPlace;
import app.playback.TrackPlaceSerializer;

import java.math.BigInteger;
import java.security.SecureRandom;

import net.solnoto.core.model.Track;

public class AppPreferences {

	/**
	 * Tag for the debug logs written when reading the playback snapshot or the player state
	 * throws.
	 */
	private static final String logTag = "pa.n";

	/**
	 * Key names in the shared preference file. Renaming one leaves data already saved under the
	 * old name unreadable, and two constants with the same string would overwrite each other.
	 */
	private static final String strResetDelay = "reset_position_delay";
	private static final String strChipKey = "chip_key";
	private static final String strSubscriptionSource = "subscriptionSource";
	private static final String strSubscriptionType = "subscriptionType";
	private static final String strSolnotoUpdateTimeOfTracks = "updateTimeOfSolnotoTracks";
	private static final String strIsPermissionDisabled = "permission_disabled";
	private static final String strAppStartCount = "APP_START_COUNT";
	private static final String strAppStartCountForCurrentVersion = "APP_START_COUNT_FOR_CURRENT_VERSION";
	private static final String strPlayerLastStateTrackId = "player_trackId";
	private static final String strPlayerLastStateArtistId = "player_artistId";
	private static final String strPlayerLastStatePlaybackDuration = "player_playbackDuration";
	private static final String strPlayerLastStateTrackTimeMilliseconds = "player_trackTimeMilliseconds";
	private static final String strIsTrackCached = "cached";
	private static final String strTrackPlace = "track_place";
	private static final String strPlayerState = "player_state";
	private static final String strDialogSubscriptionExpirationShowDate = "dialogSubscriptionExpirationShowTime";
	private static final String strSubscribeOfferLastTime = "SUBSCRIBE_OFFER_LAST_TIME";
	private static final String strNightMode = "APP_NIGHT_MODE";
	private static final String strSubscribeOfferPenultimateTime = "SUBSCRIBE_OFFER_PENULTIMATE_TIME";
	private static final String strAnalyticsBatchSize = "analytics_batch_size";
	private static final String strBluetoothDevicePlaying = "bluetoothdeviceplaying";
	private static final String SETTING_CHECK_VALID_FINGERPRINT = "SETTING_CHECK_VALID_FINGERPRINT";
	private static final String strCurrentFolderPath = "current_folder_path";
	private static final String strCurrentPath = "current_path";
	private static final String strCachedPage = "cpage";
	private static final String strCachedDorveLioTimeInterval = "settingCachedDorveLioTimeInterval";
	private static final String strEventsToSent = "events_to_send";
	private static final String strFeedEdgeTime = "feed_edge_time";
	private static final String strFirstLaunchTimeStamp = "firstLaunchTimeStamp";
	private static final String strIntervalWhenNeedUpdate = "intervalWhenNeedUpdate";
	private static final String strCheckReplayStatus = "check_replay_status";
	private static final String strIsInAppUpdateEnabled = "isInAppUpdateEnabled";
	private static final String strIsNeedToShowDorveLioInfo = "isNeedToShowDorveLioInfo";
	private static final String strSortType = "sortType";
	private static final String strLastStartTime = "last_start_time";
	private static final String strVModeParam = "vmode";
	private static final String strIsPermissionShowed = "permission_showed";
	private static final String strLastStartedVersion = "APP_LAST_STARTED_VERSION";
	private static final String strIsEqualizerEnabled = "isEqualizerEnabled";
	private static final String SETTING_IS_BOTTOM_SHEET_SUBSCRIBE_OFFER = "SETTING_IS_BOTTOM_SHEET_SUBSCRIBE_OFFER";

	/**
	 * Returns -1 when no delay has been stored.
	 */
	public static long getResetPositionDelay(@NonNull Context context) {
		return getPreferences(context).getLong(strResetDelay, -1);
	}

	/**
	 * Returns the stored key, or creates and saves one on first use so that later calls return the
	 * same string. A new key is a random non-negative 80-bit number written in base 32, so it has
	 * at most 16 digits (5 bits per digit) and fewer when the high bits are zero. An empty stored
	 * string counts as missing and is replaced.
	 */
	public static String getOrCreateChipKey(Context context) {
		String chipKey = getPreferences(context).getString(strChipKey, "");
		if (TextUtils.isEmpty(chipKey)) {
			chipKey = "" + (new BigInteger(80, new SecureRandom())).toString(32);
			getPreferences(context).edit().putString(strChipKey, chipKey).apply();
		}
		return chipKey;
	}

	/**
	 * Always returns 1 and never reads the context.
	 */
	public static int getDefaultCode(Context context) {
		return 1;
	}

	/**
	 * Stored as the ordinal of a ProductSource constant, with PRODUCT_SOURCE_ALL as the default;
	 * reordering that enum changes what saved numbers mean.
	 */
	public static int getSubscriptionSource(@NonNull Context context) {
		return getPreferences(context).getInt(strSubscriptionSource, ProductSource.PRODUCT_SOURCE_ALL.ordinal());
	}

	/**
	 * Stored as a ProductType ordinal with All as the default, so reordering the enum changes how
	 * saved values read back.
	 */
	public static int getSubscriptionType(@NonNull Context context) {
		return getPreferences(context).getInt(strSubscriptionType, ProductType.All.ordinal());
	}

	/**
	 * 0 means no update time has been saved yet.
	 */
	public static long getSolnotoTracksUpdateTime(@NonNull Context context) {
		return getPreferences(context).getLong(strSolnotoUpdateTimeOfTracks, 0L);
	}

	public static boolean isPermissionDisabled(@NonNull Context context) {
		return getPreferences(context).getBoolean(strIsPermissionDisabled, false);
	}

	/**
	 * Both counts are read before anything is written, so getAppStartCountForCurrentVersion can do
	 * its one-time reset first. On a fresh install the total goes from 0 to 1. The per-version
	 * read resets to 0 and stores the marker, and this editor then writes 1. Both values go
	 * through one editor and are applied together.
	 */
	public static void incrementAppStartCount(@NonNull Context context) {
		int startCount = getAppStartCount(context);
		int startCountForCurrentVersion = getAppStartCountForCurrentVersion(context);
		getPreferences(context).edit().putInt(strAppStartCount, ++startCount).putInt(strAppStartCountForCurrentVersion, ++startCountForCurrentVersion).apply();
	}

	/**
	 * Saves the playback snapshot that getMissedStreamingParameters reads back. All six values
	 * share one editor, so they are applied together. The boxed arguments are unboxed when stored,
	 * so a null throws NullPointerException.
	 */
	public static void savePlaybackInfo(@NonNull Context context,
	                                    @NonNull Long pPlayerStateTrackId,
	                                    @NonNull Long pPlayerStateArtistId,
	                                    @NonNull Long pPlayerStatePlaybackDuration,
	                                    @NonNull Long pPlayerStateTrackTimeMilliseconds,
	                                    @NonNull Boolean isCached,
	                                    @NonNull TrackPlace trackPlace) {

		getPreferences(context).edit()
				.putLong(strPlayerLastStateTrackId, pPlayerStateTrackId)
				.putLong(strPlayerLastStateArtistId, pPlayerStateArtistId)
				.putLong(strPlayerLastStatePlaybackDuration, pPlayerStatePlaybackDuration)
				.putLong(strPlayerLastStateTrackTimeMilliseconds, pPlayerStateTrackTimeMilliseconds)
				.putBoolean(strIsTrackCached, isCached)
				.putString(strTrackPlace, TrackPlaceSerializer.serialize(trackPlace))
				.apply();
	}

	/**
	 * Stores the enum ordinal that getPlayerState returns; playerState must not be null.
	 */
	public static void savePlayerState(@NonNull Context context, Track.PlayerState playerState) {
		getPreferences(context).edit()
				.putInt(strPlayerState, playerState.ordinal())
				.apply();
	}

	/**
	 * Read back by getDialogSubscriptionExpirationShowTime, which returns 0 until this is called.
	 */
	public static void setDialogSubscriptionExpirationShowTime(@NonNull Context context, long time) {
		getPreferences(context).edit().putLong(strDialogSubscriptionExpirationShowDate, time).apply();
	}

	/**
	 * Moves the previous last time into the penultimate slot before storing the new one. For
	 * example, with last=100, calling with 200 leaves penultimate=100 and last=200. On the very
	 * first call the penultimate becomes 0, the unset default.
	 */
	public static void setSubscribeOfferLastTime(@NonNull Context context, long lastDatetime) {
		setSubscribeOfferPenultimateTime(context, getSubscribeOfferLastTime(context));
		getPreferences(context).edit().putLong(strSubscribeOfferLastTime, lastDatetime).apply();
	}

	public static void setNightMode(@NonNull Context context, int mode) {
		getPreferences(context).edit().putInt(strNightMode, mode).apply();
	}

	private static void setSubscribeOfferPenultimateTime(@NonNull Context context, long penultimateDatetime) {
		getPreferences(context).edit().putLong(strSubscribeOfferPenultimateTime, penultimateDatetime).apply();
	}

	public static void setSolnotoTracksUpdateTime(@NonNull Context context, long solnotoTrackUpdateTime) {
		getPreferences(context).edit().putLong(strSolnotoUpdateTimeOfTracks, solnotoTrackUpdateTime).apply();
	}

	public static void setAnalyticsBatchSize(@NonNull Context context, @IntRange(from = 0) int size) {
		getPreferences(context).edit().putInt(strAnalyticsBatchSize, size).apply();
	}

	public static void setBluetoothDevicePlaying(@NonNull Context context, boolean devicePlaying) {
		getPreferences(context).edit().putBoolean(strBluetoothDevicePlaying, devicePlaying).apply();
	}

	public static void setCheckValidFingerprint(@NonNull Context context, boolean isCheck) {
		getPreferences(context).edit().putBoolean(SETTING_CHECK_VALID_FINGERPRINT, isCheck).apply();
	}

	public static void setCurrentFolderPath(@NonNull Context context, String sCurrentFolderPath) {
		getPreferences(context).edit().putString(strCurrentFolderPath, sCurrentFolderPath).apply();
	}

	public static void setCurrentPath(@NonNull Context context, String sCurrentPath) {
		getPreferences(context).edit().putString(strCurrentPath, sCurrentPath).apply();
	}

	public static void setCachedPage(@NonNull Context context, int cachedPage) {
		getPreferences(context).edit().putInt(strCachedPage, cachedPage).apply();
	}

	public static void setCachedDorveLioTimeInterval(@NonNull Context context, int cachedDorveLioTimeInterval) {
		getPreferences(context).edit().putInt(strCachedDorveLioTimeInterval, cachedDorveLioTimeInterval).apply();
	}

	/**
	 * The non-negative range is only annotated and is not checked here. getEventsToSend returns 3
	 * until a value is saved.
	 */
	public static void setEventsToSend(@NonNull Context context, @IntRange(from = 0) int events_to_sent) {
		getPreferences(context).edit().putInt(strEventsToSent, events_to_sent).apply();
	}

	public static void setFeedEdgeTime(@NonNull Context context, long feedEdgeTime) {
		getPreferences(context).edit().putLong(strFeedEdgeTime, feedEdgeTime).apply();
	}

	public static void setFirstLaunchTimeStamp(@NonNull Context context, long firstLaunchTimeStamp) {
		getPreferences(context).edit().putLong(strFirstLaunchTimeStamp, firstLaunchTimeStamp).apply();
	}

	/**
	 * sec is unboxed when stored, so it must not be null.
	 */
	public static void setIntervalWhenNeedUpdate(@NonNull Context context, @NonNull Long sec) {
		getPreferences(context).edit().putLong(strIntervalWhenNeedUpdate, sec).apply();
	}

	/**
	 * Returns false on the first call and sets the flag, then returns true on every later call
	 * while the stored flag remains, so the caller can act only once.
	 */
	public static boolean checkAndMarkReplayStatus(@NonNull Context context) {
		boolean res = getPreferences(context).getBoolean(strCheckReplayStatus, false);
		if (!res)
			getPreferences(context).edit().putBoolean(strCheckReplayStatus, true).apply();
		return res;
	}

	/**
	 * The Boolean is unboxed when stored, so null throws NullPointerException.
	 */
	public static void setInAppUpdateEnabled(@NonNull Context context, @NonNull Boolean isInAppUpdateEnabled) {
		getPreferences(context).edit().putBoolean(strIsInAppUpdateEnabled, isInAppUpdateEnabled).apply();
	}

	/**
	 * Defaults to 10 when unset.
	 */
	public static int getAnalyticsBatchSize(@NonNull Context context) {
		return getPreferences(context).getInt(strAnalyticsBatchSize, 10);
	}

	/**
	 * The Boolean is unboxed by putBoolean, so a null argument throws NullPointerException.
	 */
	public static void setNeedToShowDorveLioInfo(@NonNull Context context, Boolean isNeedToShowDorveLioInfo) {
		getPreferences(context).edit().putBoolean(strIsNeedToShowDorveLioInfo, isNeedToShowDorveLioInfo).apply();
	}

	public static int getAppStartCount(@NonNull Context context) {
		return getPreferences(context).getInt(strAppStartCount, 0);
	}

	public static void setSortType(@NonNull Context context, int sortType) {
		getPreferences(context).edit().putInt(strSortType, sortType).apply();
	}

	/**
	 * When the stored last-started version is below 649 (including 0 when unset), this resets the
	 * per-version count to 0, stores 649 and returns 0. Otherwise it returns the stored count.
	 * Because the marker is written as 649, the reset runs once unless that stored value is
	 * cleared.
	 */
	public static int getAppStartCountForCurrentVersion(@NonNull Context context) {
		if (getLastStartedVersion(context) < 649) {
			getPreferences(context).edit().putInt(strAppStartCountForCurrentVersion, 0).apply();
			saveLastStartedVersion(context);
			return 0;
		} else {
			return getPreferences(context).getInt(strAppStartCountForCurrentVersion, 0);
		}
	}

	public static void setLastStartTime(@NonNull Context context, long nLastTime) {
		getPreferences(context).edit().putLong(strLastStartTime, nLastTime).apply();
	}

	/**
	 * Defaults to false until setCheckValidFingerprint stores a value.
	 */
	public static boolean isValidFingerprintCheck(@NonNull Context context) {
		return getPreferences(context).getBoolean(SETTING_CHECK_VALID_FINGERPRINT, false);
	}

	public static void setVMode(@NonNull Context context, int vMode) {
		getPreferences(context).edit().putInt(strVModeParam, vMode).apply();
	}

	/**
	 * Returns null when no folder path has been saved.
	 */
	public static String getCurrentFolderPath(@NonNull Context context) {
		return getPreferences(context).getString(strCurrentFolderPath, null);
	}

	public static void markPermissionShowed(@NonNull Context context) {
		setPermissionShowed(context, true);
	}

	/**
	 * Falls back to StringUtils.getDefaultPath() when the key is unset.
	 */
	public static String getCurrentPath(@NonNull Context context) {
		return getPreferences(context).getString(strCurrentPath, StringUtils.getDefaultPath());
	}

	public static void setPermissionShowed(@NonNull Context context, boolean isPermissionShowed) {
		getPreferences(context).edit().putBoolean(strIsPermissionShowed, isPermissionShowed).apply();
	}

	/**
	 * Returns 0 when no page has been saved.
	 */
	public static int getCachedPage(@NonNull Context context) {
		return getPreferences(context).getInt(strCachedPage, 0);
	}

	public static void markPermissionDisabled(@NonNull Context context) {
		setPermissionDisabled(context, true);
	}

	/**
	 * Defaults to 2 when unset.
	 */
	public static int getCachedDorveLioTimeInterval(@NonNull Context context) {
		return getPreferences(context).getInt(strCachedDorveLioTimeInterval, 2);
	}

	public static void setPermissionDisabled(@NonNull Context context, boolean isPermissionDisabled) {
		getPreferences(context).edit().putBoolean(strIsPermissionDisabled, isPermissionDisabled).apply();
	}

	public static int getEventsToSend(@NonNull Context context) {
		return getPreferences(context).getInt(strEventsToSent, 3);
	}

	/**
	 * Writes the same 649 that getAppStartCountForCurrentVersion compares against. If this value
	 * were below that threshold, the reset would repeat on every call.
	 */
	private static void saveLastStartedVersion(@NonNull Context context) {
		getPreferences(context).edit().putInt(strLastStartedVersion, 649).apply();
	}

	public static long getDialogSubscriptionExpirationShowTime(@NonNull Context context) {
		return getPreferences(context).getLong(strDialogSubscriptionExpirationShowDate, 0L);
	}

	/**
	 * Returns a fixed constant and does not read the context or the stored data.
	 */
	public static long getFarFutureTime(@NonNull Context context) {
		return 4102502461000L;
	}

	public static boolean isPermissionShowed(@NonNull Context context) {
		return getPreferences(context).getBoolean(strIsPermissionShowed, false);
	}

	/**
	 * Returns a fixed constant until a feed edge time is saved.
	 */
	public static long getFeedEdgeTime(@NonNull Context context) {
		return getPreferences(context).getLong(strFeedEdgeTime, 1503108000000L);
	}

	/**
	 * Returns 0 when no first-launch time has been saved.
	 */
	public static long getFirstLaunchTimeStamp(@NonNull Context context) {
		return getPreferences(context).getLong(strFirstLaunchTimeStamp, 0L);
	}

	/**
	 * Returns 0 when unset, which is below 649 and so triggers the per-version count reset.
	 */
	private static int getLastStartedVersion(@NonNull Context context) {
		return getPreferences(context).getInt(strLastStartedVersion, 0);
	}

	public static long getSubscribeOfferLastTime(@NonNull Context context) {
		return getPreferences(context).getLong(strSubscribeOfferLastTime, 0L);
	}

	public static long getSubscribeOfferPenultimateTime(@NonNull Context context) {
		return getPreferences(context).getLong(strSubscribeOfferPenultimateTime, 0L);
	}

	/**
	 * Defaults to true, unlike the other flags here.
	 */
	public static boolean isEqualizerEnabled(@NonNull Context context) {
		return getPreferences(context).getBoolean(strIsEqualizerEnabled, true);
	}

	public static boolean isBottomSheetSubscribeOffer(@NonNull Context context) {
		return getPreferences(context).getBoolean(SETTING_IS_BOTTOM_SHEET_SUBSCRIBE_OFFER, false);
	}

	/**
	 * Defaults to 4 when no sort type has been stored.
	 */
	public static int getSortType(@NonNull Context context) {
		return getPreferences(context).getInt(strSortType, 4);
	}

	/**
	 * Returns -1 when no start time has been recorded.
	 */
	public static long getLastStartTime(@NonNull Context context) {
		return getPreferences(context).getLong(strLastStartTime, -1L);
	}

	/**
	 * Rebuilds the snapshot saved by savePlaybackInfo, with a default for each missing key: ids 0,
	 * duration -4, track time -2, not cached, and a fallback place string. Any exception, such as
	 * ClassCastException when a key holds a value of another type or a failure parsing the stored
	 * place, is logged. The same all-default snapshot is then returned instead of the exception
	 * propagating.
	 */
	@NonNull
	public static MissedStreamingParameters getMissedStreamingParameters(@NonNull Context context) {
		try {
			return new MissedStreamingParameters(
					getPreferences(context).getLong(strPlayerLastStateTrackId, 0L),
					getPreferences(context).getLong(strPlayerLastStateArtistId, 0L),
					getPreferences(context).getLong(strPlayerLastStatePlaybackDuration, -4L),
					getPreferences(context).getLong(strPlayerLastStateTrackTimeMilliseconds, -2L),
					getPreferences(context).getBoolean(strIsTrackCached, false),
					TrackPlaceSerializer.deserialize(getPreferences(context).getString(strTrackPlace, "Unknown;empty shared preference")));
		} catch (Exception e) {
			Logger2.debug(logTag, "getMissedStreamingParameters exception : " + e);
			return new MissedStreamingParameters(0L, 0L, -4L, -2L, false, TrackPlaceSerializer.deserialize("Unknown;empty shared preference"));
		}
	}

	public static int getVMode(@NonNull Context context) {
		return getPreferences(context).getInt(strVModeParam, 0);
	}

	public static int getAppNightMode(@NonNull Context context) {
		// With no stored choice the night theme is used.
		return getPreferences(context).getInt(strNightMode, AppCompatDelegate.MODE_NIGHT_YES);
	}

	/**
	 * Returns a Track.PlayerState ordinal as saved by savePlayerState. It returns STATE_DESTROY's
	 * ordinal when the key is unset or when reading fails, for example when the key holds a
	 * non-int value.
	 */
	public static int getPlayerState(@NonNull Context context) {
		try {
			return getPreferences(context).getInt(strPlayerState, Track.PlayerState.STATE_DESTROY.ordinal());
		} catch (Exception e) {
			Logger2.debug(logTag, "getPlayerState exception : " + e);
			return Track.PlayerState.STATE_DESTROY.ordinal();
		}
	}

	/**
	 * Every helper calls this on each access, so all keys live in the context package's default
	 * preference file.
	 */
	public static SharedPreferences getPreferences(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}
}
