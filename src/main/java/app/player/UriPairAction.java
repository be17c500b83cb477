/*
 * Sends the trackUrl request for the captured uri asynchronously through the owner's api and
 * reports to the i_2 emitter: the response headers as a map from name to value list, or completion
 * with no value when the call fails.
 */
package app.player;

import retrofit2.Response;

import retrofit2.Callback;

import retrofit2.Call;

import android.net.Uri;

import mr.i_2;
import mr.k_2;

public final class UriPairAction implements k_2 {
    public final VigoPlayerController owner;
    public final Uri uri;

    public UriPairAction(VigoPlayerController vigoPlayerController, Uri uri) {
        this.owner = vigoPlayerController;
        this.uri = uri;
    }

    @Override
    public final void a(i_2 emitter) {
        // Emits the response headers of the track URL; completes empty if the request fails.
        this.owner.getApi().trackUrl(this.uri.toString()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Retrofit calls onResponse for any HTTP status, so headers are emitted for error
                // statuses too.
                emitter.onSuccess(response.headers().toMultimap());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                emitter.onComplete();
            }
        });
    }
}
