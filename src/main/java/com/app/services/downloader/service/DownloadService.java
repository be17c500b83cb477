/*
 * Runs a background download queue for tracks. Callers use the static helpers to write rows
 * through DownloaderContentProvider and send an intent with a numeric "command" extra, which
 * onStartCommand dispatches on. fillQueue reads pending rows and reserves a slot in
 * activeDownloads for each track, then loads its download info asynchronously. It then either
 * starts a TrackDownloader or completes the track without one. Downloader callbacks update the
 * provider rows, send numeric result codes to the registered ResultReceiver, and call
 * advanceQueue, which refills slots and stops the service once nothing is active.
 */
package com.app.services.downloader.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ResultReceiver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.App;
import com.app.Track;
import com.app.constraints.ConstraintRules;
import com.app.services.CommonResultReceiver;
import com.app.services.downloader.DownloaderContentProvider;
import com.cyronix.api.stats.eventconsumer.statsevent.ActionTypeContext;

import components.DownloadServiceComponent;

import crash.ServiceCrashHandler;

import data.DownloadSource;
import data.Mapper;

import download.DownloadData;
import download.TrackDownloader;

import downloadnotifications.DownloadNotificationProvider;

import app.network.ErrorMessages;

import free.solnoto.net.R;

import helpers.DownloadPathResolver;
import helpers.ReceiverResultSender;
import helpers.ResultSender;
import helpers.ServiceStarter;

import info.DownloadInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import loaders.TrackInfoLoader;

import locator.AppLocator;

import modules.DownloadServiceModule;

import notifications.NotificationProvider;

import place.TrackPlace;
import place.TrackPlaceSerializer;

import receivers.ReceiverHolder;

import registry.DownloadRegistry;

import results.DownloadResult;

import rules.RuleEvaluator;

import rulesources.DefaultRulesSource;
import rulesources.RulesSource;

import settings.DownloadSettings;

import stats.DownloadEvent;
import stats.DownloadType;
import stats.PremiumDownloadType;
import stats.StandardDownloadType;
import stats.TrackActionContext;
import stats.TrackStatsInfo;

import storage.BulkInsertHandler;
import storage.StorageExecutors;
import storage.TracksDatabase;

import util.Logger;
import util.Utils;

/**
 * Registers itself as the listener of each TrackDownloader it creates, so transfer outcomes come
 * back through onDownloaded, onError, onCancelled, onProgress and onStarted on this one instance.
 */
public class DownloadService extends Service implements TrackDownloader.Listener {
	private DownloadServiceComponent downloadManager;
	private ResultReceiver resultReceiver;

	/**
	 * Maps a track uid to the queue name of a set download. Only tracks from a queue other than
	 * "standart" get an entry, and the first name recorded for a uid is kept; advanceQueue removes
	 * the entry when it checks whether the set has finished.
	 */
	private HashMap<String, String> trackSetTypes;
	/**
	 * Counts tracks saved during this service instance. onDownloaded increments it and rolls it
	 * back when the row update matches nothing; a positive value makes the completed notification
	 * appear.
	 */
	private int loadedCount = 0;
	/**
	 * Queue total shown in the notification. onCreate seeds it from provider rows, download
	 * commands after the first start raise it, and cancellations and completions lower it;
	 * onProgress shows per-track progress only when it is exactly 1.
	 */
	private int queuedCount = 0;
	/**
	 * Keyed by track uid in insertion order. A null value is a reserved slot whose download info
	 * is still loading, and startTrackDownload replaces it with the live downloader; fillQueue
	 * computes free slots as 3 minus the size of this map.
	 */
	private HashMap<String, TrackDownloader> activeDownloads;
	private NotificationHelper notificationHelper;
	private RuleEvaluator<ConstraintRules> constraintsProvider;
	private RulesSource<ConstraintRules> constraintRulesSource;
	@Nullable
	private ResultSender resultSender;
	/**
	 * get() is called once for each new downloader in startTrackDownload, and the result is passed
	 * straight into the TrackDownloader constructor.
	 */
	private hu.a_2<DownloadSource> dataProvider;
	private hu.a_2<Mapper<DownloadData.Params, DownloadResult>> consumerProvider;
	private TrackInfoLoader<Track> trackProvider;
	NotificationManager notificationManager;
	/**
	 * Set by each download-track command from its intent extras, or null when either extra is
	 * missing; whatever value it holds is passed to each TrackDownloader created afterwards.
	 */
	private TrackActionContext pendingTrackRequest;
	private DownloadSettings downloadSettings;
	/**
	 * Stays true until an onStartCommand call reaches its end. While it is true, download commands
	 * do not add to queuedCount, because countQueuedRows in onCreate has just taken the count from
	 * the provider.
	 */
	private boolean initialStart = true;

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		Logger.debug("DownLoadService", "onBind");
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		App app = AppLocator.get(getApplicationContext());
		// The app must be initialized before its component is read for the download settings
		// below.
		app.ensureInitialized();
		downloadSettings = app.getAppComponent().getDownloadSettings();
		Logger.debug("DownLoadService", "onCreate");
		// Runs before fillQueue, which uses trackProvider, constraintsProvider and the two
		// providers; in this class those fields are assigned only through the public setters.
		bindDownloadManager();
		// Replaces the process-wide default handler, so from here on uncaught exceptions on any
		// thread without its own handler go to ServiceCrashHandler.
		Thread.setDefaultUncaughtExceptionHandler(new ServiceCrashHandler(this));
		activeDownloads = new LinkedHashMap<>(20);
		trackSetTypes = new LinkedHashMap<>();
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// The helper must exist before fillQueue, which calls updateNotification when rows are
		// waiting.
		createNotification();
		// Resumes rows left in the provider from an earlier run, then seeds queuedCount from the
		// queued rows, queried with -1 as the only selection argument.
		fillQueue();
		countQueuedRows();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.debug("DownLoadService", "onStartCommand");

		// A null intent or one without extras skips dispatch but still clears initialStart; a
		// command code of 0, the default, is ignored as well.
		if (intent != null && intent.getExtras() != null) {
			final int command = intent.getIntExtra("command", 0);
			Logger.debug("DownLoadService", "onStartCommand with command : " + command);
			if (command != 0) {
				switch (command) {
					case 101:
						Logger.debug("DownLoadService", "COMMAND_REGISTER_RECEIVER");
						// Keeps both the raw receiver and a ReceiverResultSender wrapping it: the
						// send* helpers use the first and notifyReceiverTrack uses the second.
						resultReceiver = intent.getParcelableExtra("receiver");
						resultSender = new ReceiverResultSender(resultReceiver);

						// Returns before initialStart is cleared, so after a register command,
						// which startWithApp sends first, the next command is still treated as the
						// initial one.
						return START_NOT_STICKY;
					case 102:
						Logger.debug("DownLoadService", "COMMAND_UNREGISTER_RECEIVER");
						resultSender = null;
						resultReceiver = null;
						break;
					case 103:
						Logger.debug("DownLoadService", "COMMAND_DOWNLOAD_TRACK");
						pendingTrackRequest = parseTrackPlace(intent);
						if (!initialStart) {

							Logger.debug("BUG_DownLoadService", "Увеличим количество загрузок");
							incrementQueuedCount();

							updateNotification();
						}

						// Refills free slots; when exactly three entries are active, this returns
						// without reading the queue.
						fillQueue();

						Logger.debug("BUG_DownLoadService", "AllCount = " + queuedCount);

						break;
					case 104:
						Logger.debug("DownLoadService", "COMMAND_CANCEL_DOWNLOAD_TRACK");
						final Track track = intent.getExtras().getParcelable("track");

						// A missing track ends the command early, and initialStart is not cleared
						// on this path either.
						if (track == null) {
							return START_NOT_STICKY;
						}

						// Counters and the receiver are updated first; cancelTrack then stops any
						// downloader and advances the queue.
						decrementQueued();
						updateNotification();

						sendTrackCancelled(track);
						cancelTrack(track);
						break;
					case 105:
						Logger.debug("DownLoadService", "COMMAND_CANCEL_DOWNLOAD_SET");
						cancelSetDownloads(intent.getStringExtra("set_type"));
						break;

					case 106:
						Logger.debug("DownLoadService", "COMMAND_ACTIVITY_STARTED");
						break;

					case 107:
						Logger.debug("DownLoadService", "COMMAND_DOWNLOAD_SET");
						// Carries the number of tracks added. downloadSet sends the set size, and
						// reloadFailedTracks sends the number of rows it moved back to the queued
						// state.
						int subCount = intent.getIntExtra("set_track_count", 0);

						if (!initialStart) {

							addQueued(subCount);

							updateNotification();
						}

						fillQueue();

						break;
					default:
						Logger.debug("DownLoadService", "UNKNOWN_COMMAND");
						break;

				}
			}
		}

		initialStart = false;

		return START_NOT_STICKY;
	}

	/**
	 * Builds the base notification once; later changes go through the helper's update,
	 * showProgress, showError, showCompleted and dismiss calls.
	 */
	private void createNotification() {
		Logger.debug("DownLoadService", "createNotification");
		final NotificationProvider notificationBuilder = new DownloadNotificationProvider(this);
		notificationHelper = new NotificationHelper(this, notificationBuilder.getNotification());
	}

	private void countQueuedRows() {

		// A null cursor leaves queuedCount unchanged. Otherwise the row count replaces the value,
		// so five queued rows set it to 5.
		final Cursor cursor = getContentResolver().query(DownloaderContentProvider.TRACKS_URI, null, null, new String[] { String.valueOf(-1) }, null);

		if (cursor == null) {
			return;
		}

		queuedCount = cursor.getCount();
		cursor.close();
	}

	private void updateNotification() {

		Logger.debug("DownLoadService", "обновляем текущую нотификацию. Всего в очереди: " + queuedCount + " загружено: " + loadedCount);
		notificationHelper.update(loadedCount, queuedCount);
	}

	/**
	 * Tops up downloads from the provider queue. The subscription flag is reloaded first so
	 * downloadSettings reflects what the static helpers last saved. A null or empty result hands
	 * null to processNext, which stops the service; otherwise each returned row goes to
	 * startQueuedTrack, which skips uids already active.
	 */
	private void fillQueue() {
		loadSubscriptionFlag();

		// Example: with one active entry osCount is 2. Only the exact value 0 returns early, and
		// the query below passes the fixed value 3 as its selection argument rather than osCount.
		int osCount = 3 - activeDownloads.size();

		if (osCount == 0) {
			return;
		}

		final Cursor cursor = getContentResolver().query(
			DownloaderContentProvider.TRACKS_URI, null, null, new String[]{String.valueOf(3)}, null
		);

		boolean queueIsEmpty = cursor == null || cursor.getCount() < 1;

		if (queueIsEmpty) {

			// With nothing left to start, a null track makes advanceQueue show the completed
			// notification if anything was saved and then stop the service.
			processNext(null);

			if (cursor != null) {
				cursor.close();
			}

			return;
		}

		updateNotification();

		final TracksDatabase.TrackCursor databaseCursor = new TracksDatabase.TrackCursor(cursor);

		for (databaseCursor.moveToFirst(); !databaseCursor.isAfterLast(); databaseCursor.moveToNext()) {

			final String queueName = databaseCursor.getString(
				databaseCursor.getColumnIndex("queue_name")
			);
			// A null queue_name column falls back to "standart" inside startQueuedTrack.
			startQueuedTrack(databaseCursor.getTrack(), queueName);
		}

		cursor.close();
	}

	/**
	 * Reads the flag that saveSubscriptionFlag stored, as a string in the SUB_DP_KEY column of the
	 * first row. A null cursor or an empty result leaves downloadSettings unchanged, and
	 * Boolean.parseBoolean gives true only for "true" in any letter case.
	 */
	private void loadSubscriptionFlag() {
		final Cursor cursor = getContentResolver().query(DownloaderContentProvider.SUBSCRIPTION_URI, null, null, null, null);

		if (cursor == null || !cursor.moveToFirst()) {
			return;
		}

		boolean key = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndexOrThrow("SUB_DP_KEY")));
		downloadSettings.setSubscribed(key);
		cursor.close();
	}
	/**
	 * After onCreate, queuedCount changes only through these four helpers; none of them clamps the
	 * value.
	 */
	private void addQueued(int subCount) {
		queuedCount += subCount;
	}
	private void incrementQueuedCount() {
		addQueued(1);
	}

	private void subtractQueued(int count) {
		this.queuedCount -=count;
	}
	private void decrementQueued() {
		subtractQueued(1);
	}

	/**
	 * The component is kept in a field for the life of the service and cleared in onDestroy.
	 */
	private void bindDownloadManager() {
		downloadManager = ((App) getApplication()).getAppComponent().createDownloadServiceComponent(new DownloadServiceModule());
		downloadManager.inject(this);
	}

	/**
	 * Queues a set from outside the service. Rows are bulk-inserted under SETS_URI plus the set
	 * type, and only after the asynchronous insert completes is the service started with command
	 * 107, so its fillQueue can see the new rows. An empty set returns before the flag is saved or
	 * anything is written.
	 */
	public static void downloadSet(@NonNull final Context context, @NonNull final Set<Track> tracks, @NonNull final String setType, final boolean subscribed) {

		if (tracks.size() == 0) {
			return;
		}

		// Saved before the insert, so the fillQueue triggered by the completion reads the current
		// flag.
		saveSubscriptionFlag(context, subscribed);


		final int trackCount = tracks.size();
		final ContentValues[] cvs = new ContentValues[trackCount];

		int index = 0;

		// Fills the array in the set's iteration order; its length equals trackCount, which is
		// also the size passed to startBulkInsert.
		for (final Track track : tracks) {
			cvs[index++] = TracksDatabase.createTrackValues(track);
		}

		final Uri setUri = Uri.withAppendedPath(DownloaderContentProvider.SETS_URI, setType);

		new BulkInsertHandler(context.getContentResolver()){
			@Override
			protected void onBulkInsertComplete(int token, Object cookie, int result) {
				super.onBulkInsertComplete(token, cookie, result);

				final Intent intent = new Intent(context, DownloadService.class);
				intent.setPackage(context.getPackageName());
				// Uses the set size rather than the insert result, so queuedCount grows by each
				// requested track.
				intent.putExtra("set_track_count", tracks.size());
				intent.putExtra("command", 107);

				Logger.debug("DownLoadService", "downloadSet");
				ServiceStarter.start(context, intent);

				// Runs after the start intent is sent: each track is marked QUEUED_FOR_DOWNLOAD
				// and its row is updated by id.
				for (final Track track : tracks) {
					track.setDownloadState(Track.DownloadState.QUEUED_FOR_DOWNLOAD);
					final Uri tracUri = ContentUris.withAppendedId(DownloaderContentProvider.TRACKS_URI, track.getId());
					context.getContentResolver().update(tracUri, TracksDatabase.createTrackValues(track), null, null);
				}

			}
		}.startBulkInsert(0, trackCount, setUri, cvs);
	}

	/**
	 * Reserves a null slot before the info load, so a second fillQueue pass during the load skips
	 * this track. Tracks from a named queue are first recorded in trackSetTypes. An
	 * IllegalArgumentException from starting the load shows a toast and cancels the track, which
	 * releases the slot through processNext.
	 */
	private void startQueuedTrack(@NonNull final Track track, @Nullable final String queueName) {

		// Example: a null queueName becomes "standart", which records no set type.
		final String currentQueueName = queueName == null ? "standart" : queueName;

		if (activeDownloads.containsKey(track.getUid())) {
			return;
		}

		if (!currentQueueName.equals("standart")) {
			rememberSetType(track, currentQueueName);
		}

		// startTrackDownload later checks this key to tell whether the track was cancelled while
		// its info loaded.
		activeDownloads.put(track.getUid(), null);
		// A track with an empty uri never starts; it is cancelled so its reserved slot is
		// released and the queue moves on.
		if(Utils.isNotEmpty(track.getUri())){
			try {
				downloadTrackReactive(track);
			} catch (IllegalArgumentException e) {
				Utils.showToastRes(R.string.its_was_local_track);
				onCancelled(track);
			}
		} else {
			onCancelled(track);
		}

	}

	/**
	 * The first queue name seen for a uid wins; later rows for the same track from another set do
	 * not overwrite it.
	 */
	private void rememberSetType(Track track, String currentQueueName) {
		if (!trackSetTypes.containsKey(track.getUid())) {
			trackSetTypes.put(track.getUid(), currentQueueName);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onDestroy() {
		Logger.debug("DownLoadService", "onDestroy");
		if (resultReceiver != null) {
			resultReceiver.send(204, null);
		}
		downloadManager = null;
		super.onDestroy();
	}

	@SuppressWarnings("deprecation")
	public static void cancelDownloadSet(@NonNull final Context context, @NonNull final String collectionType) {
		if (!TracksDatabase.getInstance(context).hasSet(collectionType)) {
			return;
		}

		final Intent intent = new Intent(context, DownloadService.class);
		intent.setPackage(context.getPackageName());
		intent.putExtra("set_type", collectionType);
		intent.putExtra("command", 105);
		Logger.debug("DownLoadService", "cancelDownloadSet");
		try {
			context.startService(intent);
		} catch (IllegalStateException e) {
			Logger.error("DownLoadService","Invalid call of register result receiver",e);
		}
	}
	/**
	 * Removes a whole set. Its row count is subtracted from queuedCount, its uids are reported
	 * with code 206 and its set rows are deleted. Each active download whose remembered set name
	 * contains collectionType as a substring is then cancelled and dropped, so "album" also
	 * matches "album_2". A null cursor skips the counting and report, but the delete still runs.
	 */
	private void cancelSetDownloads(@NonNull final String collectionType) {
		final Uri setUri = DownloaderContentProvider.SETS_URI.buildUpon().appendPath(collectionType).build();
		final Cursor cursor = getContentResolver().query(setUri, null, null, null, null);
		if(cursor != null) {
			int count = cursor.getCount();
			subtractQueued(count);
			// readUids closes the cursor.
			sendUidsRemoved(readUids(cursor));
		}

		final Uri setType = Uri.withAppendedPath(DownloaderContentProvider.SETS_URI, collectionType);
		getContentResolver().delete(setType, null, null);

		// Entries are not removed from trackSetTypes here. A null downloader means the track's
		// info was still loading, and removing its slot makes startTrackDownload send it to
		// processNext instead.
		for (Iterator it = trackSetTypes.entrySet().iterator(); it.hasNext();) {
			final Map.Entry entry = (Map.Entry) it.next();
			if(((String) entry.getValue()).contains(collectionType)){
				final TrackDownloader downloader = activeDownloads.get(entry.getKey());
				if(downloader != null) {
					downloader.cancel();
				}
				activeDownloads.remove(entry.getKey());
			}
		}
		updateNotification();
		fillQueue();
	}
	/**
	 * stopTrack releases the slot, and processNext deletes the queue row and advances the queue;
	 * the track itself is told last through onCancel.
	 */
	private void cancelTrack(@NonNull final Track track) {
		stopTrack(track);
		processNext(track);
		track.onCancel();
	}

	@SuppressWarnings("deprecation")
	public static void cancelTrackDownload(@NonNull final Context context, @NonNull final Track track) {

		if (queryTrackIds(context, Integer.MAX_VALUE).contains(track.getId())) {

			final Intent intent = createTrackIntent(context, track);
			intent.putExtra("command", 104);
			Logger.debug("DownLoadService", "cancelDownloading");
			try {
				context.startService(intent);
			} catch (IllegalStateException e) {
				Logger.error("DownLoadService","Invalid call of register result receiver",e);
			}



		} else {
			final ContentValues contentValues = new ContentValues();
			final String whereStatemant = "_id" + " = ?";
			final String[] whereArgs = new String[]{String.valueOf(track.getId())};

			final Track.DownloadState status = Track.DownloadState.NOT_STARTED;
			track.setDownloadState(status);
			// Statuses are stored as enum ordinals throughout this class, so the order of the
			// DownloadState constants must stay stable.
			contentValues.put("download_status", status.ordinal());

			final ContentResolver contentResolver = context.getContentResolver();
			contentResolver.update(DownloaderContentProvider.TRACKS_URI, contentValues, whereStatemant, whereArgs);
			deleteTrackRow(track, contentResolver);
			deleteTrackRecords(track, contentResolver);
		}
	}
	/**
	 * Passes count as the only selection argument, in the same form used with -1 in
	 * countQueuedRows and 3 in fillQueue. A null cursor yields an immutable empty list; otherwise
	 * the list holds the _id of each row in cursor order.
	 */
	public static List<Long> queryTrackIds(final Context context, final int count) {
		final Cursor cursor = context.getContentResolver().query(DownloaderContentProvider.TRACKS_URI, null, null, new String[] { String.valueOf(count) }, null);

		if (cursor == null) {
			return Collections.emptyList();
		}

		final List<Long> result = new ArrayList<>();

		for (boolean hasItems = cursor.moveToFirst(); hasItems; hasItems = cursor.moveToNext()) {

			result.add(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
		}

		cursor.close();

		return result;
	}

	private static Intent createTrackIntent(@NonNull final Context context, @NonNull Track track) {
		final Intent intent = new Intent(context, DownloadService.class);
		intent.setPackage(context.getPackageName());

		intent.putExtra("track", track);
		return intent;
	}

	/**
	 * Normal path after a track ends: manual deletion is off, so advanceQueue deletes the track's
	 * queue row, and with a null track the completed notification may appear.
	 */
	private void processNext(@Nullable Track track) {
		advanceQueue(track, false);
	}

	/**
	 * With a live downloader only cancel is called, and the outcome is left to that downloader.
	 * With a null placeholder or no entry, onCancelled runs here directly; the slot is removed in
	 * both cases.
	 */
	private void stopTrack(@NonNull final Track track) {
		TrackDownloader downloader = activeDownloads.get(track.getUid());
		if (downloader != null) {
			downloader.cancel();
		} else {
			onCancelled(track);
		}
		activeDownloads.remove(track.getUid());
	}

	@SuppressWarnings("deprecation")
	private void showErrorAndStop(final String errorMessage) {

		final int createdCount = resetFailedStatuses();

		notificationHelper.showError(errorMessage, createdCount, queuedCount, loadedCount);

		sendErrorEvent();
		advanceQueue(null, true);
	}

	@SuppressWarnings("deprecation")
	private void advanceQueue(@Nullable Track track, boolean shouldDeleteDataManually) {
		if (track == null) {

			if (!shouldDeleteDataManually && loadedCount > 0) {
				notificationHelper.showCompleted(loadedCount);
			}

			stopSelf();
			return;
		}

		if (!shouldDeleteDataManually) {
			deleteTrackRow(track, getContentResolver());
		}

		activeDownloads.remove(track.getUid());
		// When this was the last row of its set, code 205 reports the set; the remembered set name
		// is dropped either way.
		if( trackSetTypes.containsKey(track.getUid())){
			String setType = trackSetTypes.get(track.getUid());
			trackSetTypes.remove(track.getUid());
			if(!hasQueueRows(setType)) {
					sendSetCancelled(setType);
			}
		}
		// fillQueue can itself stop the service when the queue is empty, before the size check
		// below runs.
		fillQueue();

		if (activeDownloads.size() == 0) {

			if (loadedCount > 0) {
				notificationHelper.showCompleted(loadedCount);
			}

			if (resultReceiver != null) {
				resultReceiver.send(204, null);
			}

			// The completed notification is shown before the progress notification is dismissed
			// and the service stops.
			notificationHelper.dismiss();
			stopSelf();
		} else {
			updateNotification();
		}
	}

	/**
	 * Returns false for a null or empty cursor and closes the cursor on both paths.
	 */
	private boolean hasQueueRows(String queueName){

		Uri uri = DownloaderContentProvider.SETS_URI.buildUpon().appendPath(queueName).build();
		Cursor cursor = getContentResolver().query(uri, null, null, null, null);

		if(cursor == null || cursor.getCount() < 1) {
			if(cursor != null)
			cursor.close();
			return false;
		}

		cursor.close();
		return true;
	}

	/*DELETING*/
	@SuppressWarnings("deprecation")
	private static void deleteTrackRow(@Nullable final Track track, @NonNull final ContentResolver contentResolver) {
		if (track == null) {
			return;
		}
		Uri uri = ContentUris.withAppendedId(DownloaderContentProvider.QUEUE_URI, track.getId());
		contentResolver.delete(uri, null, null);
	}
	/**
	 * Deletes from TRACKS_URI by the track_id and owner_id query parameters rather than by the row
	 * id.
	 */
	private static void deleteTrackRecords(@NonNull final Track track, @NonNull final ContentResolver contentResolver) {
		contentResolver.delete(DownloaderContentProvider.TRACKS_URI.buildUpon()
				.appendQueryParameter("track_id", String.valueOf(track.getTrackId()))
				.appendQueryParameter("owner_id", String.valueOf(track.getOwnerId()))
				.build(),
				null, null);
	}

	/**
	 * Moves all rows in the queued state to FAILED_LAST_DOWNLOAD in one update and returns the
	 * number of rows changed. Each live downloader has its listener cleared before cancel, so it
	 * cannot call back into this service through the listener while the queue is torn down.
	 */
	private int resetFailedStatuses() {
		final ContentValues contentValues = new ContentValues();
		contentValues.put("download_status",
				Track.DownloadState.FAILED_LAST_DOWNLOAD.ordinal());

		final String whereStatemant = "download_status" + " = ?";
		final String[] whereArgs = new String[] { String.valueOf(Track.DownloadState.QUEUED_FOR_DOWNLOAD.ordinal()) };
		final int notificationCount = getContentResolver().update(DownloaderContentProvider.TRACKS_URI, contentValues, whereStatemant, whereArgs);

		for (final Map.Entry<String, TrackDownloader> downloader : activeDownloads.entrySet()) {
			final TrackDownloader value = downloader.getValue();
			if (value != null) {
				value.setListener(null);
				value.cancel();
			}
		}

		activeDownloads.clear();
		return notificationCount;
	}

	/**
	 * Sends command 101 carrying the receiver as a parcelable extra; an IllegalStateException from
	 * startService is logged rather than thrown.
	 */
	public static void registerResultReceiver(@NonNull final Context context, @NonNull final CommonResultReceiver receiver) {
		final Intent intent = new Intent(context, DownloadService.class);
		intent.setPackage(context.getPackageName());
		intent.putExtra("receiver", receiver);
		intent.putExtra("command", 101);
		Logger.debug("DownLoadService", "registerResultReceiver");
		try {
			context.startService(intent);
		} catch (IllegalStateException e) {
			Logger.error("DownLoadService","Invalid call of register result receiver",e);
		}
	}
	@SuppressWarnings("deprecation")
	public static void reloadFailedTracks(@NonNull final Context context, final boolean link) {
		final List<Long> trackIds = queryFailedIds(context);

		if (trackIds.isEmpty()) {
			return;
		}

		for (final Long trackId : trackIds) {
			insertQueueRecord(context, trackId, "standart");
		}

		final ContentValues contentValues = new ContentValues();

		String whereStatement = "download_status" + " = ?";
		String[] whereArgs = new String[] { String.valueOf(Track.DownloadState.FAILED_LAST_DOWNLOAD.ordinal()) };
		contentValues.put("download_status", Track.DownloadState.QUEUED_FOR_DOWNLOAD.ordinal());

		final int count = context.getContentResolver().update(DownloaderContentProvider.TRACKS_URI, contentValues, whereStatement, whereArgs);
		saveSubscriptionFlag(context, link);

		final Intent intent = new Intent(context, DownloadService.class);
		intent.setPackage(context.getPackageName());

		intent.putExtra("set_track_count", count);
		intent.putExtra("command", 107);
		Logger.debug("DownLoadService", "reloadFailedTracks");
		ServiceStarter.start(context, intent);

	}

	/**
	 * Stored through the provider's SUBSCRIPTION_URI; the service reads it back in
	 * loadSubscriptionFlag on each fillQueue.
	 */
	public static void saveSubscriptionFlag(@NonNull final Context context, boolean flag){
		ContentValues contentValues = new ContentValues();
		contentValues.put("SUB_DP_KEY",flag);
		context.getContentResolver().update(DownloaderContentProvider.SUBSCRIPTION_URI,contentValues,null,null);
	}
	/**
	 * Scans every track row and skips null tracks; the loop advances the underlying cursor, which
	 * TrackCursor wraps, so both stay on the same row.
	 */
	private static List<Long> queryFailedIds(@NonNull final Context context) {
		final Cursor cursor = context.getContentResolver().query(DownloaderContentProvider.TRACKS_URI, null, null, null, null);
		if (cursor == null) {
			return Collections.emptyList();
		}

		final TracksDatabase.TrackCursor databaseCursor = new TracksDatabase.TrackCursor(cursor);
		final List<Long> result = new ArrayList<>();

		for (boolean hasItems = databaseCursor.moveToFirst(); hasItems; hasItems = cursor.moveToNext()) {

			final Track track = databaseCursor.getTrack();

			if (track != null && (track.getDownloadState() == Track.DownloadState.FAILED_LAST_DOWNLOAD)) {
				result.add(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
			}
		}

		cursor.close();

		return result;
	}

	/**
	 * Adds a queue row for the given track id under the named queue, built by
	 * TracksDatabase.createQueueValues.
	 */
	private static void insertQueueRecord(@NonNull final Context context, @NonNull final Long trackId, @NonNull String queueName) {
		final ContentValues contentValues = TracksDatabase.createQueueValues(trackId, queueName);
		context.getContentResolver().insert(DownloaderContentProvider.QUEUE_URI, contentValues);
	}

	@SuppressWarnings("deprecation")
	public static void requestTrackDownload(
			@NonNull final Context context,
			@NonNull final String setType,
			@NonNull final ActionTypeContext actionTypeContext, @NonNull  final TrackPlace trackPlace) {

		final Intent intent = new Intent(context, DownloadService.class);
		intent.setPackage(context.getPackageName());

		intent.putExtra("set_type", setType);
		intent.putExtra("command", 103);
		intent.putExtra("ActionTypeContext", actionTypeContext);
		intent.putExtra("TrackPlace", TrackPlaceSerializer.serialize(trackPlace));
		Logger.debug("DownLoadService", "downloadTrack");
		ServiceStarter.start(context, intent);
	}

	/**
	 * Sends two start intents: first the receiver registration, then command 106, which only logs.
	 * If the service was not running, its onCreate resumes any queued rows.
	 */
	public static void startWithApp(Context context) {

		registerResultReceiver(context, ReceiverHolder.getInstance(context).getReceiver());

		Logger.debug("DownLoadService", "startServiceWithApp");
		final Intent intent = new Intent(context, DownloadService.class);
		intent.setPackage(context.getPackageName());
		intent.putExtra("command", 106);
		ServiceStarter.start(context, intent);
	}
	/**
	 * Returns null when either extra is missing; TrackPlaceSerializer.deserialize reverses the
	 * serialize call made in requestTrackDownload.
	 */
	private TrackActionContext parseTrackPlace(final Intent intent) {
		ActionTypeContext actionTypeContext = (ActionTypeContext) intent.getSerializableExtra("ActionTypeContext");
		String trackPlaceString = intent.getStringExtra("TrackPlace");

		if (trackPlaceString == null || actionTypeContext == null) {
			return null;
		}

		return new TrackActionContext(actionTypeContext, TrackPlaceSerializer.deserialize(trackPlaceString));
	}
	/**
	 * Loads the track's download info through a chain built on trackProvider.load with
	 * StorageExecutors.DOWNLOAD_EXECUTOR; success goes to onTrackLoaded and failure to
	 * onTrackLoadError, each with the original track.
	 */
	private void downloadTrackReactive(@NonNull final Track track) throws IllegalArgumentException {

		trackProvider.load(track)
				.J(vv.a_2.b(StorageExecutors.DOWNLOAD_EXECUTOR))
				.C(yu.a_2.a())
				.H(
						(result) -> onTrackLoaded(track, result),
						(error) -> onTrackLoadError(track, error)
				);
	}
	/**
	 * Stores the download link and the local path resolved from the info on the track, then
	 * evaluates the track flags. Only a result of exactly 1 starts a downloader; any other result
	 * finishes the track through completeTrack without a transfer.
	 */
	private void onTrackLoaded(Track track, DownloadInfo result) throws Exception {
		track.setDownloadLink(result.getDownloadLink());

		String path = DownloadPathResolver.resolve(result);
		track.setLocalPath(path);

		if (constraintsProvider.evaluate(track.getFlags()) == 1) {
			startTrackDownload(track);
		} else {
			completeTrack(track);
		}
	}
	/**
	 * Turns the throwable into a localized message so onError can classify it the same way as
	 * downloader failures.
	 */
	private void onTrackLoadError(Track track,Throwable error) throws Exception {
		DownloadService.this.onError(track, errorMessage(error));
	}
	/**
	 * If the slot was released while the info loaded, for example by a cancel, no downloader is
	 * created and the queue just advances. Otherwise a new downloader replaces the null
	 * placeholder, runs on DOWNLOAD_EXECUTOR and reports back through this listener.
	 */
	private void startTrackDownload(Track track) {

		if (!activeDownloads.containsKey(track.getUid())) {
			processNext(track);
			return;
		}

		final TrackDownloader downloader = new TrackDownloader(
				getConstraintRules(),
				track,
				dataProvider.get(),
				consumerProvider.get(),
				getApplicationContext(),
				pendingTrackRequest);


		downloader.setListener(this);
		activeDownloads.put(track.getUid(), downloader);
		downloader.execute(StorageExecutors.DOWNLOAD_EXECUTOR, new String[0]);

		updateNotification();
	}
	@NonNull
	private String errorMessage(final Throwable error) {
		return getResources().getString(ErrorMessages.getMessageRes(error));
	}
	/**
	 * Created lazily on first use and then shared by all downloaders of this service instance.
	 */
	private RulesSource<ConstraintRules> getConstraintRules() {
		if (constraintRulesSource == null) {
			constraintRulesSource = new DefaultRulesSource();
		}
		return constraintRulesSource;
	}

	public void setTrackProvider(TrackInfoLoader<Track> trackProvider) {
		this.trackProvider = trackProvider;
	}
	public void setDataProvider(hu.a_2<DownloadSource> dataProvider) {
		this.dataProvider = dataProvider;
	}
	public void setConsumerProvider(hu.a_2<Mapper<DownloadData.Params, DownloadResult>> consumerProvider) {
		this.consumerProvider = consumerProvider;
	}
	public void setConstraintsProvider(RuleEvaluator<ConstraintRules> constraintsProvider) {
		this.constraintsProvider = constraintsProvider;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onError(final Track track, @NonNull final String message) {

		DownloadRegistry.getInstance().remove(track);

		if (message.contains("ENOSPC")) {
			showErrorAndStop(getResources().getString(R.string.downloader_notification_error_no_free_space));
			return;
		}

		// Example: with no connection this counts as an internet error whatever the message says.
		final boolean internetError = !Utils.isOnline(DownloadService.this)
				|| message.equals(getResources().getString(R.string.ZException_NO_DATA));

		if (internetError) {
			showErrorAndStop(getResources().getString(R.string.downloader_notification_error_no_internet));
			return;
		}

		if (message.equalsIgnoreCase(getResources().getString(R.string.geo_ban))
				|| message.equalsIgnoreCase("download_forbidden")) {

			showToast(String.format(App.getInstance().getResources().getString(R.string.track_is_blocked_for_download),
					track.getName()));
			onCancelled(track);
			return;
		}

		showToast(message);
		track.setDownloadState(Track.DownloadState.FAILED_LAST_DOWNLOAD);
		Uri uri = ContentUris.withAppendedId(DownloaderContentProvider.TRACKS_URI,track.getId());
		getContentResolver().update(uri, TracksDatabase
				.createTrackValues(track), null, null);

		updateNotification();
		sendTrackFailed(track, message);
		advanceQueue(track, true);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onDownloaded(final Track track, final long postId, final TrackActionContext trackPlace) {

		Logger.debug("DownLoadService", "Скачался трек " + track.getTitle() + " file: " + track.getLocalPath());

		// Stats are posted only when the downloader was given a request context.
		if (trackPlace != null) {
			postDownloadedEvent(track, trackPlace);
		}

		loadedCount++;


		DownloadRegistry.getInstance().remove(track);
		Uri uri = ContentUris.withAppendedId(DownloaderContentProvider.TRACKS_URI, track.getId());
		track.setDownloadState(Track.DownloadState.READY);
		int updatedRowCount = getContentResolver().update(uri, TracksDatabase
				.createDownloadedTrackValues(track), null, null);


		if (updatedRowCount < 1) {
			loadedCount--;

			Utils.deleteFile(track.getLocalPath());
			sendTrackCancelled(track);

			advanceQueue(track, true);
		} else {
			sendTrackDownloaded(track, postId);

			processNext(track);
		}
	}

	/**
	 * Stores the track in stats storage to get a local id, then sends a DownloadEvent; a track
	 * with flag 2 is reported as PremiumDownloadType and any other as StandardDownloadType.
	 */
	private void postDownloadedEvent(@NonNull final Track track, @NonNull final TrackActionContext trackPlace) {
		final long localStatsId = AppLocator.get(getApplicationContext()).getAppComponent().getStatsStorage().insertTrack(track);
		final DownloadType downloadStats = track.getFlags().hasFlag(2)
				? PremiumDownloadType.INSTANCE : StandardDownloadType.INSTANCE;

		final TrackStatsInfo trackInfo = new TrackStatsInfo(track, trackPlace.getActionTypeContext(), trackPlace.getTrackPlace(), localStatsId);
		final DownloadEvent event = new DownloadEvent(trackInfo, downloadStats);

		AppLocator.get(this).getEventTracker().send(event);
	}

	/**
	 * Finishes a track that needs no transfer: removes its queue row and records, lowers
	 * queuedCount, and passes the uid and flags to resultSender before releasing the slot and
	 * advancing. The slot still holds the null placeholder here, so stopTrack goes through
	 * onCancelled.
	 */
	private void completeTrack(final Track track) {

		DownloadRegistry.getInstance().remove(track);

		decrementQueued();
		deleteTrackData(track);
		notifyReceiverTrack(track);
		updateNotification();

		stopTrack(track);
		processNext(track);
	}


	/**
	 * A fresh cursor starts before the first row, so moveToNext visits each row. The array is
	 * sized from getCount, and the cursor is closed even if a column lookup throws.
	 */
	private String[] readUids(@NonNull final Cursor cursor) {
		int index = 0;

		final String[] result = new String[cursor.getCount()];

		try {
			while (cursor.moveToNext()) {
				result[(index++)] = cursor.getString(cursor.getColumnIndexOrThrow("uid"));
			}
		} finally {
			cursor.close();
		}

		return result;
	}

	/**
	 * Removes both the queue row by id and the track records matched by track and owner id.
	 */
	private void deleteTrackData(final Track track) {
		final ContentResolver contentResolver = getContentResolver();
		deleteTrackRow(track, contentResolver);
		deleteTrackRecords(track, contentResolver);
	}

	@Override
	public void onStarted() {
	}

	private void showToast(final String message) {
		Utils.showToast(message);
	}

	/**
	 * Each per-track result bundle carries the uid under extra_track_uid; the send* helpers add
	 * their own extras and a numeric result code.
	 */
	private Bundle trackBundle(@NonNull final Track track) {
		final Bundle result = new Bundle();
		result.putString("extra_track_uid", track.getUid());
		return result;
	}

	@SuppressWarnings("deprecation")
	private void sendTrackFailed(@NonNull final Track track, @NonNull final String message) {
		if (resultReceiver != null) {
			final Bundle bundle = trackBundle(track);
			bundle.putString("extra_fail_mes", message);
			resultReceiver.send(201, bundle);
		}
	}

	@SuppressWarnings("deprecation")
	private void sendTrackDownloaded(@NonNull final Track track, final long postId) {
		if (resultReceiver != null) {
			final Bundle bundle = trackBundle(track);
			bundle.putString("extra_local_path", track.getLocalPath());
			resultReceiver.send(203, bundle);
		}
	}

	@SuppressWarnings("deprecation")
	private void sendTrackCancelled(@NonNull final Track track) {
		if (resultReceiver != null) {
			final Bundle bundle = trackBundle(track);
			resultReceiver.send(200, bundle);
		}
	}

	@SuppressWarnings("deprecation")
	private void sendUidsRemoved(final String[] uids) {
		if (resultReceiver != null) {
			final Bundle bundle = new Bundle();
			bundle.putStringArray("extra_uid_array", uids);
			resultReceiver.send(206, bundle);
		}
	}
	@SuppressWarnings("deprecation")
	private void sendSetCancelled(@NonNull final String queueName) {
		if (resultReceiver != null) {
			final Bundle bundle = new Bundle();
			bundle.putString("extra_set_type", queueName);
			resultReceiver.send(205, bundle);
		}
	}

	@SuppressWarnings("deprecation")
	private void sendTrackProgress(@NonNull final Track track, final int progress) {
		if (resultReceiver != null) {
			final Bundle bundle = trackBundle(track);
			bundle.putInt("extra_progress", progress);
			resultReceiver.send(202, bundle);
		}
	}

	/**
	 * Sends each progress value to the receiver as code 202. The notification shows it only when
	 * queuedCount is exactly 1; otherwise it keeps the counts set by updateNotification.
	 */
	@Override
	public void onProgress(Track track, int downloadProgress) {
		sendTrackProgress(track, downloadProgress);

		if (queuedCount == 1) {
			notificationHelper.showProgress(downloadProgress, -100);
		}
	}

	@SuppressWarnings("deprecation")
	private void sendErrorEvent() {
		if (resultReceiver != null) {
			resultReceiver.send(207, null);
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onCancelled(Track track) {
		DownloadRegistry.getInstance().remove(track);

		deleteTrackData(track);

		updateNotification();
		sendTrackCancelled(track);
		processNext(track);
	}

	/**
	 * Uses resultSender rather than resultReceiver; command 101 sets both and command 102 clears
	 * both.
	 */
	private void notifyReceiverTrack(Track track) {
		if (resultSender != null) {
			resultSender.send(track.getUid(), track.getFlags());
		}
	}
}
