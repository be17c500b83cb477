/*
 * Runnable that passes its stored Div2View to the static Div2View.a each time it runs.
 */
package dorrarix;

import com.yandex.div.core.view2.Div2View;

public final class Div2ViewRunnable implements Runnable {

    public final Div2View view;

    public Div2ViewRunnable(Div2View view) {
        this.view = view;
    }

    @Override
    public void run() {
        Div2View.a(view);
    }
}
