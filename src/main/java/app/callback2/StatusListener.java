/*
 * Callback contract reporting either completion or an error message.
 */
package app.callback2;

public interface StatusListener {
	void onComplete();
	void onError(String error);
}
