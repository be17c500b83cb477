/*
 * Routes to a live set's screen using an id carried in the launching intent. onCreate sets up the
 * window and binds the activity through the root component, and onStart asks the presenter to load
 * the set. The presenter calls back showProgress, openLiveSet or openMainActivity. Sets of type 1
 * or 2 open their own screen on top of a built parent back stack, and any other case falls back to
 * the home tab. The presenter is lateinit, so attachPresenter must run before onStart, and each
 * onStart load is paired with a detach in onStop.
 */
package com.app.liveset.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.app.TaskStackBuilder
import com.app.App
import free.solnoto.net.R
import com.app.livesets.model.ActiveLiveSet
import com.app.livesets.model.LiveSet
import com.app.livesets.model.PublishedLiveSet
import com.app.livesets.presentation.PublishedLiveSetTracksActivity
import com.app.ui.activity.MainActivity
import ids.LiveSetId
import livesetproxy.ProxyLivesetPresenter
import sections.HomeTab

class ProxyLivesetOpenActivity : Activity(), ProxyLivesetPresenter.ProxyLivesetView {
    companion object {
        fun createIntent(ctx: Context, liveSetId: LiveSetId): Intent = Intent(ctx, ProxyLivesetOpenActivity::class.java).apply {
            // Stored as a long under "LIVESET_ID", the same key onStart reads back.
            putExtra("LIVESET_ID", liveSetId.asLong())
        }
    }

    private lateinit var progress: ProgressBar
    private lateinit var presenter: ProxyLivesetPresenter

    private fun lockPortrait() {
        // Portrait is requested on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    fun attachPresenter(presenter: ProxyLivesetPresenter) {
        this.presenter = presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lockPortrait()
        setContentView(R.layout.proxy_open_activity)

        progress = findViewById(R.id.progress)

        App.getRootComponent().proxyLivesetComponent()
                .bind(this)

        // The splash background is applied only when this activity is the first in its task.
        if (isTaskRoot) {
            window.setBackgroundDrawableResource(R.drawable.splash_screen)
        }
        // No dimming until progress is shown
        window.setDimAmount(0.0f)
    }


    override fun onStart() {
        super.onStart()

        // This is null only when the intent has no extras; if extras exist without the key,
        // getLong yields 0.
        val liveSetId = intent.extras?.getLong("LIVESET_ID")
        if (liveSetId != null) {
            // Runs on every start, so coming back to this activity loads the set again.
            presenter.loadLiveSet(this, LiveSetId(liveSetId))
        } else {
            openMainActivity()
        }
    }

    override fun showProgress() {
        window.setDimAmount(0.5f)
        progress.visibility = View.VISIBLE
    }

    /**
     * Places the target on top of its declared parent activities, so Back leads to those parents.
     */
    private fun startWithBackStack(intent: Intent) {
        TaskStackBuilder.create(this)
                .addNextIntentWithParentStack(intent)
                .startActivities()
    }

    override fun openMainActivity() {
        startActivity(MainActivity.intentFactory.createSectionIntent(this, HomeTab.HOME).apply {
            // If MainActivity is already in the task, the activities above it are cleared.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        })
    }

    override fun openLiveSet(set: LiveSet) {
        // The type code and the runtime class must both match, otherwise the home tab opens.
        when (set.type) {
            1 -> {
                if (set is ActiveLiveSet) {
                    val intent = Intent(this, ActiveLiveSetActivity::class.java).apply {
                        putExtra("extra_active_liveset", set)
                    }

                    startWithBackStack(intent)
                } else {
                    openMainActivity()
                }
            }
            2 -> {
                if (set is PublishedLiveSet) {
                    val intent = Intent(this, PublishedLiveSetTracksActivity::class.java).apply {
                        putExtra("published_live_set", set)
                    }
                    startWithBackStack(intent)
                } else {
                    openMainActivity()
                }
            }
            else -> {
                openMainActivity()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }
}
