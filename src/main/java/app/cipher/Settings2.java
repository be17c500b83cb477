/*
 * Process-wide settings in volatile static fields, so a write on one thread is seen by reads on
 * others; timeoutSeconds defaults to twelve hours.
 */
package app.cipher;

public class Settings2 {
    public static volatile boolean cacheEnabled = true;
    public static volatile boolean logEnabled = true;
    public static volatile boolean debugEnabled = false;
    public static volatile boolean strictMode = false;
    public static volatile int timeoutSeconds = 12 * 60 * 60;
    public static volatile int retryCount = 0;
    public static volatile int sessionCounter = 0;
    public static volatile int errorCount = 0;
}
