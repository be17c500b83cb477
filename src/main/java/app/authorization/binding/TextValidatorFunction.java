package app.authorization.binding;

import com.app.authorization.ui.PhoneInputFragment;

import kotlin.jvm.functions.Function1;

/**
 * Casts the input to CharSequence and returns its text.
 */
public final class TextValidatorFunction implements Function1 {
  @Override
  public final Object invoke(Object it) {
    return it.toString();
  }
}
