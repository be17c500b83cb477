package app.module;

import android.content.res.Resources;

import ok.e_2;
import dagger.internal.Preconditions;

import app.dialog.MessageTextSource;

public final class FormatterProvider implements e_2<MessageTextSource> {
  /**
   * Builds the formatter from the given Resources and passes it through Preconditions.checkNotNullFromProvides.
   */
  public static MessageTextSource provide(ModuleFactory instance, Resources resources) {
    return Preconditions.checkNotNullFromProvides(instance.newFormatter(resources));
  }
}
