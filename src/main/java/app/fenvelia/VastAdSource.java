/*
 * Loads VAST ads by trying a list of requests in order and reports each outcome as a RequestEvent
 * on the API event bus. loadAds checks the loading flag and the throttle, then VastWaterfallLoader
 * fetches the requests one by one. It moves on when a fetch fails or returns no inline ads. The
 * loader's callback clears the loading flag, records the result in the throttle and keeps the
 * responses in lastResponses.
 */
package app.fenvelia;

import com.pelrorio.fenvelia.FenveliaRequest;
import com.pelrorio.fenvelia.FenveliaApi;
import com.pelrorio.vast.model.VASTAd;
import com.pelrorio.vast.model.VASTInline;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import ad.vast.VastLoader;
import app.audio.AudioNetworkInfo;
import app.events.SourceDependency;
import app.http.ResultCallback;
import app.sources.AdSource;
import app.vast.response.VastAdResponse;
import events.RequestEvent;

public class VastAdSource extends AdSource {

  private static final String logTag = "Fenvelia." + VastAdSource.class.getSimpleName();

  /**
   * Lives as long as the source, so failure counts and cache timing carry over between calls to
   * loadAds.
   */
  private AdRequestThrottle throttle = new AdRequestThrottle();

  private List<VastAdResponse> lastResponses;

  /**
   * Set before a load starts and cleared in both callback paths; while it is set, further loadAds
   * calls return without starting another load.
   */
  private boolean loading;

  @Override
  public String getId() {
    return "source";
  }

  @Override
  public SourceDependency[] getDependencies() {
    return new SourceDependency[0];
  }

  public boolean isCacheValid() {
    boolean result = throttle.hasValidCache();
    if (!result) {
      throttle.toString();
    }
    return result;
  }

  public void loadAds(FenveliaRequest[] requests) {
    boolean isAllowed = throttle.canRequest();

    // A busy source returns silently. A throttle refusal also dispatches
    // REQUEST_VERIFICATION_FAILED for the first request, or for null when the array is empty.
    if (loading || !isAllowed) {
      String.format("loading: %b, isAllowed: %b, verification: %s", loading, isAllowed, throttle.toString());

      if (!isAllowed) {
        getApi().getEventBus().dispatch(new RequestEvent(requests.length > 0 ? requests[0] : null, RequestEvent.RequestState.REQUEST_VERIFICATION_FAILED));
      }
      return;
    }

    loading = true;
    // Cleared before the load starts, so lastResponses never holds an earlier load's responses
    // while this one is running.
    lastResponses = null;

    VastWaterfallLoader loader = new VastWaterfallLoader(getApi());
    loader.load(requests, new ResultCallback<VastResult>() {
      @Override
      public void onError(Throwable t) {
        loading = false;
        AdRequestThrottle.recordResult(throttle, true, null);

        // VastResponseException extends VastLoadException, so it must be tested first. Otherwise a
        // response without inline ads would be reported as FAILED instead of NONE with its ads and
        // raw data.
        if (t instanceof VastResponseException) {
          VastResponseException exception = (VastResponseException) t;
          lastResponses = exception.responses;

          getApi().getEventBus().dispatch(new RequestEvent(exception.request, RequestEvent.RequestState.NONE, exception.ads, exception.data));
        } else if (t instanceof VastLoadException) {
          VastLoadException exception = (VastLoadException) t;
          lastResponses = exception.responses;

          getApi().getEventBus().dispatch(new RequestEvent(exception.request, RequestEvent.RequestState.FAILED));
        } else {
          throw new RuntimeException("Unsupported exception", t);
        }
      }

      @Override
      public void onSuccess(VastResult result) {
        loading = false;
        lastResponses = result.responses;
        AdRequestThrottle.recordResult(throttle, false, result.ads);
        getApi().getEventBus().dispatch(new RequestEvent(result.request, RequestEvent.RequestState.SUCCESS, result.ads, result.data));
      }
    });
  }

  /**
   * Carries the request being tried when the waterfall ended, plus any ads, raw data and
   * responses; the two-argument constructor leaves those null.
   */
  private static class VastLoadException extends Exception {
    public final FenveliaRequest request;
    public final List<VASTAd> ads;
    public final List<VastAdResponse> responses;
    public final byte[] data;
    public final Throwable cause;

    public VastLoadException(FenveliaRequest request, Throwable cause) {
      this(request, null, null, null, cause);
    }

    public VastLoadException(FenveliaRequest request, List<VASTAd> ads, byte[] data, List<VastAdResponse> responses, Throwable cause) {
      this.request = request;
      this.ads = ads;
      this.data = data;
      this.cause = cause;
      this.responses = responses;
    }
  }

  /**
   * Signals that a response arrived but yielded no inline ads, keeping its ads and raw data for
   * the NONE event.
   */
  private static class VastResponseException extends VastLoadException {
    public VastResponseException(FenveliaRequest request, List<VASTAd> exception, byte[] data, List<VastAdResponse> responses) {
      super(request, exception, data, responses, null);
    }
  }

  private static class VastResult {
    public final FenveliaRequest request;
    public final List<VASTAd> ads;
    public final byte[] data;
    public final List<VastAdResponse> responses;

    public VastResult(FenveliaRequest request, List<VASTAd> ads, byte[] data, List<VastAdResponse> responses) {
      this.request = request;
      this.ads = ads;
      this.data = data;
      this.responses = responses;
    }
  }

  private static class VastWaterfallLoader extends VastLoader {
    private final FenveliaApi api;

    public VastWaterfallLoader(FenveliaApi api) {
      this.api = api;
    }

    public void load(final FenveliaRequest[] requests, final ResultCallback<VastResult> callback) {
      // An empty request array fails at once with a null request, which the onError in loadAds
      // dispatches as FAILED.
      if (requests.length == 0) {
        callback.onError(new VastLoadException(null, new ArrayIndexOutOfBoundsException()));
      } else {
        loadFrom(0, requests, callback);
      }
    }

    // Tries each request in turn until one yields inline ads.
    private void loadFrom(final int index, final FenveliaRequest[] requests, final ResultCallback<VastResult> callback) {
      final FenveliaRequest request = requests[index];
      String requestUrl = buildRequestUrl(request);

      fetch(requestUrl, buildRefererHeaders(), new ResultCallback<VastAdResponse>() {
        @Override
        public void onError(Throwable t) {
          t.getLocalizedMessage();
          t.printStackTrace();

          // With three requests, if the first fetch fails and the second returns no inline ads,
          // the third is tried. Only a failure at the last index reaches the outer callback.
          if (index < requests.length - 1) {
            loadFrom(index + 1, requests, callback);
          } else {
            // An error that is already a VastLoadException, including the VastResponseException
            // from onSuccess, passes through unchanged so its ads and data survive. Any other
            // error is wrapped with the current request.
            callback.onError(!(t instanceof VastLoadException) ? new VastLoadException(request, t) : t);
          }
        }

        @Override
        public void onSuccess(VastAdResponse data) {
          Objects.toString(data);
          Objects.toString(data);

          List<VASTInline> inlineAds = VASTInline.f(data.ads);
          if (inlineAds != null && inlineAds.size() != 0) {
            // The result carries every ad from the response, not only the inline ones.
            callback.onSuccess(new VastResult(request, data.ads, data.rawData, previousResponses));
          } else {
            // Routing through onError reuses the fallback to the next request.
            onError(new VastResponseException(request, data.ads, data.rawData, previousResponses));
          }
        }
      });
    }

    private String buildRequestUrl(FenveliaRequest request) {
      Map<String, String> params = new HashMap<>();
      params.put("version", api.getVersion());
      // A locale such as en_US becomes en-US.
      params.put("lang", Locale.getDefault().toString().replace("_", "-"));

      AudioNetworkInfo.AudioRoute audioRoute = AudioNetworkInfo.getAudioRoute(api.getContext());
      // audio_output and network_type are added only when the detected value is not NONE.
      if (audioRoute != AudioNetworkInfo.AudioRoute.NONE) params.put("audio_output", audioRoute.label);
      AudioNetworkInfo.NetworkType2 networkType = AudioNetworkInfo.getNetworkType(api.getContext());
      if (networkType != AudioNetworkInfo.NetworkType2.NONE) params.put("network_type", networkType.label);

      // A LOAD event with these parameters is dispatched for each request tried, before its URL is
      // built.
      api.getEventBus().dispatch(new RequestEvent(request, RequestEvent.RequestState.LOAD, params));

      return request.a(api.getUser(), params);
    }

    private Map<String, String> buildRefererHeaders() {
      Map<String, String> headers = new HashMap<>();
      headers.put("Referer", api.getContext().getPackageName());
      return headers;
    }
  }
}
