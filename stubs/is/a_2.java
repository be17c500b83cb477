// Stand-in for RxJava 2's io.reactivex.schedulers.Schedulers under its renamed name.
package is;

import io.reactivex.schedulers.Schedulers;
import mr.s_2;

public final class a_2 {

    private static final s_2 IO = new s_2(Schedulers.io());

    private a_2() {
    }

    /** io */
    public static s_2 b() {
        return IO;
    }
}
