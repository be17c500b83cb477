package com.app.custom.liveset

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.app.R
import com.app.custom.CommonErrorsView
import com.app.custom.errors.CommonError
import com.app.custom.errors.ErrorAction
import com.app.custom.errors.text.Description
import com.app.custom.errors.text.Title
import network.NetworkState
import update.openAppUpdate

/**
 * Each show method builds one CommonError and hands it to setError, so a later call replaces
 * whatever state was shown before.
 */
class LiveSetConnectionProblemView(context: Context, attrs: AttributeSet) : CommonErrorsView(context, attrs) {

    fun showFeatureClosed(onGoToObrelioListener: OnClickListener, onGoToTopListener: OnClickListener) {
        // Only the feature-closed state passes R.drawable.background to its actions; the other
        // states use the ErrorAction defaults.
        val obrelioAction = ErrorAction(resources.getString(R.string.go_to_obrelio), onGoToObrelioListener, R.drawable.background)
        val topAction = ErrorAction(resources.getString(R.string.go_to_top), onGoToTopListener, R.drawable.background)

        // The title alone is tinted with colorAccent here, which marks this state apart from the
        // not-ready one that shares its icon-less layout.
        val error = CommonError()
            .withIcon(R.drawable.js_xercise)
            .withTitle(Title(resources.getString(R.string.live_set_feature_closed), R.color.colorAccent))
            .withDescription(Description(resources.getString(R.string.feature_section_closed_explain)))
            .withPrimaryAction(obrelioAction)
            .withSecondaryAction(topAction)

        setError(error.build())
    }

    /**
     * Same two actions as the closed state, but the not-ready icon and text tell the user the
     * section will open later.
     */
    fun showFeatureNotReady(onGoToObrelioListener: OnClickListener, onGoToTopListener: OnClickListener) {
        val obrelioAction = ErrorAction(resources.getString(R.string.go_to_obrelio), onGoToObrelioListener)
        val topAction = ErrorAction(resources.getString(R.string.go_to_top), onGoToTopListener)

        val error = CommonError()
            .withIcon(R.drawable.img_no_connection)
            .withTitle(Title(resources.getString(R.string.section_not_ready_yet)))
            .withDescription(Description(resources.getString(R.string.live_set_feature_not_ready_explain)))
            .withPrimaryAction(obrelioAction)
            .withSecondaryAction(topAction)

        setError(error.build())
    }

    /**
     * No title and no actions, so the user has no way forward from this view.
     */
    fun showTracksGone() {
        val error = CommonError()
            .withIcon(R.drawable.img_no_connection)
            .withDescription(Description(resources.getString(R.string.tracks_gone_error)))

        setError(error.build())
    }

    /**
     * One action only, leading back to the live set that is already complete.
     */
    fun showAlreadyComplete(onGoToLiveSetListener: OnClickListener) {
        val liveSetAction = ErrorAction(resources.getString(R.string.live_set_go_to_live_set), onGoToLiveSetListener)
        val error = CommonError()
            .withIcon(R.drawable.ic_info)
            .withTitle(Title(resources.getString(R.string.already_complete)))
            .withDescription(Description(resources.getString(R.string.live_set_already_complete_explain)))
            .withPrimaryAction(liveSetAction)

        setError(error.build())
    }

    /**
     * The listener reads the context from the clicked view, so it needs no reference to this
     * view's own context.
     */
    fun showUpdateRequired(settings: NetworkState) {
        val updateAction = ErrorAction(
            resources.getString(R.string.update),
            View.OnClickListener { v -> openAppUpdate(v.context, settings) }
        )
        val error = CommonError()
            .withIcon(R.drawable.ic_upload)
            .withTitle(Title(resources.getString(R.string.update_application)))
            .withDescription(Description(resources.getString(R.string.live_set_update_application_explain)))
            .withPrimaryAction(updateAction)

        setError(error.build())
    }

    /**
     * No action is offered; the view only explains why access is refused.
     */
    fun showAccessForbidden() {
        val error = CommonError()
            .withIcon(R.drawable.ic_forbidden)
            .withTitle(Title(resources.getString(R.string.access_forbidden)))
            .withDescription(Description(resources.getString(R.string.live_set_access_forbidden_explain)))

        setError(error.build())
    }
}
