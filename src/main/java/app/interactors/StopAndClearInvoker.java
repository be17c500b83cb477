package app.interactors;

import kotlin.jvm.functions.Function0;

/**
 * Function0 adapter that forwards invoke() to stopAndClear on the held interactor.
 */
public final class StopAndClearInvoker
    implements Function0
{

    @Override
    public final Object invoke()
    {
        return ChangePlayingMediaSourceInteractor.stopAndClear(target);
    }

    public final ChangePlayingMediaSourceInteractor target;

    public StopAndClearInvoker(ChangePlayingMediaSourceInteractor changeplayingmediasourceinteractor)
    {
        target = changeplayingmediasourceinteractor;
    }
}
