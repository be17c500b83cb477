/*
 * No-op logging stubs: every log method returns without doing anything, and getLogLevel always
 * returns -1 for any tag, so calls here produce no output.
 */
package pools;

public final class DebugLog {

    public static void logDebug(String message) {
    }

    public static int getLogLevel(final String tag) {
        return -1;
    }

    public static void logPair(String message, Object o1, Object o2) {
    }

    public static void logTriple(String message, Object o1, Object o2,
                                 Object o3) {
    }

    public static void flush() {
    }

    public static void logCode(String message, int code) {
    }
}
