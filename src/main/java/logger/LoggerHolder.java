/*
 * Shared holder for one settable Logger2; debug and warn forward to it and do nothing while it is
 * null.
 */
package logger;

public final class LoggerHolder {
	
	public static final LoggerHolder INSTANCE = new LoggerHolder();

	public Logger2 logger;
	
	public static void debug(String tag, Object... args) {
		final Logger2 logger = INSTANCE.logger;
		if (logger != null) {
			logger.d(tag, args);
		}
	}
	
	public static void warn(String format, Object... args) {
		final Logger2 logger = INSTANCE.logger;
		if (logger != null) {
			logger.w(format, args);
		}
	}

}
