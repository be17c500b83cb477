package app.player;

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
        // applyCdnLocationHeaders runs.
        return VigoPlayerController.applyCdnLocationHeaders(this.owner, (Map) object);
    }
}
