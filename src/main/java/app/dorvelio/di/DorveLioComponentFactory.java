/*
 * Assembles a DorveLioPaginationSource from a DorveLioModule and the externally supplied
 * DorveLioDependencies. The builder fills in a default module, insists on dependencies, and hands
 * both to a component. Its getPaginationSource walks a chain of providers: Retrofit to API, API
 * plus global ID provider to data source, data source to repository, repository wrapped with time,
 * network status and context, and finally combined with the constraint settings.
 */
package app.dorvelio.di;

import dorvelio.DorveLioPaginationSource;
import callator.DorveLioApi;
import callator.DorveLioDataSource;
import callator.IDorveLioRepository;

import dagger.internal.Preconditions;

public final class DorveLioComponentFactory {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private DorveLioModule module;
        private DorveLioDependencies dependencies;

        private Builder() {
        }

        /**
         * A missing module is replaced by a default instance. Missing dependencies are passed to
         * Preconditions.checkBuilderRequirement, which is given the expected class, before the component is built.
         */
        public DorveLioComponentBase build() {
            if (module == null) {
                module = new DorveLioModule();
            }
            // Runs after the default module is filled in, so only the dependencies can be missing
            // here; setDependencies must have been called before build.
            Preconditions.checkBuilderRequirement(dependencies, DorveLioDependencies.class);
            return new ComponentImpl(module, dependencies);
        }

        public Builder setDependencies(DorveLioDependencies dependencies) {
            // The dependencies go through Preconditions.checkNotNull before they are stored.
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }
    }

    private static final class ComponentImpl extends DorveLioComponentBase {
        private final ComponentImpl self = this;
        private final DorveLioModule module;
        private final DorveLioDependencies dependencies;

        ComponentImpl(DorveLioModule module, DorveLioDependencies dependencies) {
            this.module = module;
            this.dependencies = dependencies;
        }

        @Override
        public DorveLioPaginationSource getPaginationSource() {
            // This class keeps no instances, so each call goes back through provideSession and
            // every provider beneath it, asking the module again each time.
            return ConfigProvider.provide(module, Preconditions.checkNotNullFromComponent(dependencies.getConstraintSettings()), provideSession());
        }

        DorveLioDataSource provideFlowWrapper() {
            // provideRepository runs first and yields the DorveLioApi that the data source is
            // built over.
            return FlowProvider.provide(module, provideRepository(), Preconditions.checkNotNullFromComponent(dependencies.getGlobalIdProvider()));
        }

        DorveLioApi provideRepository() {
            return RepositoryProvider.provide(module, Preconditions.checkNotNullFromComponent(dependencies.getRetrofit()));
        }

        IDorveLioRepository provideSession() {
            return SessionProvider.provide(module, provideFlowWithSession(), Preconditions.checkNotNullFromComponent(dependencies.getTimeRepository()), Preconditions.checkNotNullFromComponent(dependencies.getNetworkConnectionRepository()), Preconditions.checkNotNullFromComponent(dependencies.getContext()));
        }

        IDorveLioRepository provideFlowWithSession() {
            // The repository built here over provideFlowWrapper's data source is what
            // provideSession hands on to the module's provideNetworkAwareRepository.
            return PresenterProvider.provide(module, provideFlowWrapper());
        }
    }
}
