/*
 * Data-binding adapters that turn a track's constraint rules, download status and player state,
 * plus simple on/off flags, into icons, tints, texts, content descriptions and visibility of
 * views. The private helpers map ConstraintRules or a constraint rank to a resource id, and the
 * public adapters combine them per status. Several adapters share an attribute name (player_state
 * on three view types, the track triple on Button and ImageButton), so data binding chooses one by
 * the view's class. Adapters keep no state; a branch that shows a view sets VISIBLE itself,
 * because an earlier binding may have hidden it.
 */
@file:JvmName("BindingAdapters")

package app.logging3

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import app.image.RoundedCornersTransformation
import app.track.constraint.TrackConstraints
import com.google.android.material.color.MaterialColors
import free.solnoto.net.R
import net.solnoto.core.model.ConstraintRules
import net.solnoto.core.model.Track
import loader.ImageLoaders
import request.ImageRequest

/**
 * Returns a theme attribute, not a color, for tinting the download icon: the active attribute when
 * the rules are limited, carry flag 2 or are cacheable, and the inactive attribute for every other
 * track.
 */
private fun resolveTrackColorAttr(
    rules: ConstraintRules,
    constraintHelper: TrackConstraints,
    track: Track
): Int {
    return if (rules.isLimited() || rules.hasFlag(2) || rules.isCacheable()) {
        R.attr.colorTrackActiveButton
    } else if (constraintHelper.rank(track) and 4 == 4) {
        R.attr.colorTrackInactiveButton
    } else {
        R.attr.colorTrackInactiveButton
    }
}

/**
 * Resolves an actual color from bit 4 of the constraint rank; infix and binds tighter than ==, so
 * e.g. rank 6 gives 6 and 4 = 4 and the inactive theme color, while rank 3 gives 0 and the
 * secondary color.
 */
private fun trackColor(
    constraintHelper: TrackConstraints,
    track: Track,
    context: Context
): Int {
    return if (constraintHelper.rank(track) and 4 == 4) {
        MaterialColors.getColor(context, R.attr.colorTrackInactiveButton, null)
    } else {
        ContextCompat.getColor(context, R.color.secondary)
    }
}

/**
 * Заголовок кнопки скачивания трека
 */
private fun downloadTitleRes(
    rules: ConstraintRules
): Int {
    // Only limited rules get the limited-download title; every other case, including cacheable
    // tracks, uses the plain download title.
    return when {
        rules.isLimited() -> {
            R.string.track_menu_limited_download
        }
        else -> {
            R.string.track_menu_download_track
        }
    }
}

private fun downloadDescriptionRes(
    rules: ConstraintRules
): Int {
    // Branch order decides the result: limited is tested first, so a limited track that also has
    // flag 2 still gets the impossible-download description, and rules matching nothing fall back
    // to that same description.
    return when {
        rules.isLimited() -> R.string.open_dialog_impossible_download_track_content_description
        rules.hasFlag(2) -> R.string.download_track_content_description
        rules.isCacheable() -> R.string.cache_track_content_description
        else -> R.string.open_dialog_impossible_download_track_content_description
    }
}

/**
 * Иконка кнопки скачивания трека
 */
@DrawableRes
private fun downloadIconRes(
    rules: ConstraintRules
): Int {
    // Only limited rules get the question icon; flag 2, cacheable and all other cases share the
    // download icon.
    return when {
        rules.isLimited() -> R.drawable.ic_question
        rules.hasFlag(2) -> R.drawable.ic_download
        rules.isCacheable() -> R.drawable.ic_download
        else -> R.drawable.ic_download
    }
}

// ---------------------------------------------------------------------------------------------
// Binding Adapters


@BindingAdapter("track_position")
fun TextView.setTrackPosition(position: String?) {
    // A null or non-numeric position becomes -1 so it falls outside 0..3; e.g. "2" is colored
    // secondary, while "10" or "abc" use the secondary text attribute.
    val positionInt = position?.toIntOrNull() ?: -1
    setTextColor(
        if (positionInt in 0..3)
            ContextCompat.getColor(context, R.color.secondary)
        else MaterialColors.getColor(this, R.attr.colorSecondaryText)
    )
    // Visibility follows the raw string, so a non-numeric but non-empty position stays visible;
    // only null or empty hides it.
    visibility = if (TextUtils.isEmpty(position)) View.GONE else View.VISIBLE
}

/**
 * Кнопка удаления из рекомендаций
 */
@BindingAdapter("dont_suggest_state")
fun Button.setDontSuggestState(state: Boolean?) {
    // A null state is treated like false; the two branches differ only in tint (error color versus
    // secondary) and text, and a missing drawable leaves the button without an icon.
    var dontSuggestIcon: Drawable?
    val dontSuggestTextValue: String
    if (state == true) {
        dontSuggestIcon = ContextCompat.getDrawable(context, R.drawable.ic_dont_suggest)?.apply {
            colorFilter =
                PorterDuffColorFilter(
                    ContextCompat.getColor(context, R.color.error_color),
                    PorterDuff.Mode.SRC_IN
                )
        }
        setCompoundDrawablesWithIntrinsicBounds(dontSuggestIcon, null, null, null)
        dontSuggestTextValue = resources.getString(R.string.track_menu_remove_from_dont_suggest)
    } else {
        dontSuggestIcon = ContextCompat.getDrawable(context, R.drawable.ic_dont_suggest)?.apply {
            colorFilter =
                PorterDuffColorFilter(
                    ContextCompat.getColor(context, R.color.secondary),
                    PorterDuff.Mode.SRC_IN
                )
        }
        setCompoundDrawablesWithIntrinsicBounds(dontSuggestIcon, null, null, null)
        dontSuggestTextValue = resources.getString(R.string.track_menu_dont_suggest)
    }
    text = dontSuggestTextValue
}

@BindingAdapter(
    "track",
    "track_download_state",
    "track_constraint_helper",
)
fun Button.setTrackDownloadState(
    track: Track?,
    downloadState: Track.DownloadStatus?,
    constraintHelper: TrackConstraints,
) {
    // With no track the button keeps whatever it showed before.
    if (track == null) {
        return
    }
    // Not-started and failed both offer the download action; queued hides the button, ready offers
    // delete, and a null or other status leaves the button untouched.
    when (downloadState) {
        Track.DownloadStatus.NOT_STARTED, Track.DownloadStatus.FAILED_LAST_DOWNLOAD -> {
            setDownloadButton(this, constraintHelper, track)
        }
        Track.DownloadStatus.QUEUED_FOR_DOWNLOAD -> {
            visibility = View.GONE
        }
        Track.DownloadStatus.READY -> {
            showDeleteButton(this)
        }
        else -> {
        }
    }
}

@BindingAdapter(
    "track",
    "track_download_state",
    "track_constraint_helper",
)
fun ImageButton.setTrackDownloadIcon(
    track: Track?,
    downloadState: Track.DownloadStatus?,
    constraintHelper: TrackConstraints,
) {
    if (track == null) {
        return
    }
    // The rule-based tint is applied before the status switch so ready and not-started icons keep
    // it, while the failed branch replaces it.
    setColorFilter(
        MaterialColors.getColor(
            this,
            resolveTrackColorAttr(
                track.constraintRules,
                constraintHelper,
                track
            )
        ),
        PorterDuff.Mode.SRC_IN
    )
    when (downloadState) {
        Track.DownloadStatus.NOT_STARTED -> {
            setImageResource(downloadIconRes(rules = track.constraintRules))
            contentDescription =
                resources.getString(downloadDescriptionRes(rules = track.constraintRules))
            visibility = View.VISIBLE
        }
        Track.DownloadStatus.QUEUED_FOR_DOWNLOAD -> {
            // INVISIBLE rather than GONE keeps the icon's space in the layout while the track is
            // queued.
            visibility = View.INVISIBLE
        }
        Track.DownloadStatus.FAILED_LAST_DOWNLOAD -> {
            setImageResource(R.drawable.ic_error_download)
            contentDescription =
                resources.getString(R.string.failed_downloading_track_content_description)
            // Overrides the rule-based tint set above with the error color for a failed download.
            setColorFilter(
                ContextCompat.getColor(context, R.color.error_download_color),
                PorterDuff.Mode.SRC_IN
            )
            visibility = View.VISIBLE
        }
        Track.DownloadStatus.READY -> {
            setImageResource(R.drawable.ic_download_done)
            visibility = View.VISIBLE
        }
        else -> {
        }
    }
}

/**
 * Builds the download action: icon chosen from the rules, tinted by constraint rank through
 * trackColor, and titled from the rules.
 */
private fun setDownloadButton(button: Button, constraintHelper: TrackConstraints, track: Track) {
    val context = button.context
    val icon =
        ContextCompat.getDrawable(context, downloadIconRes(rules = track.constraintRules))
    val iconColor = trackColor(constraintHelper, track, context)
    icon?.colorFilter = PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
    button.setCompoundDrawablesWithIntrinsicBounds(
        icon,
        null,
        null,
        null
    )

    button.text =
        ContextCompat.getString(context, downloadTitleRes(rules = track.constraintRules))
    button.visibility = View.VISIBLE
}

private fun showDeleteButton(
    button: Button
) {
    // Shows the delete action with a secondary-tinted delete icon and restores visibility after a
    // possible queued state.
    var icon: Drawable? = null
    val context = button.context

    icon = ContextCompat.getDrawable(context, R.drawable.ic_delete)
    icon?.colorFilter = PorterDuffColorFilter(
        ContextCompat.getColor(context, R.color.secondary),
        PorterDuff.Mode.SRC_IN
    )
    button.setCompoundDrawablesWithIntrinsicBounds(
        icon,
        null,
        null,
        null
    )
    button.text = ContextCompat.getString(context, R.string.track_menu_delete)
    button.visibility = View.VISIBLE
}

/**
 * Кнопка добавления в избранное
 */
@BindingAdapter("favorite_state")
fun Button.setFavoriteState(state: Boolean?) {
    // A null state counts as false; both states use the secondary tint, so only the icon shape and
    // the text show whether the track is a favorite.
    var favoriteIcon: Drawable?
    val favoriteTextValue: String
    if (state == true) {
        favoriteIcon =
            ContextCompat.getDrawable(context, R.drawable.ic_track_menu_favorite_fill)?.apply {
                colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(context, R.color.secondary),
                    PorterDuff.Mode.SRC_IN
                )
            }
        setCompoundDrawablesWithIntrinsicBounds(favoriteIcon, null, null, null)
        favoriteTextValue = resources.getString(R.string.track_menu_remove_from_favorite)
    } else {
        favoriteIcon = ContextCompat.getDrawable(context, R.drawable.ic_track_menu_favorite)?.apply {
            colorFilter =
                PorterDuffColorFilter(
                    ContextCompat.getColor(context, R.color.secondary),
                    PorterDuff.Mode.SRC_IN
                )
        }
        setCompoundDrawablesWithIntrinsicBounds(favoriteIcon, null, null, null)
        favoriteTextValue = resources.getString(R.string.track_menu_add_to_favorite)
    }
    text = favoriteTextValue
}


@BindingAdapter("player_state")
fun ImageButton.setPlayerStateIcon(state: Track.PlayerState?) {
    // Buffering, pause, end and destroy all show the play icon, and only play or resume show
    // pause; a null or other state leaves the current image.
    when (state) {
        Track.PlayerState.STATE_BUFFERING -> {
            setImageResource(R.drawable.ic_play)
        }
        Track.PlayerState.STATE_PLAY, Track.PlayerState.STATE_RESUME -> {
            setImageResource(R.drawable.ic_pause)
        }
        Track.PlayerState.STATE_PAUSE -> {
            setImageResource(R.drawable.ic_play)
        }
        Track.PlayerState.STATE_END, Track.PlayerState.STATE_DESTROY -> {
            setImageResource(R.drawable.ic_play)
        }
        else -> {
        }
    }
}

@BindingAdapter("track_image")
fun ImageView.setTrackImage(track: Track?) {
    // One corner radius of 4 dp, converted to pixels, is used for all four corners.
    val radius = StringUtils.dpToPx(4).toFloat()
    // A null track passes null data; placeholder and error both use the default player image.
    val urlValue: String? = track?.url
    val loader = ImageLoaders.getLoader(context)
    val optionsBuilder = ImageRequest.ImageRequestBuilder(context)
        .data(urlValue)
        .target(this)
        .apply {
            crossfade(true)
            crossfadeMillis(500)
            transformations(
                RoundedCornersTransformation(
                    radius,
                    radius,
                    radius,
                    radius
                )
            )
            placeholder(R.drawable.ic_player_default_image)
            error(R.drawable.ic_player_default_image)
        }
    // The request is queued on the shared loader and completes asynchronously into this view.
    loader.enqueue(optionsBuilder.build())
}

@BindingAdapter("player_state")
fun ConstraintLayout.setPlayerStateBackground(state: Track.PlayerState?) {
    // Any active playback state, including buffering and pause, highlights the row; end, destroy,
    // null or other states make it transparent.
    when (state) {
        Track.PlayerState.STATE_BUFFERING, Track.PlayerState.STATE_PLAY,
        Track.PlayerState.STATE_RESUME, Track.PlayerState.STATE_PAUSE -> {
            setBackgroundColor(
                MaterialColors.getColor(
                    this,
                    R.attr.colorPlayPauseTrackBackground
                )
            )
        }
        else -> {
            setBackgroundColor(
                ContextCompat.getColor(context, R.color.transparent_color)
            )
        }
    }
}

@BindingAdapter("player_state")
fun ImageView.setPlayerStateVisibility(state: Track.PlayerState?) {
    // The indicator shows only while playing or resuming; identity comparison is sound because
    // enum constants are singletons.
    visibility = if (state === Track.PlayerState.STATE_PLAY ||
        state === Track.PlayerState.STATE_RESUME
    ) View.VISIBLE else View.GONE
}

@BindingAdapter("track_cached_track")
fun ImageView.setTrackCachedVisibility(track: Track?) {
    // A null track leaves visibility unchanged.
    if (track == null) return
    // Shown only for cacheable rules without flag 2; e.g. cacheable with flag 2 is hidden.
    visibility = if (
        !track.constraintRules.hasFlag(2)
        && track.constraintRules.isCacheable()
    ) {
        View.VISIBLE
    } else {
        View.GONE
    }
}
