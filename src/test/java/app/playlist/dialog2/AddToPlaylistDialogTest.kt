package app.playlist.dialog2

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.cipher.TrackDatabase
import app.network.ApiFactoryServer
import com.app.StartApp
import com.app.idleUntil
import com.app.model.BaseViewHolder
import com.app.ui.activity.MainActivity
import free.solnoto.net.R
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import playlist.data.PlaylistDataSource2

/**
 * A home row's menu, "Add to playlist": the dialog lists the playlists, and its "create" button opens the
 * create-playlist dialog, whose new playlist holds the track.
 */
@RunWith(RobolectricTestRunner::class)
class AddToPlaylistDialogTest {

    @get:Rule
    val api = ApiFactoryServer()

    @Test
    fun menuAddsTheTrackToANewPlaylist() {
        val app = RuntimeEnvironment.getApplication()
        val main = StartApp.launchedLauncher() as MainActivity
        var row: BaseViewHolder? = null
        idleUntil {
            row = main.findViewById<RecyclerView>(R.id.list)?.let { list ->
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
                (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.firstOrNull { it is BaseViewHolder }
            } as BaseViewHolder?
            row != null
        }
        row!!.itemView.findViewById<View>(R.id.trackMenuButton).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.trackMenuAddToPlaylistButton).performClick()

        // The dialog binds its rows, "Favourites" at least, when laid out.
        val rows = dialog(main, "ADD_TO_PLAYLIST").findViewById<RecyclerView>(R.id.list_of_playlists)
        idleUntil { (rows.adapter?.itemCount ?: 0) > 0 }
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1920)
        dialog(main, "ADD_TO_PLAYLIST").findViewById<View>(R.id.button_create_playlist).performClick()

        val create = dialog(main, "CREATE_PLAYLIST")
        create.findViewById<EditText>(R.id.et_playlist_name).setText("Road 2121")
        create.findViewById<View>(R.id.bt_create).performClick()

        // The playlists tab counts the new playlist's track.
        val playlists = PlaylistDataSource2(TrackDatabase.getInstance(app))
        idleUntil { runBlocking { playlists.getPlaylists().data.orEmpty() }.any { it.name == "Road 2121" && it.trackCount == 1 } }
    }

    /** The dialog shown under [tag] on the screen, once it shows. */
    private fun dialog(main: MainActivity, tag: String): android.app.Dialog {
        var dialog: android.app.Dialog? = null
        idleUntil {
            dialog = (main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog
            dialog?.isShowing == true
        }
        return dialog!!
    }
}
