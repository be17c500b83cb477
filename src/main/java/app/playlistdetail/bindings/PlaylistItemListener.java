/*
 * Source for an RxJava Observable of strings. Each subscription hands its own fresh emitter to the
 * activity's onStreamSubscribe, which decides what to emit and when to complete, so two
 * subscribers mean two separate emitters.
 */
package app.playlistdetail.bindings;

import com.app.playlist_detail.presentation.view.PlaylistDetailActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class PlaylistItemListener
    implements ObservableOnSubscribe<String>
{

    public final PlaylistDetailActivity activity;

    @Override
    public final void subscribe(ObservableEmitter<String> emitter)
    {
        activity.onStreamSubscribe(emitter);
    }

    public PlaylistItemListener(PlaylistDetailActivity playlistdetailactivity)
    {
        activity = playlistdetailactivity;
    }
}
