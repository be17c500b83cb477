/*
 * Logging sink: debug, info, warning and error calls taking variable arguments.
 */
package logger;

public interface Logger2 {
	
	void d(String tag, Object... args);
	void i(String format, Object... args);
	void w(String format, Object... args);
	void e(String format, Object... args);

}
