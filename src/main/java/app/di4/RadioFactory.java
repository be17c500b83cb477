/*
 * Static-only: obtains an ItemFactory from CoreProviders.INSTANCE for the given ItemSource and
 * throws if the result is null.
 */
package app.di4;

import items.ItemFactory;
import items.ItemSource;
import ok.e_2;
import dagger.internal.Preconditions;

public final class RadioFactory implements e_2<ItemFactory> {
  public static ItemFactory create(final ItemSource source) {
    return Preconditions.checkNotNullFromProvides(CoreProviders.INSTANCE.provideItemFactory(source));
  }
}
