// Stand-in for RxBinding 3's RxTextView.textChanges under a renamed name: a text view's text changes (the current
// text first), from the served library, as the tree's renamed RxJava 2 Observable.
package textbinding;

import android.widget.TextView;

import mr.m_2;

public final class TextChanges {

    private TextChanges() {
    }

    public static m_2<CharSequence> textChanges(TextView view) {
        return ah.a_2.a(view);
    }
}
