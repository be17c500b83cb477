// Stand-in for retrofit2.Callback under its renamed name rz.d_2 (a = onResponse, b = onFailure).
package rz;

import retrofit2.Response;

public interface d_2<T> {
    void a(b_2<T> call, Response<T> response);

    void b(b_2<T> call, Throwable t);
}
