package app.mapper;

import kotlin.jvm.functions.Function0;

import net.solnoto.core.model.dto.track.TrackDto;

/**
 * Builds the basic track of the captured DTO, which the track cache takes when it has none for the id.
 */
public final class TrackSupplier implements Function0 {
    public final TrackDto $track;

    public TrackSupplier(TrackDto trackDto) {
        this.$track = trackDto;
    }

    @Override
    public final Object invoke() {
        return TrackMapperKtKt.createBasicTrack(this.$track);
    }
}
