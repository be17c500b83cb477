/*
 * Builds a URL by appending URL-encoded name=value pairs to a base URL. It skips parameters whose
 * value is null and names already present in the base URL's query. Parameters are kept in a
 * HashMap, so their order in the output is not fixed.
 */
package app.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class QueryBuilder {
	private Map<String,String> params;
	private String baseUrl;
	public QueryBuilder(String baseUrl) {
		this.baseUrl = baseUrl;
		this.params = new HashMap<String, String>();
	}



	/**
	 * Splits on & and then on the first =, trimming both sides without decoding. Parsing stops at
	 * the first pair with no =, so "a=1&b&c=3" yields only a, and an empty query yields an empty
	 * map.
	 */
	public static Map<String,String> parseQuery(String query) {
		Map<String, String> params = new HashMap<String, String>();
		for(String pair: query.split("&")) {
			int idx = pair.indexOf("=");
			if (idx < 0) {
				break;
			}
			params.put(pair.substring(0, idx).trim(), pair.substring(idx+1).trim());
		}
		return params;
	}

	/**
	 * A null value is stored but later skipped by toString, so it removes nothing from the base
	 * URL.
	 */
	public void put(String name, Object val) {
		if (val == null) {
			params.put(name, null);
		} else {
			params.put(name, String.valueOf(val));
		}
	}

	@Override
	public String toString() {
		if (params.isEmpty()) {
			return baseUrl;
		}
		// Starts with ? and switches to & once the base URL has a query or a pair has been
		// appended. For example, base "h/p?x=1" with x=2 and y=3 gives "h/p?x=1&y=3".
		String separator = "?";
		int idx = baseUrl.indexOf("?");
		// parameters already present in the base url are not added again
		Map<String, String> existing = parseQuery(idx > -1 ? baseUrl.substring(idx + 1) : "");
		StringBuilder sb = new StringBuilder(baseUrl);
		if (idx > -1) {
			separator = "&";
		}
		for (String name : params.keySet()) {
			if (existing.containsKey(name) || params.get(name) == null) {
				continue;
			}
			try {
				String encodedName = URLEncoder.encode(name, "UTF-8");
				String encodedValue = URLEncoder.encode(params.get(name), "UTF-8");
				sb.append(separator);
				sb.append(encodedName);
				sb.append("=");
				sb.append(encodedValue);
				separator = "&";
			} catch (UnsupportedEncodingException e) {
				// Ignored.
			}
		}
		return sb.toString();
	}

}
