/*
 * Produces a DialogAdConfig from SharedPreferences through AppModule.provideSessionPreferences,
 * looking the preferences up through the provider on every get() call.
 */
package app.di4;

import android.content.SharedPreferences;

import app.dialog2.DialogAdConfig;
import ok.e_2;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PlaybackHistoryFactory implements e_2<DialogAdConfig> {
  private final AppModule moduleRef;

  /**
   * Source of the SharedPreferences handed to the module.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public PlaybackHistoryFactory(AppModule moduleRef,
      Provider<SharedPreferences> preferencesProvider) {
    this.moduleRef = moduleRef;
    this.preferencesProvider = preferencesProvider;
  }

  public static PlaybackHistoryFactory create(AppModule moduleRef,
      Provider<SharedPreferences> preferencesProvider) {
    return new PlaybackHistoryFactory(moduleRef, preferencesProvider);
  }

  public static DialogAdConfig provideDialogAdConfig(AppModule moduleRef,
      SharedPreferences preferences) {
    // The module method is named provideSessionPreferences while the result is typed
    // DialogAdConfig; a null return throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(moduleRef.provideSessionPreferences(preferences));
  }

  @Override
  public DialogAdConfig get() {
    return provideDialogAdConfig(moduleRef, preferencesProvider.get());
  }
}
