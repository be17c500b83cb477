package app.zenlatra;

import com.facebook.GraphRequest;
import com.facebook.h_2;

import java.util.List;

/**
 * Hands the Graph response to AnrReportSender together with the list given at construction.
 */
public final class GraphResponseHandler implements GraphRequest.b_2 {
    public final List responses;
    public GraphResponseHandler(List responses) {
        this.responses = responses;
    }
    @Override
    public final void a(h_2 response) {
        AnrReportSender.onUploadComplete(responses, response);
    }
}
