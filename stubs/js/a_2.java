// Stand-in for RxJava 2's io.reactivex.subjects.PublishSubject under its renamed name: values handed to onNext go to
// the observers subscribed at the time; the tree's renamed Observable operators apply to it.
package js;

import io.reactivex.subjects.PublishSubject;
import mr.m_2;
import mr.r_2;

public final class a_2<T> extends m_2<T> {

    private final PublishSubject<T> subject = PublishSubject.create();

    private a_2() {
    }

    /** create */
    public static <T> a_2<T> w0() {
        return new a_2<>();
    }

    public void onNext(T value) {
        subject.onNext(value);
    }

    @Override
    public void h0(r_2<? super T> observer) {
        subject.subscribe(observer);
    }
}
