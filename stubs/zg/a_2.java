// Stand-in for RxBinding 3's RxView (com.jakewharton.rxbinding3.view) under its renamed name: a view's clicks, from the
// served library, as the tree's renamed RxJava 2 Observable.
package zg;

import android.view.View;

import com.jakewharton.rxbinding3.view.RxView;

import kotlin.Unit;
import mr.m_2;

public final class a_2 {

    private a_2() {
    }

    /** RxView.clicks */
    @SuppressWarnings("unchecked")
    public static m_2<Unit> a(View view) {
        return m_2.n(RxView.clicks(view));
    }
}
