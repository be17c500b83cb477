/*
 * Reports the state of an ad request: loading, verification failure, failure, no result or
 * success. It carries the request plus whichever payload the state needs, namely parameters,
 * parsed VAST ads or raw data. Every instance is routed through REQUEST to RequestListener
 * objects.
 */
package events;

import com.pelrorio.fenvelia.FenveliaRequest;
import com.pelrorio.vast.model.VASTAd;

import java.util.List;
import java.util.Map;

public class RequestEvent extends BaseEvent<RequestEvent.RequestState, RequestEvent.RequestListener> {

	@SuppressWarnings({"JavaDoc", "WeakerAccess"})
	public static final EventKind<RequestState, RequestEvent, RequestListener> REQUEST = new EventKind<RequestState, RequestEvent, RequestListener>("request") {
		@Override
		public void dispatch(final RequestEvent event, final RequestListener listener) {
			listener.onRequestEvent(event);
		}
	};

	public final FenveliaRequest request;
	public final Map<String, String> params;
	public final List<VASTAd> ads;
	/**
	 * Raw response bytes; only the four- and five-argument constructors can set this.
	 */
	public final byte[] data;

	public enum RequestState {
		REQUEST_VERIFICATION_FAILED,
		LOAD,
		FAILED,
		NONE,
		SUCCESS,
	}

	/**
	 * Payload-free form: params, ads and data are all null.
	 */
	public RequestEvent(FenveliaRequest request, RequestState state) {
		this(request, state, null, null, null);
	}

	/**
	 * Response form: params stay null, while the ad list and raw bytes are stored.
	 */
	public RequestEvent(final FenveliaRequest request, final RequestState type, final List<VASTAd> response, final byte[] xml) {
		this(request, type, null, response, xml);
	}

	/**
	 * Params-only form; ads and data stay null.
	 */
	public RequestEvent(final FenveliaRequest request, final RequestState type, final Map<String, String> params) {
		this(request, type, params, null,null);
	}

	public RequestEvent(final FenveliaRequest request, final RequestState type, final Map<String, String> params, final List<VASTAd> ads, final byte[] data) {
		super(type);
		this.request = request;
		this.params = params;
		this.ads = ads;
		this.data = data;
	}

	@Override
	public EventKind<RequestState, RequestEvent, RequestListener> getKind() {
		return REQUEST;
	}

	@SuppressWarnings("EmptyMethod")
	public interface RequestListener extends ActionListener {
		void onRequestEvent(RequestEvent event);
	}
}
