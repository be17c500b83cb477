// Stand-in for RxAndroid 2's io.reactivex.android.schedulers.AndroidSchedulers under its renamed name.
package pr;

import io.reactivex.android.schedulers.AndroidSchedulers;
import mr.s_2;

public final class a_2 {

    private static final s_2 MAIN_THREAD = new s_2(AndroidSchedulers.mainThread());

    private a_2() {
    }

    /** mainThread */
    public static s_2 a() {
        return MAIN_THREAD;
    }
}
