/*
 * Static-only: passes an Android Context to AppDataModule.provideRadioMenuItemDataSource and
 * returns the result as a NavigationTitlesFromResourcesDataSource, throwing if the module returns
 * null.
 */
package app.di4;

import android.content.Context;

import navigation.NavigationTitlesFromResourcesDataSource;
import ok.e_2;
import dagger.internal.Preconditions;

public final class HttpClientFactory2 implements e_2<NavigationTitlesFromResourcesDataSource> {
  public static NavigationTitlesFromResourcesDataSource create(final AppDataModule module,
                                                               final Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideRadioMenuItemDataSource(context));
  }
}
