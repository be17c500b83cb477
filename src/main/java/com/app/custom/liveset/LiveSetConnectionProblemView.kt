/*
 * Shows the problem states of the live-set screen through the inherited ErrorView. Each public
 * method picks an image, title, subtitle and up to two buttons from string and drawable resources,
 * then builds them into one ErrorDisplayInfo. Callers supply the click listeners for the
 * navigation buttons, except in showUpdateRequired, which builds its own listener from the given
 * UpdateSettings. The class keeps no fields, so no method needs another to run first.
 */
package com.app.custom.liveset

import android.content.Context
import android.util.AttributeSet
import android.view.View
import appupdate.UpdateNavigator
import com.app.custom.ErrorDisplayInfo
import com.app.custom.ErrorView
import free.solnoto.net.R
import updateconfig.UpdateSettings

/**
 * Each show method builds one ErrorDisplayInfo and hands it to display, so a later call replaces
 * whatever state was shown before.
 */
class LiveSetConnectionProblemView(context: Context, attrs: AttributeSet) : ErrorView(context, attrs) {

    /**
     * The top button goes to obrelio and the bottom button to top. Both caller listeners go
     * straight into the button configs, so the caller decides what each click does.
     */
    fun showFeatureClosed(onGoToObrelioListener: OnClickListener, onGoToTopListener: OnClickListener) {
        // Only the feature-closed state passes R.drawable.background to its actions; the other
        // states use the ButtonConfig defaults.
        val obrelioAction = ErrorDisplayInfo.ButtonConfig(resources.getString(R.string.go_to_obrelio), onGoToObrelioListener, R.drawable.background)
        val topAction = ErrorDisplayInfo.ButtonConfig(resources.getString(R.string.go_to_top), onGoToTopListener, R.drawable.background)

        // Only this state gives its title a colour, here colorAccent. The other titled states use
        // the one-argument TitleTextConfig.
        val error = ErrorDisplayInfo.Builder()
            .withImageResId(R.drawable.js_xercise)
            .withTitle(ErrorDisplayInfo.TextConfig.TitleTextConfig(resources.getString(R.string.live_set_feature_closed), R.color.colorAccent))
            .withSubtitle(ErrorDisplayInfo.TextConfig.SubtitleTextConfig(resources.getString(R.string.feature_section_closed_explain)))
            .withTopButtonConfig(obrelioAction)
            .withBottomButtonConfig(topAction)

        display(error.build())
    }

    /**
     * This state has the same two-button layout as showFeatureClosed, but with the no-connection
     * image, the not-ready texts and no background drawable.
     */
    fun showFeatureNotReady(onGoToObrelioListener: OnClickListener, onGoToTopListener: OnClickListener) {
        val obrelioAction = ErrorDisplayInfo.ButtonConfig(resources.getString(R.string.go_to_obrelio), onGoToObrelioListener)
        val topAction = ErrorDisplayInfo.ButtonConfig(resources.getString(R.string.go_to_top), onGoToTopListener)

        val error = ErrorDisplayInfo.Builder()
            .withImageResId(R.drawable.img_no_connection)
            .withTitle(ErrorDisplayInfo.TextConfig.TitleTextConfig(resources.getString(R.string.section_not_ready_yet)))
            .withSubtitle(ErrorDisplayInfo.TextConfig.SubtitleTextConfig(resources.getString(R.string.live_set_feature_not_ready_explain)))
            .withTopButtonConfig(obrelioAction)
            .withBottomButtonConfig(topAction)

        display(error.build())
    }

    /**
     * This state has neither a title nor buttons, so the subtitle alone carries the message.
     */
    fun showTracksGone() {
        val error = ErrorDisplayInfo.Builder()
            .withImageResId(R.drawable.img_no_connection)
            .withSubtitle(ErrorDisplayInfo.TextConfig.SubtitleTextConfig(resources.getString(R.string.tracks_gone_error)))

        display(error.build())
    }

    /**
     * A single top button leads back to the live set, and no bottom button is set.
     */
    fun showAlreadyComplete(onGoToLiveSetListener: OnClickListener) {
        val liveSetAction = ErrorDisplayInfo.ButtonConfig(resources.getString(R.string.live_set_go_to_live_set), onGoToLiveSetListener)
        val error = ErrorDisplayInfo.Builder()
            .withImageResId(R.drawable.ic_info)
            .withTitle(ErrorDisplayInfo.TextConfig.TitleTextConfig(resources.getString(R.string.already_complete)))
            .withSubtitle(ErrorDisplayInfo.TextConfig.SubtitleTextConfig(resources.getString(R.string.live_set_already_complete_explain)))
            .withTopButtonConfig(liveSetAction)

        display(error.build())
    }

    fun showUpdateRequired(settings: UpdateSettings) {
        // The listener is built here rather than passed in. It captures settings and takes its
        // context from the clicked view at click time.
        val updateAction = ErrorDisplayInfo.ButtonConfig(
            resources.getString(R.string.update),
            View.OnClickListener { v -> UpdateNavigator.openUpdate(v.context, settings) }
        )
        val error = ErrorDisplayInfo.Builder()
            .withImageResId(R.drawable.ic_upload)
            .withTitle(ErrorDisplayInfo.TextConfig.TitleTextConfig(resources.getString(R.string.update_application)))
            .withSubtitle(ErrorDisplayInfo.TextConfig.SubtitleTextConfig(resources.getString(R.string.live_set_update_application_explain)))
            .withTopButtonConfig(updateAction)

        display(error.build())
    }

    /**
     * Like showTracksGone this state sets no buttons, but it adds a title and uses the forbidden
     * icon.
     */
    fun showAccessForbidden() {
        val error = ErrorDisplayInfo.Builder()
            .withImageResId(R.drawable.ic_forbidden)
            .withTitle(ErrorDisplayInfo.TextConfig.TitleTextConfig(resources.getString(R.string.access_forbidden)))
            .withSubtitle(ErrorDisplayInfo.TextConfig.SubtitleTextConfig(resources.getString(R.string.live_set_access_forbidden_explain)))

        display(error.build())
    }
}
