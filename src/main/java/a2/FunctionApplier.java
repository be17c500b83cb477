package a2;

import kotlin.jvm.functions.Function1;

import functions.PhoneMapper;

/**
 * Adapts a Kotlin Function1 to PhoneMapper: the mapping is the function's own.
 */
public final class FunctionApplier implements PhoneMapper {
    public final Function1 mapper;

    public FunctionApplier(Function1 function1) {
        this.mapper = function1;
    }

    @Override // mappers.PhoneMapper
    public final Object apply(Object obj) {
        return this.mapper.invoke(obj);
    }
}
