// Stands in for leanback's RowPresenter under its renamed name; only its ViewHolder (aq.b_2) is used, as a
// holder of the served RowPresenter.ViewHolder.
package androidx.leanback.widget;

public final class aq {

    private aq() {
    }

    public static class b_2 {
        public final RowPresenter.ViewHolder holder;

        public b_2(RowPresenter.ViewHolder holder) {
            this.holder = holder;
        }

        public static b_2 of(RowPresenter.ViewHolder holder) {
            if (holder instanceof ListRowPresenter.ViewHolder) {
                return new y.b_2((ListRowPresenter.ViewHolder) holder);
            }
            return new b_2(holder);
        }
    }
}
