/*
 * Runs a background Android service that downloads queued tracks, using DownloaderContentProvider
 * as the persistent queue. Static helpers write track, queue or set rows and then start the
 * service with an integer "command" extra, which onStartCommand dispatches on. fillDownloadQueue
 * reads queued rows and hands each to startDownload, which fetches a missing link through
 * LinkLoader before onLinkReceived starts a DownloadTask. The task reports back through the
 * DownloadTask.Listener callbacks, which update the row, send status codes and bundles to an
 * optional registered ResultReceiver, and call releaseTrack; releaseTrack refills the queue and
 * calls stopSelf once downloadTasks is empty. The counters loadedCount and allCount drive the
 * queue notification shown by DownloadNotifier.
 */
package com.app.services.downloader;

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
import android.widget.Toast;

import com.app.App;
import com.app.AppLogger;
import com.app.AppUtils;
import com.app.Track;
import com.app.Track.TrackStatus;
import com.app.api.link.LinkLoader;
import com.app.cache.TrackCache;
import com.app.loader.DownloadTask;
import com.app.loader.link.LinkResult;
import com.app.services.PlaybackController;
import com.app.tools.ExecutorHolder;
import com.app.tools.TrackUpdateHandler;
import com.app.tools.UiHelper;

import free.solnoto.net.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class DownloadService extends Service implements DownloadTask.Listener {

	/**
	 * Result codes passed to ResultReceiver.send, each by its own send helper below, so the
	 * receiving side must use the same numbers.
	 */
	private static final int STATUS_ADDED = 200;
	private static final int STATUS_ERROR = 201;
	private static final int STATUS_RUNNING = 202;
	private static final int STATUS_FINISHED = 203;
	private static final int STATUS_CLEANED = 204;
	private static final int STATUS_SET_DOWNLOADED = 205;
	private static final int STATUS_CANCELLED_FOR_URIS = 206;
	private static final int STATUS_DOWNLOAD_ABORTED = 207;

	/**
	 * Values of the "command" int extra read in onStartCommand; an intent without the extra reads
	 * as 0, matches no case and only clears firstStart.
	 */
	private static final int COMMAND_DOWNLOAD_SET = 107;
	private static final int COMMAND_CANCEL_DOWNLOAD_TRACK = 104;
	private static final int COMMAND_CANCEL_DOWNLOAD_SET = 105;
	private static final int COMMAND_ACTIVITY_STARTED = 106;
	private static final int COMMAND_DOWNLOAD_TRACK = 103;
	private static final int COMMAND_REGISTER_RECEIVER = 101;
	private static final int COMMAND_UNREGISTER_RECEIVER = 102;

	/**
	 * Bundle keys for receiver events; EXTRA_SET_TRACKS_COUNT is also the extra that carries the
	 * track count in COMMAND_DOWNLOAD_SET intents.
	 */
	private static final String EXTRA_FAIL_MES = "extra_fail_mes";
	private static final String EXTRA_TRACK_UID = "extra_track_uid";
	private static final String EXTRA_IS_CHIPPED = "extra_is_chipped";
	private static final String EXTRA_LOCAL_PICTURE = "extra_local_picture";
	private static final String EXTRA_LOCAL_PATH = "extra_local_path";
	private static final String EXTRA_SET_TYPE = "extra_set_type";
	private static final String EXTRA_SET_TRACKS_COUNT = "set_track_count";
	private static final String EXTRA_PROGRESS = "extra_progress";
	private static final String EXTRA_UID_ARRAY = "extra_uid_array";

	/**
	 * Compared against downloadTasks.size() in fillDownloadQueue and also passed to the provider
	 * as that query's selection argument.
	 */
	private static final int MAX_DOWNLOADS = 3;

	/**
	 * Добавляет трек в очередь на скачивание
	 * @param type тип очереди, null - стандартная
	 * @return false, если трек не удалось сохранить в базу
	 */
	public static boolean enqueueTrack(Context context, Track track, String type) {
		boolean success = true;
		AppLogger.log("MusicSetDownload", "Track: "+track.getTitle()+" type: "+type);
		// A null type becomes "standart", the same name startDownload uses for the plain queue, so
		// rememberDownloadType is skipped for these tracks.
		if (type == null) {
			type = "standart";
		}
		// A previously failed track already has its rows, so only its status is flipped back to
		// queued by an update on its id; nothing is inserted, and success stays true even if the
		// update changes 0 rows.
		if (track.getStatus() == TrackStatus.FAILED_LAST_DOWNLOAD) {
			track.setStatus(TrackStatus.QUEUED_FOR_DOWNLOAD);
			Uri trackUri = ContentUris.withAppendedId(
					DownloaderContentProvider.TRACKS_URI, track.getId());
			int result = context.getContentResolver().update(trackUri,
					UiHelper.toContentValues(track), null, null);
			AppLogger.log("DownLoadService", "update in download count: "+result);
		} else {
			if (track.getStatus() != TrackStatus.QUEUED_FOR_DOWNLOAD) {
				track.setStatus(TrackStatus.QUEUED_FOR_DOWNLOAD);
				// The status is set before conversion so the inserted row is stored as queued.
				ContentValues contentValues = UiHelper
						.toContentValues(track);
				Uri uri = context.getContentResolver()
						.insert(DownloaderContentProvider.TRACKS_URI, contentValues);
				if (uri != null) {
					AppLogger.log(
							"DownLoadService",
							"Track download and save to DB "
									+ track.getTitle() + " id "
									+ uri.toString());
				}
				// A null uri from insert gives an id of -1; the id must be above 0 before
				// the queue row is added.
				long trackId = uri != null ? ContentUris.parseId(uri) : -1;
				track.setId(trackId);
				if (trackId > 0) {
					ContentValues values = UiHelper
							.createTypeValues(trackId, type);
					Uri typeUri = context
							.getContentResolver()
							.insert(DownloaderContentProvider.QUEUE_URI,
									values);
					if (typeUri != null) {
						AppLogger.log(
								"DownLoadService",
								"Track download and save to DB "
										+ track.getTitle()
										+ " id "
										+ typeUri.toString());
					}
				} else {
					// Трек не сохранён в базу треков
					Toast.makeText(
							context,
							context.getResources().getString(
									R.string.downloader_toast_fail_last),
							Toast.LENGTH_SHORT).show();
					// A failed insert still falls through and starts the service, so rows already
					// queued keep downloading; the caller learns of the failure only from the
					// return value.
					success = false;
				}
			} else {
				// Reached only for a track already in QUEUED_FOR_DOWNLOAD, so it returns without
				// starting the service a second time.
				if (track.getStatus() == TrackStatus.QUEUED_FOR_DOWNLOAD) {
					return success;
				}
			}
		}
		// On a running service COMMAND_DOWNLOAD_TRACK adds one to allCount; on a fresh one
		// onCreate counts the rows itself and this first command adds nothing.
		PlaybackController.getInstance().onDownloadStarted();
		Intent downloadIntent = new Intent(context, DownloadService.class);
		downloadIntent.putExtra("set_type", type);
		downloadIntent.putExtra("command", COMMAND_DOWNLOAD_TRACK);
		context.startService(downloadIntent);
		return success;
	}

	/**
	 * Converts every track to ContentValues and writes them in one bulk update to SETS_URI/type;
	 * only in the completion callback is the listener told and the service started with
	 * COMMAND_DOWNLOAD_SET, so the service is not asked to look for rows before the write ends.
	 * The count sent is tracks.size(), not the number of rows the update changed. An empty set
	 * returns at once and the listener is never called.
	 */
	public static void downloadTracks(Context context, Set<Track> tracks, String type, SetDownloadListener listener) {
		if (tracks.size() == 0) {
			return;
		}

		ContentValues[] trackValues = new ContentValues[tracks.size()];
		int i = 0;
		for (Track t : tracks) {
			ContentValues cv = UiHelper.toContentValues(t);
			trackValues[i] = cv;
			i++;
		}

		Uri uri = Uri.withAppendedPath(DownloaderContentProvider.SETS_URI, type);
		final Context appContext = context;
		TrackUpdateHandler insertHandler = new TrackUpdateHandler(context.getContentResolver()) {
			@Override
			protected void onUpdateComplete(int token, Object cookie, int result) {
				super.onUpdateComplete(token, cookie, result);
				if (listener != null) {
					listener.onFinished();
				}
				Intent intent = new Intent(appContext, DownloadService.class);
				intent.putExtra(EXTRA_SET_TRACKS_COUNT, tracks.size());
				intent.putExtra("command", COMMAND_DOWNLOAD_SET);
				appContext.startService(intent);
				DownloadBroadcaster.sendSetStarted(appContext);
			}
		};
		insertHandler.startBulkUpdate(0, Integer.valueOf(trackValues.length), uri, trackValues);
	}

	/**
	 * Called by downloadTracks after its bulk update completes, just before the service is
	 * started.
	 */
	public interface SetDownloadListener {

		void onFinished();
	}

	/**
	 * Active downloads keyed by track uid; a null value reserves a slot for a track whose link is
	 * still being fetched, and these entries count toward MAX_DOWNLOADS in fillDownloadQueue.
	 */
	private HashMap<String, DownloadTask> downloadTasks;
	/**
	 * Set name for each uid that came from a named set; releaseTrack reads it to decide whether
	 * that set still has rows left.
	 */
	private HashMap<String, String> downloadTypes;

	NotificationManager notificationManager;
	private DownloadNotifier notifier;
	/**
	 * True until the first onStartCommand that reaches its end; while true, download commands skip
	 * adding to allCount because initAllCount already counted the rows.
	 */
	private boolean firstStart = true;

	/**
	 * loadedCount counts tracks finished by this service instance; allCount is the queue total
	 * shown beside it.
	 */
	private int loadedCount = 0;
	private int allCount = 0;
	private ResultReceiver resultReceiver;

	@Override
	public IBinder onBind(Intent intent) {
		AppLogger.log("DownLoadService", "onBind");
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		AppLogger.log("DownLoadService", "onCreate");
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
		downloadTasks = new LinkedHashMap<>(20);
		downloadTypes = new LinkedHashMap<>();
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		notifier = new DownloadNotifier(this);
		fillDownloadQueue();
		initAllCount();
		AppLogger.log("BUG_DownLoadService", "onCreate: AllCount = " + allCount);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		AppLogger.log("BUG_DownLoadService", "onStartCommand intent = "+intent);
		AppLogger.log("BUG_DownLoadService", "AllCount = " + allCount);
		if (intent != null && intent.getExtras() != null) {
			switch (intent.getIntExtra("command", 0)) {
			case COMMAND_CANCEL_DOWNLOAD_TRACK:
				AppLogger.log("DownLoadService", "COMMAND_CANCEL_DOWNLOAD_TRACK");
				Track track = (Track) intent.getExtras().getParcelable("track");
				if (track == null) {
					return Service.START_NOT_STICKY;
				}
				// The total shrinks and the notification refreshes before cancelTrack runs; the
				// receiver hears STATUS_ADDED for the cancelled track.
				decrementAllCount();
				updateNotification();
				sendSuccessEvent(track);
				cancelTrack(track);
				break;
			case COMMAND_CANCEL_DOWNLOAD_SET:
				AppLogger.log("DownLoadService", "COMMAND_CANCEL_DOWNLOAD_SET");
				cancelSet(intent.getStringExtra("set_type"));
				break;
			case COMMAND_DOWNLOAD_TRACK:
				AppLogger.log("DownLoadService", "COMMAND_DOWNLOAD_TRACK");
				// Example: a running service with allCount 5 gets another enqueueTrack and shows
				// 6; on the service's first start the new row was already counted by initAllCount.
				if (!firstStart) {
					AppLogger.log("BUG_DownLoadService", "Увеличим количество загрузок");
					incrementAllCount();
					updateNotification();
				}
				fillDownloadQueue();
				AppLogger.log("BUG_DownLoadService", "AllCount = " + allCount);
				break;
			case COMMAND_DOWNLOAD_SET:
				AppLogger.log("DownLoadService", "COMMAND_DOWNLOAD_SET");
				int tracksCount = intent.getIntExtra(EXTRA_SET_TRACKS_COUNT, 0);
				// Example: with allCount 2 on a running service, a 10-track set raises it to 12;
				// resumeFailedDownloads uses this same command with its updated row count.
				if (!firstStart) {
					addToAllCount(tracksCount);
					updateNotification();
				}
				fillDownloadQueue();
				break;
			case COMMAND_ACTIVITY_STARTED:
				AppLogger.log("DownLoadService", "COMMAND_ACTIVITY_STARTED");
				break;
			case COMMAND_REGISTER_RECEIVER:
				AppLogger.log("DownLoadService", "COMMAND_REGISTER_RECEIVER");
				resultReceiver = intent.getParcelableExtra("receiver");
				// This early return skips clearing firstStart, so a service created only to
				// register a receiver still treats the next download command as its first start.
				return Service.START_NOT_STICKY;
			case COMMAND_UNREGISTER_RECEIVER:
				AppLogger.log("DownLoadService", "COMMAND_UNREGISTER_RECEIVER");
				resultReceiver = null;
				break;
			}
		}
		firstStart = false;
		return Service.START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		AppLogger.log("DownLoadService", "onDestroy");
		if (resultReceiver != null) {
			resultReceiver.send(STATUS_CLEANED, null);
		}
		super.onDestroy();
	}

	/**
	 * Получили сообщение, какой процент закачки проделан
	 * @param track трек, для которого надо сообщить о проделаной работе
	 * @param process в процентном отношении
	 */
	@Override
	public void onDownloadProgress(Track track, int process) {
		// The receiver gets every update, but the per-track progress notification is shown only
		// while allCount is exactly 1; with more tracks the queue-state notification stands alone.
		// The modulo check logs only at 0, 20, 40, 60, 80 and 100.
		sendProgressEvent(track, process);
		if (allCount == 1) {
			if (process % 20 == 0) {
				AppLogger.log("DownLoadService", "onProgress for only one track");
			}
			notifier.showTrackProgress(process, -100);
		}
	}

	@Override
	public void onTrackComplete(Track track, long timeSpend) {
		AppLogger.log("DownLoadService",
				"Скачался трек " + track.getTitle() + " file: " + track.getLocalPath());
		// сколько скачалось уже
		loadedCount++;
		TrackCache.getInstance().update(track);
		Uri upUri = ContentUris.withAppendedId(DownloaderContentProvider.TRACKS_URI, track.getId());
		track.setStatus(TrackStatus.READY);
		ContentValues updateValues = UiHelper.toContentValues(track);
		int result = getContentResolver().update(upUri, updateValues, null, null);
		AppLogger.log("DownLoadService", "UPDATE AFTER COMPLETE: " + result);
		// значит трек не числится в дабавленных - он удален
		if (result < 1) {
			loadedCount--;
			AppUtils.deleteFile(track.getLocalPath());
			sendSuccessEvent(track);
			releaseTrack(track, true);
		} else {
			sendCompleteEvent(track, timeSpend);
			onTrackFinished(track);
		}
	}

	@Override
	public void onTrackCancelled(Track track) {
		AppLogger.log("DownLoadService", "Отмена скачивания трека" + track.getTitle());
		TrackCache.getInstance().update(track);
		DownloadTask task = downloadTasks.get(track.getUid());
		if (task == null) {
			return;
		}
		Uri upUri = ContentUris.withAppendedId(DownloaderContentProvider.TRACKS_URI, track.getId());
		updateNotification();
		getContentResolver().delete(upUri, null, null);
		sendSuccessEvent(track);
		onTrackFinished(track);
	}

	/**
	 * Ошибка при закачке трека
	 * @param track трек, который не удалось скачать
	 * @param errorText текст ошибки
	 */
	@Override
	public void onTrackError(Track track, String errorText) {
		TrackCache.getInstance().update(track);
		AppLogger.log("DownLoadService", "Не смогли скачать трек" + track.getTitle());
		if (errorText.contains("ENOSPC")) {
			notifyError(getResources().getString(R.string.downloader_notification_error_no_free_space));
		} else if (AppUtils.hasInternet(this)
				&& !errorText.equals(getResources().getString(R.string.ZException_NO_DATA))) {
			if (errorText.equalsIgnoreCase("download_forbidden")) {
				String message = String.format(App.getInstance().getResources()
						.getString(R.string.track_is_blocked_for_download), track.getName());
				Toast.makeText(this, message, Toast.LENGTH_LONG).show();
				// Blocked tracks reuse the cancel path, so the track row is deleted instead of
				// being marked failed.
				onTrackCancelled(track);
			} else {
				AppLogger.log("DownLoadService", "Интернет доступен");
				track.setStatus(TrackStatus.FAILED_LAST_DOWNLOAD);
				Uri upUri = ContentUris.withAppendedId(DownloaderContentProvider.TRACKS_URI, track.getId());
				getContentResolver().update(upUri, UiHelper.toContentValues(track), null, null);
				updateNotification();
				sendFailEvent(track, errorText);
				releaseTrack(track, true);
			}
		} else {
			notifyError(getResources().getString(R.string.downloader_notification_error_no_internet));
		}
	}

	/**
	 * Aborts everything: queued rows become failed, every task is cancelled, the error shows the
	 * counts, the receiver gets STATUS_DOWNLOAD_ABORTED, and releaseTrack(null, true) stops the
	 * service; keepRow true suppresses the completed notice.
	 */
	private void notifyError(String text) {
		int cancelledTracks = cancelQueuedTasks();
		notifier.showError(text, cancelledTracks, allCount, loadedCount);
		notifyQueueChanged();
		releaseTrack(null, true);
	}

	/**
	 * Отменить все таски и пометить треки из очереди как неудачные
	 * <p/>
	 * @return количество отмененных треков
	 */
	private int cancelQueuedTasks() {
		// Statuses are stored as TrackStatus ordinals, so reordering that enum changes the meaning
		// of stored rows. The result is the number of rows switched from queued to failed, not the
		// number of tasks cancelled.
		ContentValues values = new ContentValues();
		values.put("download_status", TrackStatus.FAILED_LAST_DOWNLOAD.ordinal());
		String selection = "download_status" + " = ?";
		int result = getContentResolver().update(
				DownloaderContentProvider.TRACKS_URI,
				values,
				selection,
				new String[]{String.valueOf(TrackStatus.QUEUED_FOR_DOWNLOAD.ordinal())});
		AppLogger.log("DownLoadService", "Отменено " + result + " треков");
		for (Map.Entry<String, DownloadTask> e : downloadTasks.entrySet()) {
			// Null placeholders have no task to cancel; once the map is cleared, a later
			// successful link callback finds the uid gone and releases the track in
			// onLinkReceived.
			if (e.getValue() != null) {
				e.getValue().cancel();
			}
		}
		downloadTasks.clear();
		return result;
	}

	@Override
	public void onFinished() {
		// не используем
	}

	/**
	 * All changes to allCount go through these four helpers except initAllCount, which assigns it
	 * directly.
	 */
	private void incrementAllCount() {
		addToAllCount(1);
	}

	private void addToAllCount(int allAdd) {
		allCount += allAdd;
	}

	private void subtractFromAllCount(int allMinus) {
		allCount -= allMinus;
	}

	private void decrementAllCount() {
		subtractFromAllCount(1);
	}

	/**
	 * Заполняем очередь на скачку
	 */
	private void fillDownloadQueue() {
		if (MAX_DOWNLOADS - downloadTasks.size() != 0) {
			final ContentResolver cr = getContentResolver();
			final Cursor cursor = cr.query(
					DownloaderContentProvider.TRACKS_URI,
					null,
					null,
					new String[]{String.valueOf(MAX_DOWNLOADS)},
					null);
			if (cursor != null && cursor.getCount() >= 1) {
				updateNotification();
				UiHelper.TrackCursor tc = new UiHelper.TrackCursor(cursor);
				tc.moveToFirst();
				// do-while is used after moveToFirst because the count check guarantees at least
				// one row.
				do {
					String otherType = tc.getString(tc.getColumnIndex("queue_name"));
					startDownload(tc.getTrack(), otherType);
				} while (tc.moveToNext());
				cursor.close();
			} else {
				AppLogger.log("DownLoadService", "updateDownloadTask: " + (cursor == null ? "null" : cursor.getCount()));
				onTrackFinished((Track) null);
			}
		}
	}

	/**
	 * Обновляет текущую нотификацию: сколько треков скачано и сколько всего в очереди
	 */
	private void updateNotification() {
		AppLogger.log("DownLoadService", "обновляем текущую нотификацию. Всего в очереди: " + allCount
				+ " загружено: " + loadedCount);
		notifier.showQueueState(loadedCount, allCount);
	}

	/**
	 * Вызывается при создании сервиса. Инициализирует {@link #allCount} по трекам, которые уже лежат в базе
	 */
	private void initAllCount() {
		AppLogger.log("DownLoadService", "Проинициализируем allCount а первый раз");
		Cursor cursor = getContentResolver().query(DownloaderContentProvider.TRACKS_URI,
				null,
				null,
				new String[]{String.valueOf(-1)},
				null);
		if (cursor != null) {
			allCount = cursor.getCount();
			cursor.close();
		}
	}

	/**
	 * The uid leaves the map before any cancellation callback can arrive, so onTrackCancelled then
	 * finds no task and returns, leaving this method as the only one to release the track. The
	 * track row is deleted by its track_id and owner_id query parameters, while onTrackFinished
	 * deletes the queue row by getId() and refills.
	 */
	private void cancelTrack(Track track) {
		DownloadTask task = downloadTasks.get(track.getUid());
		if (task != null) {
			task.cancel();
		}
		downloadTasks.remove(track.getUid());
		Uri build = DownloaderContentProvider.TRACKS_URI.buildUpon()
				.appendQueryParameter("track_id",
						String.valueOf(track.getTrackId()))
				.appendQueryParameter("owner_id",
						String.valueOf(track.getOwnerId())).build();
		int result = getContentResolver().delete(build, null, null);
		AppLogger.log("DownLoadService", "uri for cancel: " + build.toString() + " result: "
				+ result);
		onTrackFinished(track);
	}

	/**
	 * The set's rows are read before the delete so their count can be subtracted from allCount and
	 * their uids sent to the receiver; readUidsFromCursor closes that cursor. Running tasks are
	 * then cancelled for every remembered type that contains the set name, after which the
	 * notification refreshes and the queue refills.
	 */
	private void cancelSet(String type) {
		Uri cancelUri = DownloaderContentProvider.SETS_URI.buildUpon()
				.appendPath(type).build();
		Cursor c = getContentResolver().query(cancelUri, null, null, null, null);
		if (c != null) {
			subtractFromAllCount(c.getCount());
			sendCancelledUids(readUidsFromCursor(c));
		}

		Uri cancelSetUri = Uri.withAppendedPath(DownloaderContentProvider.SETS_URI, type);
		int result = getContentResolver().delete(cancelSetUri, null, null);

		for (Map.Entry<String, String> e : downloadTypes.entrySet()) {
			// contains is a substring test, so cancelling "rock" also matches a remembered type
			// "hardrock".
			if (e.getValue().contains(type)) {
				DownloadTask task = downloadTasks.get(e.getKey());
				if (task != null) {
					task.cancel();
					result--;
				}
				AppLogger.log("DownLoadService", "Отмена скачивания сборника mDownloadTaskArray = "
						+ downloadTasks.size());
				downloadTasks.remove(e.getKey());
				AppLogger.log("DownLoadService", "Отмена скачивания сборника mDownloadTaskArray = "
						+ downloadTasks.size());
			}
			System.out.println(e.getKey() + "/" + e.getValue());
		}
		updateNotification();
		fillDownloadQueue();
	}

	/**
	 * A fresh cursor starts before its first row, so moveToNext visits every row; the array is
	 * sized from getCount and the cursor is closed in finally, so callers must not reuse it.
	 */
	private String[] readUidsFromCursor(Cursor cursor) {
		final String[] uids = new String[cursor.getCount()];
		int i = 0;
		try {
			while (cursor.moveToNext()) {
				uids[i] = cursor.getString(cursor.getColumnIndex("uid"));
				i++;
			}
		} finally {
			cursor.close();
		}
		return uids;
	}

	/**
	 * Запоминает, какой трек пришел из набора, а какой - из списка треков
	 */
	private void rememberDownloadType(Track track, String type) {
		if (!downloadTypes.containsKey(track.getUid())) {
			downloadTypes.put(track.getUid(), type);
		}
	}

	/**
	 * Начало скачивния трека в очереди
	 * @param track трек для скачки
	 */
	private void startDownload(final Track track, String type) {
		AppLogger.log("DownLoadService", "Трек " + track.getTitle()
				+ " начинаем скачивать type: " + type);
		if (type == null) {
			type = "standart";
		}
		if (downloadTasks.containsKey(track.getUid())) {
			AppLogger.log("DownLoadService", "Трек " + track.getTitle()
					+ " уже есть в очереди на скачку.");
		} else {
			if (!type.equals("standart")) {
				rememberDownloadType(track, type);
			}
			// This placeholder is also what onLinkReceived checks; removing the uid meanwhile
			// marks the download as cancelled.
			downloadTasks.put(track.getUid(), null);
			if (AppUtils.isEmpty(track.getLink())) {
				AppLogger.log("DownLoadService",
						"Трек " + track.getTitle() + " не имеет ссылки. Получим ее id: "
								+ track.getTrackId() + " owner_id: " + track.getOwnerId()
								+ " track from: " + track.getTrackFrom());
				new LinkLoader().load(track, new LinkLoader.Callback() {
					@Override
					public void onResult(LinkResult result) {
						track.setLink(result.link);
						onLinkReceived(track);
					}

					@Override
					public void onError(int error) {
						AppLogger.log("DownLoadService",
								"Трек " + track.getTitle()
										+ " не получил получить ссылку. Сообщение: " + error);
						track.setProgress(0);
						track.setStatus(TrackStatus.NOT_STARTED);
						AppUtils.handleError(error, true);
						onTrackError(track, String.valueOf(error));
					}

					@Override
					public void onLink(String link) {
						track.setLink(link);
						onLinkReceived(track);
					}
				});
			} else {
				onLinkReceived(track);
			}
		}
	}

	/**
	 * With App.accessLevel at 1 or more the track is reset to NOT_STARTED and no task starts. A
	 * uid missing from the map means the track was cancelled while its link loaded, so it is
	 * released and its queue row deleted. Otherwise a DownloadTask with this service as listener
	 * replaces the placeholder and runs on ExecutorHolder.SERIAL.
	 */
	private void onLinkReceived(final Track track) {
		AppLogger.log("DownLoadService", "Получили ссылку для трека " + track.getTitle());
		if (App.accessLevel.getLevel() >= 1) {
			track.setProgress(0);
			track.setStatus(TrackStatus.NOT_STARTED);
			return;
		} else if (!downloadTasks.containsKey(track.getUid())) {
			AppLogger.log("DownLoadService", "Уже отменили скачивание этого трека " + track.getTitle());
			releaseTrack(track, false);
			return;
		}
		// скачиваем.
		DownloadTask task = new DownloadTask(track);
		task.setListener(this);
		downloadTasks.put(track.getUid(), task);
		AppLogger.log("DownLoadService", "Трек " + track.getTitle() + " кладем в таск. Ссылка: "
				+ track.getLink());
		task.execute(ExecutorHolder.SERIAL);
		AppLogger.log("DownLoadService", "mDownloadTaskList.size() = " + downloadTasks.size());
		updateNotification();
	}

	/**
	 * Returns true when the set query returns at least one row, false for a null or empty cursor;
	 * the cursor is closed on both paths.
	 */
	private boolean isTrackStored(String type) {
		Uri uri = DownloaderContentProvider.SETS_URI.buildUpon().appendPath(type).build();
		Cursor c = getContentResolver().query(uri, null, null, null, null);
		boolean success = false;
		if (c == null || c.getCount() < 1) {
			if (c != null) {
				c.close();
			}
		} else {
			c.close();
			success = true;
		}
		return success;
	}

	/**
	 * Сказать сервису, что трек был отработан
	 */
	private void onTrackFinished(Track track) {
		releaseTrack(track, false);
	}

	/**
	 * A null track is the end-of-work path: the completed notice shows only when keepRow is false
	 * and loadedCount > 0, then stopSelf. For a real track keepRow false deletes its queue row by
	 * id, while true keeps it, as for failed tracks or tracks whose row disappeared. If the track
	 * came from a set with no rows left, STATUS_SET_DOWNLOADED is sent. The queue is then
	 * refilled; an empty map ends the service with the completed notice, STATUS_CLEANED and
	 * hideProgress, otherwise the notification refreshes.
	 */
	private void releaseTrack(Track track, boolean keepRow) {
		if (track == null) {
			if (!keepRow && loadedCount > 0) {
				notifier.showCompleted(loadedCount);
			}
			AppLogger.log("DownLoadService", "Все, завершаем сервис и выходим");
			stopSelf();
			return;
		}
		if (!keepRow) {
			Uri uri = ContentUris.withAppendedId(DownloaderContentProvider.QUEUE_URI, track.getId());
			getContentResolver().delete(uri, null, null);
		}
		downloadTasks.remove(track.getUid());
		if (downloadTypes.containsKey(track.getUid())) {
			// пришел из набора
			String type = downloadTypes.get(track.getUid());
			downloadTypes.remove(track.getUid());
			if (!isTrackStored(type)) {
				// Сборник скачался полностью
				sendSetDownloaded(type);
			}
		}
		AppLogger.log("DownLoadService", "Перед завершением проверим есть ли что нибудь еще на скачку");
		fillDownloadQueue();
		if (downloadTasks.size() == 0) {
			AppLogger.log("DownLoadService",
					"Больше в очереди на закачку нет ничего, завершаем сервис");
			if (loadedCount > 0) {
				notifier.showCompleted(loadedCount);
			}
			if (resultReceiver != null) {
				resultReceiver.send(DownloadService.STATUS_CLEANED, null);
			}
			notifier.hideProgress();
			stopSelf();
		} else {
			updateNotification();
		}
	}

	/**
	 * Sends STATUS_DOWNLOAD_ABORTED with no bundle; used only by notifyError.
	 */
	private void notifyQueueChanged() {
		if (resultReceiver != null) {
			resultReceiver.send(STATUS_DOWNLOAD_ABORTED, null);
		}
	}

	/**
	 * Adds local path, picture URL and the chipped flag to the uid bundle; track.getPicture() must
	 * be non-null here.
	 */
	private void sendCompleteEvent(Track track, long timeSpend) {
		AppLogger.log("ResultReceiverDebug", "sendOnCompleteEvent resultReceiver - "
				+ (resultReceiver == null ? "null" : "exist"));
		if (resultReceiver != null) {
			Bundle bundle = createTrackBundle(track);
			bundle.putString(EXTRA_LOCAL_PATH, track.getLocalPath());
			bundle.putString(EXTRA_LOCAL_PICTURE, track.getPicture().getUrl());
			bundle.putBoolean(EXTRA_IS_CHIPPED, track.isChipped());
			resultReceiver.send(STATUS_FINISHED, bundle);
		}
	}

	/**
	 * Every update is sent; only the logging is thinned to multiples of 20.
	 */
	private void sendProgressEvent(Track track, int process) {
		if (resultReceiver != null) {
			if (process % 20 == 0) {
				AppLogger.log("DownLoadService", "DownloadService send progress update " + process);
			}
			Bundle bundle = createTrackBundle(track);
			bundle.putInt(EXTRA_PROGRESS, process);
			resultReceiver.send(STATUS_RUNNING, bundle);
		}
	}

	/**
	 * Every per-track event identifies its track by uid under EXTRA_TRACK_UID.
	 */
	private Bundle createTrackBundle(Track track) {
		Bundle bundle = new Bundle();
		bundle.putString(EXTRA_TRACK_UID, track.getUid());
		return bundle;
	}

	/**
	 * The error text is sent as given, which may be a numeric link error code.
	 */
	private void sendFailEvent(Track track, String errorText) {
		if (resultReceiver != null) {
			Bundle bundle = createTrackBundle(track);
			bundle.putString(EXTRA_FAIL_MES, errorText);

			resultReceiver.send(STATUS_ERROR, bundle);
		}
	}

	/**
	 * Sent as STATUS_ADDED on cancel and on removed-row paths; successful completion uses
	 * STATUS_FINISHED instead.
	 */
	private void sendSuccessEvent(Track track) {
		if (resultReceiver != null) {
			Bundle bundle = createTrackBundle(track);
			resultReceiver.send(STATUS_ADDED, bundle);
		}
	}

	/**
	 * Carries only the set name; sent when releaseTrack finds the set has no rows left.
	 */
	private void sendSetDownloaded(String type) {
		AppLogger.log("MusicSetDownload", "MusicSet " + type + " is download");
		if (resultReceiver != null) {
			Bundle bundle = new Bundle();
			bundle.putString(EXTRA_SET_TYPE, type);
			resultReceiver.send(STATUS_SET_DOWNLOADED, bundle);
		}
	}

	/**
	 * Sent by cancelSet with the uids read before the set rows were deleted.
	 */
	private void sendCancelledUids(String[] uids) {
		if (resultReceiver != null) {
			Bundle bundle = new Bundle();
			bundle.putStringArray(EXTRA_UID_ARRAY, uids);
			resultReceiver.send(STATUS_CANCELLED_FOR_URIS, bundle);
		}
	}

	/**
	 * Starting the service to register also runs onCreate if it was stopped, which fills the
	 * queue; the new receiver replaces any previous one, so only one is held at a time.
	 */
	public static void registerResultReceiver(Context context, DownloadResultReceiver resultReceiver) {
		Intent intent = new Intent(context, DownloadService.class);
		intent.putExtra("receiver", resultReceiver);
		intent.putExtra("command", COMMAND_REGISTER_RECEIVER);
		context.startService(intent);
	}

	/**
	 * The Track is carried as a parcelable under "track", which COMMAND_CANCEL_DOWNLOAD_TRACK
	 * reads and ignores when null.
	 */
	public static void cancelTrackDownload(Context context, Track track) {
		Intent cancelIntent = buildTrackIntent(context, track);
		cancelIntent.putExtra("command", COMMAND_CANCEL_DOWNLOAD_TRACK);
		context.startService(cancelIntent);
	}

	/**
	 * The set name travels under "set_type", the extra cancelSet reads.
	 */
	public static void cancelDownloadSet(Context context, String type) {
		Intent cancelIntent = new Intent(context, DownloadService.class);
		cancelIntent.putExtra("set_type", type);
		cancelIntent.putExtra("command", COMMAND_CANCEL_DOWNLOAD_SET);
		context.startService(cancelIntent);
	}

	/**
	 * Переоткрывает все скачки, которые провалились в прошлый раз
	 */
	public static void resumeFailedDownloads(Context context) {
		String where = "download_status" + " = ?";
		String[] whereArgs = new String[]{String.valueOf(TrackStatus.FAILED_LAST_DOWNLOAD.ordinal())};
		ContentValues values = new ContentValues();
		values.put("download_status", TrackStatus.QUEUED_FOR_DOWNLOAD.ordinal());
		int numUpdated = context.getContentResolver().update(DownloaderContentProvider.TRACKS_URI,
				values, where, whereArgs);
		if (numUpdated > 0) {
			Intent intent = new Intent(context, DownloadService.class);
			intent.putExtra(DownloadService.EXTRA_SET_TRACKS_COUNT, numUpdated);
			intent.putExtra("command", DownloadService.COMMAND_DOWNLOAD_SET);
			context.startService(intent);
		}
	}

	/**
	 * The command only logs, but starting the service still runs onCreate when stopped and clears
	 * firstStart.
	 */
	public static void notifyActivityStarted(Context context) {
		Intent intent = new Intent(context, DownloadService.class);
		intent.putExtra("command", COMMAND_ACTIVITY_STARTED);
		context.startService(intent);
	}

	/**
	 * Only the track is attached; callers add the command.
	 */
	private static Intent buildTrackIntent(Context context, Track track) {
		Intent intent = new Intent(context, DownloadService.class);
		intent.putExtra("track", track);
		return intent;
	}
}
