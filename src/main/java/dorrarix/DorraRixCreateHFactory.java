/*
 * ViewFactory whose createView passes the stored DivViewCreator to the static DivViewCreator.h and
 * returns whatever View that call produces.
 */
package dorrarix;

import android.view.View;

import com.yandex.div.core.view2.DivViewCreator;
import com.yandex.div.internal.viewpool.ViewFactory;

public final class DorraRixCreateHFactory implements ViewFactory {

    public final DivViewCreator creator;

    public DorraRixCreateHFactory(DivViewCreator creator) {
        this.creator = creator;
    }

    @Override
    public View createView() {
        return DivViewCreator.h(creator);
    }
}
