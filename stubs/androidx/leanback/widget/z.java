// Stands in for leanback's ObjectAdapter under its renamed name; extends the served ObjectAdapter.
package androidx.leanback.widget;

public abstract class z extends ObjectAdapter {

    public z() {
    }

    public z(Presenter presenter) {
        super(presenter);
    }

    /** size() */
    public int d() {
        return size();
    }
}
