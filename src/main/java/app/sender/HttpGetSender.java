/*
 * Performs an HTTP GET with optional headers and returns a ResponsePayload holding the status code
 * and body instead of throwing. The body is read fully into memory before the status code is
 * queried. Every exception is swallowed, and the finally block fills in whatever status code the
 * connection can still report. Responses of 400 or more, and a -1 code, are logged together with
 * the URL.
 */
package app.sender;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Map;

import logging.DataCollectionLogger;
import vigo.sdk.ResponsePayload;

public final class HttpGetSender extends RequestSender {
    /**
     * Copies the stream in 1024-byte chunks until read returns -1, then closes the input, so the
     * stream cannot be reused afterwards.
     */
    private static byte[] readFully(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int read;
        while ((read = input.read(buf)) != -1) {
            output.write(buf, 0, read);
        }
        output.flush();
        output.close();
        input.close();

        return output.toByteArray();
    }

    @Override
    public ResponsePayload send(String requestUrl, Map<String, String> headers) {
        DataCollectionLogger.log("VigoSender", "request: " + requestUrl);
        // This is the URL's byte length in the platform default charset, e.g. 25 for a
        // 25-character ASCII URL.
        DataCollectionLogger.log("VigoSender", "request size: " + requestUrl.getBytes().length);
        HttpURLConnection connection = null;
        ResponsePayload result = new ResponsePayload();
        boolean received = false;
        try {
            URL url = new URL(requestUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // A null header map is allowed and simply adds no headers.
            if (headers != null) for (Map.Entry<String, String> entry : headers.entrySet())
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            connection.setDoOutput(false);
            connection.setDoInput(true);
            // HttpURLConnection throws here for error statuses such as 404, which lands in the
            // catch blocks and leaves received false.
            InputStream input = new BufferedInputStream(connection.getInputStream());
            byte[] body = readFully(input);
            // If reading the code fails here, the payload keeps its default code but still gets
            // the body.
            try {
                result.statusCode = connection.getResponseCode();
            } catch (Exception ignored) {
            }
            result.body = body;
            received = true;
        } catch (MalformedURLException e) {
        } catch (ProtocolException e) {
        } catch (Exception e) {
        } finally {
            // The connection is null when the URL is malformed or opening it failed; in that case
            // the payload is returned with its fields untouched.
            if (connection != null) {
                // a failed request keeps its status code but no body
                if (!received) {
                    try {
                        result.statusCode = connection.getResponseCode();
                    } catch (Exception ignored) {
                    }
                    result.body = null;
                }
                connection.disconnect();
            }
        }
        if (400 <= result.statusCode) {
            DataCollectionLogger.log("VigoSender", "executeGet: receive response code = " + result.statusCode + " for " + requestUrl);
        } else if (result.statusCode == -1) {
            DataCollectionLogger.log("VigoSender", "executeGet: receive response code -1" + " for " + requestUrl);
        }

        return result;
    }
}
