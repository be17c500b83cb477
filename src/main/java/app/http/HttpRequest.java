/*
 * Base for asynchronous OkHttp requests whose subclasses turn a successful response into a result
 * of type D. execute stores the url, method, headers and callback in fields, then send builds the
 * request and enqueues it. handleResponse follows redirects by calling send again, passes 2xx
 * responses to parseResponse, and turns other statuses into errors that end in fail. Results and
 * errors reach the caller through succeed and fail, which clear per-request state before notifying
 * the stored callback. Because request state lives in fields, a second execute on the same
 * instance overwrites the first one's url, headers and callback.
 */
package app.http;

import android.os.Build;

import java.io.IOException;
import java.net.ConnectException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class HttpRequest<D> {
	public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
	/**
	 * Static, so every instance sends the same User-Agent header, and setUserAgent affects all
	 * later sends.
	 */
	private static String userAgent = "Android " + Build.VERSION.RELEASE;

	protected boolean busy = false;
	/**
	 * 10 * 1000 gives a ten-second connect timeout for each client built in send.
	 */
	protected int timeout = 10 * 1000;
	protected String url;
	protected boolean requestInFlight;
	protected HttpMethod method;
	protected Map<String, String> headers;
	protected Map<String, String> formParams;
	protected JSONObject jsonBody;
	/**
	 * Locations already followed for the current request. The set is created on the first redirect
	 * and cleared by reset.
	 */
	protected Set<String> redirectHistory;
	protected ResultCallback<D> callback;

	public static String getUserAgent() {
		return userAgent;
	}

	public static void setUserAgent(String userAgent) {
		HttpRequest.userAgent = userAgent;
	}

	/**
	 * A subclass converts the successful response to D and reports through the given callback,
	 * whose methods route to succeed and fail. An exception thrown here is caught by the enqueue
	 * callback and passed to fail.
	 */
	protected abstract void parseResponse(Response response, final ResultCallback<D> callback) throws Exception;




	private void handleResponse(Response response) throws Exception {
		if (response.isRedirect()) {
			// The Location header is read before close, because the response is not used
			// afterwards.
			String location = response.header("Location");
			response.close();
			if (location == null) {
				throw new ConnectException("Incorrect Redirect for " + url);
			}
			if (redirectHistory == null) {
				redirectHistory = new HashSet<String>();
			}
			// A location seen earlier in this request is rejected. For example, redirects to /b,
			// then /c, then /b again fail on the third.
			if (redirectHistory.contains(location)) {
				throw new ConnectException("Cyclic Redirect for " + url);
			}
			redirectHistory.add(location);
			// The redirect is followed with the same method, headers and callback, because send
			// reads them from fields. The original url stays in this.url for error messages.
			send(location);
		} else if (response.isSuccessful()) {
			parseResponse(response, new ResultCallback<D>() {
				@Override
				public void onSuccess(D data) {
					succeed(data);
				}

				@Override
				public void onError(Throwable e) {
					fail(e);
				}
			});
		} else {
			response.close();
			throw new ConnectException("HTTP status code " + response.code() + " for " + url);
		}
	}



	/**
	 * A JSON body takes precedence over form parameters and is sent as application/json. Otherwise
	 * a form body is built from formParams, and it is empty when formParams is null.
	 */
	protected RequestBody buildRequestBody() {
		FormBody.Builder builder = new FormBody.Builder();

		if (formParams != null) {
			for (Map.Entry<String, String> e : formParams.entrySet()) {
				builder.add(e.getKey(), e.getValue());
			}
			builder.build();
		}

		if (jsonBody != null) {
			return RequestBody.create(jsonBody.toString(), JSON_MEDIA_TYPE);
		} else {
			return builder.build();
		}
	}

	protected void checkNotBusy() throws ConnectException {
		if (busy) {
			throw new ConnectException("Connection is busy for " + url);
		}
	}

	/**
	 * reset runs before the callback, so busy is already cleared when the callback is invoked. The
	 * error is silently dropped when no callback was given.
	 */
	public void fail(Throwable e) {
		reset();
		if (callback != null) {
			callback.onError(e);
		}
	}

	/**
	 * Clears only the form parameters, the redirect history and the busy flag. url, method,
	 * headers, jsonBody and callback stay set until the next execute replaces them.
	 */
	public void reset() {
		formParams = null;
		redirectHistory = null;
		busy = false;
	}

	public void succeed(D data) {
		reset();
		if (callback != null) {
			callback.onSuccess(data);
		}
	}

	public void get(String url) {
		execute(url, HttpMethod.GET, null, null);
	}

	public void getWithCallback(String url, ResultCallback<D> callback) {
		execute(url, HttpMethod.GET, null, callback);
	}

	public void getWithParams(String url, Map<String, String> headers, ResultCallback<D> callback) {
		execute(url, HttpMethod.GET, headers, callback);
	}



	/**
	 * An exception thrown synchronously while building or enqueueing, such as from the busy check
	 * or an invalid url, is routed to fail. The caller therefore learns of errors only through the
	 * callback.
	 */
	public void execute(String url, HttpMethod method, Map<String, String> headers, ResultCallback<D> callback) {
		this.url = url;
		this.method = method;
		this.headers = headers;
		this.callback = callback;
		try {
			send(url);
		} catch (Exception e) {
			fail(e);
		}
	}



	/**
	 * Takes the url as a parameter rather than reading this.url, so redirects can target the new
	 * location.
	 */
	protected void send(String url) throws IOException {
		checkNotBusy();

		Request.Builder req = new Request.Builder().url(url).header("User-Agent", userAgent);

		if (headers != null) {
			for (Map.Entry<String, String> e: headers.entrySet()) {
				req = req.header(e.getKey(), e.getValue());
			}
		}

		// With only GET and POST defined, the default branch is not taken for a non-null method.
		switch (method) {
			case GET:
				req = req.get();
				break;
			case POST:
				req = req.post(buildRequestBody());
				break;
			default:
				throw new ConnectException("Unsupported request method: " + method + " for " + this.url);
		}

		// timeout is kept in milliseconds
		OkHttpClient client = new OkHttpClient.Builder().connectTimeout(timeout, TimeUnit.MILLISECONDS).build();

		requestInFlight = true;

		// enqueue runs the call on OkHttp's dispatcher, so the callbacks below, and succeed or
		// fail, run off the calling thread.
		client.newCall(req.build()).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				fail(e);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				try {
					handleResponse(response);
				} catch (Exception e) {
					fail(e);
				}
			}
		});
	}
}
