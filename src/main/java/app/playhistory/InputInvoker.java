package app.playhistory;

import android.widget.EditText;

import kotlin.jvm.functions.Function0;

/**
 * Adapts InputWatcher.applyInput to a no-argument Kotlin function.
 */
public final class InputInvoker implements Function0 {
  public final EditText field;

  public final InputCallback callback;

  public InputInvoker(EditText field, InputCallback callback) {
    this.field = field;
    this.callback = callback;
  }

  @Override
  public final Object invoke() {
    // Reads the field and callback each time it is invoked.
    return InputWatcher.applyInput(this.field, this.callback);
  }
}
