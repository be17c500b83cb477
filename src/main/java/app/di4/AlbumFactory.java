package app.di4;

import items.ItemProvider;
import items.ItemSource;
import ok.e_2;
import ok.h_2;

/**
 * Static-only factory: builds an ItemProvider from an ItemSource through CoreProviders.
 */
public final class AlbumFactory implements e_2<ItemProvider> {
  public static ItemProvider create(final ItemSource source) {
    return h_2.f(CoreProviders.INSTANCE.provideItemProvider(source));
  }
}
