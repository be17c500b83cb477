// Stand-in for RxJava 2's io.reactivex.disposables.CompositeDisposable under its renamed name: it hands
// on to the real one.
package qr;

import io.reactivex.disposables.CompositeDisposable;

public final class a_2 {

    private final CompositeDisposable real = new CompositeDisposable();

    /** add */
    public boolean a(b_2 d) {
        return real.add(d);
    }

    /** addAll */
    public boolean d(b_2... ds) {
        return real.addAll(ds);
    }

    /** clear */
    public void e() {
        real.clear();
    }

    /** size */
    public int g() {
        return real.size();
    }
}
