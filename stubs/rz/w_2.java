// Stand-in for retrofit2.Retrofit under its renamed name rz.w_2: holds the served Retrofit.
package rz;

import retrofit2.Retrofit;

public final class w_2 {
    private final Retrofit retrofit;

    public w_2(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
