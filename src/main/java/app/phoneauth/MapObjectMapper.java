package app.phoneauth;

import kotlin.jvm.functions.Function1;

import user.activity.PhoneMapper;

/**
 * Adapts a Kotlin Function1 to PhoneMapper through PhoneInputFragment.mapObject.
 */
public final class MapObjectMapper implements PhoneMapper {
    public final Function1 function;

    public MapObjectMapper(Function1 function1) {
        this.function = function1;
    }

    @Override // user.activity.PhoneMapper
    public final Object apply(Object obj) {
        return PhoneInputFragment.mapObject(this.function, obj);
    }
}
