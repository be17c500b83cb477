/*
 * Creates the deep-link handler as a new DeepLinkPresenter built around the given ScreenFactory,
 * one per call.
 */
package app.deeplink.di;

import app.deeplink.DeepLinkHandler;
import app.deeplink.DeepLinkPresenter;
import app.navigation.ScreenFactory;

public class DeepLinkPresenterFactory {

    DeepLinkHandler createPresenter(ScreenFactory screenFactory) {

        return new DeepLinkPresenter(screenFactory);

    }
}
