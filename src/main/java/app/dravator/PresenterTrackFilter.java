/*
 * Captures a track and its position so that a later single argument completes a call to
 * MusicSetDetailPresenter.playOrPauseTrack. The call returns Unit.
 */
package app.dravator;

import kotlin.jvm.functions.Function1;

import net.solnoto.core.model.Track;

public final class PresenterTrackFilter implements Function1 {
    public final MusicSetDetailPresenter presenter;
    public final Track track;
    public final int position;

    public PresenterTrackFilter(MusicSetDetailPresenter musicSetDetailPresenter, Track track, int i) {
        this.presenter = musicSetDetailPresenter;
        this.track = track;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Boolean, so a value of any other type throws ClassCastException.
        this.presenter.playOrPauseTrack(this.track, this.position, (Boolean) obj);
        return kotlin.Unit.INSTANCE;
    }
}
