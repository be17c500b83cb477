/*
 * Data binding adapters for track rows: loading the cover image through Coil, and showing the
 * download-state icon on either a MaterialButton or a plain ImageView. bindDownloadState picks one
 * of the two extension functions by view type. Each picks an icon from the download status and the
 * track's constraint rules, then dims it when the constraint rank has the
 * EXTERNAL_STORAGE_PERMISSION_MASK bit set. Helpers give a tint color that depends on the theme,
 * and a direct SRC_IN filter for the favorite and don't-suggest buttons.
 */
@file:JvmName("TrackBindings")

package trackbinding

import android.content.res.Configuration
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import app.track.constraint.TrackConstraints
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.button.MaterialButton
import free.solnoto.net.R
import net.solnoto.core.model.ConstraintRules
import net.solnoto.core.model.Track

/**
 * A null track or url still enqueues a request. The default image is used as both placeholder and
 * error image, and the later crossfade call sets a 500 ms duration.
 */
@BindingAdapter("setImage")
@JvmName("loadTrackImage")
fun bindImage(imageView: ImageView, track: Track?) {
    val imageLink = track?.url
    Coil.imageLoader(imageView.context).enqueue(
        ImageRequest.Builder(imageView.context)
            .data(imageLink)
            .target(imageView)
            .crossfade(true)
            .crossfade(500)
            .error(R.drawable.ic_player_default_image)
            .placeholder(R.drawable.ic_player_default_image)
            .build()
    )
}

/**
 * For a null or unlisted status only the content description changes, so a recycled button keeps
 * its old icon and visibility.
 */
fun MaterialButton.bindDownloadStateForMaterialButton(
    state: Track.DownloadStatus?,
    track: Track,
    constraintHelper: TrackConstraints,
) {
    this.contentDescription = resources.getString(R.string.download)
    var iconResId = 0
    when (state) {
        // The button is hidden with no icon change, and iconResId stays 0, so alpha is also left
        // as it was.
        Track.DownloadStatus.QUEUED_FOR_DOWNLOAD -> {
            visibility = View.INVISIBLE
        }
        Track.DownloadStatus.READY -> {
            iconResId = R.drawable.ic_download_done
            iconTint = ContextCompat.getColorStateList(context, getIconTintColor(this))
            visibility = View.VISIBLE
        }
        Track.DownloadStatus.FAILED_LAST_DOWNLOAD -> {
            iconResId = R.drawable.ic_error_download
            iconTint = ContextCompat.getColorStateList(context, R.color.error_download_color)
            visibility = View.VISIBLE
        }
        Track.DownloadStatus.NOT_STARTED -> {
            // Unknown constraint rules come first and show the question icon.
            iconResId = if (track.constraintRules.hasUnknownRules()) R.drawable.ic_question else R.drawable.ic_download
            iconTint = ContextCompat.getColorStateList(context, getIconTintColor(this))
            visibility = View.VISIBLE
        }
        else -> {}
    }
    if (iconResId != 0) {
        setIconResource(iconResId)
        // The button is dimmed to 0.5 when the rank has the mask bit, or when the track has
        // neither rule 2 nor caching. For example, rank 6 gives 6 and 4 = 4, so it is dimmed,
        // while rank 3 with canCache() true stays at 1.0.
        alpha = if ((constraintHelper.rank(track) and EXTERNAL_STORAGE_PERMISSION_MASK) == EXTERNAL_STORAGE_PERMISSION_MASK
            || !(track.constraintRules.hasRule(2) || track.constraintRules.canCache())) {
            0.5f
        } else {
            ACTIVE_ALPHA_VALUE
        }
    }
}

/**
 * Unlike the button variant, this one starts hidden and shows the view only when a drawable was
 * chosen, so null, READY and unlisted statuses end up invisible.
 */
fun ImageView.bindDownloadStateForImageView(
    state: Track.DownloadStatus?,
    track: Track,
    constraintHelper: TrackConstraints,
) {
    visibility = View.INVISIBLE
    val rules = track.constraintRules
    contentDescription = resources.getString(R.string.download)
    val iconResId = when (state) {
        Track.DownloadStatus.QUEUED_FOR_DOWNLOAD -> {
            // The queued state shows a cancel icon and changes the description to match.
            contentDescription = resources.getString(R.string.cancel_downloading_track_content_description)
            R.drawable.ic_cancel
        }
        Track.DownloadStatus.READY -> {
            visibility = View.INVISIBLE
            DRAWABLE_NULL
        }
        Track.DownloadStatus.FAILED_LAST_DOWNLOAD -> {
            getInterruptedIcon(rules.hasRule(2))
        }
        Track.DownloadStatus.NOT_STARTED -> {
            if (rules.hasUnknownRules()) R.drawable.ic_question else getDownloadIcon(rules)
        }
        else -> DRAWABLE_NULL
    }
    if (iconResId != DRAWABLE_NULL) {
        // Here the icon dims to INACTIVE_ALPHA_VALUE only on the mask bit; rule 2 and caching do
        // not change alpha.
        alpha = if ((constraintHelper.rank(track) and EXTERNAL_STORAGE_PERMISSION_MASK)
            == EXTERNAL_STORAGE_PERMISSION_MASK
        ) {
            INACTIVE_ALPHA_VALUE
        } else {
            ACTIVE_ALPHA_VALUE
        }
    }
    if (iconResId != DRAWABLE_NULL) {
        visibility = View.VISIBLE
        setImageResource(iconResId)
        // With SRC_IN, any image tint replaces the drawable's colors while keeping its shape.
        ImageViewCompat.setImageTintMode(this, PorterDuff.Mode.SRC_IN)
    }
}

@DrawableRes
private fun getInterruptedIcon(isFreemiumDownloadEnabled: Boolean): Int {
    return if (isFreemiumDownloadEnabled) {
        R.drawable.ic_download_interrupted
    } else {
        R.drawable.ic_cache_interrupted
    }
}

@DrawableRes
private fun getDownloadIcon(rules: ConstraintRules): Int {
    // Rule 2 takes priority over caching; with neither, the impossible-download icon is shown.
    return when {
        rules.hasRule(2) -> {
            R.drawable.ic_player_download
        }
        rules.canCache() -> {
            R.drawable.ic_cache
        }
        else -> {
            R.drawable.ic_impossible_download
        }
    }
}

/**
 * Returns a color resource ID, not a color. Dark theme is read from the night bits of the view's
 * current uiMode.
 */
private fun getIconTintColor(view: View): Int {
    val isDarkTheme =
        view.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    return if (isDarkTheme) R.color.white_color_100 else R.color.shoe_wax_color
}

@BindingAdapter("downloadState", "track", "constraintHelper")
fun bindDownloadState(
    view: View,
    state: Track.DownloadStatus?,
    track: Track?,
    constraintHelper: TrackConstraints,
) {
    // A null track skips binding, and views that are neither a MaterialButton nor an ImageView are
    // left alone.
    if (track == null) return
    if (view is MaterialButton) {
        view.bindDownloadStateForMaterialButton(state, track, constraintHelper)
    } else if (view is ImageView) {
        view.bindDownloadStateForImageView(state, track, constraintHelper)
    }
}

@BindingAdapter("favoriteAndDontSuggestButtonsTint")
@JvmName("setFavoriteAndDontSuggestTint")
fun ImageView.applyTintToTrackControlButtons(@ColorInt color: Int) {
    // Takes a resolved color int rather than a color resource, unlike the tints above.
    setColorFilter(color, PorterDuff.Mode.SRC_IN)
}

private const val EXTERNAL_STORAGE_PERMISSION_MASK = 4
private const val ACTIVE_ALPHA_VALUE = 1.0f
private const val INACTIVE_ALPHA_VALUE = 0.4f
/**
 * Zero means no drawable was chosen, the same sentinel the button variant tests with iconResId !=
 * 0.
 */
private const val DRAWABLE_NULL = 0
