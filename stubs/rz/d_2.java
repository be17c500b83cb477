// Stand-in for retrofit2.Callback under its renamed name rz.d_2 (a = onResponse, b = onFailure).
package rz;

public interface d_2<T> {
    void a(b_2<T> call, v_2<T> response);

    void b(b_2<T> call, Throwable t);
}
