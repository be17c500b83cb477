/*
 * Graph API request callback that passes the response, with the list it was built with, to
 * AnrReportSender.processUploadResponse.
 */
package app.zenlatra;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.List;

public final class GraphResponseHandler implements GraphRequest.Callback {
    public final List responses;
    public GraphResponseHandler(List responses) {
        this.responses = responses;
    }
    @Override
    public final void onCompleted(GraphResponse response) {
        AnrReportSender.INSTANCE.processUploadResponse(responses, response);
    }
}
