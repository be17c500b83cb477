/*
 * Forwards every completed Graph API response to TimerManager.Companion.handleResponse and keeps
 * no state of its own.
 */
package app.bridge2;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

public final class GraphRequestCallback implements GraphRequest.Callback {

  @Override
  public final void onCompleted(GraphResponse response) {
    TimerManager.Companion.handleResponse(response);
  }
}
