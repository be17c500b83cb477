/*
 * Adapts a Kotlin Function1 to PhoneMapper. It returns whatever the wrapped function returns for
 * each value, with no cast or check.
 */
package app.authorization.binding;

import com.app.authorization.ui.PhoneInputFragment;

import kotlin.jvm.functions.Function1;

import functions.PhoneMapper;

public final class ValidatorResultFunction implements PhoneMapper {
  public final Function1 validator;

  public ValidatorResultFunction(Function1 function) {
    validator = function;
  }

  @Override
  public final Object apply(Object o) {
    return validator.invoke(o);
  }
}
