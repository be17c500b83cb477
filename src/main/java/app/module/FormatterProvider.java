package app.module;

import android.content.res.Resources;

import ok.e_2;
import ok.h_2;

import app.dialog.MessageTextSource;

public final class FormatterProvider implements e_2<MessageTextSource> {
  /**
   * Builds the formatter from the given Resources and passes it through h_2.f.
   */
  public static MessageTextSource provide(ModuleFactory instance, Resources resources) {
    return h_2.f(instance.newFormatter(resources));
  }
}
