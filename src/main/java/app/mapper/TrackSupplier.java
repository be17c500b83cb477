package app.mapper;

import kotlin.jvm.functions.Function0;

import net.solnoto.core.model.dto.track.TrackDto;

/**
 * Defers mapping until invoked, so each call builds a fresh result from the captured DTO.
 */
public final class TrackSupplier implements Function0 {
    public final TrackDto $track;

    public TrackSupplier(TrackDto trackDto) {
        this.$track = trackDto;
    }

    @Override
    public final Object invoke() {
        return TrackMapperKt.toTrack(this.$track);
    }
}
