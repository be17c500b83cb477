package androidx.databinding;

/**
 * The app's binding mapper, which DataBindingUtil creates under this name (the data binding
 * compiler writes it for an app): the mapper of the app's layouts, found by name when a layout is
 * first looked up, with the modules' mappers it names.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper("com.app");
    }
}
