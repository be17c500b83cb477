package app.sync.wrappers;

import account.dto.LoginResponse;

import kotlin.jvm.functions.Function1;

/**
 * Function1 adapter; invoke casts its argument to LoginResponse, so any other type throws
 * ClassCastException.
 */
public final class ModelMapper implements Function1 {
    public final ListDependencies dependencies;

    public ModelMapper(ListDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final Object invoke(Object obj) {
        return ListDependencies.mapModel(this.dependencies, (LoginResponse) obj);
    }
}
