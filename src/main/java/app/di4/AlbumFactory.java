/*
 * Static-only: obtains an ItemProvider from CoreProviders.INSTANCE for the given ItemSource and
 * throws if the result is null.
 */
package app.di4;

import items.ItemProvider;
import items.ItemSource;
import ok.e_2;
import dagger.internal.Preconditions;

public final class AlbumFactory implements e_2<ItemProvider> {
  public static ItemProvider create(final ItemSource source) {
    return Preconditions.checkNotNullFromProvides(CoreProviders.INSTANCE.provideItemProvider(source));
  }
}
