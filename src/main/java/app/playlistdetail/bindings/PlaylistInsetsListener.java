/*
 * Routes window insets for a view to the static PlaylistDetailActivity.applyWindowInsets and
 * returns its result, which decides what insets are passed on. It holds no activity, so one
 * instance can be shared by any view.
 */
package app.playlistdetail.bindings;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.app.playlist_detail.presentation.view.PlaylistDetailActivity;

public final class PlaylistInsetsListener
    implements OnApplyWindowInsetsListener
{

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowinsetscompat)
    {
        return PlaylistDetailActivity.applyWindowInsets(view, windowinsetscompat);
    }
}
