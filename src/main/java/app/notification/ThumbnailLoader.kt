/*
 * Builds and keeps up to date a media-style notification for a MediaSessionCompat, driven by a
 * MediaControllerCompat callback that startListening registers. Callback events are queued as
 * messages on a main-looper handler: they are normally debounced by 500 ms, and sent at once when
 * new media has a duration other than -1. handleMessage then runs postNotification, which reuses
 * or creates a builder, fills it from the description adapter, attaches buttons derived from the
 * playback state's allowed actions, and notifies. A large icon that loads later returns through
 * onBitmapLoaded with an increasing tag, and is applied only if it is still the newest one and the
 * notification is still shown. stopNotification cancels the notification, drops the builder and
 * queued messages, and unregisters the callback; the nested Builder supplies default icons and can
 * create the channel.
 */
package app.notification

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import free.solnoto.net.R
import java.util.Arrays

/**
 * Takes every setting up front, and the nested Builder supplies defaults for icons and the
 * adapter. Which buttons appear is set in init and can change afterwards only through the public
 * setters, each of which reposts a notification that is already shown.
 */
class ThumbnailLoader(
    context: Context,
    mediaSession: MediaSessionCompat,
    channelId: String,
    notificationId: Int,
    mediaDescriptionAdapter: MediaDescriptionAdapter,
    notificationListener: NotificationListener?,
    @DrawableRes smallIconResourceId: Int,
    playActionIconResourceId: Int,
    pauseActionIconResourceId: Int,
    stopActionIconResourceId: Int,
    rewindActionIconResourceId: Int,
    fastForwardActionIconResourceId: Int,
    previousActionIconResourceId: Int,
    nextActionIconResourceId: Int,
    groupKey: String?
) {
    private val channelId: String
    private val notificationId: Int
    private val mediaDescriptionAdapter: MediaDescriptionAdapter
    private val notificationListener: NotificationListener?
    private var smallIconResourceId: Int
    private val groupKey: String?
    private val mediaController: MediaControllerCompat
    private val sessionToken: MediaSessionCompat.Token
    private val context: Context
    /**
     * All posting goes through this handler's messages, so bursts of callbacks collapse into one
     * rebuild and run on the main thread.
     */
    private val handler: Handler
    private val notificationManager: NotificationManagerCompat
    /**
     * Keyed by the same action-name strings that actionNames produces and getCompactActionIndices
     * searches for; a name with no entry yields no button.
     */
    private val actions: Map<String, NotificationCompat.Action>
    private val controllerCallback: MediaControllerCompat.Callback
    /**
     * Cached between posts so later updates can change only part of it; null makes the next post
     * configure a builder from scratch, and stopNotification resets it.
     */
    private var builder: NotificationCompat.Builder? = null
    /**
     * Set after the first notify and cleared by stopNotification; it gates refreshNotification,
     * bitmap publishing and startListening.
     */
    private var notificationPosted = false
    /**
     * Incremented for each loaded bitmap and carried in that bitmap's message, so a message whose
     * tag no longer matches is dropped.
     */
    private var notificationTag = 0
    /**
     * These toggles are read by actionNames and getCompactActionIndices at each post; changing one
     * has no effect until the next rebuild.
     */
    private var usePreviousAction = false
    private var useNextAction = false
    private var usePreviousInCompactView = false
    private var useNextInCompactView = false
    private var useRewindAction = false
    private var useFastForwardAction = false
    private var useRewindInCompactView = false
    private var useFastForwardInCompactView = false
    private var usePlayPauseAction = false
    private var useStopAction = false
    private var badgeIconType = 0
    private var colorized = false
    private var defaults = 0
    private var color = 0
    private var useChronometer = false
    /**
     * The last state that triggered an update from the callback, used for change detection and by
     * isPlayingState; other code reads the controller's current state instead.
     */
    private var playbackState: PlaybackStateCompat? = null
    /**
     * Metadata last sent on the immediate path, compared by media id so that repeated callbacks
     * for the same item post nothing.
     */
    private var metadata: MediaMetadataCompat? = null

    init {
        this.channelId = channelId
        this.notificationId = notificationId
        this.mediaDescriptionAdapter = mediaDescriptionAdapter
        this.notificationListener = notificationListener
        this.smallIconResourceId = smallIconResourceId
        this.groupKey = groupKey
        mediaController = mediaSession.controller
        sessionToken = mediaSession.sessionToken
        // Keeps the application context rather than the caller's, so the loader holds no reference
        // to a shorter-lived context.
        this.context = context.applicationContext
        // Defaults: previous, next, rewind, fast forward and play/pause are on; stop and every
        // compact-view flag start off.
        usePreviousAction = true
        useNextAction = true
        useRewindAction = true
        useFastForwardAction = true
        usePlayPauseAction = true
        badgeIconType = 1
        colorized = true
        useChronometer = true
        controllerCallback = object : MediaControllerCompat.Callback() {
            override fun onMetadataChanged(metadata: MediaMetadataCompat) {
                val duration = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
                val oldMediaId =
                    if (this@ThumbnailLoader.metadata == null) null
                    else this@ThumbnailLoader.metadata!!.description.mediaId
                // The nullable equals treats null and null as equal, so metadata without a media
                // id never posts while the stored id is also null. Example: stored id null and new
                // id "a" differ, so an update is queued.
                if (!oldMediaId.equals(metadata.description.mediaId)) {
                    // With a duration other than -1 the update is sent with no delay and the
                    // metadata is remembered. With -1 it takes the debounced path and is not
                    // stored, so a later callback for the same id still counts as new.
                    if (duration != -1L) {
                        postUpdateImmediately(false, metadata)
                        this@ThumbnailLoader.metadata = metadata
                    } else {
                        postUpdate(false, metadata)
                    }
                }
            }

            override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
                // Inside this branch the argument evaluates to true, so the listener's
                // cancellation callback receives true.
                if (state.state == PlaybackStateCompat.STATE_NONE) {
                    stopNotification(state.state == PlaybackStateCompat.STATE_NONE)
                } else if (state.state == PlaybackStateCompat.STATE_BUFFERING || state.state == PlaybackStateCompat.STATE_PLAYING || state.state == PlaybackStateCompat.STATE_PAUSED || state.state == PlaybackStateCompat.STATE_STOPPED) {
                    val oldState = if (playbackState == null) null else playbackState
                    // The first state seen queues a full rebuild. Later states queue a button-only
                    // update, and only when NotificationUtil.hasChanged reports a difference.
                    if (oldState == null || NotificationUtil.hasChanged(oldState, state)) {
                        // A button-only update keeps the cached text, icon and time info, and
                        // redoes the ongoing flag, content intent and actions.
                        postUpdate(oldState != null, null)
                        playbackState = state
                    }
                }
            }

            // A destroyed session cancels the notification with dismissedByUser false.
            override fun onSessionDestroyed() {
                super.onSessionDestroyed()
                stopNotification(false)
            }
        }
        // A Handler on the main looper, so messages from callbacks or bitmap loads on other
        // threads are handled on the main thread.
        handler = Util.createHandler(
            Looper.getMainLooper(),
            MessageHandlerAdapter(this)
        )
        notificationManager = NotificationManagerCompat.from(context)
        // Built once, so action icons and descriptions stay fixed for the loader's lifetime.
        actions = buildActionMap(
            context,
            playActionIconResourceId,
            pauseActionIconResourceId,
            stopActionIconResourceId,
            rewindActionIconResourceId,
            fastForwardActionIconResourceId,
            previousActionIconResourceId,
            nextActionIconResourceId
        )
    }

    /**
     * True for buffering or playing, read from the cached callback state; false before any state
     * has arrived.
     */
    private val isPlayingState: Boolean
        get() {
            val state = playbackState
            return if (state != null) state.state == PlaybackStateCompat.STATE_BUFFERING || state.state == PlaybackStateCompat.STATE_PLAYING else false
        }

    /**
     * Gets a builder, makes it ongoing while playing, sets the tap intent to the session activity,
     * applies actions and style, and then notifies. A null builder means there is nothing to show,
     * so the notification is stopped.
     */
    private fun postNotification(
        needUpdateButtonStateOnly: Boolean,
        metadata: MediaMetadataCompat?,
        bitmap: Bitmap?
    ) {
        var currentBuilder = getOrUpdateBuilder(needUpdateButtonStateOnly, metadata, bitmap)
        builder = currentBuilder
        if (currentBuilder == null) {
            // stopNotification does nothing unless a notification was posted earlier.
            stopNotification(false)
            return
        }
        val isPlaying = isPlaying
        // An ongoing notification cannot be swiped away, so the stop delete intent can fire only
        // while playback is not active.
        currentBuilder!!.setOngoing(isPlaying)
        currentBuilder!!.setContentIntent(mediaController.sessionActivity)
        currentBuilder = applyActionsAndStyle(currentBuilder!!)
        val notification = currentBuilder!!.build()
        notificationManager.notify(notificationId, notification)
        // The flag passed is true while playing, or on the very first post before
        // notificationPosted is set.
        notificationListener
            ?.onNotificationPosted(
                notificationId,
                notification,
                isPlaying || !notificationPosted
            )
        notificationPosted = true
    }

    /**
     * Rebuilds buttons and MediaStyle only when the computed action list differs from the
     * builder's current one. The Action objects come from the fixed map, so the element-by-element
     * comparison with mActions matches when the same names appear in the same order.
     */
    private fun applyActionsAndStyle(currentBuilder: NotificationCompat.Builder): NotificationCompat.Builder {
        var currentBuilder: NotificationCompat.Builder = currentBuilder
        val actionNames = actionNames
        val actionList = createActionList(actionNames)
        if (currentBuilder.mActions != actionList) {
            currentBuilder.clearActions()
            for (action in actionList) {
                currentBuilder.addAction(action)
            }
            val indices = getCompactActionIndices(actionNames)
            // MediaStyle is linked to the session token, and its compact indices point into the
            // action list just added.
            currentBuilder = if (actionList.size < indices.size) {
                currentBuilder.setStyle(null)
            } else {
                currentBuilder.setStyle(
                    MediaStyle()
                        .setMediaSession(sessionToken)
                        .setShowActionsInCompactView(*indices)
                )
            }
        }
        return currentBuilder
    }

    /**
     * Keeps the order of the names, which becomes the button order, and skips any name missing
     * from the map.
     */
    private fun createActionList(actionNames: List<String>): List<NotificationCompat.Action> {
        val list: MutableList<NotificationCompat.Action> = ArrayList()
        for (action in actionNames) {
            val addAction = actions[action]
            if (addAction != null) {
                list.add(addAction)
            }
        }
        return list
    }

    private fun createNotificationBuilder(): NotificationCompat.Builder? {
        // No notification is built while the controller reports no playback state or a null queue,
        // or when the state is STATE_NONE and the queue is empty.
        val playbackState = mediaController.playbackState ?: return null
        val queue = mediaController.queue ?: return null
        return if (playbackState.state == PlaybackStateCompat.STATE_NONE && queue.isEmpty()) {
            null
        } else {
            // A cached builder reaches this point when a full refresh arrives with neither
            // metadata nor bitmap; it is then reconfigured in place.
            val builder =
                if (builder == null) NotificationCompat.Builder(context, channelId) else builder
            // Swiping the notification away sends a stop media button.
            builder!!.setDeleteIntent(
                MediaButtonReceiver.buildMediaButtonPendingIntent(
                    context,
                    PlaybackStateCompat.ACTION_STOP
                )
            )
            // Appearance settings are reapplied on every full build, so changes to the small icon
            // made through the setter take effect here.
            builder.setBadgeIconType(badgeIconType).setColor(color).setColorized(colorized)
                .setSmallIcon(smallIconResourceId).setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setDefaults(defaults)
            if (groupKey != null) {
                builder.setGroup(groupKey)
            }
            // Only the first post alerts; later updates to the same id change the notification
            // silently.
            builder.setOnlyAlertOnce(true)
            builder
        }
    }

    // Indices of at most three actions shown in the compact view: previous/rewind, play/pause, next/fast forward.
    private fun getCompactActionIndices(actionNames: List<String>): IntArray {
        // Searches by name, so an action absent from the list gives -1 and takes no slot.
        val pauseIndex = actionNames.indexOf("com.google.android.exoplayer.pause")
        val playIndex = actionNames.indexOf("com.google.android.exoplayer.play")
        val prevIndex =
            if (usePreviousInCompactView) actionNames.indexOf("com.google.android.exoplayer.prev")
            else if (useRewindInCompactView) actionNames.indexOf("com.google.android.exoplayer.rewind")
            else -1
        val nextIndex =
            if (useNextInCompactView) actionNames.indexOf("com.google.android.exoplayer.next")
            else if (useFastForwardInCompactView) actionNames.indexOf("com.google.android.exoplayer.ffwd")
            else -1
        // Slots fill in order previous, play/pause, next, and the result is trimmed to the count
        // used. Example: names [prev, rewind, pause, ffwd, next], both compact flags on and
        // playing gives [0, 2, 4]; with neither flag on it gives [2].
        val intArray = IntArray(3)
        var index = 0
        if (prevIndex != -1) {
            intArray[0] = prevIndex
            index = 1
        }
        // Uses the same cached state as actionNames, so the index found belongs to whichever of
        // play or pause was actually added.
        val isPlaying = isPlayingState
        if (pauseIndex != -1 && isPlaying) {
            intArray[index++] = pauseIndex
        } else if (playIndex != -1 && !isPlaying) {
            intArray[index++] = playIndex
        }
        if (nextIndex != -1) {
            intArray[index++] = nextIndex
        }
        return Arrays.copyOf(intArray, index)
    }

    /**
     * Choices in priority order: a button-only request returns the cached builder unchanged; a
     * bitmap only replaces its large icon; metadata refills text and icon. Otherwise a builder is
     * configured and filled from the given metadata or the controller's.
     */
    private fun getOrUpdateBuilder(
        needUpdateButtonStateOnly: Boolean,
        metadata: MediaMetadataCompat?,
        bitmap: Bitmap?
    ): NotificationCompat.Builder? {
        if (builder != null && needUpdateButtonStateOnly) {
            return builder
        } else if (builder != null && bitmap != null) {
            return builder!!.setLargeIcon(bitmap)
        } else if (builder != null && metadata != null) {
            fillBuilder(builder!!, metadata, null)
            return builder
        } else {
            val data = metadata ?: mediaController.metadata
            val notificationBuilder = createNotificationBuilder()
            return if (notificationBuilder != null) {
                // This path needs metadata, either passed in or held by the controller.
                fillBuilder(notificationBuilder, data!!, null)
                notificationBuilder
            } else {
                null
            }
        }
    }

    /**
     * Order is previous, rewind, play/pause, fast forward, next, stop. Previous, rewind, fast
     * forward and next also need their bit in the state's allowed actions; play/pause and stop
     * depend only on the toggles. With no playback state the list is empty.
     */
    private val actionNames: List<String>
        get() {
            val names: MutableList<String> = ArrayList()
            val actions = mediaController.playbackState?.actions
            if (actions != null) {
                val hasPrevious = actions and PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS != 0L
                val hasRewind = actions and PlaybackStateCompat.ACTION_REWIND != 0L
                val hasFastForward = actions and PlaybackStateCompat.ACTION_FAST_FORWARD != 0L
                val hasNext = actions and PlaybackStateCompat.ACTION_SKIP_TO_NEXT != 0L
                if (usePreviousAction && hasPrevious) {
                    names.add("com.google.android.exoplayer.prev")
                }
                if (useRewindAction && hasRewind) {
                    names.add("com.google.android.exoplayer.rewind")
                }
                if (usePlayPauseAction) {
                    if (isPlayingState) {
                        names.add("com.google.android.exoplayer.pause")
                    } else {
                        names.add("com.google.android.exoplayer.play")
                    }
                }
                if (useFastForwardAction && hasFastForward) {
                    names.add("com.google.android.exoplayer.ffwd")
                }
                if (useNextAction && hasNext) {
                    names.add("com.google.android.exoplayer.next")
                }
                if (useStopAction) {
                    names.add("com.google.android.exoplayer.stop")
                }
            }
            return names
        }

    /**
     * arg1 carries the button-only flag and obj carries optional metadata. Both known message
     * types return true even when a bitmap message is dropped.
     */
    private fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_START_OR_UPDATE_NOTIFICATION -> {
                postNotification(
                    NotificationUtil.intToBoolean(msg.arg1),
                    msg.obj as MediaMetadataCompat?,
                    null
                )
                return true
            }
            // Only publish a bitmap that belongs to the currently shown notification.
            ThumbnailLoader.MSG_PUBLISH_BITMAP -> if (notificationPosted && notificationTag == msg.arg1) {
                postNotification(false, null, msg.obj as Bitmap?)
            }
            else -> return false
        }
        return true
    }

    /**
     * Queues a full debounced rebuild with no metadata. This takes the last branch of
     * getOrUpdateBuilder, which refills the cached builder from the controller's metadata and asks
     * the adapter for the icon again.
     */
    private fun refreshNotification() {
        if (notificationPosted) {
            postUpdate(false, null)
        }
    }

    /**
     * Same test as isPlayingState, but reads the controller's current state.
     */
    private val isPlaying: Boolean
        get() {
            val state = mediaController.playbackState
            return if (state != null) state.state == PlaybackStateCompat.STATE_BUFFERING
                    || state.state == PlaybackStateCompat.STATE_PLAYING
            else false
        }

    private fun postUpdateDelayed(
        needUpdateButtonStateOnly: Boolean,
        metadata: MediaMetadataCompat?,
        startUpdateDelay: Long
    ) {
        // Drops any pending update so only the latest request runs, and its flag and metadata win.
        // Example: a button-only update followed within 500 ms by a metadata update becomes one
        // full update.
        handler.removeMessages(MSG_START_OR_UPDATE_NOTIFICATION)
        // The boolean travels as an int in arg1; arg2 is unused.
        val bool = NotificationUtil.booleanToInt(needUpdateButtonStateOnly)
        val message =
            handler.obtainMessage(MSG_START_OR_UPDATE_NOTIFICATION, bool, -1, metadata)!!
        handler.sendMessageDelayed(message, startUpdateDelay)
    }

    private fun postUpdate(
        needUpdateButtonStateOnly: Boolean,
        metadata: MediaMetadataCompat?
    ) {
        postUpdateDelayed(needUpdateButtonStateOnly, metadata, 500L)
    }

    private fun postUpdateImmediately(
        needUpdateButtonStateOnly: Boolean,
        metadata: MediaMetadataCompat?
    ) {
        postUpdateDelayed(needUpdateButtonStateOnly, metadata, 0L)
    }

    private fun postLargeIcon(bitmap: Bitmap?, notificationTag: Int) {
        // Only the newest queued bitmap survives. It is published after 1000 ms, and the tag check
        // in handleMessage then decides whether it still applies.
        handler.removeMessages(MSG_PUBLISH_BITMAP)
        val message = handler.obtainMessage(MSG_PUBLISH_BITMAP, notificationTag, -1, bitmap)
        handler.sendMessageDelayed(message, 1000)
    }

    /**
     * Like the other setters, it reposts only when the value actually changes and a notification
     * is shown.
     */
    fun setUseRewindAction(useRewindAction: Boolean) {
        if (this.useRewindAction != useRewindAction) {
            this.useRewindAction = useRewindAction
            refreshNotification()
        }
    }

    fun setUsePreviousInCompactView(usePreviousActionInCompactView: Boolean) {
        if (usePreviousInCompactView != usePreviousActionInCompactView) {
            usePreviousInCompactView = usePreviousActionInCompactView
            // Turning previous on in the compact view turns rewind off there; turning it off
            // leaves the rewind flag untouched.
            if (usePreviousActionInCompactView) {
                useRewindInCompactView = false
            }
            refreshNotification()
        }
    }

    fun setUseNextInCompactView(useNextActionInCompactView: Boolean) {
        if (useNextInCompactView != useNextActionInCompactView) {
            useNextInCompactView = useNextActionInCompactView
            // Turning next on in the compact view turns fast forward off there, in the same way.
            if (useNextActionInCompactView) {
                useFastForwardInCompactView = false
            }
            refreshNotification()
        }
    }

    fun setUseFastForwardAction(useFastForwardAction: Boolean) {
        if (this.useFastForwardAction != useFastForwardAction) {
            this.useFastForwardAction = useFastForwardAction
            refreshNotification()
        }
    }

    /**
     * Registers the callback; nothing is shown until the controller reports metadata or playback
     * changes.
     */
    fun startListening() {
        if (!notificationPosted) {
            mediaController.registerCallback(controllerCallback)
        }
    }

    /**
     * Has no effect unless a notification is posted. Pending messages are removed so a queued
     * update or bitmap cannot repost after the cancel, and clearing the builder makes the next
     * start configure it from scratch.
     */
    fun stopNotification(dismissedByUser: Boolean = false) {
        if (notificationPosted) {
            notificationPosted = false
            builder = null
            mediaController.unregisterCallback(controllerCallback)
            handler.removeCallbacksAndMessages(null)
            notificationManager.cancel(notificationId)
            notificationListener?.onNotificationCancelled(notificationId, dismissedByUser)
        }
    }

    private fun fillBuilder(
        builder: NotificationCompat.Builder,
        metadata: MediaMetadataCompat,
        currentLargeIcon: Bitmap?
    ) {
        // Time info is set only here, so it is refreshed on full fills and not on button-only or
        // bitmap-only updates.
        setTimeInfo(builder)
        // Icon fallback: the given bitmap, then whatever the adapter returns at once, then the
        // default drawable converted to a bitmap. The adapter receives a callback bound to this
        // loader for icons it loads later.
        val bitmap = currentLargeIcon
            ?: mediaDescriptionAdapter.getCurrentLargeIcon(metadata, BitmapLoadCallback(this))
            ?: AppCompatResources.getDrawable(
                context,
                R.drawable.ic_player_default_image
            )?.toBitmap()
        builder.setLargeIcon(bitmap)
            .setContentTitle(mediaDescriptionAdapter.getCurrentContentTitle(metadata))
            .setContentText(mediaDescriptionAdapter.getCurrentContentText(metadata))
            .setSubText(mediaDescriptionAdapter.getCurrentSubText(metadata))
    }

    private fun postBitmapMessage(bitmap: Bitmap) {
        // Pre-increments the tag so this bitmap's message carries the newest value, which makes
        // any older bitmap still in flight fail the check in handleMessage.
        postLargeIcon(bitmap, ++notificationTag)
    }

    private fun setTimeInfo(builder: NotificationCompat.Builder) {
        val state = mediaController.playbackState
        // A chronometer is shown only while buffering or playing at speed 1 with a non-negative
        // position. The start time is now minus the position: a position of 30000 ms at time T
        // gives T − 30000, so the chronometer reads 0:30.
        if (useChronometer && state != null && (state.state == PlaybackStateCompat.STATE_BUFFERING || state.state == PlaybackStateCompat.STATE_PLAYING) && state.playbackSpeed == 1.0f && state.position >= 0) {
            builder.setWhen(System.currentTimeMillis() - state.position).setShowWhen(true)
                .setUsesChronometer(true)
        } else {
            builder.setWhen(0L).setShowWhen(false).setUsesChronometer(false)
        }
    }

    fun setSmallIconResourceId(@DrawableRes smallIconResourceId: Int) {
        if (this.smallIconResourceId != smallIconResourceId) {
            this.smallIconResourceId = smallIconResourceId
            refreshNotification()
        }
    }

    /**
     * notificationId must be at least 1, which init enforces with Assertions.checkArgument.
     */
    class Builder constructor(
        context: Context,
        mediaSession: MediaSessionCompat,
        @param:IntRange(from = 1L) private val notificationId: Int,
        channelId: String
    ) {
        private val context: Context
        private val mediaSession: MediaSessionCompat
        private val channelId: String
        private var mediaDescriptionAdapter: MediaDescriptionAdapter
        private var notificationListener: NotificationListener? = null
        /**
         * Zero means no channel is created by build.
         */
        private var channelNameResourceId = 0
        private var channelDescriptionResourceId = 0
        private var importance: Int
        private var smallIconResourceId: Int
        private var rewindIconResourceId: Int
        private var playIconResourceId: Int
        private var pauseIconResourceId: Int
        private var stopIconResourceId: Int
        private var fastForwardIconResourceId: Int
        private var previousIconResourceId: Int
        private var nextIconResourceId: Int
        private var groupKey: String? = null

        fun setChannelNameResourceId(channelNameResourceId: Int): Builder {
            this.channelNameResourceId = channelNameResourceId
            return this
        }

        fun setChannelDescriptionResourceId(channelDescriptionResourceId: Int): Builder {
            this.channelDescriptionResourceId = channelDescriptionResourceId
            return this
        }

        fun setNotificationListener(notificationListener: NotificationListener?): Builder {
            this.notificationListener = notificationListener
            return this
        }

        /**
         * The channel is created only when a name resource is set, and its description falls back
         * to the name. Creating an existing channel id goes through the notification manager,
         * which owns channel handling.
         */
        fun build(): ThumbnailLoader {
            val thumbnailLoader =
                ThumbnailLoader(
                    context,
                    mediaSession,
                    channelId,
                    notificationId,
                    mediaDescriptionAdapter,
                    notificationListener,
                    smallIconResourceId,
                    playIconResourceId,
                    pauseIconResourceId,
                    stopIconResourceId,
                    rewindIconResourceId,
                    fastForwardIconResourceId,
                    previousIconResourceId,
                    nextIconResourceId,
                    groupKey
                )
            if (channelNameResourceId != 0) {
                val channel =
                    NotificationChannelCompat.Builder(channelId, importance)
                        .setName(context.getString(channelNameResourceId))
                        .setDescription(
                            context.getString(
                                if (channelDescriptionResourceId != 0) channelDescriptionResourceId
                                else channelNameResourceId
                            )
                        )
                        .build()
                thumbnailLoader.notificationManager.createNotificationChannel(channel)
            }
            return thumbnailLoader
        }

        /**
         * Defaults: the default description adapter, the bundled notification icons, and
         * importance 2 for a channel created by build.
         */
        init {
            Assertions.checkArgument(notificationId > 0)
            this.context = context
            this.mediaSession = mediaSession
            this.channelId = channelId
            mediaDescriptionAdapter = DefaultMediaDescriptionAdapter(context)
            importance = 2
            smallIconResourceId = R.drawable.exo_notification_small_icon
            rewindIconResourceId = R.drawable.exo_notification_rewind
            playIconResourceId = R.drawable.exo_notification_play
            pauseIconResourceId = R.drawable.exo_notification_pause
            stopIconResourceId = R.drawable.exo_notification_stop
            fastForwardIconResourceId = R.drawable.exo_notification_fastforward
            previousIconResourceId = R.drawable.exo_notification_previous
            nextIconResourceId = R.drawable.exo_notification_next
        }
    }

    companion object {
        private const val MSG_START_OR_UPDATE_NOTIFICATION = 0
        private const val MSG_PUBLISH_BITMAP = 1

        /**
         * Entry point for icons loaded later; it goes through the tagged, delayed message rather
         * than touching the builder directly.
         */
        @JvmStatic
        fun onBitmapLoaded(thumbnailLoader: ThumbnailLoader, bitmap: Bitmap) {
            thumbnailLoader.postBitmapMessage(bitmap)
        }
        @JvmStatic
        fun dispatchMessage(thumbnailLoader: ThumbnailLoader, message: Message): Boolean {
            return thumbnailLoader.handleMessage(message)
        }

        private fun createMediaButtonIntent(
            action: Long,
            context: Context
        ): PendingIntent {
            return MediaButtonReceiver.buildMediaButtonPendingIntent(context, action)
        }

        /**
         * Each action's PendingIntent is a media button intent built from the given action value.
         * The keys must match the strings used in actionNames and getCompactActionIndices exactly,
         * or a button silently disappears.
         */
        private fun buildActionMap(
            context: Context,
            playActionIconResourceId: Int,
            pauseActionIconResourceId: Int,
            stopActionIconResourceId: Int,
            rewindActionIconResourceId: Int,
            fastForwardActionIconResourceId: Int,
            previousActionIconResourceId: Int,
            nextActionIconResourceId: Int
        ): Map<String, NotificationCompat.Action> {
            val actions = HashMap<String, NotificationCompat.Action>()
            actions["com.google.android.exoplayer.play"] =
                NotificationCompat.Action(
                    playActionIconResourceId,
                    context.getString(R.string.exo_controls_play_description),
                    createMediaButtonIntent(4, context)
                )
            actions["com.google.android.exoplayer.pause"] =
                NotificationCompat.Action(
                    pauseActionIconResourceId,
                    context.getString(R.string.exo_controls_pause_description),
                    createMediaButtonIntent(2, context)
                )
            actions["com.google.android.exoplayer.stop"] =
                NotificationCompat.Action(
                    stopActionIconResourceId,
                    context.getString(R.string.exo_controls_stop_description),
                    createMediaButtonIntent(1, context)
                )
            actions["com.google.android.exoplayer.rewind"] =
                NotificationCompat.Action(
                    rewindActionIconResourceId,
                    context.getString(R.string.exo_controls_rewind_description),
                    createMediaButtonIntent(8, context)
                )
            actions["com.google.android.exoplayer.ffwd"] =
                NotificationCompat.Action(
                    fastForwardActionIconResourceId,
                    context.getString(R.string.exo_controls_fastforward_description),
                    createMediaButtonIntent(64, context)
                )
            actions["com.google.android.exoplayer.prev"] =
                NotificationCompat.Action(
                    previousActionIconResourceId,
                    context.getString(R.string.exo_controls_previous_description),
                    createMediaButtonIntent(16, context)
                )
            actions["com.google.android.exoplayer.next"] =
                NotificationCompat.Action(
                    nextActionIconResourceId,
                    context.getString(R.string.exo_controls_next_description),
                    createMediaButtonIntent(32, context)
                )
            return actions
        }
    }
}
