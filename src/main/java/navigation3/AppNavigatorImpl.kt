/*
 * Turns playback listener callbacks into screen navigation from a held Context. Each callback
 * builds an Intent and hands it to one of two launchers. startNewTaskActivity opens a single
 * activity with only FLAG_ACTIVITY_NEW_TASK. startWithBackStack clears the task and rebuilds it
 * with MainActivity underneath the target, so Back returns to the main screen. The mapping from
 * callback to screen is decided only here: for example, onPlayClicked opens PremiumActivity and
 * onShuffleClicked opens the queue.
 */
package navigation3

import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import com.app.ui.activity.MainActivity
import com.app.ui.obrelio.MusicSetDetailActivity
import com.app.premium.presentation.PremiumActivity
import com.app.ui.artist.activity.ArtistTracksActivity
import app.playback.listener.PlaybackActionListener
import sections.HomeTab
import sections.MainSection

class AppNavigatorImpl(private val context: Context) : PlaybackActionListener {

    /**
     * Assigning flags replaces any flags the intent factory already set. NEW_TASK is required when
     * starting an activity from a non-Activity Context.
     */
    private fun startNewTaskActivity(intent: Intent) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * TaskStackBuilder starts the intents together in one new task. The target sits on top, above
     * MainActivity and any parents declared for MainActivity, and CLEAR_TASK finishes the
     * activities that were already in that task.
     */
    private fun startWithBackStack(intent: Intent) {
        val mainIntent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        TaskStackBuilder.create(context)
            .addNextIntentWithParentStack(mainIntent)
            .addNextIntent(intent)
            .startActivities()
    }

    override fun onTrackClicked(userId: Long) {
        val intent = Intent(context, ArtistTracksActivity::class.java).apply {
            // The artist is identified by the listener's userId, and the deep-link flag marks the
            // launch as not coming from inside the app.
            putExtra("extra_artist_id", userId)
            putExtra("extra_open_from_deep_link", true)
        }
        startWithBackStack(intent)
    }

    override fun onPlayClicked() {
        val intent = Intent(context, PremiumActivity::class.java).apply {
            putExtra("extra_open_from", 1)
        }
        startWithBackStack(intent)
    }

    override fun onPauseClicked() {
        val intent = MainActivity.intentFactory.createSectionIntent(context, HomeTab.HOME)
        startNewTaskActivity(intent)
    }

    override fun onNextClicked() {
        val intent = MainActivity.intentFactory.createSectionIntent(context, MainSection.SECTION_OBRELIO_LIST)
        startNewTaskActivity(intent)
    }

    override fun onRepeatModeChanged(position: Int) {
        // position is passed unchanged to createTabIntent as the tab to open.
        val intent = MainActivity.intentFactory.createTabIntent(context, position)
        startNewTaskActivity(intent)
    }

    override fun onPreviousClicked() {
        val intent = MainActivity.intentFactory.createPlayerIntent(context)
        startNewTaskActivity(intent)
    }

    override fun onShuffleClicked() {
        val intent = MainActivity.intentFactory.createQueueIntent(context)
        startNewTaskActivity(intent)
    }

    override fun onStopClicked() {
        // A bare MainActivity intent with no section or tab, started in a new task.
        val intent = Intent(context, MainActivity::class.java)
        startNewTaskActivity(intent)
    }

    override fun onUrlOpened(url: String) {
        val intent = Intent(context, MusicSetDetailActivity::class.java).apply {
            // The URL goes into the extra as given, without any checks.
            putExtra("extra_musicset_url", url)
        }
        startWithBackStack(intent)
    }
}
