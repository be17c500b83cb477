// Stands in for leanback's ArrayObjectAdapter under its renamed name; hands its items on to a served
// ArrayObjectAdapter.
package androidx.leanback.widget;

public class a_2 extends z {

    private final ArrayObjectAdapter items = new ArrayObjectAdapter();

    public a_2(Presenter presenter) {
        super(presenter);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public Object get(int position) {
        return items.get(position);
    }

    /** clear() */
    public void a() {
        int count = items.size();
        items.clear();
        if (count > 0) {
            notifyItemRangeRemoved(0, count);
        }
    }

    /** add(index, item) */
    public void a(int index, Object item) {
        items.add(index, item);
        notifyItemRangeInserted(index, 1);
    }
}
