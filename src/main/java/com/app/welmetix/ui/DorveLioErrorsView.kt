/*
 * Shows full-screen error states on top of ErrorView. Each public method picks an image and string
 * resources, wraps them with any buttons into an ErrorDisplayInfo through its builder, and passes
 * the result to display. The view keeps no state of its own between calls. Button clicks go to
 * listeners the caller supplies, except in the update state, where the view builds its own
 * listener that opens the update flow from the clicked view's context.
 */
package com.app.welmetix.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.app.custom.ErrorDisplayInfo
import com.app.custom.ErrorView
import appupdate.UpdateNavigator
import updateconfig.UpdateSettings
import free.solnoto.net.R

/**
 * Each show method builds a full ErrorDisplayInfo and passes it to display; title, subtitle and
 * buttons not set in the builder are left out of that state.
 */
class DorveLioErrorsView(context: Context, attrs: AttributeSet) :
    ErrorView(context, attrs) {

    /**
     * Takes the context from the clicked view rather than from this view, then hands it with the
     * settings to UpdateNavigator.
     */
    private fun openUpdate(updateSettings: UpdateSettings, v: View) {
        val context = v.context
        UpdateNavigator.openUpdate(context, updateSettings)
    }

    /**
     * Subtitle only, with no title and no buttons.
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
     * The caller's listener becomes the top button, labelled with the log-in string; the view does
     * not start log-in itself.
     */
    fun showLoginRequired(buttonListener: OnClickListener) {
        val buttonConfig = ErrorDisplayInfo.ButtonConfig(
            resources.getString(R.string.login_into_account),
            buttonListener
        )

        display(
            ErrorDisplayInfo.Builder()
                .withImageResId(R.drawable.who_is_here)
                .withTitle(ErrorDisplayInfo.TextConfig.TitleTextConfig(resources.getString(R.string.who_is_here)))
                .withSubtitle(
                    ErrorDisplayInfo.TextConfig.SubtitleTextConfig(
                        resources.getString(R.string.welmetix_not_auth_subtitle)
                    )
                )
                .withTopButtonConfig(buttonConfig)
                .build()
        )
    }

    /**
     * The update settings are captured by the button's lambda and are read only when the button is
     * clicked.
     */
    fun showUpdateRequired(updateSettings: UpdateSettings) {
        val buttonConfig = ErrorDisplayInfo.ButtonConfig(
            resources.getString(R.string.update),
            OnClickListener { v -> openUpdate(updateSettings, v) })

        display(
            ErrorDisplayInfo.Builder()
                .withImageResId(R.drawable.ic_exclamation_point)
                .withTitle(ErrorDisplayInfo.TextConfig.TitleTextConfig(resources.getString(R.string.update_application)))
                .withSubtitle(
                    ErrorDisplayInfo.TextConfig.SubtitleTextConfig(
                        resources.getString(R.string.section_update_application_explain)
                    )
                )
                .withTopButtonConfig(buttonConfig)
                .build()
        )
    }

    /**
     * Passes its own background and text color; the button configs with two arguments leave those
     * values to ErrorDisplayInfo.ButtonConfig.
     */
    fun showOfflineListen(buttonListener: OnClickListener) {
        // Uses the four-argument button config, with the background drawable and the text color
        // given as resource ids.
        val buttonConfig = ErrorDisplayInfo.ButtonConfig(
            resources.getString(R.string.offline_listen),
            buttonListener,
            R.drawable.background_states_button,
            R.color.primary_text
        )

        // No title here; the no-internet image and a subtitle suggesting offline listening sit
        // above the single top button.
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
     * Two buttons, both with the accent background: the top one leads to obrelio and the bottom
     * one to the top section, through the listeners the caller passes.
     */
    fun showSectionClosed(
        topButtonListener: OnClickListener,
        bottomButtonListener: OnClickListener
    ) {
        val buttonConfig = ErrorDisplayInfo.ButtonConfig(
            resources.getString(R.string.go_to_obrelio),
            topButtonListener,
            R.drawable.background_accent_blue_buttons
        )

        // Same background drawable as the top button; text color is not passed, so ButtonConfig
        // decides it for both buttons.
        val bottomButtonConfig = ErrorDisplayInfo.ButtonConfig(
            resources.getString(R.string.go_to_top),
            bottomButtonListener,
            R.drawable.background_accent_blue_buttons
        )

        // Reuses the no-server image from showServiceUnavailable, but adds a title and fills both
        // button slots.
        display(
            ErrorDisplayInfo.Builder()
                .withImageResId(R.drawable.no_server_connection)
                .withTitle(ErrorDisplayInfo.TextConfig.TitleTextConfig(resources.getString(R.string.feature_section_closed)))
                .withSubtitle(
                    ErrorDisplayInfo.TextConfig.SubtitleTextConfig(
                        resources.getString(R.string.feature_section_closed_explain)
                    )
                )
                .withTopButtonConfig(buttonConfig)
                .withBottomButtonConfig(bottomButtonConfig)
                .build()
        )
    }

    /**
     * Unlike the other one-button states, this one puts its button in the bottom slot and leaves
     * the top slot empty.
     */
    fun showUnknownErrorWithButton(buttonListener: OnClickListener) {
        val buttonConfig = ErrorDisplayInfo.ButtonConfig(
            resources.getString(R.string.unknown_error_button_text),
            buttonListener
        )

        // No title, so only the image, the unknown-error description and the bottom button are
        // set.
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
