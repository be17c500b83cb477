/*
 * Disposable whose dispose call delegates to DisposeHelper.disposeAction, passing the helper and
 * the Runnable it was built with.
 */
package disposables;

import core.Disposable;

public final class DisposeAction implements Disposable {
    public final DisposeHelper owner;
    public final Runnable action;

    public DisposeAction(DisposeHelper owner, Runnable action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void dispose() {
        DisposeHelper.disposeAction(owner, action);
    }
}
