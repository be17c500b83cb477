/*
 * Runs track downloads as an Android lifecycle service. Commands arrive as intents built by the
 * companion's request functions, onStartCommand dispatches them, and downloadTrack launches one
 * coroutine per track id. Each job fetches the track's info and ranks its constraint rules. Only
 * then does it wait for one of four semaphore permits and hand the work to the injected job
 * runner. Events on the runner's downloadFlow drive onComplete and onFail, which, like onCanceled,
 * turn outcomes into database writes, ResultReceiver messages and notification updates.
 * runningJobs and the three atomic counters are shared by all these paths, and each terminal
 * handler removes its track and stops the service once runningJobs is empty.
 */
package com.app.download

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.app.App
import com.app.services.CommonResultReceiver
import com.cyronix.api.stats.eventconsumer.statsevent.ActionTypeContext
import app.service.ConstraintListener
import app.service.ConstraintRulesMapper
import app.service.ForegroundServiceStarter
import app.service.ResultReceiverConstraintListener
import app.di.provider.ActionType
import app.di.provider.DownloadAnalyticData
import app.di.provider.DownloadAnalyticEvent
import app.di.provider.TrackDownloadInfo
import app.billing.PurchaseManager
import app.playback.TrackPlace
import app.playback.TrackPlaceSerializer
import app.download.di.AppProvidersModule
import app.extensions.getApp
import app.logging3.StringUtils
import app.track.constraint.Ranker
import app.data.track.TrackRepository
import app.download.DocumentFileCreator
import app.download.DocumentWriterFactory
import app.download.DownloadJobRunner
import app.download.DownloaderNotificationChannel
import app.download.TransformingOutputStream
import app.download.model.DownloadData
import app.download.model.DownloadEvent
import app.logging3.AppLogger
import retrofit2.HttpException
import free.solnoto.net.R
import net.solnoto.core.model.ConstraintRules
import net.solnoto.core.model.Track
import java.net.SocketException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class DownloadService : LifecycleService() {

    @Inject
    lateinit var downloadRepository: DownloadJobRunner
    @Inject
    lateinit var trackRepository: TrackRepository
    @Inject
    lateinit var billingRepository: PurchaseManager
    @Inject
    lateinit var streamOpenerProvider: DocumentWriterFactory<TransformingOutputStream, DocumentFile>
    @Inject
    lateinit var fileCreateHelperProvider: DocumentFileCreator
    @Inject
    lateinit var trackDownloadHelper: Ranker<ConstraintRules>
    @Inject
    lateinit var solnotoLogger: AppLogger

    /**
     * Set only by the register-receiver command; until then every send*Result call and the
     * finished message in onDestroy do nothing.
     */
    private var resultReceiver: ResultReceiver? = null
    private var downloadNotifier: DownloadNotifier? = null
    /**
     * Wraps the registered receiver; saveTrackStatus reports constraint rules through it, so
     * rejected tracks go unreported before a receiver is registered.
     */
    private var trackStatusStore: ConstraintListener? = null

    /**
     * At most four IO threads run these coroutines, but jobs suspend while fetching info or
     * waiting for a permit, so more than four jobs can be in flight at once.
     */
    private val scope = CoroutineScope(Dispatchers.IO.limitedParallelism(4))
    // Limits how many downloads run at the same time.
    private val rateLimiter = Semaphore(4)
    /**
     * Keyed by track id; an entry exists from just before a job starts until a terminal handler
     * removes it, and its presence blocks a second download of the same id.
     */
    private val runningJobs = ConcurrentHashMap<Long, Job>()

    /**
     * Incremented when a job body starts and decremented by each of onCanceled, onFail and
     * onComplete; shown with completedCount in the notifications.
     */
    private var activeCount = AtomicInteger()
    private var completedCount = AtomicInteger()
    /**
     * Only feeds the error notification and is never reset while the service lives.
     */
    private var failedCount = AtomicInteger()

    override fun onCreate() {
        // Injection must come first because the logger used on the next line is a lateinit field.
        injectDependencies()
        solnotoLogger.debug(TAG, "onCreate")
        // The notifier must exist before refreshNotification, whose null-safe calls would
        // otherwise skip starting the foreground notification.
        initDownloader()
        refreshNotification()
        collectDownloadFlow()
        super.onCreate()
    }

    /**
     * The platform calls this when the foreground service's time limit is reached; stopping leads
     * to onDestroy, which reports and cleans up.
     */
    override fun onTimeout(startId: Int, fgsType: Int) {
        stopSelf()
    }

    override fun onDestroy() {
        solnotoLogger.debug(TAG, "onDestroy")
        resultReceiver?.send(RECEIVER_DOWNLOADER_FINISHED, null)
        // The summary notification appears only when at least one track finished during this
        // service's lifetime.
        if (completedCount.get() != 0) {
            downloadNotifier?.showCompleteNotification(completedCount.get())
        }
        downloadNotifier?.cancelForegroundNotification()
        lifecycleScope.cancel()
        // Cancelling scope marks it inactive, so completion handlers of jobs cancelled here skip
        // onCanceled and leave their database rows untouched.
        scope.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        super.onStartCommand(intent, flags, startId)
        if (intent == null) {
            return START_NOT_STICKY
        }
        // A missing command extra reads as 0 and is ignored; every branch returns
        // START_NOT_STICKY, so the system does not restart the service with a null intent after
        // killing it.
        when (intent.getIntExtra(COMMAND, 0)) {
            0 -> return START_NOT_STICKY
            COMMAND_REGISTER_RECEIVER -> {
                solnotoLogger.debug(TAG, "Start COMMAND_REGISTER_RECEIVER command")
                // The key must match the one registerResultReceiver writes.
                resultReceiver = intent.getParcelableExtra("receiver")
                resultReceiver?.let {
                    trackStatusStore = ResultReceiverConstraintListener(it)
                }
                return START_NOT_STICKY;
            }
            COMMAND_CANCEL_DOWNLOADING_TRACKS -> {
                // nothing
            }
            COMMAND_CANCEL_DOWNLOAD_TRACK -> {
                solnotoLogger.debug(TAG, "Start COMMAND_CANCEL_DOWNLOAD_TRACK command")
                val track = readTrack(intent) ?: return START_NOT_STICKY
                // A running job is only cancelled here; its invokeOnCompletion handler then runs
                // onCanceled.
                val job = runningJobs[track.id]
                if (job != null) {
                    job.cancel()
                } else if (track.status == Track.DownloadStatus.FAILED_LAST_DOWNLOAD
                    || track.status == Track.DownloadStatus.NOT_STARTED
                ) {
                    runBlocking {
                        onCanceled(track, false)
                    }
                }
            }
            COMMAND_DOWNLOAD_TRACK -> {
                solnotoLogger.debug(TAG, "Start COMMAND_DOWNLOAD_TRACK command")
                // The purchase flag from the intent reaches the billing repository before the
                // download is launched; a missing flag counts as false.
                updateSubscription(intent)
                val track = readTrack(intent) ?: return START_NOT_STICKY
                downloadTrack(DownloadData(track, readAnalyticData(intent)))
            }
            COMMAND_DOWNLOAD_QUEUED_FOR_DOWNLOAD_TRACKS -> {
                solnotoLogger.debug(TAG, "Start COMMAND_DOWNLOAD_QUEUED_FOR_DOWNLOAD_TRACKS command")
                updateSubscription(intent)
                // Reads queued tracks synchronously; a null or empty list stops the service at
                // once, otherwise each track goes to downloadTrack, which skips ids already
                // running.
                val data = runBlocking {
                    trackRepository.getTracksByState(Track.DownloadStatus.QUEUED_FOR_DOWNLOAD)
                }
                if (data.data.isNullOrEmpty()) {
                    stopSelf()
                } else {
                    data.data?.forEach {
                        downloadTrack(DownloadData(it, readAnalyticData(intent)))
                    }
                }
            }
            else -> {
                solnotoLogger.debug(TAG, "This is unknown command")
            }
        }
        return START_NOT_STICKY
    }

    /**
     * A missing or wrong-typed context extra falls back to UNKNOWN.
     */
    private fun readAnalyticData(intent: Intent) = DownloadAnalyticData(
        intent.getSerializableExtra(KEY_CONTEXT_TYPE) as? ActionTypeContext ?: ActionTypeContext.UNKNOWN,
        TrackPlaceSerializer.deserialize(intent.getStringExtra(KEY_PLACE) ?: ""),
    )

    /**
     * Reads the track under the same key as EXTRA_TRACK; returns null when the extras or the track
     * are absent.
     */
    private fun readTrack(intent: Intent): Track? = intent.extras?.getParcelable("track")

    private fun injectDependencies() {
        (application as App).appComponent.createDownloadServiceInjector(AppProvidersModule()).injectInto(this)
    }

    /**
     * Runner events are handled in lifecycleScope on the main dispatcher; this is the only path to
     * onComplete, while onFail is also called directly by a job whose track info is missing.
     */
    private fun collectDownloadFlow() {
        lifecycleScope.launch {
            downloadRepository.downloadFlow.collect { value ->
                when (value) {
                    is DownloadEvent.Completed -> onComplete(value.data)
                    is DownloadEvent.Failed -> onFail(value.data.track, value.error)
                    is DownloadEvent.Progress -> sendProgress(value.data.track, value.progress)
                }
            }
        }
    }

    private fun initDownloader() {
        val channelHelper = DownloaderNotificationChannel(this)
        downloadNotifier = DownloadNotifier(this, channelHelper.getChannelId())
    }

    private fun sendProgress(track: Track, progress: Int) {
        sendProgressResult(track, progress)
    }

    private fun sendFailedResult(track: Track, failMessage: String) {
        val extra = buildTrackBundle(track)
        extra.putString(EXTRA_FAIL_MES, failMessage)
        resultReceiver?.send(RECEIVER_DOWNLOAD_FAILED, extra)
    }

    private fun sendCompletedResult(track: Track) {
        val extra = buildTrackBundle(track).apply {
            putString(EXTRA_LOCAL_PATH, track.coverUrl)
        }
        resultReceiver?.send(RECEIVER_DOWNLOAD_COMPLETED, extra)
    }

    private fun sendStartedResult(track: Track) {
        val extra = buildTrackBundle(track)
        resultReceiver?.send(RECEIVER_DOWNLOAD_STARTED, extra)
    }

    private fun sendProgressResult(track: Track, progress: Int) {
        val extra = buildTrackBundle(track)
        extra.putInt(EXTRA_PROGRESS, progress)
        resultReceiver?.send(RECEIVER_DOWNLOAD_PROGRESS, extra)
    }

    /**
     * Every receiver message carries the track id under EXTRA_TRACK_ID; each sender adds at most
     * one more extra.
     */
    private fun buildTrackBundle(track: Track) = Bundle().apply {
        putLong(EXTRA_TRACK_ID, track.id)
    }

    /**
     * Starts at most one job per track id and drops a request whose id is already in runningJobs.
     * The job is created LAZY so it is stored in runningJobs with its completion handler attached
     * before its body runs; started eagerly, a fast terminal handler could remove the entry before
     * putIfAbsent added it, leaving a finished job in the map and the service never idle.
     */
    private fun downloadTrack(downloadData: DownloadData) {
        val previous = runningJobs[downloadData.track.id]
        if (previous == null) {
            val track = downloadData.track
            val job = scope.launch(start = CoroutineStart.LAZY) {
                activeCount.incrementAndGet()
                // Fetching info and ranking happen outside the semaphore, so a track can be
                // rejected without waiting for a free download slot.
                val trackData = trackRepository.getTrackInfo(track.id)
                val config = trackData.data
                // Missing info counts as a failure carrying the repository's error, which onFail
                // turns into a message.
                if (config == null) {
                    onFail(track, trackData.error)
                    return@launch
                }
                track.album = config.url
                track.rules = ConstraintRulesMapper.map(config)
                val constraintResult = trackDownloadHelper.rank(track.rules)
                // Any rank other than 1 rejects the track: its rules go to the status store, its
                // row is removed or rewritten, and onCanceled runs with isReject set.
                if (constraintResult != 1) {
                    saveTrackStatus(track)
                    removeFromDatabase(track)
                    onCanceled(track, true)
                    return@launch
                }
                // Only four runDownloadJob calls run at once; the notification is refreshed once a
                // slot is taken, and activeCount already includes this job.
                rateLimiter.withPermit {
                    refreshNotification()
                    downloadRepository.runDownloadJob(downloadData, fileCreateHelperProvider, streamOpenerProvider)
                }
            }
            // Acts only on cancellation while the service is alive, such as from a cancel command;
            // normal completion passes a null cause and does nothing here.
            job.invokeOnCompletion { e ->
                if (e is CancellationException && scope.isActive) {
                    runBlocking {
                        onCanceled(track)
                    }
                }
            }
            runningJobs.putIfAbsent(downloadData.track.id, job)
            job.start()
        }
    }

    private fun saveTrackStatus(track: Track) {
        trackStatusStore?.notifyConstraints(track.id, track.rules)
    }

    /**
     * Both notifications receive the same counts; with 2 completed and 3 active, each is given 2
     * and 3.
     */
    private fun refreshNotification() {
        downloadNotifier?.startForegroundNotification(completedCount.get(), activeCount.get())
        downloadNotifier?.showProgressNotification(completedCount.get(), activeCount.get())
    }

    private fun updateSubscription(intent: Intent) {
        billingRepository.setPurchaseEnabled(intent.getBooleanExtra(KEY_SUBSCRIPTION_STATUS, false))
    }

    /**
     * Called after each terminal handler removes its entry, so the service stops once the last
     * running download ends.
     */
    private fun stopIfIdle() {
        if (runningJobs.isEmpty()) {
            stopSelf()
        }
    }

    /**
     * Resets the track to NOT_STARTED and removes or rewrites its row. With isReject the rules go
     * to the status store; otherwise the receiver gets a started message for the id. activeCount
     * is decremented on every call.
     */
    suspend fun onCanceled(track: Track, isReject: Boolean = false) {
        solnotoLogger.debug(TAG, "Download track ${track.id} is canceling...")
        activeCount.decrementAndGet()
        StringUtils.logFilePath(track.coverUrl)
        track.status = Track.DownloadStatus.NOT_STARTED
        removeFromDatabase(track)
        if (isReject) {
            saveTrackStatus(track)
        } else {
            sendStartedResult(track)
        }
        refreshNotification()
        runningJobs.remove(track.id)
        stopIfIdle()
    }

    private suspend fun onFail(
        track: Track,
        exception: Throwable?
    ) {
        solnotoLogger.debug(TAG, "Download track ${track.id} was failed")
        failedCount.incrementAndGet()
        activeCount.decrementAndGet()
        // Checks run in order: a message containing ENOSPC gives the no-space text, an HTTP 423
        // response the blocked text with the track's name, a socket or unknown-host error or no
        // connectivity the no-internet text, anything else the raw message. A null exception while
        // offline gives the no-internet text; while online, an empty string.
        val errorMes = if (exception?.message.orEmpty().contains("ENOSPC")) {
            resources.getString(R.string.downloader_notification_error_no_free_space)
        } else if (exception is HttpException && exception.code() == 423) {
            String.format(resources.getString(R.string.track_is_blocked_for_download), track.displayName)
        } else if ((exception is SocketException) || (exception is UnknownHostException) || !StringUtils.isOnline(this)) {
            resources.getString(R.string.downloader_notification_error_no_internet)
        } else {
            exception?.message
        }.orEmpty()
        StringUtils.logError(errorMes)
        downloadNotifier?.showErrorNotification(errorMes, failedCount.get(), activeCount.get())
        solnotoLogger.debug(TAG, "Download track ${track.id} with error is canceling...")
        // The track is stored as FAILED_LAST_DOWNLOAD, which lets a later cancel command reset it
        // even though no job is running.
        track.status = Track.DownloadStatus.FAILED_LAST_DOWNLOAD
        trackRepository.insertTrack(track)
        sendFailedResult(track, errorMes)
        runningJobs.remove(track.id)
        stopIfIdle()
    }

    suspend fun onComplete(downloadData: DownloadData) {
        completedCount.incrementAndGet()
        activeCount.decrementAndGet()
        val downloadTrack = downloadData.track
        solnotoLogger.debug(TAG, "Download track ${downloadData.track.id} was completed")
        notifyAnalytics(downloadData.track, downloadData.analyticData)
        // Status becomes READY before replaceTrack so the stored row reflects the finished
        // download; analytics run first, using the rules set when the job started.
        downloadTrack.status = Track.DownloadStatus.READY
        solnotoLogger.debug(TAG, "Track ${downloadTrack.id} is updating...")
        trackRepository.replaceTrack(downloadTrack)
        sendCompletedResult(downloadTrack)
        refreshNotification()
        runningJobs.remove(downloadTrack.id)
        stopIfIdle()
    }

    private fun notifyAnalytics(track: Track, info: DownloadAnalyticData) {
        // Whether the rules contain rule 2 picks the action type; the last TrackDownloadInfo
        // argument is passed as -1.
        val actionType = if (track.rules.hasRule(2)) {
            ActionType.WITH_RULES
        } else {
            ActionType.WITHOUT_RULES
        }
        val analyticData = DownloadAnalyticEvent(
            TrackDownloadInfo(track, info.context, info.place, -1),
            actionType
        )
        getApp(this).statsEventConsumer.consume(analyticData)
    }

    private suspend fun removeFromDatabase(track: Track) {
        solnotoLogger.debug(TAG, "Track ${track.id} is removing...")
        // The result is read as a count of deleted rows, with null counting as 0; when nothing was
        // deleted the track is inserted instead. Data 1 logs the deletion; data null or 0 inserts
        // the track with its current status.
        val count = trackRepository.deleteTrack(track.id).data?.toInt() ?: 0
        if (count >= 1) {
            solnotoLogger.debug(TAG, "Track ${track.id} was deleted")
        } else {
            solnotoLogger.debug(TAG, "Track ${track.id} is updating...")
            trackRepository.insertTrack(track)
        }
    }

    companion object {
        private const val TAG = "DownloadService"

        /**
         * String keys here must match between the request functions and the readers in
         * onStartCommand, readTrack and readAnalyticData.
         */
        private const val COMMAND = "command"
        private const val COMMAND_REGISTER_RECEIVER = 101
        private const val COMMAND_CANCEL_DOWNLOADING_TRACKS = 102
        private const val COMMAND_DOWNLOAD_TRACK = 103
        private const val COMMAND_CANCEL_DOWNLOAD_TRACK = 104
        private const val COMMAND_DOWNLOAD_QUEUED_FOR_DOWNLOAD_TRACKS = 105

        private const val EXTRA_TRACK = "track"
        private const val KEY_CONTEXT_TYPE = "ActionTypeContext"
        private const val KEY_PLACE = "TrackPlace"
        private const val KEY_SUBSCRIPTION_STATUS = "SubscriptionStatus"

        private const val EXTRA_TRACK_ID = "extra_track_id"
        private const val EXTRA_LOCAL_PATH = "extra_local_path"
        private const val EXTRA_FAIL_MES = "extra_fail_mes"
        private const val EXTRA_PROGRESS = "extra_progress"

        /**
         * Result codes sent to the registered ResultReceiver; the receiving side must use the same
         * numbers.
         */
        private const val RECEIVER_DOWNLOAD_STARTED = 200
        private const val RECEIVER_DOWNLOAD_FAILED = 201
        private const val RECEIVER_DOWNLOAD_PROGRESS = 202
        private const val RECEIVER_DOWNLOAD_COMPLETED = 203
        private const val RECEIVER_DOWNLOADER_FINISHED = 204

        /**
         * Uses plain startService rather than the foreground starter, and logs the
         * IllegalStateException the platform throws when the app may not start a service from the
         * background.
         */
        @JvmStatic
        fun registerResultReceiver(
            context: Context,
            receiver: CommonResultReceiver
        ) {
            val intent = Intent(context, DownloadService::class.java).apply {
                setPackage(context.packageName)
                putExtra("receiver", receiver)
                putExtra(COMMAND, COMMAND_REGISTER_RECEIVER)
            }
            try {
                context.startService(intent)
            } catch (e: IllegalStateException) {
                Log.e(TAG, "Invalid call of register result receiver", e)
            }
        }

        @JvmStatic
        fun requestCancel(context: Context, track: Track) {
            val intent = Intent(context, DownloadService::class.java).apply {
                putExtra(COMMAND, COMMAND_CANCEL_DOWNLOAD_TRACK)
                putExtra(EXTRA_TRACK, track)
            }
            ForegroundServiceStarter.startForegroundSafely(context, intent)
        }

        @JvmStatic
        fun requestDownload(
            context: Context,
            track: Track,
            trackPlace: TrackPlace,
            havePurchase: Boolean
        ) {
            val intent = Intent(context, DownloadService::class.java).apply {
                putExtra(COMMAND, COMMAND_DOWNLOAD_TRACK)
                putExtra(EXTRA_TRACK, track)
                putExtra(KEY_CONTEXT_TYPE, ActionTypeContext.USER)
                putExtra(KEY_PLACE, TrackPlaceSerializer.serialize(trackPlace))
                putExtra(KEY_SUBSCRIPTION_STATUS, havePurchase)
            }
            ForegroundServiceStarter.startForegroundSafely(context, intent)
        }

        /**
         * Carries no track: the service loads every QUEUED_FOR_DOWNLOAD track itself.
         */
        fun requestDownloadQueued(
            context: Context,
            trackPlace: TrackPlace,
            havePurchase: Boolean
        ) {
            val intent = Intent(context, DownloadService::class.java).apply {
                putExtra(COMMAND, COMMAND_DOWNLOAD_QUEUED_FOR_DOWNLOAD_TRACKS)
                putExtra(KEY_CONTEXT_TYPE, ActionTypeContext.USER)
                putExtra(KEY_PLACE, TrackPlaceSerializer.serialize(trackPlace))
                putExtra(KEY_SUBSCRIPTION_STATUS, havePurchase)
            }
            ForegroundServiceStarter.startForegroundSafely(context, intent)
        }
    }
}
