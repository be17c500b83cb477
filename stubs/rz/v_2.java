// Stand-in for retrofit2.Response under its renamed name rz.v_2 (a = body, b = code, d = errorBody,
// f = isSuccessful): reads the served Response it holds.
package rz;

import retrofit2.Response;

public final class v_2<T> {
    private final Response<T> response;

    v_2(Response<T> response) {
        this.response = response;
    }

    public T a() {
        return response.body();
    }

    public int b() {
        return response.code();
    }

    public okhttp3.ResponseBody d() {
        return response.errorBody();
    }

    public boolean f() {
        return response.isSuccessful();
    }
}
