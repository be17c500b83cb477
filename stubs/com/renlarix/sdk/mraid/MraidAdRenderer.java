// Stand-in for the MobileFuse SDK's MraidAdRenderer (renamed com.renlarix; its core isn't in the tree): only the
// members its lambda shells call; it does nothing and fills no ad.
package com.renlarix.sdk.mraid;

import java.util.List;
import kotlin.Unit;

public final class MraidAdRenderer {
    public static void runDeferredTask(MraidAdRenderer renderer) {
    }

    public static Unit handleError(MraidAdRenderer renderer, Throwable error) {
        return Unit.INSTANCE;
    }

    public static void runQueuedTask(MraidAdRenderer renderer) {
    }

    public static void runScheduledTask(MraidAdRenderer renderer) {
    }

    public static void handleObstructionsChanged(MraidAdRenderer renderer, List obstructions) {
    }

    public static Unit getResult(MraidAdRenderer renderer) {
        return Unit.INSTANCE;
    }

    public static void runPendingTask(MraidAdRenderer renderer) {
    }

    public static Unit getDeferredResult(MraidAdRenderer renderer) {
        return Unit.INSTANCE;
    }

    public static Unit handleBooleanUpdate(MraidAdRenderer renderer, Boolean value) {
        return Unit.INSTANCE;
    }

    public static Unit handleBooleanResult(MraidAdRenderer renderer, Boolean value) {
        return Unit.INSTANCE;
    }

    public static Unit getLazyResult(MraidAdRenderer renderer) {
        return Unit.INSTANCE;
    }

    public static void handleAdClosed(MraidAdRenderer renderer) {
    }
}
