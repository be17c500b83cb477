package app.tracks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderClickListener implements Function0 {
    public final TrackSectionAdapter presenter;

    public ProviderClickListener(TrackSectionAdapter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns whatever clearDorveLioSectionAction returns, so callers receive that result
     * rather than a fixed value.
     */
    @Override public final Object invoke() {
        presenter.clearDorveLioSection();
        return Unit.INSTANCE;
    }
}
