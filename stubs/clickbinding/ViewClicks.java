// Stand-in for RxBinding 3's RxView.clicks under a renamed name: a view's clicks, from the served library, as the
// tree's renamed RxJava 2 Observable.
package clickbinding;

import android.view.View;

import kotlin.Unit;
import mr.m_2;

public final class ViewClicks {

    private ViewClicks() {
    }

    public static m_2<Unit> clicks(View view) {
        return zg.a_2.a(view);
    }
}
