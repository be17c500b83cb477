/*
 * Error screen for the feed, built on ErrorView. Each show method fills an ErrorDisplayInfo
 * through its Builder with an image, an optional title, a subtitle and up to two buttons, all
 * taken from resources, and hands it to display. Callers pass in the click listeners, so the
 * actions behind the buttons stay outside this view, which adds no fields of its own.
 */
package com.app.feed.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.app.custom.ErrorDisplayInfo
import com.app.custom.ErrorView
import free.solnoto.net.R

/**
 * Only the constructor with an AttributeSet exists, so the view can come from layout inflation but
 * not from code that has only a Context.
 */
class FeedErrorsView(context: Context, attrs: AttributeSet) : ErrorView(context, attrs) {

    /**
     * Shows an image and a subtitle with no button, so this state offers no action inside the
     * view.
     */
    fun showServiceUnavailable() {
        display(
            ErrorDisplayInfo.Builder()
                .withImageResId(R.drawable.no_server_connection)
                .withSubtitle(
                    ErrorDisplayInfo.TextConfig.SubtitleTextConfig(
                        resources.getString(R.string.service_unavailable_description)
                    )
                )
                .build()
        )
    }

    /**
     * The one button goes in the top slot and sets its background and text colour explicitly; the
     * caller's listener handles the tap.
     */
    fun showOfflineState(buttonListener: View.OnClickListener) {
        val buttonConfig = ErrorDisplayInfo.ButtonConfig(
            title = resources.getString(R.string.offline_listen),
            onClickListener = buttonListener,
            backgroundResId = R.drawable.background_states_secondary_button,
            textColorResId = R.color.white_color_100
        )
        display(
            ErrorDisplayInfo.Builder()
                .withImageResId(R.drawable.no_internet_connection)
                .withSubtitle(
                    ErrorDisplayInfo.TextConfig.SubtitleTextConfig(
                        resources.getString(R.string.no_internet_connection_try_listen_offline)
                    )
                )
                .withTopButtonConfig(buttonConfig)
                .build()
        )

    }

    /**
     * The only state here with a title, and the only one that fills both button slots.
     */
    fun showFeatureSectionClosed(
        topButtonListener: View.OnClickListener,
        bottomButtonListener: View.OnClickListener
    ) {
        // Both buttons pass only a title and a listener, leaving the other ButtonConfig parameters
        // at their defaults.
        val topButtonConfig = ErrorDisplayInfo.ButtonConfig(
            title = resources.getString(R.string.go_to_obrelio),
            onClickListener = topButtonListener
        )
        val bottomButtonConfig = ErrorDisplayInfo.ButtonConfig(
            title = resources.getString(R.string.go_to_top),
            onClickListener = bottomButtonListener
        )
        // Uses the same image as the service-unavailable state.
        display(
            ErrorDisplayInfo.Builder()
                .withImageResId(R.drawable.no_server_connection)
                .withTitle(
                    ErrorDisplayInfo.TextConfig.TitleTextConfig(
                        resources.getString(R.string.feature_section_closed)
                    )
                )
                .withSubtitle(
                    ErrorDisplayInfo.TextConfig.SubtitleTextConfig(
                        resources.getString(R.string.feature_section_closed_explain)
                    )
                )
                .withTopButtonConfig(topButtonConfig)
                .withBottomButtonConfig(bottomButtonConfig)
                .build()
        )
    }

    /**
     * Unlike the offline state, the single button goes in the bottom slot.
     */
    fun showUnknownError(buttonListener: View.OnClickListener) {
        val buttonConfig = ErrorDisplayInfo.ButtonConfig(
            title = resources.getString(R.string.unknown_error_button_text),
            onClickListener = buttonListener
        )
        display(
            ErrorDisplayInfo.Builder()
                .withImageResId(R.drawable.image_unknown_error)
                .withSubtitle(
                    ErrorDisplayInfo.TextConfig.SubtitleTextConfig(
                        resources.getString(R.string.unknown_error_description)
                    )
                )
                .withBottomButtonConfig(buttonConfig)
                .build()
        )
    }
}
