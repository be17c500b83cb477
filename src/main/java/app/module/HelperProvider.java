package app.module;

import ok.e_2;
import ok.h_2;

import app.dialog.DialogHelper;

public final class HelperProvider implements e_2<DialogHelper> {
  public static DialogHelper provide(ModuleFactory instance) {
    // Passes the helper from the factory through h_2.f before returning it.
    return h_2.f(instance.newHelper());
  }
}
