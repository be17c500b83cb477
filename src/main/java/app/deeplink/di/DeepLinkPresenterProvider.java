/*
 * Provides a handler by asking the given DeepLinkPresenterFactory for one, and throws if that
 * factory returns null instead of passing the null on.
 */
package app.deeplink.di;

import app.deeplink.DeepLinkHandler;
import app.navigation.ScreenFactory;
import ok.Factory;
import dagger.internal.Preconditions;

public final class DeepLinkPresenterProvider implements Factory<DeepLinkHandler> {
    public static DeepLinkHandler providePresenter(

            DeepLinkPresenterFactory factory,
            ScreenFactory screenFactory

    ) {

        return Preconditions.checkNotNullFromProvides(factory.createPresenter(screenFactory));

    }
}
