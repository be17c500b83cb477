package net.solnoto.feature.ads;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The ads module's binding mapper, as data binding writes it for a module with no binding
 * layouts: it knows no layout and hands on to the base adapters' mapper.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    /**
     * Empty, so no layout needs a tag; both getDataBinder overloads return null.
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
        // Null and unknown tags both give 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVar = LayoutIdHolder.layoutIds.get(tag);
        return tmpVar == null ? 0 : tmpVar;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdHolder.brNames.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> dependencies = new ArrayList<>(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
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
