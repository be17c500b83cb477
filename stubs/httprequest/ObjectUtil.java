// Stand-in for the HTTP request builder that the Moloco SDK's HttpRequestSender lets a caller configure.
package httprequest;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ObjectUtil {
    public final Map<String, String> headers = new LinkedHashMap<>();
    public String body;
}
