/*
 * Derives an ActivityResultRegistrar from an UpdateChecker through AppModule; a null result from
 * the module throws NullPointerException.
 */
package component;

import app.intentsender.ActivityResultRegistrar;
import updatecheck.UpdateChecker;

public final class SdkFactory implements ok.e_2<ActivityResultRegistrar> {
    public static ActivityResultRegistrar provide(AppModule instance, UpdateChecker api) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideActivityResultRegistrar(api));
    }
}
