// Stands in for leanback's Presenter under its renamed name; only its ViewHolder (aj.a_2) is used, as a
// holder of the served Presenter.ViewHolder.
package androidx.leanback.widget;

public final class aj {

    private aj() {
    }

    public static class a_2 {
        public final Presenter.ViewHolder holder;

        public a_2(Presenter.ViewHolder holder) {
            this.holder = holder;
        }
    }
}
