package app.sync.wrappers;

/**
 * Action that forgets the local sign-in data and the tokens once the server has logged out.
 */
public final class RunnableAction implements sr.a_2 {
    public final AuthRepository dependencies;

    public RunnableAction(AuthRepository dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final void run() {
        this.dependencies.getLocalAuthDataKeeper().reset();
        this.dependencies.getTokenDataSource().clearTokens();
    }
}
