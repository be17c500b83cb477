package app.di4;

import navigation.PremiumMenuPreferences;
import navigation2.DisabledItemRepository;
import ok.e_2;
import dagger.internal.Preconditions;

/**
 * Builds a DisabledItemRepository from the module and premium menu preferences; has no instance
 * state, so callers pass every input.
 */
public final class SearchResultFactory implements e_2<DisabledItemRepository> {
  public static DisabledItemRepository create(final AppDataModule module,
                                             final PremiumMenuPreferences preferences) {
    // The module call's result goes through Preconditions.checkNotNullFromProvides before it is returned, as in every factory in
    // this package.
    return Preconditions.checkNotNullFromProvides(module.provideDisabledItemRepository(preferences));
  }
}
