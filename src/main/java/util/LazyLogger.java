/*
 * Logging contract that takes a message supplier, so an implementation may skip building the
 * string when it does not log it.
 */
package util;

import kotlin.jvm.functions.Function0;

public interface LazyLogger {
    void log(Function0<String> messageProvider);
}
