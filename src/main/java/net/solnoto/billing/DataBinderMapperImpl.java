/*
 * Data binding mapper for a module that registers no bound layouts: every lookup here yields null
 * or 0, and the real bindings come from the mappers that collectDependencies returns.
 */
package net.solnoto.billing;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    /**
     * Nothing is ever put here, so get returns SparseIntArray's default 0 for any layoutId and the
     * tag check below never throws.
     */
    private static final SparseIntArray tagRequirements = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
        if (tagRequirements.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] view, int layoutId) {
        // This runs before view[0] is read, which would throw on an empty array; a null or empty
        // array returns null.
        if (view == null || view.length == 0) {
            return null;
        }
        if (tagRequirements.get(layoutId) > 0) {
            if (view[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // layoutIds has no entries, so any non-null tag also maps to 0.
        Integer tmpVar = LayoutIdHolder.layoutIds.get(tag);
        return tmpVar == null ? 0 : tmpVar;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, giving "_all"; any other id gets SparseArray's null default, so
        // 5 yields null.
        return BrIdHolder.brNames.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two mappers added: the library's base adapters mapper and
        // the core model module's mapper.
        List<DataBinderMapper> dependencies = new ArrayList<>(2);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new net.solnoto.core.model.DataBinderMapperImpl());
        return dependencies;
    }

    private static class LayoutIdHolder {
        static final HashMap<String,Integer> layoutIds = new HashMap<>(0);
    }

    private static class BrIdHolder {
        static final SparseArray<String> brNames = new SparseArray<String>(1);

        static {
            brNames.put(0, "_all");
        }
    }
}
