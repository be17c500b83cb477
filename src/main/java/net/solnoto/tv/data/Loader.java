package net.solnoto.tv.data;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * Runs an API call on the background executor and hands its result or its failure to the main
 * thread.
 */
public class Loader {

    public interface Call<T> {
        T run() throws IOException;
    }

    public interface Callback<T> {
        void onResult(T result);

        void onError(String message);
    }

    private final Executor background;
    private final Handler main = new Handler(Looper.getMainLooper());

    public Loader(Executor background) {
        this.background = background;
    }

    public <T> void load(Call<T> call, Callback<T> callback) {
        background.execute(() -> {
            try {
                T result = call.run();
                main.post(() -> callback.onResult(result));
            } catch (IOException | RuntimeException e) {
                String message = e.getMessage() != null ? e.getMessage() : e.toString();
                main.post(() -> callback.onError(message));
            }
        });
    }
}
