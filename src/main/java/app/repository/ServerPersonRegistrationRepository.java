/*
 * Sends a person registration to the server and turns the HTTP outcome into a stream of
 * RegistrationResult codes. The blocking call runs only when the Observable is subscribed, not
 * when register is called. A success completes with no items. A 422 emits one result per error
 * object in its body. A 5xx and any other non-success status each emit a single result. A thrown
 * exception becomes onError unless the subscriber is already disposed.
 */
package app.repository;

import androidx.annotation.NonNull;

import app.logging3.Logger2;
import app.network2.ApiService;

import app.scheduling.Schedulers;

import registration.RegistrationRequest;
import registration.RegistrationResult;

import mr.Observable;
import mr.ObservableEmitter;
import mr.ObservableOnSubscribe;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import app.token.TokenDataSource;

public class ServerPersonRegistrationRepository implements PersonRegistrationRepository {

    static final String TAG = "ServerPersonRegistrationRepository";

    @NonNull private final ApiService api;
    @NonNull private final TokenDataSource sessionProvider;

    public ServerPersonRegistrationRepository(@NonNull ApiService api,
                                              @NonNull TokenDataSource sessionProvider) {
        this.api = api;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Observable<RegistrationResult> register(@NonNull final RegistrationRequest request) {
        return Observable.create(new ObservableOnSubscribe<RegistrationResult>() {
            @Override
            public void subscribe(ObservableEmitter<RegistrationResult> subscriber) throws Exception {
                try {
                    // Runs synchronously inside subscribe. The token is read at subscription time,
                    // so each subscription sends the current session token.
                    Response<ResponseBody> response = api.registerPerson(request, sessionProvider.getTokens().getToken()).execute();
                    // A successful response completes without onNext, so an empty stream means the
                    // registration succeeded.
                    if (response.isSuccessful()) {
                        subscriber.onComplete();
                    } else if (response.code() == 422 && response.errorBody() != null) {
                        JSONArray array = new JSONArray(response.errorBody().string());
                        for (int i = 0; i < array.length(); i++) {
                            // A non-object entry or a missing code field throws, which ends the
                            // stream through onError after any results already emitted. For
                            // example, [{"code":3},{"code":10}] emits 5, then 15.
                            JSONObject o = array.getJSONObject(i);
                            // server error code -> registration result code
                            switch (o.getInt("code")) {
                                case 1 :
                                    subscriber.onNext(new RegistrationResult(7));
                                    break;
                                case 2 :
                                    subscriber.onNext(new RegistrationResult(6));
                                    break;
                                case 3 :
                                    subscriber.onNext(new RegistrationResult(5));
                                    break;
                                case 4:
                                    subscriber.onNext(new RegistrationResult(4));
                                    break;
                                case 5:
                                    subscriber.onNext(new RegistrationResult(3));
                                    break;
                                case 6:
                                    subscriber.onNext(new RegistrationResult(8));
                                    break;
                                case 7:
                                    subscriber.onNext(new RegistrationResult(9));
                                    break;
                                case 8:
                                    subscriber.onNext(new RegistrationResult(10));
                                    break;
                                case 9:
                                    subscriber.onNext(new RegistrationResult(11));
                                    break;
                                case 10:
                                    subscriber.onNext(new RegistrationResult(15));
                                    break;
                                // Any server code outside 1 to 10 maps to 13.
                                default:
                                    subscriber.onNext(new RegistrationResult(13));
                            }
                        }
                        subscriber.onComplete();
                    } else if (response.code() >= 500) {
                        subscriber.onNext(new RegistrationResult(14));
                        subscriber.onComplete();
                    } else {
                        subscriber.onNext(new RegistrationResult(12));
                        subscriber.onComplete();
                    }
                } catch (Exception exception) {
                    // An error is delivered only to a live subscriber; after disposal it is just
                    // logged under TAG.
                    if (!subscriber.isDisposed()) {
                        subscriber.onError(exception);
                    } else {
                        Logger2.logExceptionWithTag(TAG, exception);
                    }
                }
            }
        }).i0(Schedulers.getIoScheduler());
    }
}
