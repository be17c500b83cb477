// Stands in for leanback's ListRow under its renamed name; hands on to the served ListRow.
package androidx.leanback.widget;

public class x extends ListRow implements ao {

    public x(HeaderItem header, ObjectAdapter adapter) {
        super(header, adapter);
    }

    /** getAdapter() */
    public z b() {
        return (z) getAdapter();
    }
}
