/*
 * Returns how many declared parameters a reflective Method takes, using the length of
 * getParameterTypes.
 */
package app.crash.reporting;

import java.lang.reflect.Method;

public final class MethodParameterCounter {
      public static int parameterCount(Method method) {
            return method.getParameterTypes().length;
      }
}
