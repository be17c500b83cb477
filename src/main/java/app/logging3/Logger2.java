/*
 * Formats log messages and exception reports and sends them to a destination chosen by the static
 * debugEnabled flag. With the flag off, debug and error messages go to the analytics tracker and
 * every level goes to DebugLog.logDebug. With the flag on, only info and error reach Android
 * logcat. The exception helpers build a framed block from the message, the exception text and each
 * stack frame, then log it at error level. A failure while building the block is printed and
 * passed to DebugLog.logError, so it never escapes to the caller.
 */
package app.logging3;

import android.util.Log;

import androidx.collection.ArrayMap;

import app.extensions.AppContextKt;
import app.service.DebugLog;

import com.app.App;

import java.util.Map;

import analytics.AnalyticsTracker;

@Deprecated
public class Logger2 {

    /**
     * This is a mutable global that is read on every call, so changing it switches every later
     * call to the other set of outputs.
     */
    public static boolean debugEnabled = false;

    private static void sendToAnalytics(int level, String tag, String object) {
        AnalyticsTracker analyticsTracker = AppContextKt.getApp(App.getInstance()).getAnalyticsTracker();
        if (analyticsTracker != null) {
            Map<String, String> params = new ArrayMap<>();
            // By default the tag becomes the analytics category and the action is DebugAction. For
            // errors both are replaced with CatchException and Error. The message is always sent
            // under the key "param".
            String category = tag;
            String action = "DebugAction";
            if (level == L_E) {
                category = "CatchException";
                action = "Error";
            }
            params.put("param", object);
            analyticsTracker.track(action, category, params);
        }
    }

    public static void debug(String tag, String object) {
        log(L_D, tag, object);
    }

    public static void logExceptionForObject(Object o, String message, Throwable e) {
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("\n====== EXCEPTION ======\n");
            builder.append(message);
            builder.append("\n");
            if (!StringUtils.isNullOrEmpty(e.getMessage())){
                builder.append(e.getMessage());
                builder.append("\n");
            }
            StackTraceElement [] list = e.getStackTrace();
            for (StackTraceElement element:list){
                builder.append(element.toString());
                builder.append("\n");
            }
            builder.append("==== END EXCEPTION ====");
            builder.append("\n");
            // The tag is the class's toString, such as "class app.Foo", or an empty string when no
            // object is given.
            if (o != null) log(L_E, o.getClass().toString(), builder.toString());
            else log(L_E, "", builder.toString());
            // With debugging off, an exception reported here reaches three places: analytics,
            // DebugLog.logDebug, and this DebugLog.logError call.
            if (!debugEnabled) DebugLog.logError(e);
        } catch (Exception ex) {
            // This also catches a null exception, because e.getMessage() throws inside the try
            // block.
            ex.printStackTrace();
            DebugLog.logError(ex);
        }
    }

    public static void logException(Object o, Throwable e) {
        logExceptionForObject(o, "", e);
    }

    public static void logExceptionWithTag(String tag, Exception e) {
        // An empty message still adds its own line, so the block starts with a blank line after
        // the header.
        logExceptionWithMessage(tag, "", e);
    }

    public static void logExceptionWithMessage(String tag, String message, Exception e) {
        try {
            StringBuilder builder = new StringBuilder();
            builder.append("\n====== EXCEPTION ======\n");
            builder.append(message);
            builder.append("\n");
            if (!StringUtils.isNullOrEmpty(e.getMessage())){
                builder.append(e.getMessage());
                builder.append("\n");
            }
            StackTraceElement [] list = e.getStackTrace();
            for (StackTraceElement element:list){
                builder.append(element.toString());
                builder.append("\n");
            }
            builder.append("==== END EXCEPTION ====");
            builder.append("\n");
            if (tag != null) log(L_E, tag, builder.toString());
            else log(L_E, "", builder.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            DebugLog.logError(ex);
        }
    }

    public static void info(String tag, String object) {
        log(L_I, tag, object);
    }

    // list of levels
    public static final int L_V = 0, L_D = 1, L_I = 2, L_E = 3;

    // convert level to string (length = 1)
    private static String levelToString(int level) {
        // Levels outside 0 to 3 map to "?".
        switch (level) {
            case L_V:
                return "V";
            case L_D:
                return "D";
            case L_I:
                return "I";
            case L_E:
                return "E";
        }
        return "?";
    }

    // logging function
    private static void log(int level, String tag, String object) {
        // In this mode nothing goes to logcat, and verbose and info messages reach only DebugLog.
        if (!debugEnabled) {
            if (level == L_D || level == L_E) sendToAnalytics(level, tag, object);
            DebugLog.logDebug(levelToString(level), tag, object);
            return;
        }

        // skip verbose
        if (level == L_V) return;

        // info goes to logcat
        if (level == L_I) {
            // The tag gets a "Logger " prefix, so a tag "Net" shows as "Logger Net".
            Log.i("Logger " + tag, object);
            return;
        }

        // Debug messages fall through here with debugging on and are written nowhere.
        if (level == L_E) {
            Log.e("Logger " + tag, object);
        }
    }


}
