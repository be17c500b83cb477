/*
 * Fetches lyrics over the network and wraps each request in an OptionalStream. fetchById and
 * fetchByIds build a Retrofit Call from the cached base API, and toObservable executes it
 * synchronously when the stream is subscribed. Each item's text is cleaned, items with empty text
 * are dropped, and failures are mapped to LyricsException codes. An empty lyrics list completes
 * the stream without a value, and analytics records each dropped item.
 */
package app.lyrics;

import androidx.annotation.NonNull;

import com.app.App;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import reactive.OptionalStream;
import reactive.PhoneSendListener;
import reactive.PhoneVerifyListener;

import app.analytics4.EventParams;
import app.logging3.Logger2;
import app.logging3.StringUtils;
import app.lyrics.LyricsRequest;
import app.lyrics.LyricsResponse;
import lyrics.LyricItem;
import app.network.ApiFactory;
import analytics2.EventLogger;
import http.NetworkException;
import http.ResponseIOException;
import retrofit2.Call;
import retrofit2.Response;

public class LyricsRemoteSource {

    /**
     * toError gives 3 for JSON parse errors, 2 when offline, 1 for other I/O errors and 3
     * otherwise; HTTP failures give 1 from status 500 upward and 3 below that.
     */
    public static class LyricsException extends Exception {
        private int code;

        public LyricsException(int errorCode) {
            this.code = errorCode;
        }

        public int getCode() {
            return code;
        }

    }

    private String logTag = LyricsRemoteSource.class.getCanonicalName();

    private final EventLogger analytics;

    public LyricsRemoteSource(EventLogger analytics) {
        this.analytics = analytics;
    }

    @NonNull
    private LyricsException toError(@NonNull Exception exception) {
        // Parse failures are checked before connectivity, so malformed JSON yields 3 even when the
        // device is offline.
        if (exception instanceof JsonSyntaxException || exception instanceof MalformedJsonException) {
            return new LyricsException(3);
        } else if (!StringUtils.isNetworkAvailable(App.getInstance())) {
            return new LyricsException(2);
        } else {
            return new LyricsException(exception instanceof IOException ?  1 : 3);
        }
    }

    @NonNull
    private String cleanText(@NonNull String text) {
        // Only one leading newline is removed, and this happens before the literal backslash-n
        // sequences are expanded, so an escaped newline at the very start survives.
        if (text.startsWith("\n")) {
            text = text.substring(1);
        }
        // Replacements cover two-character backslash sequences as well as HTML entities; for
        // example, "It&#39;s" followed by a backslash, an n and "me" becomes "It's", a line
        // separator, then "me".
        return text.replace("\\r", "")
                .replace("&#39;", "'")
                .replace("&quot;", "\"")
                .replace("<div class=\"lyricsbreak\"></div>", "")
                .replace("\\n", System.getProperty("line.separator"))
                .replace("&laquo;", "«").replace("&raquo;", "»");
    }

    @NonNull
    private OptionalStream<List<LyricItem>> toObservable(@NonNull final Call<LyricsResponse> call) {
        return OptionalStream.create(new PhoneSendListener<List<LyricItem>>() {

            @Override
            public void subscribe(PhoneVerifyListener<List<LyricItem>> emitter) {
                try {
                    // A stream already disposed when subscription work starts sends no request and
                    // gets no signal.
                    if (!emitter.isDisposed()) {
                        Response<LyricsResponse> response = call.execute();
                        if (response.isSuccessful()) {
                            LyricsResponse lyricsBody = response.body();
                            if (lyricsBody != null) {
                                List<LyricItem> lyricsList = lyricsBody.getLyrics();
                                // An empty lyrics list completes with no value, while a non-empty
                                // one succeeds even if every item is filtered out, giving an empty
                                // list.
                                if (lyricsList.size() > 0) {
                                    List<LyricItem> result = new ArrayList<>();
                                    for (LyricItem item : lyricsList) {
                                        item.setText(cleanText(item.getText()));
                                        // Items whose cleaned text is empty are dropped and
                                        // reported to analytics under empty_lyric_text with the
                                        // item id.
                                        if (!item.getText().isEmpty()) {
                                            result.add(item);
                                        } else {
                                            Logger2.debug(logTag, "lyrics text empty");
                                            EventParams params = new EventParams();
                                            params.putParam("id", String.valueOf(item.getId()));
                                            analytics.logEventWithParameters("empty_lyric_text", params);
                                        }
                                    }
                                    emitter.onSuccess(result);
                                    return;
                                } else if (!emitter.isDisposed()) {
                                    emitter.onComplete();
                                    return;
                                }
                            } else if (!emitter.isDisposed()) {
                                // A successful response with no body counts as bad data, code 3.
                                emitter.onError(new LyricsException(3));
                            }
                        } else {
                            final int code = response.code();
                            Logger2.debug(logTag, response.message());
                            if (!emitter.isDisposed()) {
                                // For example, status 503 gives 1 and status 404 gives 3.
                                emitter.onError(new LyricsException(code >= 500 ?  1 : 3));
                            }
                            return;
                        }
                    }
                } catch (NetworkException e) {
                    e.toString();
                    // Thrown failures go through toError, so their code depends on the exception
                    // type and on connectivity at that moment.
                    LyricsException error = toError(e);
                    if (!emitter.isDisposed()) {
                        emitter.signalError(error);
                    }
                } catch (ResponseIOException e) {
                    e.toString();
                    LyricsException error = toError(e);
                    if (!emitter.isDisposed()) {
                        emitter.signalError(error);
                    }
                } catch (Exception e) {
                    Logger2.logException(this, e);
                    LyricsException error = toError(e);
                    if (!emitter.isDisposed()) {
                        emitter.signalError(error);
                    }
                }
            }

        });
    }

    @NonNull
    private Call<LyricsResponse> requestById(long lyricsId) {
        return ApiFactory.INSTANCE.getCachedBaseApi().getTrackLyrics(lyricsId);
    }

    @NonNull
    private Call<LyricsResponse> requestByIds(@NonNull List<Long> ids) {
        // The batch variant wraps the id list in a LyricsRequest for a separate API method;
        // building the Call sends nothing, and the request runs only when toObservable executes
        // it.
        return ApiFactory.INSTANCE.getCachedBaseApi().getLyrics(new LyricsRequest(ids));
    }

    @NonNull
    public OptionalStream<List<LyricItem>> fetchById(long lyricsId) {
        return toObservable(requestById(lyricsId));
    }

    @NonNull
    public OptionalStream<List<LyricItem>> fetchByIds(@NonNull List<Long> ids) {
        return toObservable(requestByIds(ids));
    }

}
