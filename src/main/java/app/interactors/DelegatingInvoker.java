/*
 * Wraps the interactor's getPlayerError as a Kotlin Function0. Each invoke reads the value afresh
 * from the interactor rather than caching it.
 */
package app.interactors;

import kotlin.jvm.functions.Function0;

public final class DelegatingInvoker
    implements Function0
{

    @Override
    public final Object invoke()
    {
        return target.getPlayerError();
    }

    public final ChangePlayingMediaSourceInteractor target;

    public DelegatingInvoker(ChangePlayingMediaSourceInteractor changeplayingmediasourceinteractor)
    {
        target = changeplayingmediasourceinteractor;
    }
}
