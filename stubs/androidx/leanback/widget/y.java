// Stands in for leanback's ListRowPresenter under its renamed name; hands on to the served
// ListRowPresenter, and its ViewHolder (y.b_2) to the served ListRowPresenter.ViewHolder.
package androidx.leanback.widget;

public class y extends ListRowPresenter {

    public static class b_2 extends aq.b_2 {

        public b_2(ListRowPresenter.ViewHolder holder) {
            super(holder);
        }

        /** getSelectedPosition() */
        public int c() {
            return ((ListRowPresenter.ViewHolder) holder).getSelectedPosition();
        }
    }
}
