/*
 * Executable that casts its argument to AdProcessCallback and calls processFinished.
 */
package io.bidmachine;

public final class FinishedCallbackExecutor implements Executable {

    @Override
    public final void execute(Object o) {
        ((AdProcessCallback) o).processFinished();
    }
}
