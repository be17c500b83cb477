/*
 * Turns an UpdateChecker into an IntentSenderLauncher through AppModule, and throws
 * NullPointerException if the module returns null.
 */
package component;

import app.intentsender.IntentSenderLauncher;
import updatecheck.UpdateChecker;

public final class AdServiceFactory implements ok.e_2<IntentSenderLauncher> {
    public static IntentSenderLauncher provide(AppModule instance, UpdateChecker api) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideIntentSenderLauncher(api));
    }
}
