// Stand-in for retrofit2.Call under its renamed name rz.b_2 (h = enqueue): wraps the served Call.
// A Retrofit that is to return it needs b_2.Factory added as a call adapter factory.
package rz;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class b_2<T> {
    private final Call<T> call;

    b_2(Call<T> call) {
        this.call = call;
    }

    public Response<T> execute() throws IOException {
        return call.execute();
    }

    /** The callback runs on the main thread, as Retrofit's Android platform runs it (on this host Retrofit runs it on OkHttp's). */
    public void h(final d_2<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                main.post(() -> callback.a(b_2.this, response));
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                main.post(() -> callback.b(b_2.this, t));
            }
        });
    }

    public static final class Factory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != b_2.class || !(returnType instanceof ParameterizedType)) {
                return null;
            }
            final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, b_2<Object>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public b_2<Object> adapt(Call<Object> call) {
                    return new b_2<>(call);
                }
            };
        }
    }
}
