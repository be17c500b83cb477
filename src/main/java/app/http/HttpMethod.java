/*
 * The two request verbs that HttpRequest.send switches on, each with its lowercase name.
 */
package app.http;

public enum HttpMethod {
	GET("get"), POST("post");

	public final String methodName;

	HttpMethod(String name) {
		this.methodName = name;
	}
}
