// Stand-in for RxBinding 3's RxTextView (com.jakewharton.rxbinding3.widget) under its renamed name: a text view's text
// changes (the current text first), from the served library, as the tree's renamed RxJava 2 Observable.
package ah;

import android.widget.TextView;

import com.jakewharton.rxbinding3.widget.RxTextView;

import mr.m_2;

public final class a_2 {

    private a_2() {
    }

    /** RxTextView.textChanges */
    @SuppressWarnings("unchecked")
    public static m_2<CharSequence> a(TextView view) {
        return m_2.n(RxTextView.textChanges(view));
    }
}
