/*
 * Wraps the interactor's stopAndClearPlayer as a Kotlin Function0 for callers that take a
 * no-argument lambda.
 */
package app.interactors;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class StopAndClearInvoker
    implements Function0
{

    @Override
    public final Object invoke()
    {
        target.stopAndClearPlayer();
        // Function0 must return a value, and Unit.INSTANCE is what Kotlin expects from a lambda
        // with no result.
        return Unit.INSTANCE;
    }

    public final ChangePlayingMediaSourceInteractor target;

    public StopAndClearInvoker(ChangePlayingMediaSourceInteractor changeplayingmediasourceinteractor)
    {
        target = changeplayingmediasourceinteractor;
    }
}
