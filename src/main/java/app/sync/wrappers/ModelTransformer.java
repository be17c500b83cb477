package app.sync.wrappers;

import account.dto.LoginResponse;

import kotlin.jvm.functions.Function1;

/**
 * Same cast rule as ModelMapper, but routes the LoginResponse to ListDependencies.transformModel
 * instead.
 */
public final class ModelTransformer implements Function1 {
    public final ListDependencies dependencies;

    public ModelTransformer(ListDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public final Object invoke(Object obj) {
        return ListDependencies.transformModel(this.dependencies, (LoginResponse) obj);
    }
}
