package app.playhistory;

import kotlin.Unit;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.jvm.functions.Function0;

/**
 * Removes a text watcher from its field when invoked.
 */
public final class InputInvoker implements Function0 {
  public final EditText field;

  public final TextWatcher callback;

  public InputInvoker(EditText field, TextWatcher callback) {
    this.field = field;
    this.callback = callback;
  }

  @Override
  public final Object invoke() {
    // Removes the watcher from the field once the text flow is closed.
    this.field.removeTextChangedListener(this.callback);
    return Unit.INSTANCE;
  }
}
