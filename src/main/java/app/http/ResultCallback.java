/*
 * Receives either the parsed result or the error of a single HTTP request.
 */
package app.http;

public interface ResultCallback<D> {
	void onSuccess(D data);

	void onError(Throwable e);
}
