package app.module;

import ok.e_2;
import dagger.internal.Preconditions;

import app.dialog.DialogHelper;

public final class HelperProvider implements e_2<DialogHelper> {
  public static DialogHelper provide(ModuleFactory instance) {
    // Passes the helper from the factory through Preconditions.checkNotNullFromProvides before returning it.
    return Preconditions.checkNotNullFromProvides(instance.newHelper());
  }
}
