/*
 * Indexes typed view references so views can be found by Android view id or by ViewType key.
 * inflate2 inflates a layout, records its root under ViewType.rootGroup, resolves each requested
 * id inside that root, and builds the locator from the resulting references.
 */
package app.banner;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.view.TypedViewRef;
import app.view.ViewFinder;
import app.view.ViewType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ViewLocator implements ViewFinder {
    private final Map<Integer, TypedViewRef> viewsById;
    private final Map<ViewType, TypedViewRef> viewsByKey;

    public ViewLocator(List<TypedViewRef> refs) {
        this.viewsById = new HashMap();
        this.viewsByKey = new HashMap();
        Iterator iterator = refs.iterator();

        while (iterator.hasNext()) {
            TypedViewRef ref = (TypedViewRef) iterator.next();
            // References whose view is null, such as ids findViewById did not find, are dropped,
            // so neither map holds them; a later reference with the same id or type replaces an
            // earlier one.
            if (ref.view != null) {
                this.viewsById.put(ref.view.getId(), ref);
                this.viewsByKey.put(ref.viewType, ref);
            }
        }

    }

    public static ViewLocator inflate2(Activity act, int layoutId, Map<ViewType, Integer> viewIds) {
        // Inflated without a parent, so the root is not attached and gets no layout params from a
        // container.
        ViewGroup root = (ViewGroup) LayoutInflater.from(act).inflate(layoutId, null, false);
        List<TypedViewRef> viewRefs = new ArrayList();
        viewRefs.add(new TypedViewRef(ViewType.rootGroup, root));
        Iterator iterator = viewIds.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<ViewType, Integer> entry = (Map.Entry) iterator.next();
            viewRefs.add(new TypedViewRef((ViewType) entry.getKey(), root.findViewById((Integer) entry.getValue())));
        }

        return new ViewLocator(viewRefs);
    }

    @Override
    public <T extends View> boolean hasView(ViewType<T> key) {
        return this.viewsByKey.containsKey(key) && ((TypedViewRef) this.viewsByKey.get(key)).view != null;
    }

    @Override
    public TypedViewRef getViewRef(int id) {
        return (TypedViewRef) this.viewsById.get(id);
    }

    @Override
    public <T extends View> T requireView(ViewType<T> key) {
        // Returns null rather than throwing when the key is absent.
        return this.viewsByKey.containsKey(key) ? (T)((TypedViewRef) this.viewsByKey.get(key)).view: null;
    }

}
