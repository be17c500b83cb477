// Stand-in for RxAndroid's AndroidSchedulers.mainThread() under the name util.rx.DisposableBase gives it:
// post hands the task on to the served main-thread scheduler.
package schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MainThreadPoster {
    private static final MainThreadPoster INSTANCE = new MainThreadPoster();

    public static MainThreadPoster get() {
        return INSTANCE;
    }

    public void post(Runnable task) {
        AndroidSchedulers.mainThread().scheduleDirect(task);
    }
}
