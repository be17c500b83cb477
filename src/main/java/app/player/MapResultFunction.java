package app.player;

import kotlin.Unit;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class MapResultFunction implements Function1 {
    public final VigoPlayerController owner;

    public MapResultFunction(VigoPlayerController vigoPlayerController) {
        this.owner = vigoPlayerController;
    }

    @Override
    public final Object invoke(Object object) {
        // Casts the argument to Map; any other type throws ClassCastException before
        // updateCdnLocation runs.
        this.owner.updateCdnLocation((Map) object);
        return Unit.INSTANCE;
    }
}
