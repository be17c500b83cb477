/*
 * Describes a Throwable as an alternating key/value Object array: its simple class name, its
 * message, its printed stack trace when that is non-empty, and the error code when one is given.
 */
package app.error3;

import android.text.TextUtils;
import android.util.Pair;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import app.errorcodes.ErrorCode;

public abstract class ErrorInfo {
  // Flattens the collected pairs into an alternating key/value array.
  public static Object[] buildParams(Throwable error, ErrorCode errorCode) {
    List<Pair<String, Object>> p = new ArrayList<>(3);
    p.add(Pair.create("exception_name", (Object) error.getClass().getSimpleName()));
    p.add(Pair.create("description", (Object) error.getMessage()));
    StringWriter sw = new StringWriter();
    error.printStackTrace(new PrintWriter(sw));
    String stringTrace = sw.getBuffer().toString();
    if (!TextUtils.isEmpty(stringTrace)) p.add(Pair.create("stack_trace", (Object) stringTrace));

    if (errorCode != null) p.add(Pair.create("error_code", (Object) errorCode.getCode()));

    // Each pair takes two slots, so with a stack trace and an error code the four pairs fill eight
    // entries: exception_name, its value, description, its value, and so on.
    Object[] params = new Object[p.size() * 2];
    for (int i = 0, a = 0, b = 1; i < p.size(); i++, a += 2, b += 2) {
      Pair<String, Object> pair = p.get(i);
      params[a] = pair.first;
      params[b] = pair.second;
    }
    return params;
  }
}
