/*
 * Extends ConnectionProblemView with an offline listening button that opens MainActivity, and
 * keeps that button visible alongside each of the three error messages. The init block wires the
 * button click and a layout change listener. The companion holds the static handlers: one starts
 * MainActivity, and one hides the problem icon on short landscape screens and shows it again while
 * any error is displayed. The three message flags are shared with the base class, and the icon
 * logic reads them.
 */
package com.app.custom

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import com.app.ui.activity.MainActivity
import free.solnoto.net.R

class ConnectionProblemTryOfflineView(
    context: Context,
    attrs: AttributeSet?,
) : ConnectionProblemView(context, attrs) {

    /**
     * Assigned once in init from the layout, so it can be a non-null var without lateinit.
     */
    private var offlineListeningButton: Button

    init {
        // The base class constructor has already run at this point, so the button must already be
        // present in the inflated layout.
        val view = findViewById<Button>(R.id.button_offline_listening)
        offlineListeningButton = view
        offlineListeningButton.setOnClickListener(TryOfflineClickListener(context))
        addOnLayoutChangeListener(TryOfflineLayoutListener(context, this))
    }

    /**
     * Display the message about the lack of internet connection.
     */
    override fun showNoInternetMessage() {
        // if the message for this error is already displayed, then exit the method
        if (isNoInternetMessageShow()) {
            // Returning early avoids resetting the icon, text and visibility when the same message
            // is shown again.
            return
        }
        // update the error status
        noInternetMessageShow = true
        noServerMessageShow = false
        unknownErrorShow = false

        // update the display of the view
        isClickable = false
        connectionProblemIcon?.setImageResource(R.drawable.no_internet_connection)
        connectionProblemTextView?.setText(R.string.no_internet_connection_try_listen_offline)
        // This override sets the whole state itself without calling super, and adds the offline
        // button to it.
        offlineListeningButton.visibility = View.VISIBLE
        visibility = View.VISIBLE
    }

    override fun showNoServerMessage() {
        super.showNoServerMessage()
        // Set after super so the button is shown whatever super did with its visibility.
        offlineListeningButton.visibility = View.VISIBLE
    }

    override fun showUnknownError() {
        super.showUnknownError()
        offlineListeningButton.visibility = View.VISIBLE
    }

    override fun getLayoutId(): Int {
        return R.layout.connection_problem_try_offline
    }

    companion object {
        /**
         * The intent comes from MainActivity's factory and is started from the given context.
         */
        private fun openMainActivity(context: Context, view: View) {
            val intent = MainActivity.intentFactory.createIntent(
                context,
                0,
            )
            context.startActivity(intent)
        }

        @JvmStatic
        fun onOfflineButtonClick(context: Context, view: View) {
            openMainActivity(context, view)
        }

        /**
         * The parameters match View.OnLayoutChangeListener, with the context and target view added
         * in front, and all of them are passed on unchanged.
         */
        @JvmStatic
        fun onLayoutChanged(
            context: Context,
            view: ConnectionProblemTryOfflineView,
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            updateConnectionProblemIcon(
                context,
                view,
                v,
                left,
                top,
                right,
                bottom,
                oldLeft,
                oldTop,
                oldRight,
                oldBottom,
            )
        }

        /**
         * Change the visibility of the warning icon depending on the screen orientation.
         */
        private fun updateConnectionProblemIcon(
            context: Context,
            view: ConnectionProblemTryOfflineView,
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            // get the orientation of the screen
            val configuration = context.resources.configuration
            // если ориентация телефона - альбомная, то убираем иконку с картинкой
            // вовремя наступления ошибки подключения
            if (
                configuration.screenHeightDp < 600 &&
                configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            ) {
                // Short landscape screens hide the icon: a phone turned sideways with a 400 dp
                // height hides it, while a tablet in landscape with an 800 dp height goes to the
                // else branch.
                view.connectionProblemIcon?.visibility = View.GONE
            } else {
                // The icon reappears only while one of the error flags is set; otherwise its
                // visibility is left as it is.
                if (view.isNoInternetMessageShow() ||
                    view.isNoServerMessageShow() ||
                    view.isUnknownErrorShow()
                ) {
                    view.connectionProblemIcon?.visibility = View.VISIBLE
                }
            }
            // Asking the icon's parent for a new layout makes the visibility change take effect in
            // the current arrangement.
            view.connectionProblemIcon?.parent?.requestLayout()
        }
    }
}
