package app.di4;

import navigation.PremiumMenuPreferences;
import navigation2.DisabledItemRepository;
import ok.e_2;
import ok.h_2;

/**
 * Builds a DisabledItemRepository from the module and premium menu preferences; has no instance
 * state, so callers pass every input.
 */
public final class SearchResultFactory implements e_2<DisabledItemRepository> {
  public static DisabledItemRepository create(final AppDataModule module,
                                             final PremiumMenuPreferences preferences) {
    // The module call's result goes through h_2.f before it is returned, as in every factory in
    // this package.
    return h_2.f(module.provideDisabledItemRepository(preferences));
  }
}
