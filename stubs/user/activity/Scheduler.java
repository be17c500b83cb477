// Stand-in for RxJava 2's io.reactivex.Scheduler under the name app.operators' SingleSubscribeOn gives it:
// it hands the task on to the served RxJava scheduler it wraps.
package user.activity;

import io.reactivex.disposables.Disposable;
import rx.disposables.DisposableHandle;

public class Scheduler {

    private final io.reactivex.Scheduler scheduler;

    public Scheduler(io.reactivex.Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public DisposableHandle scheduleDirect(Runnable run) {
        final Disposable task = scheduler.scheduleDirect(run);
        return new DisposableHandle() {
            @Override
            public void dispose() {
                task.dispose();
            }

            @Override
            public boolean isDisposed() {
                return task.isDisposed();
            }
        };
    }
}
