/*
 * Graph request callback that passes each completed response, along with the list given at
 * construction, to ReportHandler.handleResponse. The list is held by reference, so the creator
 * sees whatever handleResponse does to it.
 */
package app.facebook;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.ArrayList;

public final class ResponseCollector implements GraphRequest.Callback {
    public final ArrayList responses;

    public ResponseCollector(ArrayList responses) {
        this.responses = responses;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        ReportHandler.handleResponse(this.responses, response);
    }
}
