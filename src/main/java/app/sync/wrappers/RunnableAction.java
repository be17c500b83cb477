package app.sync.wrappers;

import java.io.IOException;

import errors.AppException;

/**
 * Action that runs ListDependencies.runAction; its IOException or AppException propagates to the
 * caller.
 */
public final class RunnableAction implements sr.a_2 {
    public final ListDependencies dependencies;

    public RunnableAction(ListDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final void run() throws IOException, AppException {
        ListDependencies.runAction(this.dependencies);
    }
}
