// Stands in for RxJava's Single under the renamed name reactive.ValueSource (only of(value) is
// used); it is an mr.t_2, so it hands on to the served RxJava like the other renamed Single names.
package reactive;

import mr.t_2;
import mr.v_2;

public abstract class ValueSource<T> extends t_2<T> {

    /** A source that gives the one value. */
    public static <T> ValueSource<T> of(final T value) {
        return new ValueSource<T>() {
            @Override
            protected void v(v_2<? super T> observer) {
                t_2.just(value).a(observer);
            }
        };
    }
}
