/*
 * Callback that is handed a ConstraintView through its single onConfigure method so it can set it
 * up.
 */
package app.module;

import app.constraint.ConstraintView;

public interface ConfigListener {
  void onConfigure(ConstraintView view);
}
