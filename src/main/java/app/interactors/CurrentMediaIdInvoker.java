/*
 * Wraps ChangePlayingMediaSourceInteractor.currentMediaIdOrNull as a Kotlin Function0, so code
 * expecting a no-argument lambda can read the current media id, which may be null.
 */
package app.interactors;

import kotlin.jvm.functions.Function0;

public final class CurrentMediaIdInvoker
    implements Function0
{

    @Override
    public final Object invoke()
    {
        return target.currentMediaIdOrNull();
    }

    public final ChangePlayingMediaSourceInteractor target;

    public CurrentMediaIdInvoker(ChangePlayingMediaSourceInteractor changeplayingmediasourceinteractor)
    {
        target = changeplayingmediasourceinteractor;
    }
}
