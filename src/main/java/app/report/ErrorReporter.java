package app.report;

import android.util.Log;

import java.util.Arrays;

/** Reports an error of a category with its key/value params (as made by ErrorInfo) to the log. */
public final class ErrorReporter {
  private static final String TAG = "ErrorReporter";

  private ErrorReporter() {
  }

  public static void report(ErrorCategory category, Object[] params) {
    Log.e(TAG, category + " " + Arrays.toString(params));
  }
}
